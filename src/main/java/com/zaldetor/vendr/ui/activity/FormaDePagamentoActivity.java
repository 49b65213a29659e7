/*
 * Lets the user pick one of two payment methods and reports the choice to the caller. Each choice
 * is written as a fixed label under the key "formapagamento" in the private preferences file of
 * the same name, so a new pick overwrites the old one. The activity then sets FORMA_PAGAMENTO_OK
 * with an empty Intent, so the caller must read the label from those preferences. onCreate runs
 * findview before func, because func attaches listeners to the two rows that findview looks up.
 * Back and the up arrow finish without calling setResult, so the caller gets the default cancelled
 * result.
 */
package com.zaldetor.vendr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldetor.vendr.R;
import com.zaldetor.vendr.ui.Utils.ConstantsUtils;

public class FormaDePagamentoActivity extends AppCompatActivity {
    private LinearLayout izettle;
    private LinearLayout link;
    private Context context;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forma_de_pagamento);
        context = FormaDePagamentoActivity.this;
        Window window = FormaDePagamentoActivity.this.getWindow();

        // Combined with the transparent colour and the translucent flag below, the layout draws
        // behind the status bar, and the status bar icons turn dark so they show on a light
        // background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // The drawable makes the action bar background invisible, while the up arrow stays usable.
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.invisible_actionbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findview();
        func();
    }

    private void func() {
        izettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sp = getSharedPreferences("formapagamento", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("formapagamento", "Izettle");
                // commit writes to storage before finish runs, so the caller can read the new
                // value as soon as it handles the result.
                editor.commit();

                // The Intent carries no extras; the chosen method is passed only through the
                // preferences.
                Intent intent = new Intent();
                setResult(ConstantsUtils.FORMA_PAGAMENTO_OK, intent);
                finish();

            }
        });
        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same key and file as the other row. Only the stored label differs.
                SharedPreferences sp = getSharedPreferences("formapagamento", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("formapagamento", "Link de pagamento");
                editor.commit();

                Intent intent = new Intent();
                setResult(ConstantsUtils.FORMA_PAGAMENTO_OK, intent);
                finish();
            }
        });
    }

    private void findview() {
        izettle = findViewById(R.id.selecionar_izettle);
        link = findViewById(R.id.selecionar_link_pagamento);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
