/*
 * Checks a first launch. After two seconds of main-looper time the splash has started onboarding,
 * and the Koin graph resolves both a Bluetooth repository and the SSO AuthService.
 */
package com.zaldetor.vendr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zaldetor.vendr.domain.bluetooth.BluetoothRepository;
import com.zaldetor.vendr.presenter.view.onboarding.OnBoardingActivity;
import com.zaldetor.vendr.ui.activity.SplashActivity;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Collections;

public class InicioTest extends TesteComServidor {

    @Test
    public void primeiroInicioAbreOnBoarding() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // This is the first intent the splash started, taken from its shadow.
        Intent proxima = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), proxima.getComponent().getClassName());

        // Every module the application names is loaded: the device and SSO ones too.
        assertNotNull(KoinJavaComponent.get(BluetoothRepository.class));
        // The ssoBaseUrl default is placed in Remote Config ahead of resolving AuthService, so a
        // value for that key exists at that point.
        FirebaseRemoteConfig.getInstance()
                .setDefaultsAsync(Collections.singletonMap("ssoBaseUrl", "http://localhost/"));
        assertNotNull(KoinJavaComponent.get(com.example.sso.data.service.AuthService.class));
    }
}
