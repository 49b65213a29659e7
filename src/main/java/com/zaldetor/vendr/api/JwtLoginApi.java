/*
 * Talks to the server's sign-in and user endpoints through Volley. login posts credentials, then
 * stores the returned access and refresh tokens and their decoded dates. User fetches the
 * signed-in user's profile and copies seller ids, email, name, colour, photo and feature flags
 * into the session and shared preferences. Both report through a ServerCallback, turning error
 * bodies and Volley error types into a message and a code. Both send authenticated headers with a
 * 20 second timeout and no retries.
 */
package com.zaldetor.vendr.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.auth0.android.jwt.JWT;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.ui.Utils.SharedPreferencesUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static com.zaldetor.vendr.ui.Utils.ConstantsUtils.ERRO_CONTINUE;

public class JwtLoginApi {

    /**
     * Context given to the first getInstance call; later callers' contexts are ignored. This one
     * serves resources, headers, the session and the request queue.
     */
    private Context ctx;
    private static JwtLoginApi instance;

    private JwtLoginApi(Context context) {
        ctx = context;
    }

    /**
     * Synchronized so two threads calling at once cannot create two instances.
     */
    public static synchronized JwtLoginApi getInstance(Context context) {
        if (instance == null) {
            instance = new JwtLoginApi(context);
        }
        return instance;
    }

