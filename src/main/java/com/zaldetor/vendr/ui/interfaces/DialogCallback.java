/*
 * Callback interfaces for dialogs with one or two choices; TwoChoseString's negative choice also
 * passes a string.
 */
package com.zaldetor.vendr.ui.interfaces;

public interface DialogCallback {

    interface TwoChose {
        void POSITIVE();
        void NEGATIVE();
    }

    interface TwoChoseString {
        void POSITIVE();
        void NEGATIVE(String s);
    }

    interface OneChose {
        void OK();
    }
}
