// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: only the members this app calls. There
// is no Remote Config server here, so every value comes from the defaults set with setDefaultsAsync.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    private static final Pattern VERDADEIRO = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private volatile Map<String, String> defaults = Collections.emptyMap();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        // Needs no FirebaseApp, unlike Firebase, whose getInstance throws IllegalStateException
        // when the default FirebaseApp was never initialized.
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The settings only throttle fetches, and nothing is fetched here, so they change nothing. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Replaces all defaults; values are kept as strings and converted when read. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> novos = new HashMap<>();
        for (Map.Entry<String, Object> entrada : defaults.entrySet()) {
            Object valor = entrada.getValue();
            if (valor instanceof byte[]) {
                novos.put(entrada.getKey(), new String((byte[]) valor, StandardCharsets.UTF_8));
            } else if (valor != null) {
                novos.put(entrada.getKey(), valor.toString());
            }
        }
        this.defaults = Collections.unmodifiableMap(novos);
        return Tasks.forResult(null);
    }

    /** Nothing can be fetched without a server: completes at once, having activated nothing new. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        String valor = defaults.get(key);
        return valor == null ? "" : valor;
    }

    /** "1", "true", "t", "yes", "y" and "on" (any case) are true; anything else is false. */
    public boolean getBoolean(String key) {
        String valor = defaults.get(key);
        return valor != null && VERDADEIRO.matcher(valor).matches();
    }

    public double getDouble(String key) {
        String valor = defaults.get(key);
        if (valor == null) {
            return 0D;
        }
        try {
            return Double.parseDouble(valor.trim());
        } catch (NumberFormatException e) {
            return 0D;
        }
    }

    public long getLong(String key) {
        String valor = defaults.get(key);
        if (valor == null) {
            return 0L;
        }
        try {
            return Long.parseLong(valor.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
