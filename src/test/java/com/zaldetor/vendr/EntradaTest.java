/*
 * Drives the app's entry screens under Robolectric against the test server set up by
 * TesteComServidor, and checks which activity each step starts rather than how it renders. Most
 * tests log in through the inherited entrar helper and read the next started intent with
 * proximaTela or shadowOf(...).getNextStartedActivity. The session and tokens that login stores in
 * SessionManager and SharedPreferencesUtils are what later steps read back, such as the splash
 * routing or an API call. Token lifetimes, verification codes and stored data are set or read
 * through the servidor field, and esperar is used wherever a result arrives asynchronously.
 */
package com.zaldetor.vendr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zaldetor.vendr.api.ApiBase;
import com.zaldetor.vendr.api.JwtSyncApi;
import com.zaldetor.vendr.api.ServerCallback;
import com.zaldetor.vendr.presenter.break_change.BreakChangeActivity;
import com.zaldetor.vendr.presenter.view.LoginActivity;
import com.zaldetor.vendr.presenter.view.check_email.CheckEmailActivity;
import com.zaldetor.vendr.presenter.view.onboarding.OnBoardingActivity;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.ui.Utils.SharedPreferencesUtils;
import com.zaldetor.vendr.ui.activity.CliqueParaComecarActivity;
import com.zaldetor.vendr.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The way in: start routing, onboarding, forced update, login, e-mail check, refresh, start. */
public class EntradaTest extends TesteComServidor {

    /**
     * Test accounts: the self-service seller, one whose login ends without a session, and one with
     * an unverified e-mail; all share SENHA.
     */
    static final String AUTOATENDIMENTO = "autoatendimento@vendr.test";
    static final String SEM_LICENCA = "semlicenca@vendr.test";
    static final String NAO_VERIFICADO = "naoverificado@vendr.test";
    static final String SENHA = "senha123";

    /**
     * Runs before each test, so every test starts from the plans the inherited assinarPlanos sets
     * up.
     */
    @Before
    public void planos() {
        assinarPlanos();
    }

    /**
     * Builds and starts the splash, then advances the main looper two seconds so a start it posts
     * with a delay can run, and returns the class name of the activity it opened; if nothing was
     * opened, getNextStartedActivity gives null and the test fails with an exception.
     */
    private String telaAbertaPeloSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Logs in with the shared password and asserts that login moves on to
     * CliqueParaComecarActivity, which leaves a logged-in session for the rest of the test.
     */
    private void entrarAteOInicio(String email) {
        ActivityController<LoginActivity> login = entrar(email, SENHA);
        assertEquals(CliqueParaComecarActivity.class.getName(),
                proximaTela(login.get()).getComponent().getClassName());
    }

    @Test
    public void inicioLevaATelaDoMomento() {
        // Onboarding is marked as seen first, so with no login yet the splash must pick the login
        // screen.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).setOnBoardingViewer(true);
        assertEquals(LoginActivity.class.getName(), telaAbertaPeloSplash());

        // After a real login the same splash routes to the start screen instead, so the route
        // depends on the session that login stored.
        entrarAteOInicio(AUTOATENDIMENTO);
        assertEquals(CliqueParaComecarActivity.class.getName(), telaAbertaPeloSplash());

        // A minimum version set through remote-config defaults wins over the logged-in route and
        // sends the splash to the forced-update screen.
        Map<String, Object> config = new HashMap<>();
        config.put("appVersaoMinima", "3.1.0");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        assertEquals(BreakChangeActivity.class.getName(), telaAbertaPeloSplash());
    }

    @Test
    public void onboardingMostraTresPaginasELevaAoLogin() {
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ViewPager2 paginas = onboarding.findViewById(R.id.viewPager);
        // Three pages, so the third press of the button is the one that leaves the screen.
        assertEquals(3, paginas.getAdapter().getItemCount());

        // Two presses move the pager from page 0 to page 2 without leaving.
        onboarding.findViewById(R.id.zaldeTorBtn).performClick();
        onboarding.findViewById(R.id.zaldeTorBtn).performClick();
        assertEquals(2, paginas.getCurrentItem());
        // Idling lets ViewPager2 lay out the new page; before that, the view holder for position 2
        // may not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2 keeps its pages in an inner RecyclerView, which is its first child.
        RecyclerView lista = (RecyclerView) paginas.getChildAt(0);
        TextView titulo = lista.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.title);
        assertEquals(onboarding.getString(R.string.title_onboarding_3), titulo.getText().toString());
        // Reaching the last page is not enough; the flag is set only when the user leaves.
        assertFalse(SessionManager.getInstance(onboarding).OnBoardingViewer());

