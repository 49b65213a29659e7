package com.zaldetor.vendr;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric creates no manifest content provider; this does what Firebase's and Picasso's
 * providers do on a device before Application.onCreate, then runs the app's own onCreate.
 */
@Implements(value = ZaldeTorApplication.class, isInAndroidSdk = false)
public class ShadowZaldeTorApplication extends ShadowApplication {
    @RealObject ZaldeTorApplication real;

    @Implementation
    protected void onCreate() {
        // Order matters: both must exist before the app's own onCreate runs, as their providers
        // would on a device.
        com.google.firebase.FirebaseApp.initializeApp(real);
        Robolectric.setupContentProvider(PicassoProvider.class);
        // @Direct calls the real ZaldeTorApplication.onCreate instead of this shadow again, so it
        // does not recurse.
        reflector(ApplicationReflector.class, real).onCreate();
    }

    @ForType(ZaldeTorApplication.class)
    interface ApplicationReflector {
        @Direct
        void onCreate();
    }
}
