/*
 * Checks three rules on their own: the minimum-version check fed from Firebase Remote Config
 * defaults, token expiry in ApiBase, and the texts built from the server's error bodies. Tests
 * call these classes directly; only the last needs an activity, for its string resources.
 */
package com.zaldetor.vendr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zaldetor.vendr.api.ApiBase;
import com.zaldetor.vendr.data.breakchange.BreakChangeHelperImp;
import com.zaldetor.vendr.data.extensions.MapRemoteErrorsKt;
import com.zaldetor.vendr.ui.Utils.SharedPreferencesUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** The rules the way in rests on: versions, token expiry and the server's error texts. */
public class EntradaRegrasTest extends TesteComServidor {

    /**
     * Puts the minimum version in the Remote Config defaults under appVersaoMinima, then asks
     * BreakChangeHelperImp whether an update is demanded.
     */
    private boolean pedeAtualizacao(String versaoMinima) {
        FirebaseRemoteConfig.getInstance()
                .setDefaultsAsync(Collections.singletonMap("appVersaoMinima", versaoMinima));
        return new BreakChangeHelperImp().shouldShowBreakChange();
    }

    @Test
    public void versaoMinimaComparaParteAParte() {
        // The app is 3.0.11.
        assertFalse(pedeAtualizacao("2.9.0"));
        // 2.0.12 asks for nothing although 12 is above 11, because the major part, 2 below 3, is
        // compared first.
        assertFalse(pedeAtualizacao("2.0.12"));
        assertFalse(pedeAtualizacao("3.0.11"));
        assertTrue(pedeAtualizacao("3.0.12"));
        assertTrue(pedeAtualizacao("3.1.0"));
        assertTrue(pedeAtualizacao("4.0.0"));
        // No minimum asks for nothing; a missing patch part counts as 0.
        assertFalse(pedeAtualizacao(""));
        // 3.1 counts as 3.1.0, which is above 3.0.11.
        assertTrue(pedeAtualizacao("3.1"));
    }

    @Test
    public void tokenVenceCincoMinutosAntes() {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        // Expiry times are seconds since the epoch, hence the division of milliseconds by 1000.
        long agora = System.currentTimeMillis() / 1000;
        ApiBase apiBase = ApiBase.getInstance(RuntimeEnvironment.getApplication());
        // With the five-minute margin, 360 s left is still valid and 240 s left is already
        // expired.
        prefs.setExpiresToken(agora + 6 * 60);
        assertFalse(apiBase.isAccessTokenExpired());
        prefs.setExpiresToken(agora + 4 * 60);
        assertTrue(apiBase.isAccessTokenExpired());
        // One second in the past makes the refresh token expired.
        prefs.setExpiresRefreshToken(agora - 1);
        assertTrue(apiBase.isRefreshTokenExpired());
    }

    @Test
    public void mensagensDeErroDoServidor() throws Exception {
        JSONObject corpo = new JSONObject("{\"messages\":[\"Senha inválida\",\"tente de novo\"]}");
        assertEquals("Senha inválida, tente de novo", ApiBase.handleApiErrorMessageArray(corpo));
        // A null errorCode yields an empty string.
        assertEquals("", ApiBase.handleApiErrorCodeArray(new JSONObject("{\"errorCode\":null}"), false, false));

        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The body is an empty JSON object, so the status alone chooses: 422 gives the
        // expired-code text, 400 the invalid-code text.
        assertEquals(activity.getString(R.string.message_code_expired),
                MapRemoteErrorsKt.getErrorMessageCheckEmail(erroHttp(422), activity));
        assertEquals(activity.getString(R.string.message_code_invalid),
                MapRemoteErrorsKt.getErrorMessageCheckEmail(erroHttp(400), activity));
    }

    private static HttpException erroHttp(int status) {
        return new HttpException(Response.error(status,
                ResponseBody.create("{}", MediaType.get("application/json"))));
    }
}
