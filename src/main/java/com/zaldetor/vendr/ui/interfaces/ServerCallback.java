/*
 * Success and failure callbacks; Value<T> passes a result on success, and each failure carries a
 * message and an Integer error code.
 */
package com.zaldetor.vendr.ui.interfaces;

public interface ServerCallback {
    void onSuccess();
    void onFailure(String message, Integer errorCode);

    interface Value<T> {
        void onSuccess(T value);

        void onFailure(String message, Integer errorCode);
    }
}
