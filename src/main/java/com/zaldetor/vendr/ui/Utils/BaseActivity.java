/*
 * Base activity that provides a shared blocking progress dialog and toolbar setup. showLoading()
 * creates the dialog lazily and shows or updates it on the UI thread. hideDialog() dismisses it
 * and drops it, so the next showLoading() builds a fresh one.
 */
package com.zaldetor.vendr.ui.Utils;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zaldetor.vendr.R;

public class BaseActivity extends AppCompatActivity {
    /**
     * getClass() returns the runtime class, so each subclass gets its own simple name here.
     */
    protected final String TAG = getClass().getSimpleName();
    private ProgressDialog pDialog;
    private Toolbar toolbar;


    public void showLoading(final String message) {
        // A second call while the dialog exists only changes the message.
        if (pDialog == null) {
            pDialog = new ProgressDialog(this);
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
        }
        runOnUiThread(() -> {
            pDialog.setMessage(message);
            if (!pDialog.isShowing()) pDialog.show();
        });
    }

    public void hideDialog() {
        if (pDialog == null || !pDialog.isShowing()) return;
        runOnUiThread(() -> {
            pDialog.dismiss();
            // Nulled so the next showLoading() builds a new dialog instead of reusing the
            // dismissed one.
            pDialog = null;
        });
    }

    protected void setUpToolbar() {
        setUpToolbar("");
    }

    protected void setUpToolbar(String title) {
        toolbar =
                findViewById(R.id.toolbar3);

        // When the layout has no toolbar3, the theme's action bar is used if there is one. With no
        // action bar at all, the title goes to the activity.
        if (toolbar != null) setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } else setTitle(title);
    }

    protected void setCloseToolbar(){
        // Requires an earlier setUpToolbar() on a layout containing toolbar3, because toolbar is
        // null otherwise.
        toolbar.setNavigationIcon(R.drawable.ic_cancel);
    }
}
