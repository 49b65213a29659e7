/*
 * Reports an exception to Crashlytics, tagged with the email and salesman id read from
 * SessionManager. It uses "Não encontrado" when the email is null or the id is 0. The keys are set
 * before recordException(), so this report carries them.
 */
package com.zaldetor.vendr.ui.Utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zaldetor.vendr.ZaldeTorApplication;

public class CrashUtils {

    public static void sendToCrashlytics(Throwable e) {

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        SessionManager session = new SessionManager(ZaldeTorApplication.getInstance());

        String customKeyEmail = session.getEmailUser() != null ? session.getEmailUser() : "Não encontrado";
        String salesmanID = session.getSalesman() != 0 ? String.valueOf(session.getSalesman()) : "Não encontrado";

        crashlytics.setCustomKey("SessionManager - Email", customKeyEmail);
        crashlytics.setCustomKey("SessionManager - SalesmanID", salesmanID);
        crashlytics.recordException(e);
    }
}
