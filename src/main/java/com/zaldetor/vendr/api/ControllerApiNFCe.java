/*
 * Runs the app's backend calls for NFC-e work, each as one Volley request. These cover the lookup
 * lists (operation destination, carriage modality, presence indicator and CFOP), the account and
 * seller-access checks, customer verification, authorization, the document download and the status
 * read. Every public method builds its URL from the base URL in SharedPreferencesUtils and fills a
 * list or model that the caller passes in. It then reports through ServerCallback, whose onSuccess
 * carries no data, so the caller reads that out-parameter after success. On failure, an API
 * message that ApiBase pulls from the error body wins; otherwise the Volley error type picks a
 * string resource. Headers are built from the stored key and token when the request is sent, each
 * request makes one 20-second attempt without cache, and all of them share one tag on the
 * VolleySingleton queue.
 */
package com.zaldetor.vendr.api;

import android.content.Context;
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
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.api.model.CFOPViewModel;
import com.zaldetor.vendr.api.model.DestinoOperacaoViewModel;
import com.zaldetor.vendr.api.model.ModalidadeFreteViewModel;
import com.zaldetor.vendr.api.model.NFCeViewModel;
import com.zaldetor.vendr.api.model.PollingModel;
import com.zaldetor.vendr.api.model.TipoAtendimentoViewModel;
import com.zaldetor.vendr.api.model.VerificacaoClienteModel;
import com.zaldetor.vendr.ui.Utils.ConstantsUtils;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.ui.Utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so an instance carries no state between calls; everything a call needs comes
 * from its arguments, the shared preferences and the session.
 */
