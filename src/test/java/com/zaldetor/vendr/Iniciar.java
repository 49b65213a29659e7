package com.zaldetor.vendr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zaldetor.vendr.presenter.view.LoginActivity;
import com.zaldetor.vendr.presenter.view.onboarding.OnBoardingActivity;
import com.zaldetor.vendr.ui.activity.CliqueParaComecarActivity;
import com.zaldetor.vendr.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Starts the app as it runs here: the launcher activity under Robolectric, with the real
 * ZaldeTorApplication and the stand-in backend, and follows the way in, printing each screen.
 */
public class Iniciar {

    public static void main(String[] args) {
        Result resultado = JUnitCore.runClasses(Execucao.class);
        for (Failure falha : resultado.getFailures()) System.out.println(falha.getTrace());
        System.exit(resultado.wasSuccessful() ? 0 : 1);
    }

    public static class Execucao extends TesteComServidor {

        private <T extends Activity> T abrir(Class<T> tela, Intent intent) {
            System.out.println("Tela aberta: " + tela.getSimpleName());
            return Robolectric.buildActivity(tela, intent).setup().get();
        }

        @Test
        public void abrirApp() {
            System.out.println("Servidor da Vendr (stand-in) em " + servidor.url());
            SplashActivity splash = abrir(SplashActivity.class, null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            OnBoardingActivity onboarding =
                    abrir(OnBoardingActivity.class, shadowOf(splash).getNextStartedActivity());
            onboarding.findViewById(R.id.titleClose).performClick();
            abrir(LoginActivity.class, proximaTela(onboarding));

            System.out.println("Entrando como autoatendimento@vendr.test");
            Intent inicio = proximaTela(entrar("autoatendimento@vendr.test", "senha123").get());
            CliqueParaComecarActivity clique = abrir(CliqueParaComecarActivity.class, inicio);
            clique.findViewById(R.id.click_para_comecar).performClick();
            abrir(MainActivity.class, shadowOf(clique).getNextStartedActivity());
        }
    }
}
