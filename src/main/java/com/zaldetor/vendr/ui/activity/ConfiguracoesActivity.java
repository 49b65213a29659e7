/*
 * Shows the seller's profile and app version from the stored session, links each settings row to
 * another screen or to an external page, and handles sign-out. onCreate fills the views through
 * populate and then attaches click handlers in func. The PagSeguro switch is recomputed in
 * onResume each time the screen comes back, so it reflects the stored terminal rather than the
 * user's taps. External pages are looked up in Remote Config on each click. Sign-out goes through
 * a confirmation dialog that clears the stored session before the screen closes.
 */
package com.zaldetor.vendr.ui.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.view.WindowInsetsControllerCompat;

import com.squareup.picasso.Picasso;
import com.zaldetor.vendr.BuildConfig;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.data.remote.service.VendrRemoteConfig;
import com.zaldetor.vendr.databinding.ActivityConfiguracoesBinding;
import com.zaldetor.vendr.databinding.DialogSairBinding;
import com.zaldetor.vendr.presenter.view.pag_seguro.PagSeguroBtConnectionActivity;
import com.zaldetor.vendr.ui.Utils.BaseActivity;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.ui.Utils.SharedPreferencesUtils;

/**
 * Seller settings, opened by MainActivity (request 2000) after the password check. Signing out
 * returns resultCode 2000, which MainActivity turns into the login screen.
 */
public class ConfiguracoesActivity extends BaseActivity {

    /**
     * Set in onCreate before any view is touched; every other method reaches the views through it.
     */
    private ActivityConfiguracoesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfiguracoesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setUpToolbar(getString(R.string.titulo_tela_configuracoes));

        Window window = getWindow();
        WindowInsetsControllerCompat windowInsetsController =
                new WindowInsetsControllerCompat(window, window.getDecorView());
        // Asks for dark status bar icons, which suit a light background behind the bar.
        windowInsetsController.setAppearanceLightStatusBars(true);

        populate();
        func();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The terminal may have been chosen in PagSeguroBtConnectionActivity meanwhile.
        binding.scPagSeguro.setChecked(
                !SessionManager.getInstance(this).getSelectedBluetoothDeviceNamePagSeguro().isEmpty());
    }

    private void populate() {
        SessionManager sessionManager = SessionManager.getInstance(this);
        binding.name.setText(sessionManager.getName());
        binding.email.setText(sessionManager.getEmailUser());
        // Puts the installed VERSION_NAME into the string resource's format argument.
        binding.vesao.setText(getString(R.string.configuracoes_versao, BuildConfig.VERSION_NAME));

        // Stored by the login from the profile's "foto"; Picasso rejects an empty path.
        String foto = getSharedPreferences("imagemperson", MODE_PRIVATE).getString("imagemperson", "");
        // The null check covers a null stored under the key; the empty default applies only when
        // the key is absent.
        if (foto != null && !foto.isEmpty()) {
            // The person icon shows while loading and stays if the load fails; noFade skips the
            // fade-in.
            Picasso.get()
                    .load(foto)
                    .placeholder(R.drawable.ic_person)
                    .error(R.drawable.ic_person)
                    .noFade()
                    .into(binding.photo);
        } else {
            // The icon is set explicitly when there is no photo path to load.
            binding.photo.setImageResource(R.drawable.ic_person);
        }

        // The PagSeguro terminal settings follow the profile's terminal payment button flag.
        binding.llConfigPagSeguro.setVisibility(
                SharedPreferencesUtils.getInstance(this).IsPagamentoZettle() ? View.VISIBLE : View.GONE);
    }

    private void func() {
        // The row and the switch open the same terminal selection screen.
        binding.llConfigPagSeguro.setOnClickListener(view -> abrirPagSeguro());
        // The switch only reflects whether a terminal is stored; onResume sets it back.
        binding.scPagSeguro.setOnClickListener(view -> abrirPagSeguro());

        binding.erros.setOnClickListener(view ->
                startActivity(new Intent(ConfiguracoesActivity.this, ErroActivity.class)));

        // Each row passes a Remote Config key, not a URL; abrirLink resolves it only when tapped.
        binding.acessarSistemaWeb.setOnClickListener(view -> abrirLink(VendrRemoteConfig.urlAdmin));
        binding.personalizarZaldeTor.setOnClickListener(view -> abrirLink(VendrRemoteConfig.urlShopAdmin));
        binding.saibaMais.setOnClickListener(view -> abrirLink(VendrRemoteConfig.urlSuporte));

        binding.sair.setOnClickListener(view -> dialogSair());
    }

    private void abrirPagSeguro() {
        startActivity(new Intent(ConfiguracoesActivity.this, PagSeguroBtConnectionActivity.class));
    }

    private void abrirLink(String key) {
        // Read on every click, so a value fetched after the screen opened is still used.
        String url = new VendrRemoteConfig().getString(key);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // An empty or unfetched Remote Config value opens nothing.
            Toast.makeText(this, getString(R.string.configuracoes_link_indisponivel), Toast.LENGTH_LONG).show();
        }
    }

    private void dialogSair() {
        final Dialog dialog = new Dialog(this);
        DialogSairBinding dialogBinding = DialogSairBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        // Makes the window background transparent, so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialogBinding.btnCancelar.setOnClickListener(view -> dialog.cancel());
        dialogBinding.btnOk.setOnClickListener(view -> {
            // Dismissed before finish, so the dialog does not stay attached to the closing
            // activity.
            dialog.dismiss();
            // The session is cleared before the result is set, so it is gone by the time the
            // caller handles the sign-out.
            SessionManager.getInstance(ConfiguracoesActivity.this).deleteSession();
            // MainActivity reads resultCode 2000 as "signed out".
            setResult(2000);
            finish();
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
