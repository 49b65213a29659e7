/*
 * Exchanges the caller's JSON payload for a new access token at the oauth/refreshtoken endpoint,
 * then stores the token and its expiry through SharedPreferencesUtils. The single instance keeps
 * the context from the first getInstance call in a static field. That context saves the token,
 * reads error strings and reaches the VolleySingleton queue. The context passed to getNewToken
 * supplies the base URL and API key and reads the token back. Outcomes reach the caller only
 * through the ServerCallback: success once both values are saved, or failure with a server message
 * or a localized error string.
 */
package com.zaldetor.vendr.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.JWT;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.ui.Utils.ConstantsUtils;
import com.zaldetor.vendr.ui.Utils.SharedPreferencesUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class RefreshToken {
    /**
     * Static and set only by the single constructor call, so every caller shares the context given
     * first.
     */
    private static Context context;
    private static RefreshToken mInstance;
    private RefreshToken (Context context) {
        RefreshToken.context = context;
    }

    public static synchronized RefreshToken getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RefreshToken(context);
        }
        return mInstance;
    }

    public void getNewToken(final Context context,JSONObject jsonObject, final ServerCallback callback) {
       String baseURL = SharedPreferencesUtils.getInstance(context).getBaseURL();
        String url = baseURL+"/api/v1/oauth/refreshtoken";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("Script", "Sucesso");
                if (response != null) {
                    try {
                        // The token is saved first and then read back from preferences for
                        // decoding, so the stored expiry comes from the same token that was
                        // stored.
                        SharedPreferencesUtils.getInstance(RefreshToken.context).setAccessToken(response.getString("access_token"));
                        JWT jwt = new JWT(SharedPreferencesUtils.getInstance(context).getAccessToken());
                        // exp is the JWT expiry in seconds since the epoch; asLong stores it as
                        // is, with no conversion to milliseconds.
                        Claim expClaim = jwt.getClaim("exp");
                        SharedPreferencesUtils.getInstance(context).setExpiresToken(expClaim.asLong());
                        // onSuccess fires only after both token and expiry are saved; a missing
                        // access_token or a token that cannot be decoded throws, and the catch
                        // reports the exception text.
                        callback.onSuccess();
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(e.toString(), ConstantsUtils.ERRO_CONTINUE);
                    }
                } else {
                    try {
                        callback.onFailure(response.getString("descricao"), ConstantsUtils.ERRO_CONTINUE);
                    } catch (JSONException e) {
                        callback.onFailure("Um erro inesperado ocorreu", ConstantsUtils.ERRO_CONTINUE);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // networkResponse is null for errors without an HTTP reply, such as timeouts, so
                // only server replies are parsed for a message.
                NetworkResponse response = error.networkResponse;
                String bodyText = "";
                if (response != null) {
                    try {
                        JSONObject json = new JSONObject(new String(error.networkResponse.data,"UTF-8"));
                        if(!json.isNull("message")){
                             bodyText = json.getString("message");
                        }
                    } catch (UnsupportedEncodingException e) {
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // For example, a 401 reply with body {"message":"expired"} reports expired, while
                // the same status with a non-JSON body reaches the AuthFailureError branch and its
                // error_auth string.
                if(!bodyText.isEmpty()){
                    callback.onFailure(bodyText, ConstantsUtils.ERRO_CONTINUE);
                }else{
                    // As in PostFullPay, NoConnectionError is a NetworkError subtype, so it is kept
                    // out of this branch to reach its own message.
                    if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                        callback.onFailure(RefreshToken.context.getResources().getString(R.string.error_network), ConstantsUtils.ERRO_CONTINUE);
                    } else if (error instanceof ServerError) {
                        callback.onFailure(RefreshToken.context.getResources().getString(R.string.error_sever), ConstantsUtils.ERRO_CONTINUE);
                    } else if (error instanceof AuthFailureError) {
                        callback.onFailure(RefreshToken.context.getResources().getString(R.string.error_auth), ConstantsUtils.ERRO_CONTINUE);
                    } else if (error instanceof ParseError) {
                        callback.onFailure(RefreshToken.context.getResources().getString(R.string.error_request), ConstantsUtils.ERRO_CONTINUE);
                    } else if (error instanceof NoConnectionError) {
                        callback.onFailure(RefreshToken.context.getResources().getString(R.string.error_connection), ConstantsUtils.ERRO_CONTINUE);
                    } else if (error instanceof TimeoutError) {
                        // Unlike PostFullPay, no branch here saves an ErroModel.
                        callback.onFailure(RefreshToken.context.getResources().getString(R.string.error_timeout), ConstantsUtils.ERRO_CONTINUE);
                    }
                }

            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // No access-token header is sent here, only the API key and a CSRF value.
                Map<String,String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("x-api-key", SharedPreferencesUtils.getInstance(context).getApiKey());
                // A new random UUID is made each time the headers are built, so separate sends
                // never share a CSRF value.
                headers.put("x-csrf-token", UUID.randomUUID().toString());
                return headers;
            }
        };
        request.setTag("refreshtoken");
        // 20 s with zero retries, so the refresh POST goes out once per call.
        int socketTimeout = 20000 ;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        // Volley's response cache is off, so each refresh gets its token from the server.
        request.setShouldCache(false);
        // Queued through the first-call static context, not the context argument.
        VolleySingleton.getInstance(RefreshToken.context).addToRequestQueue(request);
    }


}
