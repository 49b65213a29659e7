/*
 * Holds one lazily created instance behind a synchronized getter, and its start passes an event
 * name to Firebase In-App Messaging's triggerEvent so campaigns tied to that event can show.
 */
package com.zaldetor.vendr.utils.inAppMessaging;

import android.content.Context;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

/**
 * Triggers the in-app messaging campaigns tied to a screen's event.
 */
public class AppInAppMessaging {

    private static AppInAppMessaging instance;

    public static synchronized AppInAppMessaging getInstance() {
        if (instance == null) {
            instance = new AppInAppMessaging();
        }
        return instance;
    }

    public void start(Context context, String eventName) {
        FirebaseInAppMessaging.getInstance().triggerEvent(eventName);
    }
}
