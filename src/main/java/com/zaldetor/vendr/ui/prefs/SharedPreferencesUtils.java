package com.zaldetor.vendr.ui.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * A utility class for reading/writing shared preferences.
 */
public final class SharedPreferencesUtils {

    private SharedPreferencesUtils() {
        super();
    }

    /**
     * Write a key value pair in a shared preferences file. (String).
     *
     * @param context A Context.
     * @param key     A key.
     * @param value   A value to associate to the key.
     * @return True if success, otherwise false.
     */
    public static boolean writePreferences(final Context context, final String key, final String value) {
        // Uses the app's default preferences file, shared by every method here.
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        if (editor != null) {
            editor.putString(key, value);
            // apply writes in the background, so true means the edit was queued, not stored; the
            // other writers use commit and block until written, but still ignore its result.
            editor.apply();
            return true;
        }

        return false;
    }

    /**
     * Write a key value pair in a shared preferences file. (Int).
     *
     * @param context A Context.
     * @param key     A key.
     * @param value   A value to associate to the key.
     * @return True if success, otherwise false.
     */
    public static boolean writePreferences(final Context context, final String key, final int value) {
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        if (editor != null) {
            editor.putInt(key, value);
            // The result of commit is dropped, so true is returned even if the write failed.
            editor.commit();
            return true;
        }

        return false;
    }

    /**
     * A null value throws while unboxing for putFloat.
     */
    public static boolean writePreferences(final Context context, final String key, final Float value) {
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        if (editor != null) {
            editor.putFloat(key, value);
            editor.commit();
            return true;
        }

        return false;
    }

    public static boolean writePreferences(final Context context, final String key, final boolean value) {
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        if (editor != null) {
            editor.putBoolean(key, value);
            editor.commit();
            return true;
        }

        return false;
    }

    /**
     * Read a value from the shared preferences. (String).
     *
     * @param context A Context.
     * @param key     The key associated with the value to read.
     * @return The value if found, otherwise it returns a blank string ("").
     */
    public static String getPreferencesString(final Context context, final String key) {
        // Returns null, not "", when a NullPointerException is caught, so callers should handle
        // both.
        String result = null;
        try {
            result = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
        } catch (NullPointerException e) {
            //Do Nothing
        }
        return result;
    }

    /**
     * Read a value from the shared preferences. (Int).
     *
     * @param context A Context.
     * @param key     The key associated with the value to read.
     * @return The value if found, otherwise it returns '-1'.
     */
    public static int getPreferencesInt(final Context context, final String key) {
        // -1 cannot be told apart from a stored -1.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, -1);
    }

    public static Float getPreferencesFloat(final Context context, final String key) {
        // A missing key reads as 0.
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat(key, 0);
    }

    /**
     * Any exception, such as a value stored under another type, reads as false.
     */
    public static Boolean getPreferencesBoolean(final Context context, final String key) {
        Boolean result;
        try {
            result = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Removes the specified value.
     *
     * @param context A Context.
     * @param key     The key of the preference value to remove.
     * @return True if success, otherwise false.
     */
    public static boolean remove(final Context context, final String key) {
        // Returns false only on an exception; a missing key still counts as a successful removal.
        final SharedPreferences.Editor editor;

        try {
            editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

            if (editor != null) {
                editor.remove(key);
                editor.commit();
                return true;
            }
        } catch (Exception e) {
            //Do Nothing
        }

        return false;
    }
}
