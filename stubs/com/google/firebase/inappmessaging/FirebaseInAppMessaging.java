// Stand-in for Firebase In-App Messaging's FirebaseInAppMessaging: only getInstance() and
// triggerEvent(), which this app calls. No campaigns exist here, so nothing is shown; the triggered
// events are kept, in order, and can be read back with eventosDisparados().
package com.google.firebase.inappmessaging;

import java.util.ArrayList;
import java.util.List;

public class FirebaseInAppMessaging {

    private static FirebaseInAppMessaging instance;

    private final List<String> eventos = new ArrayList<>();

    private FirebaseInAppMessaging() {
    }

    public static synchronized FirebaseInAppMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseInAppMessaging();
        }
        return instance;
    }

    public void triggerEvent(String eventName) {
        synchronized (eventos) {
            eventos.add(eventName);
        }
    }

    /** The events triggered so far in this process, oldest first. */
    public List<String> eventosDisparados() {
        synchronized (eventos) {
            return new ArrayList<>(eventos);
        }
    }
}
