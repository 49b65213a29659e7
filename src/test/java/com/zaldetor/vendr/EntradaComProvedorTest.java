/*
 * Signs in from the login screen through Google and through the SSO web page against the server in
 * servidor, then checks the session, the next screen and the toasts each path leaves. Google's
 * account picker never runs: its result intent is built by contaGoogle and handed back with
 * receiveResult. The SSO path opens the web view activity, posts the sign-in form over HTTP to the
 * server's SSO address, and passes the redirect to the web view's client, whose result the login
 * screen then receives. The last test calls mapErrorSignin directly to pin which HTTP errors start
 * e-mail checking, which show a toast and which stay silent.
 */
package com.zaldetor.vendr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;
import com.zaldetor.vendr.data.extensions.MapRemoteErrorsKt;
import com.zaldetor.vendr.presenter.view.LoginActivity;
import com.zaldetor.vendr.presenter.view.check_email.CheckEmailActivity;
import com.zaldetor.vendr.presenter.view.sso.SsoLoginWebViewActivity;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.ui.activity.CliqueParaComecarActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** Sign-in with Google and with the SSO page, from the login screen on, and the errors' rules. */
public class EntradaComProvedorTest extends TesteComServidor {

    /**
     * AUTOATENDIMENTO signs in fully as seller 11; NAO_VERIFICADO is sent to e-mail checking
     * instead.
     */
    static final String AUTOATENDIMENTO = "autoatendimento@vendr.test";
    static final String NAO_VERIFICADO = "naoverificado@vendr.test";
    /**
     * Posted into the form without URL encoding, so it must stay free of characters that need
     * encoding.
     */
    static final String SENHA = "senha123";

    @Before
    public void planos() {
        assinarPlanos();
    }

    /**
     * The login tests wait for the Google button row to become visible, and this flag turns Google
     * sign-in on.
     */
    @Override
    protected void configurar(Map<String, Object> config) {
        config.put("allow_google_sign_in", true);
    }

    /**
     * A fresh login screen for each call, already created, started and resumed.
     */
    private LoginActivity telaDeLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Taps the Google button; the account picker it starts is Google's. */
    private Intent pedirContaGoogle(LoginActivity login) {
        // The outer row btnSigninGoogle is waited on while the inner google_sign_in_button is
        // tapped.
        esperar(() -> login.findViewById(R.id.btnSigninGoogle).getVisibility() == View.VISIBLE);
        login.findViewById(R.id.google_sign_in_button).performClick();
        // The started intent must target the sign-in library's SignInHubActivity, showing the
        // account picker was launched.
        Intent google = proximaTela(login);
        assertEquals(SignInHubActivity.class.getName(), google.getComponent().getClassName());
        return google;
    }

    @Test
    public void loginComGoogle() {
        LoginActivity login = telaDeLogin();
        Intent google = pedirContaGoogle(login);
        // Delivers the picker's result to the login's onActivityResult, with a token the server
        // issued for the account.
        shadowOf(login).receiveResult(google, Activity.RESULT_OK,
                contaGoogle(servidor.tokenGoogle(AUTOATENDIMENTO), AUTOATENDIMENTO));
        assertEquals(CliqueParaComecarActivity.class.getName(), proximaTela(login).getComponent().getClassName());
        assertTrue(SessionManager.getInstance(login).isLoggedIn());
        assertEquals(11, SessionManager.getInstance(login).getSalesman());
    }

