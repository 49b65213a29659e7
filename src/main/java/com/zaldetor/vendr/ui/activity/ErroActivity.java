/*
 * Shows the stored error records from JsonDAO in a list and copies a record's JSON text to the
 * clipboard when it is tapped. onCreate sets the layout, a toolbar with an up arrow and dark
 * status bar icons, then calls findView before populate, because populate attaches the adapter to
 * the RecyclerView that findView looks up. The listener from onClienteClickListener goes to
 * AdapterJson, which hands back the tapped ErroModel. The up arrow goes through onBackPressed.
 */
package com.zaldetor.vendr.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldetor.vendr.R;
import com.zaldetor.vendr.api.model.ErroModel;
import com.zaldetor.vendr.api.model.JsonDAO;
import com.zaldetor.vendr.ui.Utils.BaseActivity;
import com.zaldetor.vendr.ui.adapter.AdapterJson;

import java.util.ArrayList;
import java.util.List;

public class ErroActivity extends BaseActivity {
    private RecyclerView recyclerView;
    /**
     * The empty list is only a starting value; populate replaces it with the list read from
     * storage.
     */
    private List<ErroModel> erroModels = new ArrayList<>();
    private AdapterJson adapterJson;
    private RelativeLayout rl_principal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erro);

        Window window = ErroActivity.this.getWindow();
        setUpToolbar(getString(R.string.title_error));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        final WindowInsetsControllerCompat windowInsetsController =
                new WindowInsetsControllerCompat(window, window.getDecorView());
            // A light status bar here means the system draws dark icons over it.
            windowInsetsController.setAppearanceLightStatusBars(true);
        findView();
        populate();
    }

    private void populate() {
        // populate runs only from onCreate, so the records are read once and records added later
        // do not appear until the screen is created again.
        erroModels = new JsonDAO(getApplicationContext()).listar();
        adapterJson = new AdapterJson(erroModels, onClienteClickListener());
        recyclerView.setAdapter(adapterJson);

    }

    private void findView() {
        recyclerView = findViewById(R.id.list_view);
    }


    public AdapterJson.onClienteClickListener onClienteClickListener() {
        return cliente -> {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // "Copied Text" is only the clip's label; the pasted content is the record's JSON.
            ClipData clipData = ClipData.newPlainText("Copied Text", cliente.getJson());
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(this, "Texto copiado", Toast.LENGTH_LONG).show();
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The super call still runs after the home branch, so the base class also gets the item.
        return super.onOptionsItemSelected(item);
    }
}
