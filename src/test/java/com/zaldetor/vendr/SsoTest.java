/*
 * Drives the SSO module's e-mail and Google login buttons, its Compose login screen and its e-mail
 * verification screen, and checks the outcome on the server started by TesteComServidor and in the
 * SSO view model's Timber log lines. Before each test the superclass starts the server, then
 * planos gives the seeded sellers their plans and ouvirRegistros collects every log message into
 * registros; pararDeOuvir removes that tree afterwards. Network answers arrive asynchronously, so
 * each step waits with esperar, which idles the main looper until its condition holds.
 */
package com.zaldetor.vendr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;

import com.example.sso.presenter.AuthViewModel;
import com.example.sso.presenter.SsoLoginScreenKt;
import com.example.sso.presenter.feature.login.SsoLoginActivity;
import com.example.sso.presenter.feature.verificationEmail.SsoVerificationEmailActivity;
import com.elritra.core.data.StateResponse;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.zaldetor.vendr.presenter.view.LoginActivity;
import com.zaldetor.vendr.ui.activity.CliqueParaComecarActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import timber.log.Timber;

/** The SSO module's screens against the stand-in SSO service. */
public class SsoTest extends TesteComServidor {

    /**
     * Seeded seller used by the verification tests; assinarPlanos gives it a plan.
     */
    private static final String NAO_VERIFICADO = "naoverificado@vendr.test";
    /** The account the e-mail button signs in with. */
    private static final String OUTRO = "other.user@mail.example";

    /**
     * The base class calls this before it sets the Remote Config defaults, so the verification
     * screen can read this URL; semEmailNaoVoltaSuporteSemRedeNaoReenviaEPula checks that the
     * support button opens exactly this URL.
     */
    @Override
    protected void configurar(Map<String, Object> config) {
        config.put("urlSuportePremium", "https://suporte.vendr.test/premium");
    }

    /** What the SSO view model logs: its only report of sign-up and sign-in. */
    private final List<String> registros = new CopyOnWriteArrayList<>();

    @Before
    public void planos() {
        assinarPlanos();
    }

