package com.zaldetor.vendr.ui.Utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs: a DialogFragment that shows itself over an activity.
 */
public class BaseDialog extends DialogFragment {

    public void show(AppCompatActivity activity) {
        // The class's simple name is the fragment tag, so each dialog type gets its own tag.
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }
}