        // On the last page the same button opens login, finishes onboarding and records it as
        // seen.
        onboarding.findViewById(R.id.zaldeTorBtn).performClick();
        assertEquals(LoginActivity.class.getName(), proximaTela(onboarding).getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
        assertTrue(SessionManager.getInstance(onboarding).OnBoardingViewer());

        // The close title skips the pages and goes straight to login from the first page.
        OnBoardingActivity fechada = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        fechada.findViewById(R.id.titleClose).performClick();
        assertEquals(LoginActivity.class.getName(), proximaTela(fechada).getComponent().getClassName());
    }

    @Test
    public void atualizacaoObrigatoriaAbreALoja() {
        // The update button starts a view intent on the store's market URI for this package; the
        // intent is only inspected, not run.
        BreakChangeActivity tela = Robolectric.buildActivity(BreakChangeActivity.class).setup().get();
        tela.findViewById(R.id.update_now_btn).performClick();
        Intent loja = shadowOf(tela).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, loja.getAction());
        assertEquals("market://details?id=com.zaldetor.vendr", loja.getDataString());
    }

    @Test
    public void loginDoVendedorDeAutoatendimento() {
        entrarAteOInicio(AUTOATENDIMENTO);
        // Login stores the seller's session: logged in, self-checkout on, and seller id 11 for
        // this account.
        SessionManager sessao = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(sessao.isLoggedIn());
        assertTrue(sessao.isSelfCheckout());
        assertEquals(11, sessao.getSalesman());
    }

    @Test
    public void loginSemLicencaApagaASessaoEMostraOPremium() {
        // The premium dialog shows up asynchronously, so the test waits for its fragment tag
        // before it checks that the session was cleared and that no screen was opened.
        LoginActivity login = entrar(SEM_LICENCA, SENHA).get();
        esperar(() -> login.getSupportFragmentManager().findFragmentByTag("DialogPremium") != null);
        assertFalse(SessionManager.getInstance(login).isLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void errosDoLogin() {
        // The malformed address is refused on the screen itself: the error sits on the e-mail
        // field's layout and is asserted without waiting, so it is in place as soon as entrar
        // returns.
        LoginActivity login = entrar("nao-e-um-email", SENHA).get();
        TextInputLayout campoEmail = login.findViewById(R.id.textInputLayoutEmail);
        assertNotNull(campoEmail.getError());

        ((EditText) login.findViewById(R.id.etLoginEmail)).setText(AUTOATENDIMENTO);
        ((EditText) login.findViewById(R.id.etLoginSenha)).setText("errada");
        // The same screen is retried with a wrong password; the refusal arrives as a toast, so the
        // test waits for it.
        login.findViewById(R.id.sign_in_button).performClick();
        esperar(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("E-mail ou senha inválidos", ShadowToast.getTextOfLatestToast());
        assertFalse(SessionManager.getInstance(login).isLoggedIn());

        // An unverified account is sent to the e-mail check, with the address passed as the
        // "email" extra.
        LoginActivity naoVerificado = entrar(NAO_VERIFICADO, SENHA).get();
        Intent checagem = proximaTela(naoVerificado);
        assertEquals(CheckEmailActivity.class.getName(), checagem.getComponent().getClassName());
        assertEquals(NAO_VERIFICADO, checagem.getStringExtra("email"));
    }

    /**
     * Opens the e-mail check with the intent that login produced, so it gets the same extras.
     */
    private CheckEmailActivity abrirChecagem(Intent intent) {
        return Robolectric.buildActivity(CheckEmailActivity.class, intent).setup().get();
    }

    @Test
    public void checagemDoEmailVerificaEVoltaAoLogin() {
        // The controller is kept so the login screen can receive the check's result later.
        ActivityController<LoginActivity> login = entrar(NAO_VERIFICADO, SENHA);
        Intent intent = proximaTela(login.get());
        CheckEmailActivity checagem = abrirChecagem(intent);
        ((EditText) checagem.findViewById(R.id.number1)).setText(servidor.codigoVerificacao(NAO_VERIFICADO));
        esperar(checagem::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(checagem).getResultCode());

        // Hands that result back to login as Android would on return; only then does login go on
        // to the start screen.
        shadowOf(login.get()).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(CliqueParaComecarActivity.class.getName(),
                proximaTela(login.get()).getComponent().getClassName());
    }

    @Test
    public void checagemComCodigoVencidoErradoEReenvio() {
        // Every step below reuses the same open check screen and the same code field.
        Intent intent = proximaTela(entrar(NAO_VERIFICADO, SENHA).get());
        CheckEmailActivity checagem = abrirChecagem(intent);
        EditText codigo = checagem.findViewById(R.id.number1);

        // A code the server never issued gives the invalid-code notice.
        codigo.setText("ERRADO12");
        esperarAviso(checagem, R.string.message_code_invalid);

        // The real code is read before it is expired, so the final compare shows that resend
        // issued a new one; the old code now gives the expired notice, not the invalid one.
        String primeiro = servidor.codigoVerificacao(NAO_VERIFICADO);
        servidor.expirarCodigo(NAO_VERIFICADO);
        codigo.setText(primeiro);
        esperarAviso(checagem, R.string.message_code_expired);

        // Resending issues a fresh code and keeps the screen open.
        checagem.findViewById(R.id.resendCode).performClick();
        esperarAviso(checagem, R.string.message_code_sent);
        assertNotEquals(primeiro, servidor.codigoVerificacao(NAO_VERIFICADO));
        assertFalse(checagem.isFinishing());
    }

    @Test
    public void tokenVencidoERenovadoAntesDaChamada() {
        // Logs in under a short first lifetime, so the access token stored by this login is the
        // one that gets renewed.
        servidor.validadeTokens(60, 2592000);
        entrarAteOInicio(AUTOATENDIMENTO);
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        String tokenAntigo = prefs.getAccessToken();
        // The lifetime is raised before the call, so the renewed token is not short-lived too and
        // isAccessTokenExpired reads false at the end.
        servidor.validadeTokens(3600, 2592000);

        // One-element arrays let the anonymous callbacks set a value the test reads, since
        // captured locals must be effectively final.
        boolean[] carregou = new boolean[1];
        AppCompatActivity tela = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The product request for seller 11 succeeds and leaves a different access token stored,
        // so the token was renewed along the way.
        JwtSyncApi.getInstance(tela).getProdutos(11, null, new ServerCallback() {
            public void onSuccess() { carregou[0] = true; }
            public void onFailure(String result, Integer code) { }
        });
        esperar(() -> carregou[0]);
        assertNotEquals(tokenAntigo, prefs.getAccessToken());
        assertFalse(ApiBase.getInstance(tela).isAccessTokenExpired());
    }

    @Test
    public void refreshVencidoLevaAoLogin() {
        // Both lifetimes are short, so renewal fails as well.
        servidor.validadeTokens(60, 60);
        entrarAteOInicio(AUTOATENDIMENTO);
        AppCompatActivity tela = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String[] falha = new String[1];
        // The failure is asserted right after the call without waiting, so it must be delivered
        // before checkAccessTokenValid returns; the same call also starts the login screen from
        // the calling activity.
        ApiBase.getInstance(tela).checkAccessTokenValid(new ServerCallback() {
            public void onSuccess() { }
            public void onFailure(String result, Integer code) { falha[0] = result; }
        });
        assertEquals("Token Expired", falha[0]);
        assertEquals(LoginActivity.class.getName(), proximaTela(tela).getComponent().getClassName());
    }

    @Test
    public void cliqueParaComecarAbreAVenda() {
        entrarAteOInicio(AUTOATENDIMENTO);
        CliqueParaComecarActivity inicio = Robolectric.buildActivity(CliqueParaComecarActivity.class).setup().get();
        // A plain tap opens the sale screen without a barcode.
        inicio.findViewById(R.id.click_para_comecar).performClick();
        Intent venda = shadowOf(inicio).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), venda.getComponent().getClassName());
        assertFalse(venda.hasExtra("codigo"));

        EditText leitor = inicio.findViewById(R.id.codigo_de_barras);
        // Once the looper runs two seconds on, text in the barcode field opens the sale with the
        // code as the "codigo" extra and clears the field for the next scan.
        leitor.setText("7891000100103");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent comCodigo = shadowOf(inicio).getNextStartedActivity();
        assertEquals("7891000100103", comCodigo.getStringExtra("codigo"));
        assertEquals("", leitor.getText().toString());
    }
}
