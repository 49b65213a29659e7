package com.zaldetor.vendr;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zaldetor.vendr.presenter.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.ServidorVendr;

/**
 * Runs each test against its own stand-in backend, with the app pointed at it through Remote
 * Config, and leaves no app singleton behind for the next test's application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TesteComServidor {

    /**
     * A new server is started for every test and stopped after it.
     */
    protected ServidorVendr servidor;

    @Before
    public void iniciarServidor() throws Exception {
        // Granted at install on a device, as a normal permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // Each test gets its own server.
        servidor = ServidorVendr.iniciar();
        Map<String, Object> config = new HashMap<>();
        config.put("baseUrl", servidor.url());
        config.put("api_key", servidor.apiKey());
        config.put("baseUrlSso", servidor.urlSso());
        config.put("clientIdSso", servidor.clientIdSso());
        // A fixed client id that does not come from the server.
        config.put("googleClientID", "vendr-local.apps.googleusercontent.com");
        // These keys repeat the values above, so both sets of names point at this server.
        config.put("ssoBaseUrl", servidor.url());
        config.put("ssoClientId", servidor.clientIdSso());
        // Runs before setDefaultsAsync, so a subclass's puts end up in the defaults.
        configurar(config);
        // Only defaults are set. No fetch runs, so these are the values the app reads.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
    }

    /** Lets a test add or change Remote Config values before they are set. */
    protected void configurar(Map<String, Object> config) {
    }

    /**
     * Stops Koin so the next test's application can start it again.
     */
    @After
    public void pararServidor() throws Exception {
        servidor.parar();
        GlobalContext.INSTANCE.stopKoin();
        // The app keeps these in statics, each holding a context of the application that is now
        // gone; the next test starts with a new application.
        for (String classe : new String[]{"ui.Utils.SessionManager", "ui.Utils.SharedPreferencesUtils",
                "api.ApiBase", "api.JwtLoginApi", "api.JwtSyncApi", "api.RefreshToken",
                "api.VolleySingleton", "utils.PlugPagManager"}) {
            // Class.forName throws if one of these classes is renamed or moved, which fails the
            // teardown.
            for (Field campo : Class.forName("com.zaldetor.vendr." + classe).getDeclaredFields()) {
                // Only static, non-final reference fields are cleared. Final fields cannot be set,
                // and a primitive field cannot take null.
                if (Modifier.isStatic(campo.getModifiers()) && !Modifier.isFinal(campo.getModifiers())
                        && !campo.getType().isPrimitive()) {
                    campo.setAccessible(true);
                    campo.set(null, null);
                }
            }
        }
    }

    /**
     * What the seeded sellers that tests sign in with have bought, for tests that go past the
     * gates: the self-checkout module, and NFC-e plans for autoatendimento (171) and loja (175).
     * semlicenca buys nothing.
     */
    protected void assinarPlanos() {
        // Arguments: seller, self-checkout module, NFC-e plan.
        servidor.assinar("autoatendimento@vendr.test", true, 171);
        servidor.assinar("loja@vendr.test", true, 175);
        for (String email : new String[]{"naoverificado@vendr.test", "filho@vendr.test", "semnfce@vendr.test"}) {
            servidor.assinar(email, true, 1);
        }
    }

    /** Runs the main looper until the condition holds, as network answers arrive. */
    protected void esperar(BooleanSupplier condicao) {
        // Fails after 15 s of wall time. Between checks it idles the main looper and sleeps 20 ms
        // so network threads can answer.
        long fim = System.currentTimeMillis() + 15000;
        while (!condicao.getAsBoolean()) {
            assertTrue("a condição não se cumpriu a tempo", System.currentTimeMillis() < fim);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set; the loop goes on polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // One more idle runs whatever the satisfying answer posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen's toast with the given message. */
    protected void esperarAviso(Activity tela, int mensagem) {
        // Only the latest toast is compared, so an earlier identical toast still counts as a
        // match.
        esperar(() -> tela.getString(mensagem).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the given one started, waiting for it. */
    protected Intent proximaTela(Activity activity) {
        // A one-slot array lets the lambda keep the intent. getNextStartedActivity removes it, so
        // each started activity is returned once.
        Intent[] proxima = new Intent[1];
        esperar(() -> (proxima[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return proxima[0];
    }

    protected static String texto(View raiz, int id) {
        return ((TextView) raiz.findViewById(id)).getText().toString();
    }

    protected static String texto(Activity tela, int id) {
        return texto(tela.getWindow().getDecorView(), id);
    }

    /**
     * What Google's account picker returns for the chosen account: the account (built from its
     * parcel, the form Google Play services hands it over in) and a success status.
     */
    protected static Intent contaGoogle(String idToken, String email) {
        Parcel parcel = Parcel.obtain();
        int inicio = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 3);
        // The same id formula that SsoTest checks as provider_id.
        SafeParcelWriter.writeString(parcel, 2, "1" + Math.abs(email.hashCode()), false);
        SafeParcelWriter.writeString(parcel, 3, idToken, false);
        SafeParcelWriter.writeString(parcel, 4, email, false);
        SafeParcelWriter.writeString(parcel, 9, email, false);
        SafeParcelWriter.writeTypedList(parcel, 10, new ArrayList<Scope>(), false);
        SafeParcelWriter.finishObjectHeader(parcel, inicio);
        // Rewinds the parcel so the creator reads from the header that was just written.
        parcel.setDataPosition(0);
        GoogleSignInAccount conta = GoogleSignInAccount.CREATOR.createFromParcel(parcel);
        // Recycled only after the account has been read out of it.
        parcel.recycle();
        // The extras the Google sign-in result is read from.
        return new Intent().putExtra("googleSignInAccount", conta)
                .putExtra("googleSignInStatus", new Status(CommonStatusCodes.SUCCESS));
    }

    /** Signs in through the login screen, as a seller does. */
    protected ActivityController<LoginActivity> entrar(String email, String senha) {
        // setup() runs the screen through resume before the fields are filled and the button is
        // tapped.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.etLoginEmail)).setText(email);
        ((EditText) login.get().findViewById(R.id.etLoginSenha)).setText(senha);
        login.get().findViewById(R.id.sign_in_button).performClick();
        return login;
    }
}
