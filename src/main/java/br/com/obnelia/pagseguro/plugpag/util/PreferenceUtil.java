/*
 * Gives static access to the app's SharedPreferences files in private mode, with a default file
 * name used by the clear and string helpers. Writes go through apply(), which returns before the
 * data reaches disk.
 */
package br.com.obnelia.pagseguro.plugpag.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {

    private static final String PREFERENCES_NAME = "PLUG_PAG_PREFERENCES";


    public static SharedPreferences prefs(Context context, String prefs_name) {
        return context.getSharedPreferences(prefs_name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences prefs(Context context) {
        return prefs(context, PREFERENCES_NAME);
    }


    /**
     * Unlike the other helpers, this one needs an instance, and it empties only the default
     * preferences file.
     */
    public void clear(Context context) {
        prefs(context).edit().clear().apply();
    }

    // string

    public static String getString(Context context, String key) {
        SharedPreferences sp = prefs(context);

        // Returns null when the key has never been stored.
        return sp.getString(key, null);
    }

    public static void setString(Context context, String key, String value) {
        // Putting a null value through SharedPreferences removes the key, so a later getString
        // returns null.
        prefs(context).edit().putString(key, value).apply();
    }

}
