/*
 * Runs the nested Robolectric test from a plain main method and turns its outcome into the process
 * exit status. The test walks the first screens in order. It builds the splash and lets two
 * seconds of main-looper time pass. It then opens each next screen from the intent the previous
 * one started, closes onboarding and logs in. At the end it prints the premium dialog's texts,
 * whether a session exists and which screen, if any, the login started.
 */
package com.zaldetor.vendr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zaldetor.vendr.presenter.view.LoginActivity;
import com.zaldetor.vendr.presenter.view.onboarding.OnBoardingActivity;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Starts the app as it runs here: the launcher activity under Robolectric, with the real
 * ZaldeTorApplication and the stand-in backend, and follows the way in to a seeded seller's login,
 * printing each screen and what the app shows there.
 */
public class Iniciar {

    public static void main(String[] args) {
        Result resultado = JUnitCore.runClasses(Execucao.class);
        // JUnitCore.runClasses adds no text listener, so without printing each trace here the
        // failures would go unseen.
        for (Failure falha : resultado.getFailures()) System.out.println(falha.getTrace());
        // The exit status is 0 only when every test passed, and 1 otherwise.
        System.exit(resultado.wasSuccessful() ? 0 : 1);
    }

    /**
     * It must stay public and static so JUnit can create it without an outer instance.
     */
    public static class Execucao extends TesteComServidor {

        /**
         * The screen name is logged before the build, so the printed lines follow the path taken.
         * A null intent, as for the splash, is allowed. setup() takes the activity through create,
         * start, resume and visible before returning it.
         */
        private <T extends Activity> T abrir(Class<T> tela, Intent intent) {
            System.out.println("Tela aberta: " + tela.getSimpleName());
            return Robolectric.buildActivity(tela, intent).setup().get();
        }

        /**
         * Walks the view tree depth first and prints, indented by two spaces, the text of each
         * non-empty TextView, which also covers buttons and edit fields. Groups are descended into
         * and other views are ignored.
         */
        private static void imprimirTextos(View vista) {
            if (vista instanceof TextView && ((TextView) vista).length() > 0) System.out.println("  " + ((TextView) vista).getText());
            if (vista instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) imprimirTextos(((ViewGroup) vista).getChildAt(i));
            }
        }

        @Test
        public void abrirApp() {
            System.out.println("Servidor da Vendr (stand-in) em " + servidor.url());
            SplashActivity splash = abrir(SplashActivity.class, null);
            // The splash's next intent is read only after two seconds of main-looper time, so that
            // work it posted with a delay can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            OnBoardingActivity onboarding =
                    abrir(OnBoardingActivity.class, shadowOf(splash).getNextStartedActivity());
            onboarding.findViewById(R.id.titleClose).performClick();
            abrir(LoginActivity.class, proximaTela(onboarding));

            System.out.println("Entrando como autoatendimento@vendr.test");
            LoginActivity login = entrar("autoatendimento@vendr.test", "senha123").get();
            // The seeded sellers have bought no self-checkout module: the app stops at its gate.
            esperar(() -> login.getSupportFragmentManager().findFragmentByTag("DialogPremium") != null);
            DialogFragment premium = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("DialogPremium");
            System.out.println("Diálogo mostrado: DialogPremium");
            imprimirTextos(premium.getDialog().getWindow().getDecorView());
            // Null means the login started no activity alongside the dialog.
            Intent seguinte = shadowOf(login).getNextStartedActivity();
            System.out.println("Sessão ativa: " + SessionManager.getInstance(login).isLoggedIn() + "; tela seguinte: "
                    + (seguinte == null ? "nenhuma, fica em LoginActivity" : seguinte.getComponent().getClassName()));
        }
    }
}
