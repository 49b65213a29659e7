// Stand-in for the PagSeguro PlugPag SDK's BaseFragmentActivity: the base screen of the SDK's activities, with the
// hooks QrCodeActivity overrides.
package br.com.obnelia.pagseguro.plugpag.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public abstract class BaseFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        if (getToolBarResource() != 0) {
            Toolbar toolbar = findViewById(getToolBarResource());
            setSupportActionBar(toolbar);
        }
        initComponents();
        if (getBaseTitle() != 0) {
            setTitle(getBaseTitle());
        }
    }

    /** The screen's layout. */
    protected abstract int getLayoutResource();

    /** The id of the view that holds the screen's fragments, or 0 for none. */
    protected int getContainerLayoutResource() {
        return 0;
    }

    /** The id of the Toolbar to use as the action bar, or 0 for none. */
    protected int getToolBarResource() {
        return 0;
    }

    /** The string resource of the title, or 0 to keep the current one. */
    protected int getBaseTitle() {
        return 0;
    }

    /** Finds and sets up the views, after the layout is in place. */
    protected void initComponents() {
    }
}