    @Test
    public void googleCanceladoOuRecusadoFicaNoLogin() {
        LoginActivity login = telaDeLogin();
        // A cancelled pick must leave the login in place; the next OK result carries a token the
        // server cannot accept and must end in the connection toast.
        shadowOf(login).receiveResult(pedirContaGoogle(login), Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        shadowOf(login).receiveResult(pedirContaGoogle(login), Activity.RESULT_OK,
                contaGoogle("nao.e.um.token", AUTOATENDIMENTO));
        esperar(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not connect to API", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.google_sign_in_button).getVisibility());
        // Each pedirContaGoogle consumed its own picker intent, so an empty queue here means no
        // screen beyond the pickers was started.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SessionManager.getInstance(login).isLoggedIn());
    }

    /** Opens the SSO screen from the login's button, as the app starts it. */
    private Intent abrirSso(LoginActivity login) {
        login.findViewById(R.id.btLoginSso).performClick();
        ShadowActivity.IntentForResult pedido = shadowOf(login).peekNextStartedActivityForResult();
        // The SSO screen is started for a result with request code 9222; receiveResult later
        // returns to the login through the same intent.
        assertEquals(9222, pedido.requestCode);
        // proximaTela also removes that intent, so later checks only see newer starts.
        return proximaTela(login);
    }

    /**
     * Plays the SSO page the web view shows: signs in on the stand-in's form and returns the
     * address it redirects to.
     */
    private String entrarNaPaginaSso(SsoLoginWebViewActivity sso, String email) throws IOException {
        // The SSO page is whatever the web view last loaded; its client_id and redirect_uri query
        // parameters are copied into the posted form.
        Uri pagina = Uri.parse(shadowOf((WebView) sso.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(200, ((HttpURLConnection) new URL(pagina.toString()).openConnection()).getResponseCode());
        HttpURLConnection envio = (HttpURLConnection) new URL(servidor.urlSso() + "/signin").openConnection();
        // Redirects are not followed, so the 302 and its Location header stay readable; following
        // them would fetch the target page instead.
        envio.setInstanceFollowRedirects(false);
        envio.setDoOutput(true);
        envio.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The form body is built by hand; the e-mail, client_id and redirect_uri are UTF-8
        // URL-encoded, so an @ becomes %40.
        String campos = "username=" + URLEncoder.encode(email, StandardCharsets.UTF_8)
                + "&password=" + SENHA
                + "&client_id=" + URLEncoder.encode(pagina.getQueryParameter("client_id"), StandardCharsets.UTF_8)
                + "&redirect_uri=" + URLEncoder.encode(pagina.getQueryParameter("redirect_uri"), StandardCharsets.UTF_8);
        // Closing the stream ends the request body before getResponseCode reads the answer.
        try (OutputStream saida = envio.getOutputStream()) {
            saida.write(campos.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, envio.getResponseCode());
        // The redirect address carries a code query parameter, which loginComSso compares with the
        // result extra.
        return envio.getHeaderField("Location");
    }

    /** The page navigating to the given address, as the web view hands it to its client. */
    private static boolean navegar(SsoLoginWebViewActivity sso, String endereco) {
        WebView web = sso.findViewById(R.id.webView);
        // The request reports a main-frame GET redirect with no gesture, the shape of the server's
        // redirect after the form post.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(endereco); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    private SsoLoginWebViewActivity telaSso(Intent intent) {
        return Robolectric.buildActivity(SsoLoginWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loginComSso() throws IOException {
        LoginActivity login = telaDeLogin();
        Intent intent = abrirSso(login);
        SsoLoginWebViewActivity sso = telaSso(intent);
        String retorno = entrarNaPaginaSso(sso, AUTOATENDIMENTO);
        // The redirect must be intercepted and finish the SSO screen with RESULT_OK.
        assertTrue(navegar(sso, retorno));
        assertTrue(sso.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sso).getResultCode());
        Intent resultado = shadowOf(sso).getResultIntent();
        // resultSsoCode must carry the redirect's code parameter unchanged.
        assertEquals(Uri.parse(retorno).getQueryParameter("code"), resultado.getStringExtra("resultSsoCode"));

        // Returning that result through the original intent completes sign-in and leads to
        // CliqueParaComecarActivity.
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, resultado);
        assertEquals(CliqueParaComecarActivity.class.getName(), proximaTela(login).getComponent().getClassName());
        assertTrue(SessionManager.getInstance(login).isLoggedIn());
    }

    @Test
    public void ssoFechadoCodigoInvalidoEEmailNaoVerificado() throws IOException {
        LoginActivity login = telaDeLogin();
        Intent intent = abrirSso(login);
        SsoLoginWebViewActivity fechada = telaSso(intent);
        // An address with fechar=1 is intercepted and closes the page with RESULT_CANCELED.
        assertTrue(navegar(fechada, "https://app.localhost?fechar=1"));
        assertTrue(fechada.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(fechada).getResultCode());
        // The cancel is returned with no data; the login must stay usable, since the next steps
        // reuse it.
        shadowOf(login).receiveResult(intent, Activity.RESULT_CANCELED, null);

        intent = abrirSso(login);
        // A made-up code is refused by the server; the login shows its text in a toast and keeps
        // the SSO button.
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("resultSsoCode", "inventado"));
        esperar(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Código de autorização inválido ou já usado", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btLoginSso).getVisibility());
        assertFalse(SessionManager.getInstance(login).isLoggedIn());

        intent = abrirSso(login);
        SsoLoginWebViewActivity sso = telaSso(intent);
        // A real sign-in for the unverified account yields a code whose exchange leads to
        // CheckEmailActivity instead of the start screen.
        navegar(sso, entrarNaPaginaSso(sso, NAO_VERIFICADO));
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, shadowOf(sso).getResultIntent());
        assertEquals(CheckEmailActivity.class.getName(), proximaTela(login).getComponent().getClassName());
    }

    private static HttpException erroHttp(int status, String corpo) {
        // Builds a Retrofit HttpException with corpo as its JSON error body, the input
        // mapErrorSignin reads.
        return new HttpException(Response.error(status, ResponseBody.create(corpo, MediaType.get("application/json"))));
    }

    @Test
    public void erroDoLoginPorProvedorVerificacaoMensagensEStatus() {
        // A bare AppCompatActivity is the context passed to mapErrorSignin; its shadow records the
        // activities started from it.
        AppCompatActivity tela = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A 403 with EMAIL_VERIFY_REQUIRED must start CheckEmailActivity for result with code
        // 1124, carrying the given e-mail, and show no toast.
        MapRemoteErrorsKt.mapErrorSignin(erroHttp(403,
                "{\"errorCode\":\"EMAIL_VERIFY_REQUIRED\",\"messages\":[\"E-mail não verificado\"]}"), tela, NAO_VERIFICADO);
        ShadowActivity.IntentForResult checagem = shadowOf(tela).getNextStartedActivityForResult();
        assertEquals(CheckEmailActivity.class.getName(), checagem.intent.getComponent().getClassName());
        assertEquals(1124, checagem.requestCode);
        assertEquals(NAO_VERIFICADO, checagem.intent.getStringExtra("email"));
        assertNull(ShadowToast.getTextOfLatestToast());

        // Messages are joined with ", " and their double quotes dropped: Código "abc" inválido and
        // tente de novo become Código abc inválido, tente de novo.
        MapRemoteErrorsKt.mapErrorSignin(erroHttp(401,
                "{\"errorCode\":\"INVALID\",\"messages\":[\"Código \\\"abc\\\" inválido\",\"tente de novo\"]}"), tela, "");
        assertEquals("Código abc inválido, tente de novo", ShadowToast.getTextOfLatestToast());
        // An empty messages array falls back to error_auth.
        MapRemoteErrorsKt.mapErrorSignin(erroHttp(401, "{\"errorCode\":\"INVALID\",\"messages\":[]}"), tela, "");
        assertEquals(tela.getString(R.string.error_auth), ShadowToast.getTextOfLatestToast());
        // A 500 maps to error_sever; a 504 whose body is HTML, not JSON, maps to error_connection.
        MapRemoteErrorsKt.mapErrorSignin(erroHttp(500, "{}"), tela, "");
        assertEquals(tela.getString(R.string.error_sever), ShadowToast.getTextOfLatestToast());
        MapRemoteErrorsKt.mapErrorSignin(erroHttp(504, "<html><body>504 Gateway Time-out</body></html>"), tela, "");
        assertEquals(tela.getString(R.string.error_connection), ShadowToast.getTextOfLatestToast());

        // Clearing earlier toasts lets the null check show that a plain IOException and a 502 with
        // an empty body toast nothing and start nothing.
        ShadowToast.reset();
        MapRemoteErrorsKt.mapErrorSignin(new IOException("sem rede"), tela, "");
        MapRemoteErrorsKt.mapErrorSignin(erroHttp(502, ""), tela, "");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tela).getNextStartedActivityForResult());
    }
}
