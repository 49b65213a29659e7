/*
 * Checks the subscription type stored in the session to decide whether invoice (NFe) features are
 * allowed, and opens the premium dialog when they are not.
 */
package com.zaldetor.vendr.ui.Utils;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public class NFeUtils {

    public static Boolean checkIfHasNFePlan(Context context){
        // Returns true only for a stored type of 171 up to 179 inclusive; 180, or the default 0
        // when no type is saved, returns false.
        if(new SessionManager(context).getAssinautraTipo() > 0 && (new SessionManager(context).getAssinautraTipo() == 171 ||  new SessionManager(context).getAssinautraTipo() > 171 && new SessionManager(context).getAssinautraTipo() < 180)) {
            return true;
        } else {
            return false;
        }
    }


    public static void openDialogPremiumForNFe(AppCompatActivity context){
        String tipo_callback = "#app-notas-fiscais";
        DialogPremium newFragment = new DialogPremium(tipo_callback);
        newFragment.show(context);
    }
}