public class ControllerApiNFCe {
    /**
     * Fetches the operation-destination table and appends one DestinoOperacaoViewModel per array
     * element to list. Entries are appended and never cleared, so calling twice with the same list
     * holds every entry twice.
     */
    public void getIndDestinoOperacao(final List<DestinoOperacaoViewModel>list,final Context context, final ServerCallback callback){
        // The path is appended to the stored base URL as it stands, so a base URL ending in a
        // slash yields a double slash before api.
        String url = SharedPreferencesUtils.getInstance(context).getBaseURL() + "/api/v1/nfe/data/attributesOperationsDestination";
        // A JsonArrayRequest with a null body. Volley parses the response into a JSONArray before
        // onResponse runs, and a body that is not a JSON array reaches the error listener as a
        // ParseError instead.
        JsonArrayRequest jsArrayRequest = new JsonArrayRequest
                (Request.Method.GET,url, null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.i("Script", "Sucesso" + response);

                        // A null parsed result gets a fixed Portuguese message rather than one of
                        // the string resources used by the error listener.
                        if (response != null){

                            try {

                                // Each element must be an object with an int code and a string
                                // description. Example:
                                // [{"code":1,"description":"A"},{"code":9,"description":"B"}]
                                // appends two models in that order, while an empty array appends
                                // nothing and still reports success.
                                for (int i = 0; i < response.length(); i++) {
                                    list.add(new DestinoOperacaoViewModel(response.getJSONObject(i).getInt("code"),response.getJSONObject(i).getString("description")));
                                }

                                // Runs only after the loop has read every element, so success from
                                // this call always means the whole array was appended.
                                callback.onSuccess();
                            } catch (Exception e) {
                                // A missing key or a wrong type stops the loop partway through.
                                // Models added before the bad element stay in list even though
                                // failure is reported.
                                e.printStackTrace();

                                // The exception's own text becomes the failure message, with
                                // ERRO_CONTINUE as the code.
                                callback.onFailure(e.toString(), ConstantsUtils.ERRO_CONTINUE);

                            }

                        }else{
                            callback.onFailure("Um erro inesperado ocorreu", ConstantsUtils.ERRO_CONTINUE);
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Stays empty unless the error body parses and ApiBase extracts a message
                        // from it. Empty means the error-type mapping below decides the message.
                        String messageOut ="";

                        // When Volley attached no network response to the error, the body parse is
                        // skipped and the message comes from the error type alone.
                        if(error.networkResponse != null){
                            try {
                                // The body is decoded as UTF-8 whatever charset the server
                                // declared. A non-JSON body such as an HTML page throws here, the
                                // exception is only printed and messageOut stays empty. Example: a
                                // 500 answer with an HTML page ends as ServerError and the
                                // error_sever text.
                                JSONObject response = new JSONObject(new String(error.networkResponse.data, "UTF-8"));
                                // handleApiErrorMessageArray gets the parsed error object, and its
                                // result replaces the empty default only when the parse succeeded.
                                messageOut = ApiBase.handleApiErrorMessageArray(response);

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }


                        if(!messageOut.isEmpty()){ //Deu uma mensagem da API

                            // The code is ERRO_CONTINUE both here and on every type-mapped path
                            // below, so callers can tell these failures apart only by the message
                            // text.
                            callback.onFailure(messageOut, ConstantsUtils.ERRO_CONTINUE);

                        }else{

                            // Only these Volley error types get a message. NoConnectionError is a
                            // NetworkError subclass, so it is kept out of the network branch to get
                            // its own message.
                            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                                // Each message is read from a string resource through the passed
                                // context, so its text follows the app's resources for the current
                                // locale.
                                callback.onFailure(context.getResources().getString(R.string.error_network), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ServerError) {

                                // Reached only when the error body gave no API message, for
                                // example an error status whose body was empty or not JSON.
                                callback.onFailure(context.getResources().getString(R.string.error_sever), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof AuthFailureError) {

                                // AuthFailureError has its own branch and gets error_auth rather
                                // than the generic server text.
                                callback.onFailure(context.getResources().getString(R.string.error_auth), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ParseError) {

                                // ParseError means the answer arrived but could not be parsed into
                                // the JSON type this request expects.
                                callback.onFailure(context.getResources().getString(R.string.error_request), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof NoConnectionError) {

                                callback.onFailure(context.getResources().getString(R.string.error_connection), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof TimeoutError) {

                                // TimeoutError ends the chain. An error of any type not tested
                                // here reaches neither onSuccess nor onFailure.
                                callback.onFailure(context.getResources().getString(R.string.error_timeout), ConstantsUtils.ERRO_CONTINUE);

                            }

                        }
                    }
                })
                {

                    // Volley calls this when it sends the request, so the key and token are read
                    // from preferences at that moment and not when the public method ran.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String,String> headers = new HashMap<>();

                        // Content-Type is set as a header even though this GET carries no body.
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        headers.put("x-api-key", SharedPreferencesUtils.getInstance(context).getApiKey());
                        // The access token is sent twice: raw in x-access-token and with a Bearer
                        // prefix in Authorization.
                        headers.put("x-access-token", SharedPreferencesUtils.getInstance(context).getAccessToken());
                        headers.put("Authorization", "Bearer " + SharedPreferencesUtils.getInstance(context).getAccessToken());

                        return headers;
                    }



                };

        // Every request in this class carries this same tag, so cancelling by it removes any of
        // them still pending, whichever method queued it.
        jsArrayRequest.setTag("GetattributesOperationsDestination");

        // A per-attempt timeout of 20000 ms with zero retries means one attempt only. The backoff
        // multiplier then has no effect, and a silent server ends in TimeoutError after about 20
        // seconds.
        jsArrayRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsArrayRequest.setShouldCache(false); // desabilita o cache para o GET
        // Queueing comes last, after the tag, retry policy and cache flag are set, so the request
        // goes out with all three in place. The method returns at once, and the result arrives
        // later through callback.
        VolleySingleton.getInstance(context).addToRequestQueue(jsArrayRequest);
    }

    /**
     * Same flow as getIndDestinoOperacao but for the carriageModality endpoint, appending
     * ModalidadeFreteViewModel entries to list.
     */
    public void getModalidadeFrete(final List<ModalidadeFreteViewModel>list, final Context context, final ServerCallback callback){
        String url = SharedPreferencesUtils.getInstance(context).getBaseURL() + "/api/v1/nfe/data/carriageModality";
        JsonArrayRequest jsArrayRequest = new JsonArrayRequest
                (Request.Method.GET,url, null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.i("Script", "Sucesso" + response);

                        // Null check identical to the first lookup, with the same fixed message.
                        if (response != null){

                            try {

                                for (int i = 0; i < response.length(); i++) {
                                    // Reads code and description from each element in array order.
                                    // The first element lacking either key ends the loop with
                                    // onFailure and keeps the earlier entries.
                                    list.add(new ModalidadeFreteViewModel(response.getJSONObject(i).getInt("code"),response.getJSONObject(i).getString("description")));
                                }

                                // Also reached for an empty array, which adds nothing to list.
                                callback.onSuccess();
                            } catch (Exception e) {
                                e.printStackTrace();

                                callback.onFailure(e.toString(), ConstantsUtils.ERRO_CONTINUE);

                            }

                        }else{
                            callback.onFailure("Um erro inesperado ocorreu", ConstantsUtils.ERRO_CONTINUE);
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // The same two-stage handling applies: an API message from the body first,
                        // then the Volley error type.
                        String messageOut ="";

                        if(error.networkResponse != null){
                            try {
                                JSONObject response = new JSONObject(new String(error.networkResponse.data, "UTF-8"));
                                messageOut = ApiBase.handleApiErrorMessageArray(response);

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }


                        // Even an empty error body leaves messageOut empty, so the branch below
                        // decides.
                        if(!messageOut.isEmpty()){ //Deu uma mensagem da API

                            callback.onFailure(messageOut, ConstantsUtils.ERRO_CONTINUE);

                        }else{

                            // Same type order as the first method, keeping NoConnectionError out
                            // of the network branch.
                            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                                callback.onFailure(context.getResources().getString(R.string.error_network), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ServerError) {

                                callback.onFailure(context.getResources().getString(R.string.error_sever), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof AuthFailureError) {

                                callback.onFailure(context.getResources().getString(R.string.error_auth), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ParseError) {

                                callback.onFailure(context.getResources().getString(R.string.error_request), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof NoConnectionError) {

                                callback.onFailure(context.getResources().getString(R.string.error_connection), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof TimeoutError) {

                                // Error types outside this chain produce no callback here either.
                                callback.onFailure(context.getResources().getString(R.string.error_timeout), ConstantsUtils.ERRO_CONTINUE);

                            }

                        }
                    }
                })
                {

                    // Rebuilt on each send from the current key and token in preferences.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String,String> headers = new HashMap<>();

                        headers.put("Content-Type", "application/json; charset=utf-8");
                        headers.put("x-api-key", SharedPreferencesUtils.getInstance(context).getApiKey());
                        headers.put("x-access-token", SharedPreferencesUtils.getInstance(context).getAccessToken());
                        headers.put("Authorization", "Bearer " + SharedPreferencesUtils.getInstance(context).getAccessToken());

                        return headers;
                    }



                };

        // Shares the class-wide tag even though the endpoint differs.
        jsArrayRequest.setTag("GetattributesOperationsDestination");

        // One 20-second attempt, with no retries and no cache.
        jsArrayRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsArrayRequest.setShouldCache(false); // desabilita o cache para o GET
        VolleySingleton.getInstance(context).addToRequestQueue(jsArrayRequest);
    }

    /**
     * Presence-indicator table, read the same way into TipoAtendimentoViewModel entries appended
     * to list.
     */
    public void getTipoAtendimento(final List<TipoAtendimentoViewModel>list, final Context context, final ServerCallback callback){
        String url = SharedPreferencesUtils.getInstance(context).getBaseURL() + "/api/v1/nfe/data/presenceIndicator";
        JsonArrayRequest jsArrayRequest = new JsonArrayRequest
                (Request.Method.GET,url, null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.i("Script", "Sucesso" + response);

                        // A null result is reported with the fixed message and leaves list
                        // untouched.
                        if (response != null){

                            try {

                                for (int i = 0; i < response.length(); i++) {
                                    // Same code/description shape as the other two lookup lists. A
                                    // non-int code throws and ends in onFailure with the exception
                                    // text.
                                    list.add(new TipoAtendimentoViewModel(response.getJSONObject(i).getInt("code"),response.getJSONObject(i).getString("description")));
                                }

                                // Only reached after every element has been appended.
                                callback.onSuccess();
                            } catch (Exception e) {
                                e.printStackTrace();

                                callback.onFailure(e.toString(), ConstantsUtils.ERRO_CONTINUE);

                            }

                        }else{
                            callback.onFailure("Um erro inesperado ocorreu", ConstantsUtils.ERRO_CONTINUE);
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Error handling mirrors the lookup methods above.
                        String messageOut ="";

                        if(error.networkResponse != null){
                            try {
                                JSONObject response = new JSONObject(new String(error.networkResponse.data, "UTF-8"));
                                messageOut = ApiBase.handleApiErrorMessageArray(response);

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }


                        if(!messageOut.isEmpty()){ //Deu uma mensagem da API

                            callback.onFailure(messageOut, ConstantsUtils.ERRO_CONTINUE);

                        }else{

                            // NoConnectionError is again excluded here so that it reaches its own
                            // branch further down.
                            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                                callback.onFailure(context.getResources().getString(R.string.error_network), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ServerError) {

                                callback.onFailure(context.getResources().getString(R.string.error_sever), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof AuthFailureError) {

                                callback.onFailure(context.getResources().getString(R.string.error_auth), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ParseError) {

                                callback.onFailure(context.getResources().getString(R.string.error_request), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof NoConnectionError) {

                                callback.onFailure(context.getResources().getString(R.string.error_connection), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof TimeoutError) {

                                // Timeout is the last type tested, and any other error type yields
                                // no callback.
                                callback.onFailure(context.getResources().getString(R.string.error_timeout), ConstantsUtils.ERRO_CONTINUE);

                            }

                        }
                    }
                })
                {

                    // Headers come from preferences at send time, as in every method of this
                    // class.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String,String> headers = new HashMap<>();

                        headers.put("Content-Type", "application/json; charset=utf-8");
                        headers.put("x-api-key", SharedPreferencesUtils.getInstance(context).getApiKey());
                        headers.put("x-access-token", SharedPreferencesUtils.getInstance(context).getAccessToken());
                        headers.put("Authorization", "Bearer " + SharedPreferencesUtils.getInstance(context).getAccessToken());

                        return headers;
                    }



                };

        // Same shared tag.
        jsArrayRequest.setTag("GetattributesOperationsDestination");

        // Zero retries, so a timeout is final for this call.
        jsArrayRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsArrayRequest.setShouldCache(false); // desabilita o cache para o GET
        VolleySingleton.getInstance(context).addToRequestQueue(jsArrayRequest);
    }

    /**
     * Unlike the three table lookups, this endpoint answers with a JSON object whose value array
     * holds the rows, so a JsonObjectRequest is used and the rows are reached through value.
     */
    public void getCFOP(final List<CFOPViewModel>list,final String estado, final Context context, final ServerCallback callback){
        // estado is concatenated without URL encoding, and a null estado becomes the text null in
        // the path. Example: estado SP gives .../api/v1/nfe/data/cfop/Venda/SP.
        String url = SharedPreferencesUtils.getInstance(context).getBaseURL() + "/api/v1/nfe/data/cfop/Venda/"+estado;
        JsonObjectRequest jsObjectRequest = new JsonObjectRequest
                (Request.Method.GET,url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Script", "Sucesso" + response);

                        // A null parsed object gets the fixed message.
                        if (response != null){

                            try {

                                // A response without a value array throws before any row is added.
                                // The array is looked up again for length on each pass.
                                for (int i = 0; i < response.getJSONArray("value").length(); i++) {
                                    // Each row needs an int cfop and a string descricaoCfop. These
                                    // keys differ from the code/description pair read by the other
                                    // lookups.
                                    list.add(new CFOPViewModel(response.getJSONArray("value").getJSONObject(i).getInt("cfop"),response.getJSONArray("value").getJSONObject(i).getString("descricaoCfop")));
                                }

                                // Reached only after every row has been appended. An empty value
                                // array still reports success with list unchanged.
                                callback.onSuccess();
                            } catch (Exception e) {
                                e.printStackTrace();

                                // Rows already appended stay in list when a later row fails.
                                callback.onFailure(e.toString(), ConstantsUtils.ERRO_CONTINUE);

                            }

                        }else{
                            callback.onFailure("Um erro inesperado ocorreu", ConstantsUtils.ERRO_CONTINUE);
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // The error path is the same as in the array-based lookups.
                        String messageOut ="";

                        if(error.networkResponse != null){
                            try {
                                JSONObject response = new JSONObject(new String(error.networkResponse.data, "UTF-8"));
                                messageOut = ApiBase.handleApiErrorMessageArray(response);

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }


                        if(!messageOut.isEmpty()){ //Deu uma mensagem da API

                            callback.onFailure(messageOut, ConstantsUtils.ERRO_CONTINUE);

                        }else{

                            // Same NoConnectionError exclusion.
                            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                                callback.onFailure(context.getResources().getString(R.string.error_network), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ServerError) {

                                callback.onFailure(context.getResources().getString(R.string.error_sever), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof AuthFailureError) {

                                callback.onFailure(context.getResources().getString(R.string.error_auth), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ParseError) {

                                callback.onFailure(context.getResources().getString(R.string.error_request), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof NoConnectionError) {

                                callback.onFailure(context.getResources().getString(R.string.error_connection), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof TimeoutError) {

                                callback.onFailure(context.getResources().getString(R.string.error_timeout), ConstantsUtils.ERRO_CONTINUE);

                            }

                        }
                    }
                })
                {

                    // Same header set, read from preferences when the request is sent.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String,String> headers = new HashMap<>();

                        headers.put("Content-Type", "application/json; charset=utf-8");
                        headers.put("x-api-key", SharedPreferencesUtils.getInstance(context).getApiKey());
                        headers.put("x-access-token", SharedPreferencesUtils.getInstance(context).getAccessToken());
                        headers.put("Authorization", "Bearer " + SharedPreferencesUtils.getInstance(context).getAccessToken());

                        return headers;
                    }



                };

        // Shared tag.
        jsObjectRequest.setTag("GetattributesOperationsDestination");

        // One attempt of up to 20 seconds.
        jsObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsObjectRequest.setShouldCache(false); // desabilita o cache para o GET
        VolleySingleton.getInstance(context).addToRequestQueue(jsObjectRequest);
    }

    /**
     * Checks the account and reports the outcome through the callback. On a positive answer it
     * appends a single true to verificado; on a negative one it adds nothing.
     */
    public void verificaConta(final List<Boolean> verificado, final Context context, final ServerCallback callback){
        String url = SharedPreferencesUtils.getInstance(context).getBaseURL() + "/api/v1/nfe/data/verificaConta";
        // Expects a JSON object, so an array body ends as a ParseError in the error listener.
        JsonObjectRequest jsArrayRequest = new JsonObjectRequest
                (Request.Method.GET,url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A null parsed object gets the fixed message with ERRO_CONTINUE.
                        if (response != null){

                            try {
                                // isNull is true both when id is absent and when it is JSON null,
                                // so either case counts as not verified. Any other id value,
                                // including 0 or an empty string, counts as verified.
                                if(!response.isNull("id")) {
                                    // Only true is ever added; the negative result travels through
                                    // onFailure, never through the list.
                                    verificado.add(true);
                                    callback.onSuccess();
                                }else{
                                    // Uses the literal code 1 rather than
                                    // ConstantsUtils.ERRO_CONTINUE, with a fixed Portuguese
                                    // message.
                                    callback.onFailure("Usuario não verificado",1);
                                }



                            } catch (Exception e) {
                                e.printStackTrace();

                                // Exceptions here still report ERRO_CONTINUE, unlike the
                                // negative-answer branch above.
                                callback.onFailure(e.toString(), ConstantsUtils.ERRO_CONTINUE);

                            }

                        }else{
                            callback.onFailure("Um erro inesperado ocorreu", ConstantsUtils.ERRO_CONTINUE);
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Error handling is the same two-stage scheme as the lookups.
                        String messageOut ="";

                        if(error.networkResponse != null){
                            try {
                                JSONObject response = new JSONObject(new String(error.networkResponse.data, "UTF-8"));
                                messageOut = ApiBase.handleApiErrorMessageArray(response);

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }


                        if(!messageOut.isEmpty()){ //Deu uma mensagem da API

                            callback.onFailure(messageOut, ConstantsUtils.ERRO_CONTINUE);

                        }else{

                            // Same type order, with NoConnectionError kept separate.
                            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                                callback.onFailure(context.getResources().getString(R.string.error_network), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ServerError) {

                                callback.onFailure(context.getResources().getString(R.string.error_sever), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof AuthFailureError) {

                                callback.onFailure(context.getResources().getString(R.string.error_auth), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ParseError) {

                                callback.onFailure(context.getResources().getString(R.string.error_request), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof NoConnectionError) {

                                callback.onFailure(context.getResources().getString(R.string.error_connection), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof TimeoutError) {

                                callback.onFailure(context.getResources().getString(R.string.error_timeout), ConstantsUtils.ERRO_CONTINUE);

                            }

                        }
                    }
                })
                {

                    // Same header set, built at send time.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String,String> headers = new HashMap<>();

                        headers.put("Content-Type", "application/json; charset=utf-8");
                        headers.put("x-api-key", SharedPreferencesUtils.getInstance(context).getApiKey());
                        headers.put("x-access-token", SharedPreferencesUtils.getInstance(context).getAccessToken());
                        headers.put("Authorization", "Bearer " + SharedPreferencesUtils.getInstance(context).getAccessToken());

                        return headers;
                    }



                };

        // Shared tag.
        jsArrayRequest.setTag("GetattributesOperationsDestination");

        // Backoff multiplier 1 instead of the default. With zero retries the behaviour matches the
        // other methods: one 20-second attempt.
        jsArrayRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
        jsArrayRequest.setShouldCache(false); // desabilita o cache para o GET
        VolleySingleton.getInstance(context).addToRequestQueue(jsArrayRequest);
    }

    /**
     * Asks whether the salesman stored in the session has access and decides success or failure
     * from the model built from the answer's success and erros fields.
     */
    public void ValidarPlanoVendedor(final List<VerificacaoClienteModel> lista, final Context context, final ServerCallback callback){
        // A new SessionManager is created on each call to read the salesman, whose value is
        // appended to the path without encoding.
        String url = SharedPreferencesUtils.getInstance(context).getBaseURL() + "/api/v1/nfe/nfce/verificaAcessoVendedor/"+new SessionManager(context).getSalesman();
        JsonObjectRequest jsArrayRequest = new JsonObjectRequest
                (Request.Method.GET,url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A null parsed object gets the fixed message with ERRO_CONTINUE.
                        if (response != null){

                            try {
                                // Both keys are read before the add, so a missing success or erros
                                // throws, ends in onFailure with the exception text and adds
                                // nothing.
                                lista.add(new VerificacaoClienteModel(response.getBoolean("success"),response.getString("erros")));
                                // The decision reads element 0, so lista must be empty on entry
                                // for the model just added to be the one checked. With an older
                                // entry at index 0, that entry decides.
                                if(lista.get(0).getClientevalido()){
                                    callback.onSuccess();
                                }else{
                                    // Passes that model's getMotivo() as the message with the
                                    // literal code 0.
                                    callback.onFailure(lista.get(0).getMotivo(),0);
                                }


                            } catch (Exception e) {
                                e.printStackTrace();

                                callback.onFailure(e.toString(), ConstantsUtils.ERRO_CONTINUE);

                            }

                        }else{
                            callback.onFailure("Um erro inesperado ocorreu", ConstantsUtils.ERRO_CONTINUE);
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Same error-body parse and type mapping as the other methods.
                        String messageOut ="";

                        if(error.networkResponse != null){
                            try {
                                JSONObject response = new JSONObject(new String(error.networkResponse.data, "UTF-8"));
                                messageOut = ApiBase.handleApiErrorMessageArray(response);

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }


                        if(!messageOut.isEmpty()){ //Deu uma mensagem da API

                            callback.onFailure(messageOut, ConstantsUtils.ERRO_CONTINUE);

                        }else{

                            // Same NoConnectionError exclusion.
                            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                                callback.onFailure(context.getResources().getString(R.string.error_network), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ServerError) {

                                callback.onFailure(context.getResources().getString(R.string.error_sever), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof AuthFailureError) {

                                callback.onFailure(context.getResources().getString(R.string.error_auth), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ParseError) {

                                callback.onFailure(context.getResources().getString(R.string.error_request), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof NoConnectionError) {

                                callback.onFailure(context.getResources().getString(R.string.error_connection), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof TimeoutError) {

                                callback.onFailure(context.getResources().getString(R.string.error_timeout), ConstantsUtils.ERRO_CONTINUE);

                            }

                        }
                    }
                })
                {

                    // Headers rebuilt from preferences at send time.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String,String> headers = new HashMap<>();

                        headers.put("Content-Type", "application/json; charset=utf-8");
                        headers.put("x-api-key", SharedPreferencesUtils.getInstance(context).getApiKey());
                        headers.put("x-access-token", SharedPreferencesUtils.getInstance(context).getAccessToken());
                        headers.put("Authorization", "Bearer " + SharedPreferencesUtils.getInstance(context).getAccessToken());

                        return headers;
                    }



                };

        // Shared tag.
        jsArrayRequest.setTag("GetattributesOperationsDestination");

        // Multiplier 1 with zero retries, so there is one attempt, as in verificaConta.
        jsArrayRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
        jsArrayRequest.setShouldCache(false); // desabilita o cache para o GET
        VolleySingleton.getInstance(context).addToRequestQueue(jsArrayRequest);
    }

    /**
     * Verifies a customer by id and appends one VerificacaoClienteModel per answer. Unlike
     * ValidarPlanoVendedor it reports onSuccess whatever the success flag holds, so the caller
     * reads the added model to learn the verdict.
     */
    public void verificarCliente(final List<VerificacaoClienteModel> lista,final Integer cliente, final Context context, final ServerCallback callback){
        // cliente is concatenated into the path, so a null Integer becomes the text null. Example:
        // cliente 7 gives .../api/v1/nfe/nfce/verificaCliente/7.
        String url = SharedPreferencesUtils.getInstance(context).getBaseURL() + "/api/v1/nfe/nfce/verificaCliente/"+cliente;
        JsonObjectRequest jsObjectRequest = new JsonObjectRequest
                (Request.Method.GET,url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null){

                            try {
                                // Both keys are read before the add, so a missing one leaves lista
                                // unchanged and goes to onFailure.
                                lista.add(new VerificacaoClienteModel(response.getBoolean("success"),response.getString("erros")));
                                // Success here means only that the answer was read, not that the
                                // customer passed.
                                callback.onSuccess();


                            } catch (Exception e) {
                                e.printStackTrace();

                                callback.onFailure(e.toString(), ConstantsUtils.ERRO_CONTINUE);

                            }

                        }else{
                            callback.onFailure("Um erro inesperado ocorreu", ConstantsUtils.ERRO_CONTINUE);
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Error path as in the other methods.
                        String messageOut ="";

                        if(error.networkResponse != null){
                            try {
                                JSONObject response = new JSONObject(new String(error.networkResponse.data, "UTF-8"));
                                messageOut = ApiBase.handleApiErrorMessageArray(response);

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }


                        if(!messageOut.isEmpty()){ //Deu uma mensagem da API

                            callback.onFailure(messageOut, ConstantsUtils.ERRO_CONTINUE);

                        }else{

                            // Same NoConnectionError exclusion.
                            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                                callback.onFailure(context.getResources().getString(R.string.error_network), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ServerError) {

                                callback.onFailure(context.getResources().getString(R.string.error_sever), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof AuthFailureError) {

                                callback.onFailure(context.getResources().getString(R.string.error_auth), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ParseError) {

                                callback.onFailure(context.getResources().getString(R.string.error_request), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof NoConnectionError) {

                                callback.onFailure(context.getResources().getString(R.string.error_connection), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof TimeoutError) {

                                callback.onFailure(context.getResources().getString(R.string.error_timeout), ConstantsUtils.ERRO_CONTINUE);

                            }

                        }
                    }
                })
                {

                    // Same headers.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String,String> headers = new HashMap<>();

                        headers.put("Content-Type", "application/json; charset=utf-8");
                        headers.put("x-api-key", SharedPreferencesUtils.getInstance(context).getApiKey());
                        headers.put("x-access-token", SharedPreferencesUtils.getInstance(context).getAccessToken());
                        headers.put("Authorization", "Bearer " + SharedPreferencesUtils.getInstance(context).getAccessToken());

                        return headers;
                    }



                };

        // Shared tag.
        jsObjectRequest.setTag("GetattributesOperationsDestination");

        // One 20-second attempt.
        jsObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsObjectRequest.setShouldCache(false); // desabilita o cache para o GET
        VolleySingleton.getInstance(context).addToRequestQueue(jsObjectRequest);
    }

    /**
     * Posts nfceParams to the authorize endpoint and, on success, appends the returned nfceId to
     * list. getNFCE and Polling build their URLs from the same nfe/nfce path followed by an id.
     */
    public void GerarNFCE(final List<Integer>list, final JSONObject nfceParams, final Context context, final ServerCallback callback){

        // The same base URL source as the GET methods, with the authorize path.
        String url = SharedPreferencesUtils.getInstance(context).getBaseURL() + "/api/v1/nfe/nfce/authorize";

        JsonObjectRequest jsObjectRequest = new JsonObjectRequest
                (Request.Method.POST, url, nfceParams, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Script", "Sucesso"+ response);
                        // A null parsed object gets the fixed message.
                        if(response != null){
                            try {


                                // nfceId must be an int in the response object. If it is absent,
                                // the JSONException leads to onFailure and list stays unchanged.
                                list.add(response.getInt("nfceId"));

                                // Called after exactly one id has been appended.
                                callback.onSuccess();
                            } catch (Exception e) {
                                e.printStackTrace();

                                callback.onFailure(e.toString(), ConstantsUtils.ERRO_CONTINUE);

                            }

                        }else{
                            callback.onFailure("Um erro inesperado ocorreu", ConstantsUtils.ERRO_CONTINUE);
                        }

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // An error from authorize is read the same way. An API message in the body
                        // is preferred over the type-based text.
                        String messageOut ="";

                        if(error.networkResponse != null){
                            try {
                                JSONObject response = new JSONObject(new String(error.networkResponse.data, "UTF-8"));
                                messageOut = ApiBase.handleApiErrorMessageArray(response);

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }


                        if(!messageOut.isEmpty()){ //Deu uma mensagem da API

                            callback.onFailure(messageOut, ConstantsUtils.ERRO_CONTINUE);

                        }else{

                            // Same type order, with NoConnectionError kept separate.
                            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                                callback.onFailure(context.getResources().getString(R.string.error_network), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ServerError) {

                                callback.onFailure(context.getResources().getString(R.string.error_sever), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof AuthFailureError) {

                                callback.onFailure(context.getResources().getString(R.string.error_auth), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ParseError) {

                                callback.onFailure(context.getResources().getString(R.string.error_request), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof NoConnectionError) {

                                callback.onFailure(context.getResources().getString(R.string.error_connection), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof TimeoutError) {

                                // Timeout is the last case, and other error types give no
                                // callback.
                                callback.onFailure(context.getResources().getString(R.string.error_timeout), ConstantsUtils.ERRO_CONTINUE);

                            }
                        }
                    }
                })
                {

                    // The header set is the same for POST; Content-Type here matches the JSON
                    // body.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String,String> headers = new HashMap<>();

                        headers.put("Content-Type", "application/json; charset=utf-8");
                        headers.put("x-api-key", SharedPreferencesUtils.getInstance(context).getApiKey());
                        headers.put("x-access-token", SharedPreferencesUtils.getInstance(context).getAccessToken());
                        headers.put("Authorization", "Bearer " + SharedPreferencesUtils.getInstance(context).getAccessToken());

                        return headers;
                    }

                };

        // Shared tag, so a cancel by tag also cancels a pending authorize call.
        jsObjectRequest.setTag("GetattributesOperationsDestination");

        // With zero retries Volley does not resend the authorize body after a timeout; the caller
        // gets error_timeout.
        jsObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // No caching for the POST either.
        jsObjectRequest.setShouldCache(false); // desabilita o cache
        VolleySingleton.getInstance(context).addToRequestQueue(jsObjectRequest);
    }

    /**
     * Downloads the document for nfceId as raw bytes through InputStreamVolleyRequest and stores
     * them in nfCe with a file name and a fixed content type. Nothing is appended to a list here.
     */
    public void getNFCE(final NFCeViewModel nfCe, final Integer nfceId, final Context context, final ServerCallback callback){

        // Example: nfceId 42 gives .../api/v1/nfe/nfce/42/danfe.
        String url = SharedPreferencesUtils.getInstance(context).getBaseURL() + "/api/v1/nfe/nfce/"+nfceId+"/danfe";

        InputStreamVolleyRequest danfeRequest = new InputStreamVolleyRequest
                (Request.Method.GET, url, new Response.Listener<byte[]>() {

                    @Override
                    public void onResponse(byte[] response) {
                        // Concatenating a byte array logs its identity text, not its contents.
                        Log.i("Script", "Sucesso"+ response);
                        if(response != null){
                            try {

                                // The bytes are stored as received. The content type set below is
                                // fixed and is not read from the response headers.
                                nfCe.setFile(response);
                                // Example: nfceId 42 gives the file name danfe_42, with no
                                // extension.
                                nfCe.setFileName("danfe_"+nfceId.toString());
                                nfCe.setContentType("application/pdf");

                                // Called after all three fields of nfCe are set.
                                callback.onSuccess();
                            } catch (Exception e) {
                                e.printStackTrace();

                                callback.onFailure(e.toString(), ConstantsUtils.ERRO_CONTINUE);

                            }

                        }else{
                            callback.onFailure("Um erro inesperado ocorreu", ConstantsUtils.ERRO_CONTINUE);
                        }

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        String messageOut ="";

                        if(error.networkResponse != null){
                            try {
                                // The error body is still parsed as JSON although the success body
                                // is binary. A non-JSON error body falls through to the type
                                // mapping.
                                JSONObject response = new JSONObject(new String(error.networkResponse.data, "UTF-8"));
                                messageOut = ApiBase.handleApiErrorMessageArray(response);

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }


                        if(!messageOut.isEmpty()){ //Deu uma mensagem da API

                            callback.onFailure(messageOut, ConstantsUtils.ERRO_CONTINUE);

                        }else{

                            // Same NoConnectionError exclusion as the other methods.
                            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                                callback.onFailure(context.getResources().getString(R.string.error_network), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ServerError) {

                                callback.onFailure(context.getResources().getString(R.string.error_sever), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof AuthFailureError) {

                                callback.onFailure(context.getResources().getString(R.string.error_auth), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ParseError) {

                                callback.onFailure(context.getResources().getString(R.string.error_request), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof NoConnectionError) {

                                callback.onFailure(context.getResources().getString(R.string.error_connection), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof TimeoutError) {

                                callback.onFailure(context.getResources().getString(R.string.error_timeout), ConstantsUtils.ERRO_CONTINUE);

                            }
                        }
                    }
                })
                {

                    // Content-Type is sent on this GET too, even though the expected answer is
                    // binary.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String,String> headers = new HashMap<>();

                        headers.put("Content-Type", "application/json; charset=utf-8");
                        headers.put("x-api-key", SharedPreferencesUtils.getInstance(context).getApiKey());
                        headers.put("x-access-token", SharedPreferencesUtils.getInstance(context).getAccessToken());
                        headers.put("Authorization", "Bearer " + SharedPreferencesUtils.getInstance(context).getAccessToken());

                        return headers;
                    }

                };

        // Shared tag.
        danfeRequest.setTag("GetattributesOperationsDestination");

        // One 20-second attempt for the download, which may end in TimeoutError for a slow
        // transfer.
        danfeRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        danfeRequest.setShouldCache(false); // desabilita o cache para o GET
        VolleySingleton.getInstance(context).addToRequestQueue(danfeRequest);
    }

    /**
     * Reads the current state of one NFC-e and appends a PollingModel built from the whole
     * response object. Each call sends a single request and does not repeat by itself.
     */
    public void Polling(final List<PollingModel> list, final Integer nfceID, final Context context, final ServerCallback callback){

        // Same nfe/nfce prefix and id as getNFCE, without the danfe suffix.
        String url = SharedPreferencesUtils.getInstance(context).getBaseURL() + "/api/v1/nfe/nfce/"+nfceID;

        JsonObjectRequest jsObjectRequest = new JsonObjectRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Script", "Sucesso"+ response);
                        // A null parsed object gets the fixed message.
                        if(response != null){
                            try {


                                // PollingModel receives the raw JSONObject. Any exception it
                                // throws ends in onFailure with nothing added.
                                list.add(new PollingModel(response));


                                // Reached with exactly one new entry appended for this call.
                                callback.onSuccess();
                            } catch (Exception e) {
                                e.printStackTrace();

                                callback.onFailure(e.toString(), ConstantsUtils.ERRO_CONTINUE);

                            }

                        }else{
                            callback.onFailure("Um erro inesperado ocorreu", ConstantsUtils.ERRO_CONTINUE);
                        }

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Error handling as in the other methods.
                        String messageOut ="";

                        if(error.networkResponse != null){
                            try {
                                JSONObject response = new JSONObject(new String(error.networkResponse.data, "UTF-8"));
                                messageOut = ApiBase.handleApiErrorMessageArray(response);

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }


                        if(!messageOut.isEmpty()){ //Deu uma mensagem da API

                            callback.onFailure(messageOut, ConstantsUtils.ERRO_CONTINUE);

                        }else{

                            // Same type order, with NoConnectionError kept separate.
                            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                                callback.onFailure(context.getResources().getString(R.string.error_network), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ServerError) {

                                callback.onFailure(context.getResources().getString(R.string.error_sever), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof AuthFailureError) {

                                callback.onFailure(context.getResources().getString(R.string.error_auth), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof ParseError) {

                                callback.onFailure(context.getResources().getString(R.string.error_request), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof NoConnectionError) {

                                callback.onFailure(context.getResources().getString(R.string.error_connection), ConstantsUtils.ERRO_CONTINUE);

                            } else if (error instanceof TimeoutError) {

                                callback.onFailure(context.getResources().getString(R.string.error_timeout), ConstantsUtils.ERRO_CONTINUE);

                            }
                        }
                    }
                })
                {

                    // Key and token are read again for each request, so a repeated status check
                    // always sends the current token.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String,String> headers = new HashMap<>();

                        headers.put("Content-Type", "application/json; charset=utf-8");
                        headers.put("x-api-key", SharedPreferencesUtils.getInstance(context).getApiKey());
                        headers.put("x-access-token", SharedPreferencesUtils.getInstance(context).getAccessToken());
                        headers.put("Authorization", "Bearer " + SharedPreferencesUtils.getInstance(context).getAccessToken());

                        return headers;
                    }

                };

        // Shared tag, so a cancel by tag also stops a pending status read.
        jsObjectRequest.setTag("GetattributesOperationsDestination");

        // One 20-second attempt; any repeated status check is made by calling this method again.
        jsObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsObjectRequest.setShouldCache(false); // desabilita o cache para o GET
        VolleySingleton.getInstance(context).addToRequestQueue(jsObjectRequest);
    }

}
