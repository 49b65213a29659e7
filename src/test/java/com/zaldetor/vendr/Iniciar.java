package com.zaldetor.vendr;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zaldetor.vendr.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as it runs here: the launcher activity under Robolectric, with the real
 * ZaldeTorApplication, and prints the screen it opens.
 */
public class Iniciar {

    public static void main(String[] args) {
        Result resultado = JUnitCore.runClasses(Execucao.class);
        for (Failure falha : resultado.getFailures()) System.out.println(falha.getTrace());
        System.exit(resultado.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Execucao {
        @Test
        public void abrirApp() {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            System.out.println("Tela aberta: " + SplashActivity.class.getSimpleName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent proxima = shadowOf(splash).getNextStartedActivity();
            System.out.println("Tela aberta: " + proxima.getComponent().getShortClassName());
        }
    }
}
