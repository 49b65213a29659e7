/*
 * Builds HTTP header maps for API calls and decides, before a request, whether the stored session
 * tokens can still be used. The header builders and error parsers are static and read their values
 * through SharedPreferencesUtils. The token checks run on one lazily created ApiBase, which keeps
 * the Context from its first creation. checkAccessTokenValid tests the refresh-token expiry first,
 * then the access-token expiry. It then ends the session and opens LoginActivity, asks
 * RefreshToken for a new token, or succeeds at once.
 */
package com.zaldetor.vendr.api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.zaldetor.vendr.BuildConfig;
import com.zaldetor.vendr.presenter.view.LoginActivity;
import com.zaldetor.vendr.ui.Utils.ConstantsUtils;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.ui.Utils.SharedPreferencesUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiBase {
  private static ApiBase instance;
  
  private Context context;
  
  /**
   * Margin of 300,000 ms subtracted from each stored expiry, so both checks treat a token as
   * expired five minutes early.
   */
  private long minutesTokenExpireTolerance = TimeUnit.MINUTES.toMillis(5L);
  
  ApiBase(Context context) {
    this.context = context;
  }
  
  public static Map<String, String> getAuthenticatedHeaders(Context context) {
    Map<String, String> headers = new HashMap<String, String>();
    headers.put("Content-Type", "application/json; charset=utf-8");
    headers.put("x-api-key", SharedPreferencesUtils.getInstance(context).getApiKey());
    headers.put("x-access-token", SharedPreferencesUtils.getInstance(context).getAccessToken());
    // The access token is sent twice: as is in x-access-token, and with the Bearer prefix in
    // Authorization.
    headers.put("Authorization", "Bearer " + SharedPreferencesUtils.getInstance(context).getAccessToken());
    // A new random UUID is made on every call, so no two header maps share a csrf token.
    headers.put("x-csrf-token", UUID.randomUUID().toString());
    headers.put("vendr-app-version", BuildConfig.VERSION_NAME);
    headers.put("vendr-android-os-version", String.valueOf(Build.VERSION.SDK_INT));
    return headers;
  }
  
  public static Map<String, String> getUnauthenticatedHeaders(Context context) {
    Map<String, String> headers = new HashMap<String, String>();
    headers.put("Content-Type", "application/json; charset=utf-8");
    headers.put("x-api-key", SharedPreferencesUtils.getInstance(context).getApiKey());
    headers.put("x-csrf-token", UUID.randomUUID().toString());
    headers.put("vendr-app-version", BuildConfig.VERSION_NAME);
    headers.put("vendr-android-os-version", String.valueOf(Build.VERSION.SDK_INT));
    return headers;
  }
  
  /**
   * Synchronized so that concurrent first calls create only one instance; once it exists, any
   * Context passed later is ignored.
   */
  public static synchronized ApiBase getInstance(Context context) {
    if (instance == null) {
      Log.d("ApiBase", "create new");
      instance = new ApiBase(context);
    } 
    return instance;
  }
  
  public static String handleApiErrorCodeArray(JSONObject jsonResponse, Boolean removeAspas, Boolean replaceAspasVirguraPorQuebraDeLinha) {
    try {
      // Reads only errorCode; a missing or null field, or any exception, gives an empty string.
      return !jsonResponse.isNull("errorCode") ? jsonResponse.getString("errorCode") : "";
    } catch (Exception exception) {
      exception.printStackTrace();
      return "";
    } catch (Throwable throwable) {
      return "";
    } 
  }
  
  public static String handleApiErrorMessageArray(JSONObject jsonResponse) {
    String message = "";
    try {
      if (jsonResponse.isNull("messages"))
        return message; 
      JSONArray jsonArray = jsonResponse.getJSONArray("messages");
      // JSONArray.join quotes string items, so the quotes are stripped afterwards: ["a","b"]
      // becomes a, b.
      if (jsonArray.length() > 0)
        message = jsonArray.join(", ").replace("\"", ""); 
    } catch (Exception exception) {
      exception.printStackTrace();
    } catch (Throwable throwable) {
      // any other failure also yields the message collected so far
    } 
    return message;
  }
  
  public void checkAccessTokenValid(final ServerCallback callback) {
    // The refresh token is checked before the access token; once it has expired, the session is
    // deleted at once with failure code 1 and no refresh is tried.
    if (isRefreshTokenExpired().booleanValue()) {
      SessionManager.getInstance(this.context).deleteSession();
      Intent intent = new Intent(this.context, LoginActivity.class);
      this.context.startActivity(intent);
      callback.onFailure("Token Expired", Integer.valueOf(1));
      return;
    } 
    if (isAccessTokenExpired().booleanValue())
      try {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("refreshtoken", SharedPreferencesUtils.getInstance(this.context).getRefreshToken());
        // The caller's callback is resolved only inside this inner callback; any refresh failure
        // is reported as Token Expired with code 1, whatever result the refresh gave.
        RefreshToken.getInstance(this.context).getNewToken(this.context, jsonObject, new ServerCallback() {
              public void onFailure(String result, Integer code) {
                callback.onFailure("Token Expired", Integer.valueOf(1));
              }
              
              public void onSuccess() {
                callback.onSuccess();
              }
            });
        return;
      } catch (JSONException jsonException) {
        jsonException.printStackTrace();
        callback.onFailure(jsonException.toString(), Integer.valueOf(ConstantsUtils.ERRO_CONTINUE));
        return;
      }  
    callback.onSuccess();
  }
  
  public Boolean isAccessTokenExpired() {
    // The stored expiry is in seconds, hence the factor of 1000. For example, 1,000,000 s gives
    // 1,000,000,000 ms; minus 300,000 that is 999,700,000 ms, and any current time after that
    // counts as expired.
    Date date = new Date(SharedPreferencesUtils.getInstance(this.context).getExpiresToken().longValue() * 1000L - this.minutesTokenExpireTolerance);
    Calendar calendar = Calendar.getInstance();
    return Boolean.valueOf(calendar.getTime().after(date));
  }
  
  public Boolean isRefreshTokenExpired() {
    Date date = new Date(SharedPreferencesUtils.getInstance(this.context).getExpiresRefreshToken().longValue() * 1000L - this.minutesTokenExpireTolerance);
    Calendar calendar = Calendar.getInstance();
    return Boolean.valueOf(calendar.getTime().after(date));
  }
}