    @Before
    public void ouvirRegistros() {
        // The tree takes every priority and tag. The CopyOnWriteArrayList lets registrosCom
        // iterate even if a log line is added from another thread at the same time.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int prioridade, String etiqueta, String mensagem, Throwable erro) {
                registros.add(mensagem);
            }
        });
    }

    @After
    public void pararDeOuvir() {
        // Timber's forest is static, so without this an earlier test's tree would keep filling
        // that test's list.
        Timber.uprootAll();
    }

    /**
     * Matches by prefix, so "SsoRegistro" also counts "SsoRegistroFalha" lines. After two Google
     * taps with one success and one failure, registrosCom("SsoRegistro") is 2.
     */
    private int registrosCom(String inicio) {
        int total = 0;
        for (String registro : registros) if (registro.startsWith(inicio)) total++;
        return total;
    }

    /**
     * The id names the view that holds the button; the Compose helper finds the node with this
     * text inside that view and clicks it.
     */
    private void tocar(Activity tela, int idDoBotao, String texto) {
        Compose.clicar(Compose.comTexto(tela.findViewById(idDoBotao), texto));
    }

    @Test
    public void botaoDeEmailCadastraEEntra() {
        // setup() takes the activity through create, start and resume, so the buttons exist before
        // they are tapped.
        ActivityController<SsoLoginActivity> controle = Robolectric.buildActivity(SsoLoginActivity.class).setup();
        SsoLoginActivity tela = controle.get();
        tocar(tela, com.example.sso.R.id.btnEmailSingIn, "Acesse agora");

        // One tap both signs up an account and signs in as OUTRO, so the wait covers both server
        // records.
        esperar(() -> servidor.acessosSso().contains(OUTRO) && servidor.contaSso("test.user@company.example") != null);
        JSONObject nova = servidor.contaSso("test.user@company.example");
        assertEquals("Jane Doe", nova.optString("username"));
        // E-mail sign-ups start unverified, and the server holds a verification code for them.
        assertFalse(nova.optBoolean("verified"));
        assertNotNull(servidor.codigoVerificacao("test.user@company.example"));

        // Tapped again, the same e-mail is refused a second account; the sign-in goes through again.
        tocar(tela, com.example.sso.R.id.btnEmailSingIn, "Acesse agora");
        // The second tap gives exactly one sign-up failure log, and the server's sign-in list
        // grows to two entries, one per tap.
        esperar(() -> registrosCom("SsoRegistroFalha") == 1 && servidor.acessosSso().size() == 2);

        ((Toolbar) tela.findViewById(com.example.sso.R.id.toolbar3)).getChildAt(0).performClick();
        // Clicking the toolbar's first child finishes the screen.
        assertTrue(tela.isFinishing());
    }

    @Test
    public void botaoDoGoogleCadastraEDepoisEntra() {
        String email = "cliente.google@gmail.test";
        SsoLoginActivity tela = Robolectric.buildActivity(SsoLoginActivity.class).setup().get();

        // The first pass creates the Google account; on the second pass the sign-up is refused,
        // but the sign-in still happens.
        for (int vez = 1; vez <= 2; vez++) {
            tocar(tela, com.example.sso.R.id.btnGoogleSingIn, "Entrar com Google");
            // The tap starts Google's SignInHubActivity for result with request code 1800. The
            // test then answers it with an account built by contaGoogle.
            ShadowActivity.IntentForResult google = shadowOf(tela).getNextStartedActivityForResult();
            assertEquals(SignInHubActivity.class.getName(), google.intent.getComponent().getClassName());
            assertEquals(1800, google.requestCode);
            shadowOf(tela).receiveResult(google.intent, Activity.RESULT_OK, contaGoogle("token-do-google", email));
            // Copied into an effectively final local so the lambda can read it.
            int esperados = vez;
            // Waits until sign-up lines (success or failure) and sign-in outcome lines each reach
            // the pass count. On pass 2 that means two of each.
            esperar(() -> registrosCom("SsoRegistro") == esperados
                    && registrosCom("SsoLoginConcluido") + registrosCom("Falha Login Sso") == esperados);
        }
        JSONObject conta = servidor.contaSso(email);
        // contaGoogle writes this same "1" plus abs(hashCode) id into the account parcel, so the
        // server stored the id from the account.
        assertEquals("1" + Math.abs(email.hashCode()), conta.optString("provider_id"));
        // Unlike the e-mail button's sign-up, an account created through Google is stored already
        // verified.
        assertTrue(conta.optBoolean("verified"));
        // The sign-in waits for the sign-up, so the new account signs in the first time too.
        assertEquals(Collections.nCopies(2, email), servidor.acessosSso());
        // Only the second pass's sign-up fails.
        assertEquals(1, registrosCom("SsoRegistroFalha"));

        // Sends a cancelled result with no data for the next started intent. Nothing is asserted
        // here; the test would fail only if that path threw.
        shadowOf(tela).receiveResult(shadowOf(tela).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
    }

    @Test
    public void telaComposeEntraComEmailESenha() {
        // Taken from Koin so it is built with the app's dependencies, and passed straight to the
        // screen so the test can read its sign-in state.
        AuthViewModel modelo = KoinJavaComponent.get(AuthViewModel.class);
        ComponentActivity tela = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView vista = new ComposeView(tela);
        vista.setContent((composer, mudou) -> {
            SsoLoginScreenKt.SsoLoginScreen(modelo, composer, 0, 0);
            return Unit.INSTANCE;
        });
        tela.setContentView(vista);

        // The first text field is the e-mail, the second the password.
        List<SemanticsNode> campos = Compose.campos(vista);
        Compose.escrever(campos.get(0), OUTRO);
        Compose.escrever(campos.get(1), "senha-errada");
        Compose.clicar(Compose.comTexto(vista, "Acessar conta"));
        // A rejected password gives one failure log and an Error state, and the server records no
        // sign-in.
        esperar(() -> registrosCom("Falha Login Sso") == 1);
        assertTrue(modelo.getStatusSignIn().getValue() instanceof StateResponse.Error);
        assertTrue(servidor.acessosSso().isEmpty());

        Compose.escrever(Compose.campos(vista).get(1), "PASSWORD_PLACEHOLDER");
        Compose.clicar(Compose.comTexto(vista, "Acessar conta"));
        // The server records the sign-in before the view model's state turns to Success, so the
        // two are awaited one after the other.
        esperar(() -> servidor.acessosSso().equals(Collections.singletonList(OUTRO)));
        esperar(() -> modelo.getStatusSignIn().getValue() instanceof StateResponse.Success);
    }

    /**
     * The screen is named by class name. A null email leaves the extra out, which is the case the
     * last test covers.
     */
    private Intent verificacaoSso(Context origem, String email) {
        Intent intent = new Intent().setClassName(origem, SsoVerificationEmailActivity.classPackage);
        if (email != null) intent.putExtra(SsoVerificationEmailActivity.EXTRA_SSO_EMAIL, email);
        return intent;
    }

    /** The screen answers 1125, which the login screen reads to sign in again. */
    @Test
    public void verificacaoPeloSsoDevolveOLoginAoVendedor() {
        // The first screen that login opens is consumed, so the next proximaTela returns the
        // verification intent.
        LoginActivity login = entrar(NAO_VERIFICADO, "senha123").get();
        proximaTela(login);
        login.startActivityForResult(verificacaoSso(login, NAO_VERIFICADO), SsoVerificationEmailActivity.RESULT_CHECK_SSO_EMAIL);
        Intent intent = proximaTela(login);
        // Robolectric does not start the screen, so it is built here from the captured intent.
        SsoVerificationEmailActivity tela = Robolectric.buildActivity(SsoVerificationEmailActivity.class, intent).setup().get();
        assertEquals(NAO_VERIFICADO, texto(tela, com.example.sso.R.id.tvEmail));
        EditText codigo = tela.findViewById(com.example.sso.R.id.number1);

        // Setting the text is enough to check the code; no button is pressed before the
        // invalid-code toast.
        codigo.setText("ERRADO12");
        esperarAviso(tela, com.example.sso.R.string.message_code_invalid);
        assertFalse(tela.isFinishing());

        String primeiro = servidor.codigoVerificacao(NAO_VERIFICADO);
        // The code is still the one the server issued, so the expired toast below comes from the
        // expiry alone.
        servidor.expirarCodigo(NAO_VERIFICADO);
        codigo.setText(primeiro);
        esperarAviso(tela, com.example.sso.R.string.message_code_expired);

        tela.findViewById(com.example.sso.R.id.resendCode).performClick();
        esperarAviso(tela, com.example.sso.R.string.message_code_sent);
        String novo = servidor.codigoVerificacao(NAO_VERIFICADO);
        // Seven characters of the new code leave the verify button disabled; the full code
        // verifies and finishes the screen with RESULT_OK.
        codigo.setText(novo.substring(0, 7));
        assertFalse(tela.findViewById(com.example.sso.R.id.btnVerify).isEnabled());
        codigo.setText(novo);
        esperarAviso(tela, com.example.sso.R.string.message_verified_email);
        assertTrue(tela.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tela).getResultCode());

        // Handing RESULT_OK back makes the login screen go on to CliqueParaComecarActivity.
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(CliqueParaComecarActivity.class.getName(), proximaTela(login).getComponent().getClassName());
    }

    @Test
    public void semEmailNaoVoltaSuporteSemRedeNaoReenviaEPula() {
        SsoVerificationEmailActivity tela = Robolectric.buildActivity(SsoVerificationEmailActivity.class,
                verificacaoSso(RuntimeEnvironment.getApplication(), null)).setup().get();
        // With no e-mail extra, back only shows a warning and the screen stays open.
        tela.onBackPressed();
        assertEquals(tela.getString(com.example.sso.R.string.message_warnnig_back), ShadowToast.getTextOfLatestToast());
        assertFalse(tela.isFinishing());

        tela.findViewById(com.example.sso.R.id.support).performClick();
        Intent suporte = shadowOf(tela).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, suporte.getAction());
        assertEquals("https://suporte.vendr.test/premium", suporte.getDataString());

        // With no e-mail the service answers 404: no code is sent.
        tela.findViewById(com.example.sso.R.id.resendCode).performClick();
        esperarAviso(tela, com.example.sso.R.string.message_error_resend_code);
        // Clears the earlier toast, which has the same text, so the next wait can only pass on a
        // new toast.
        ShadowToast.reset();
        // With the server stopped, the resend fails with the same message as the 404.
        servidor.parar();
        tela.findViewById(com.example.sso.R.id.resendCode).performClick();
        esperarAviso(tela, com.example.sso.R.string.message_error_resend_code);

        // Skipping finishes the screen with RESULT_CANCELED.
        tela.findViewById(com.example.sso.R.id.tvToJump).performClick();
        assertTrue(tela.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(tela).getResultCode());

        SsoVerificationEmailActivity comEmail = Robolectric.buildActivity(SsoVerificationEmailActivity.class,
                verificacaoSso(tela, NAO_VERIFICADO)).setup().get();
        // With an e-mail, back finishes the screen and sets no result intent.
        comEmail.onBackPressed();
        assertTrue(comEmail.isFinishing());
        assertNull(shadowOf(comEmail).getResultIntent());
    }
}