    /**
     * The context argument is used for the base URL and token storage; the stored ctx serves the
     * session, resources, headers and request queue.
     */
    public void login(Context context, JSONObject query, final ServerCallback callback) {
        String url = SharedPreferencesUtils.getInstance(context).getBaseURL() + "/api/v1/oauth/signin";

        final JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, url, query, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("Script", "Sucesso");

                if (response != null) {
                    try {
                        // getString throws when either token is missing; that lands in the catch
                        // below and reports failure with the exception text.
                        SharedPreferencesUtils.getInstance(context).setAccessToken(response.getString("access_token"));
                        SharedPreferencesUtils.getInstance(context).setRefreshToken(response.getString("refresh_token"));

                        // Both tokens are decoded from the values just stored and their dates
                        // saved in the session; a malformed token also ends in the catch.
                        JWT jwt = new JWT(SharedPreferencesUtils.getInstance(context).getAccessToken());
                        SessionManager.getInstance(ctx).setDateAccessToken(jwt, ctx);
                        jwt = new JWT(SharedPreferencesUtils.getInstance(context).getRefreshToken());
                        SessionManager.getInstance(ctx).setDateRefreshToken(jwt, ctx);

                        callback.onSuccess();
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(e.toString(), ERRO_CONTINUE);
                    }
                } else {
                    try {
                        callback.onFailure(response.getString("descricao"), ERRO_CONTINUE);
                    } catch (JSONException e) {
                        callback.onFailure("Um erro inesperado ocorreu", ERRO_CONTINUE);
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String codigoErro = "";
                String msgCampo = "";

                if (error.networkResponse != null) {

                    try {
                        // The error body is read as UTF-8 JSON. A parse failure leaves both
                        // strings empty and falls through to the error-type messages.
                        JSONObject erro = new JSONObject(new String(error.networkResponse.data, "UTF-8"));

                        codigoErro = ApiBase.handleApiErrorCodeArray(erro, true, false);

                        msgCampo = ApiBase.handleApiErrorMessageArray(erro);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Only this code is passed on with the HTTP status instead of ERRO_CONTINUE, so
                // the caller can tell an unverified email apart from other failures. codigoErro is
                // only set when networkResponse exists, so the status read is available here.
                if (codigoErro.equals("EMAIL_VERIFY_REQUIRED"))
                    callback.onFailure(codigoErro, error.networkResponse.statusCode);
                else if (!msgCampo.isEmpty()) {
                    callback.onFailure(msgCampo, ERRO_CONTINUE);
                } else {
                    // In Volley NoConnectionError is a subclass of NetworkError, so it is excluded
                    // here to reach its own connection message further down.
                    if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                        callback.onFailure(ctx.getResources().getString(R.string.error_network), ERRO_CONTINUE);
                    } else if (error instanceof ServerError) {
                        callback.onFailure(ctx.getResources().getString(R.string.error_sever), ERRO_CONTINUE);
                    } else if (error instanceof AuthFailureError) {
                        callback.onFailure(ctx.getResources().getString(R.string.error_auth), ERRO_CONTINUE);
                    } else if (error instanceof ParseError) {
                        callback.onFailure(ctx.getResources().getString(R.string.error_request), ERRO_CONTINUE);
                    } else if (error instanceof NoConnectionError) {
                        callback.onFailure(ctx.getResources().getString(R.string.error_connection), ERRO_CONTINUE);
                    } else if (error instanceof TimeoutError) {
                        callback.onFailure(ctx.getResources().getString(R.string.error_timeout), ERRO_CONTINUE);
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Even the sign-in request carries the authenticated headers built from the stored
                // context.
                return ApiBase.getAuthenticatedHeaders(ctx);
            }
        };

        jsonRequest.setTag("Login");
        // 20 second timeout, zero retries and default backoff, so a slow server surfaces as a
        // TimeoutError after the first try.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Caching off so each call reaches the server.
        jsonRequest.setShouldCache(false);
        VolleySingleton.getInstance(ctx).addToRequestQueue(jsonRequest);
    }

    public void User(final ServerCallback callback) {

        // The user id from the session is appended to the path, so the user must already be saved
        // in the session before this runs.
        String BASE_URL = SharedPreferencesUtils.getInstance(ctx).getBaseURL() + "/api/v1/usuario/" + (SessionManager.getInstance(ctx).getUser());


        final JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.GET, BASE_URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("Script", "Sucesso" + response);
                // A missing or null "erro" field marks success; otherwise the server's "descricao"
                // is reported.
                if (response.isNull("erro")) {
                    try {
                        // A missing vendedor or perfil object throws JSONException, which is
                        // reported as failure; values stored before the throw stay stored.
                        JSONObject vendedor = response.getJSONObject("vendedor");
                        JSONObject perfil = vendedor.getJSONObject("perfil");

                        new SessionManager(ctx).setSalesman(vendedor.getInt("id_vendedor"));

                        // A null parent id is stored as 0.
                        if (!vendedor.isNull("id_vendedor_pai"))
                            new SessionManager(ctx).setParentSalesman(vendedor.getInt("id_vendedor_pai"));
                        else
                            new SessionManager(ctx).setParentSalesman(0);

                        SessionManager.getInstance(ctx).setEmailUser(response.getString("email"));

                        if (!perfil.isNull("zaldetor_cor")) {
                            String ZaldetorCor = perfil.getString("zaldetor_cor");

                            SharedPreferences.Editor editor;
                            // Each preference lives in its own file named after its key, opened in
                            // mode 0 (private); commit writes synchronously before the next step.
                            editor = ctx.getSharedPreferences("corprimaria", 0).edit();
                            editor.putString("corprimaria", ZaldetorCor);
                            editor.commit();
                            // The photo URL is stored only when zaldetor_cor is also present,
                            // because this check is nested inside the colour check.
                            if (!perfil.isNull("foto")) {
                                String imgUrl = perfil.getString("foto");

                                SharedPreferences.Editor editors;
                                editors = ctx.getSharedPreferences("imagemperson", 0).edit();
                                editors.putString("imagemperson", imgUrl);
                                editors.commit();
                            }
                        }

                        // Fields that are absent or null leave the previously stored value
                        // unchanged.
                        if (!response.isNull("assinatura_tipo"))
                            new SessionManager(ctx).setAssinaturaTipo(response.getInt("assinatura_tipo"));

                        if (!perfil.isNull("nome"))
                            SessionManager.getInstance(ctx).setName(perfil.getString("nome"));

                        // Each of the four flags below is read only when present and written to
                        // its own preferences file under the same name.
                        if (!perfil.isNull("zaldetor_botao_izettle")) {
                            Boolean ZaldetorBotaoIzettle = perfil.getBoolean("zaldetor_botao_izettle");

                            SharedPreferences.Editor editor;
                            editor = ctx.getSharedPreferences("bota_exibir", 0).edit();
                            editor.putBoolean("bota_exibir", ZaldetorBotaoIzettle);
                            editor.commit();
                        }
                        if (!perfil.isNull("zaldetor_botao_link")) {
                            Boolean ZaldetorBotaoLink = perfil.getBoolean("zaldetor_botao_link");

                            SharedPreferences.Editor editor;
                            editor = ctx.getSharedPreferences("imagem", 0).edit();
                            editor.putBoolean("imagem", ZaldetorBotaoLink);
                            editor.commit();
                        }
                        if (!perfil.isNull("zaldetor_parcelamento_izettle")) {
                            Boolean ZaldetorParcelamentoIzettle = perfil.getBoolean("zaldetor_parcelamento_izettle");

                            SharedPreferences.Editor editor;
                            editor = ctx.getSharedPreferences("zaldetor_parcelamento_izettle", 0).edit();
                            editor.putBoolean("zaldetor_parcelamento_izettle", ZaldetorParcelamentoIzettle);
                            editor.commit();
                        }

                        if (!perfil.isNull("zaldetor_autoatendimento")) {
                            Boolean zaldetor_autoatendimento = perfil.getBoolean("zaldetor_autoatendimento");

                            SharedPreferences.Editor editor;
                            editor = ctx.getSharedPreferences("zaldetor_autoatendimento", 0).edit();
                            editor.putBoolean("zaldetor_autoatendimento", zaldetor_autoatendimento);
                            editor.commit();
                        }

                        if (!perfil.isNull("zaldetor_outra_forma_pagamento")) {
                            Boolean zaldetor_outra_forma_pagamento = perfil.getBoolean("zaldetor_outra_forma_pagamento");

                            SharedPreferences.Editor editor;
                            editor = ctx.getSharedPreferences("zaldetor_outra_forma_pagamento", 0).edit();
                            editor.putBoolean("zaldetor_outra_forma_pagamento", zaldetor_outra_forma_pagamento);
                            editor.commit();
                        }


                        // Success is reported only after every present field has been written.
                        callback.onSuccess();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFailure(e.toString(), ERRO_CONTINUE);
                    }
                } else {
                    try {
                        callback.onFailure(response.getString("descricao"), ERRO_CONTINUE);
                    } catch (JSONException e) {
                        callback.onFailure("Um erro inesperado ocorreu", ERRO_CONTINUE);
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike login, only the "message" field of the error body is read here.
                String msg = "";

                if (error.networkResponse != null) {

                    try {
                        // UTF-8 is always supported, so the first catch does not fire in practice;
                        // bad JSON leaves msg empty.
                        JSONObject erro = new JSONObject(new String(error.networkResponse.data, "UTF-8"));

                        if (!erro.isNull("message"))
                            msg = erro.getString("message");

                    } catch (UnsupportedEncodingException e) {
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (!msg.isEmpty()) {
                    callback.onFailure(msg, ERRO_CONTINUE);
                } else {
                    // Same type order as in login, with NoConnectionError excluded from the first
                    // branch so it gets the connection message.
                    if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                        callback.onFailure(ctx.getResources().getString(R.string.error_network), ERRO_CONTINUE);
                    } else if (error instanceof ServerError) {
                        callback.onFailure(ctx.getResources().getString(R.string.error_sever), ERRO_CONTINUE);
                    } else if (error instanceof AuthFailureError) {
                        callback.onFailure(ctx.getResources().getString(R.string.error_auth), ERRO_CONTINUE);
                    } else if (error instanceof ParseError) {
                        callback.onFailure(ctx.getResources().getString(R.string.error_request), ERRO_CONTINUE);
                    } else if (error instanceof NoConnectionError) {
                        callback.onFailure(ctx.getResources().getString(R.string.error_connection), ERRO_CONTINUE);
                    } else if (error instanceof TimeoutError) {
                        callback.onFailure(ctx.getResources().getString(R.string.error_timeout), ERRO_CONTINUE);
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                return ApiBase.getAuthenticatedHeaders(ctx);
            }
        };

        // Shares the "Login" tag with the sign-in request, so a Volley cancelAll by that tag
        // affects both.
        postRequest.setTag("Login");
        // Same policy as login: 20 seconds and no retries.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        postRequest.setShouldCache(false);
        VolleySingleton.getInstance(ctx).addToRequestQueue(postRequest);
    }
}
