/*
 * Fetches products, order products and clients from the sales backend over Volley, and sends the
 * full pay sync, reporting each outcome through a ServerCallback. Each request sends the API key
 * from SharedPreferencesUtils, plus an access token in both x-access-token and a Bearer
 * Authorization header. onSuccess carries no data, so results go into shared state instead. The
 * product list goes to preferences, the order to SessionManager, and order products and clients
 * into static fields of CheckoutActivity, PedidoFinalizadoActivty and ListaClientesActivity. Only
 * getProdutos waits for ApiBase's token check; the other calls send whatever token is stored when
 * Volley builds the headers.
 */
package com.zaldetor.vendr.api;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.api.model.ClientesModel;
import com.zaldetor.vendr.api.model.ErroModel;
import com.zaldetor.vendr.api.model.JsonDAO;
import com.zaldetor.vendr.api.model.PedidoModel;
import com.zaldetor.vendr.api.model.ProdutosModel;
import com.zaldetor.vendr.ui.Utils.GeneralUtils;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.ui.Utils.SharedPreferencesUtils;
import com.zaldetor.vendr.ui.activity.CheckoutActivity;
import com.zaldetor.vendr.ui.activity.ListaClientesActivity;
import com.zaldetor.vendr.ui.activity.PedidoFinalizadoActivty;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.zaldetor.vendr.ui.Utils.ConstantsUtils.ERRO_CONTINUE;

public class JwtSyncApi {
    /**
     * Replaced by a brand-new queue on every getProdutos, getProdutosPedido and getClientes call,
     * while PostFullPay uses the VolleySingleton queue instead.
     */
    RequestQueue rq;
    /**
     * Holds the context from the first getInstance call only; later calls with another context do
     * not replace it, so every request, preference read and toast uses this one.
     */
    private Context context;
    private static JwtSyncApi instance;

    private JwtSyncApi(Context context) {
        this.context = context;
    }

    /**
     * Lazily creates the single shared instance; synchronized so two threads calling at the same
     * moment cannot each build one.
     */
    public static synchronized JwtSyncApi getInstance(Context context) {
        if (instance == null) {
            instance = new JwtSyncApi(context);
        }
        return instance;
    }

    /**
     * Runs only after ApiBase confirms the access token, so the headers read in getHeaders carry a
     * current token; if that check fails, the request is never sent and the given callback gets
     * the failure.
     */
    public void getProdutos(final Integer id_vendedor,
                            final Integer id_categoria,
                            final ServerCallback callback){
        ApiBase.getInstance(context).checkAccessTokenValid(new ServerCallback() {
            @Override
            public void onSuccess() {
                rq = Volley.newRequestQueue(context);
                // The seller id is concatenated as text, so id_vendedor 7 yields idVendedor=7 in
                // the query and a null id yields idVendedor=null.
                String url = SharedPreferencesUtils.getInstance(context).getBaseURL()+"/api/v1/basegeral/GetProdutosPay?idVendedor="+id_vendedor
                        +"&id_categoria=";
                JsonArrayRequest req = new JsonArrayRequest(Request.Method.GET, url,null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Stores the whole array as its JSON text, replacing the previous
                            // product list in preferences; onSuccess runs only after that write
                            // returns.
                            SharedPreferencesUtils.getInstance(context).setListProduto(response.toString());
                            callback.onSuccess();
                        }catch (Exception e){
                            // Anything thrown while storing becomes onFailure with the exception
                            // text, so the listener never throws back into Volley.
                            callback.onFailure(e.toString(),ERRO_CONTINUE);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Offline is told apart from other errors by checking connectivity at this
                        // moment, not by the error type, so a timeout while online reports the
                        // Volley error text.
                        if(GeneralUtils.isNetworkAvailable(context)){
                            callback.onFailure(error.toString(), ERRO_CONTINUE);
                        }else{
                            callback.onFailure("Seu dispositivo não está conectado à Internet.", ERRO_CONTINUE);
                        }

                    }
                }){
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        // Built when Volley sends the request rather than when getProdutos is
                        // called, so it uses the token stored at send time, which the ApiBase
                        // check has just confirmed.
                        Map<String,String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        headers.put("x-api-key", SharedPreferencesUtils.getInstance(context).getApiKey());
                        headers.put("x-access-token",SharedPreferencesUtils.getInstance(context).getAccessToken());
                        headers.put("Authorization","Bearer "+SharedPreferencesUtils.getInstance(context).getAccessToken());
                        return headers;
                    }
                };
                // 6000 ms per attempt with Volley's default retry count of one and backoff
                // multiplier of one, so a slow reply can be retried once with the timeout grown to
                // 12000 ms.
                int socketTimeout =  6000 ;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                req.setRetryPolicy(policy);
                rq.add(req);
            }
            @Override
            public void onFailure(String mensageError, Integer tipo) {
                // Token check failure is logged and reported; the product request is skipped.
                FirebaseCrashlytics.getInstance().log(mensageError);
                callback.onFailure(mensageError, tipo);
            }
        });
    }




    /**
     * Posts the caller's JSON to PostFullPay and ends in exactly one callback on each path below:
     * success when the reply's "erro" is false, failure otherwise.
     */
    public void PostFullPay(final JSONObject jsonObject,
                            final ServerCallback callback){
        try {
            String url =  SharedPreferencesUtils.getInstance(context).getBaseURL()+"/api/v1/basegeral/PostFullPay";
            JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        if(!response.getBoolean("erro")){
                            // isNull is true both for a missing key and for JSON null, so a
                            // success reply without listPedido still calls onSuccess and leaves
                            // the stored order untouched.
                            if(!response.isNull("listPedido")){
                                JSONArray jsonArray = response.getJSONArray("listPedido");
                                // Only the first order is kept; an empty listPedido array makes
                                // getJSONObject(0) throw, so the call is reported as a failure
                                // even though the server said no error.
                                PedidoModel pedidoModel = new PedidoModel(jsonArray.getJSONObject( 0 ));
                                SessionManager sessionManager =new SessionManager(context);
                                // The order is stored in SessionManager before onSuccess runs.
                                sessionManager.setOrder(pedidoModel);
                            }
                            callback.onSuccess();
                        }else{
                            // The server's "descricao" text is passed on first and the whole reply
                            // is then saved as an ErroModel; if "descricao" is missing, getString
                            // throws, the catch reports the exception text, and nothing is saved.
                            callback.onFailure(response.getString("descricao"), ERRO_CONTINUE);
                            ErroModel erroModel = new ErroModel();
                            erroModel.setJson(response.toString());
                            JsonDAO jsonDAO = new JsonDAO(context.getApplicationContext());
                            jsonDAO.salvar(erroModel);
                        }
                    } catch (JSONException e) {
                        // A reply without "erro" or with an unexpected shape ends here, as a
                        // failure.
                        e.printStackTrace();
                        callback.onFailure(e.toString(), ERRO_CONTINUE);
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // networkResponse is null when no HTTP reply arrived, as on a timeout or with
                    // no connection, so only actual server replies get their body parsed.
                    NetworkResponse response = error.networkResponse;
                    String bodyText = "";
                    if (response != null) {
                        try {
                            // onFailure fires once, below, with the message or the error-type
                            // text.
                            JSONObject json = new JSONObject(new String(error.networkResponse.data,"UTF-8"));
                            ErroModel erroModel = new ErroModel();
                            // The request body sent by the caller, not the server reply, is saved
                            // here, and only when the reply body parsed as JSON.
                            erroModel.setJson(jsonObject.toString());
                            JsonDAO jsonDAO = new JsonDAO(context.getApplicationContext());
                            jsonDAO.salvar(erroModel);
                            // Only a non-null "message" becomes the failure text; a reply whose
                            // body is not JSON throws above, leaving bodyText empty so the error
                            // type decides the message.
                            if(!json.isNull("message")){
                                bodyText = json.getString("message");
                            }
                        } catch (UnsupportedEncodingException e) {
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // For example, a 500 reply with body {"message":"X"} reports X, while a 500
                    // with an HTML body falls through to the ServerError branch and reports the
                    // error_sever string.
                    if(!bodyText.isEmpty()){
                        callback.onFailure(bodyText, ERRO_CONTINUE);
                    }else{
                        // NoConnectionError extends NetworkError in Volley, so it is kept out of
                        // this branch to reach the NoConnectionError branch below.
                        if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                            callback.onFailure(context.getResources().getString(R.string.error_network), ERRO_CONTINUE);
                            ErroModel erroModel = new ErroModel();
                            erroModel.setJson(jsonObject.toString());
                            JsonDAO jsonDAO = new JsonDAO(context.getApplicationContext());
                            jsonDAO.salvar(erroModel);
                        } else if (error instanceof ServerError) {
                            callback.onFailure(context.getResources().getString(R.string.error_sever), ERRO_CONTINUE);
                            ErroModel erroModel = new ErroModel();
                            erroModel.setJson(jsonObject.toString());
                            JsonDAO jsonDAO = new JsonDAO(context.getApplicationContext());
                            jsonDAO.salvar(erroModel);
                        } else if (error instanceof AuthFailureError) {
                            callback.onFailure(context.getResources().getString(R.string.error_auth), ERRO_CONTINUE);
                            ErroModel erroModel = new ErroModel();
                            erroModel.setJson(jsonObject.toString());
                            JsonDAO jsonDAO = new JsonDAO(context.getApplicationContext());
                            jsonDAO.salvar(erroModel);
                        } else if (error instanceof ParseError) {
                            callback.onFailure(context.getResources().getString(R.string.error_request), ERRO_CONTINUE);
                            ErroModel erroModel = new ErroModel();
                            erroModel.setJson(jsonObject.toString());
                            JsonDAO jsonDAO = new JsonDAO(context.getApplicationContext());
                            jsonDAO.salvar(erroModel);
                        } else if (error instanceof NoConnectionError) {
                            callback.onFailure(context.getResources().getString(R.string.error_connection), ERRO_CONTINUE);
                            ErroModel erroModel = new ErroModel();
                            erroModel.setJson(jsonObject.toString());
                            JsonDAO jsonDAO = new JsonDAO(context.getApplicationContext());
                            jsonDAO.salvar(erroModel);
                        } else if (error instanceof TimeoutError) {
                            // A timeout reports its message but, unlike the branches above, saves
                            // no ErroModel.
                            callback.onFailure(context.getResources().getString(R.string.error_timeout), ERRO_CONTINUE);
                        }
                    }



                }
            }){
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Same header set as getProdutos, read when Volley sends the POST, so the
                    // token is the one stored at send time rather than at call time.
                    Map<String,String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("x-api-key", SharedPreferencesUtils.getInstance(context).getApiKey());
                    headers.put("x-access-token",SharedPreferencesUtils.getInstance(context).getAccessToken());
                    headers.put("Authorization","Bearer "+SharedPreferencesUtils.getInstance(context).getAccessToken());
                    return headers;
                }
            };
            // The tag lets this POST be cancelled through the shared queue's cancelAll.
            req.setTag("SynchronizeFullPOST");
            // 160 s, since a full pay sync can take long on the server; no retry, so the POST is
            // sent only once.
            int socketTimeout = 1000*160 ;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            req.setRetryPolicy(policy);
            // Volley's response cache is turned off for this request, so every reply comes from
            // the server.
            req.setShouldCache(false);
            // Goes through the VolleySingleton queue, unlike the GET calls in this class, which
            // each build their own queue.
            VolleySingleton.getInstance(context).addToRequestQueue(req);
        }catch (Exception e){

        }
    }

    /**
     * Fetches order products for the seller with local_last_update as a query value, without any
     * ApiBase token check, and writes them into CheckoutActivity and PedidoFinalizadoActivty
     * statics.
     */
    public void getProdutosPedido(Integer id_vendedor,
                                  Long local_last_update,
                                  final ServerCallback callback){
        rq = Volley.newRequestQueue(context);
        String url = SharedPreferencesUtils.getInstance(context).getBaseURL()+"/api/v1/basegeral/GetProdutosPedidoPay?idVendedor="+id_vendedor
                +"&local_last_update="+local_last_update;
        JsonArrayRequest req = new JsonArrayRequest(Request.Method.GET, url,null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // The finished-order screen's array is replaced only when it is already set; a
                    // null field stays null, so this call never fills it from nothing.
                    if(PedidoFinalizadoActivty.response!=null){
                        PedidoFinalizadoActivty.response = response;
                    }
                    if(CheckoutActivity.listprodutos!=null){
                        // Cleared before refilling; an element that fails to parse midway leaves
                        // the list partly filled and the catch reports onFailure.
                        CheckoutActivity.listprodutos.clear();
                        for(int i = 0;i<response.length();i++){
                            ProdutosModel  produtosModel = new ProdutosModel(response.getJSONObject(i));
                            // Every product from this response is flagged with
                            // setPedido_vendr(true) before it joins the list.
                            produtosModel.setPedido_vendr(true);
                            CheckoutActivity.listprodutos.add(produtosModel);
                        }
                    }
                    callback.onSuccess();
                }catch (Exception e){
                    callback.onFailure(e.toString(),ERRO_CONTINUE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(GeneralUtils.isNetworkAvailable(context)){
                    callback.onFailure(error.toString(), ERRO_CONTINUE);
                }else{
                    callback.onFailure("Seu dispositivo não está conectado à Internet.", ERRO_CONTINUE);
                    // When offline, a short toast is also shown through the stored context,
                    // besides the callback.
                    Toast toast = Toast.makeText(context, "Seu dispositivo não está conectado à Internet.", Toast.LENGTH_SHORT);
                    toast.show();
                }

            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("x-api-key", SharedPreferencesUtils.getInstance(context).getApiKey());
                // A token held by CheckoutActivity takes priority over the stored one, and both
                // auth headers always carry the same value.
                if(CheckoutActivity.accesstoken!=null){
                    headers.put("Authorization","Bearer "+CheckoutActivity.accesstoken);
                    headers.put("x-access-token", CheckoutActivity.accesstoken);
                }else{
                    headers.put("Authorization","Bearer "+SharedPreferencesUtils.getInstance(context).getAccessToken());
                    headers.put("x-access-token", SharedPreferencesUtils.getInstance(context).getAccessToken());
                }

                return headers;
            }
        };
        // No retry policy is set, so Volley's defaults apply: a 2500 ms timeout and one retry.
        rq.add(req);
    }

    /**
     * Fetches the seller's clients into ListaClientesActivity.list, without an ApiBase token check
     * first.
     */
    public void getClientes(Integer id_vendedor,
                            final ServerCallback callback){
        rq = Volley.newRequestQueue(context);
        String url = SharedPreferencesUtils.getInstance(context).getBaseURL()+"/api/v1/basegeral/GetClientesPrincipalPay?idVendedor="+id_vendedor;
        JsonArrayRequest req = new JsonArrayRequest(Request.Method.GET, url,null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // The list is cleared before refilling; if it is null, the
                    // NullPointerException is caught below and reported through onFailure.
                    ListaClientesActivity.list.clear();
                    for(int i = 0;i<response.length();i++){
                        ClientesModel clientesModel = new ClientesModel(response.getJSONObject(i),true);
                        ListaClientesActivity.list.add(clientesModel);
                    }
                    callback.onSuccess();
                }catch (Exception e){
                    callback.onFailure(e.toString(),ERRO_CONTINUE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(GeneralUtils.isNetworkAvailable(context)){
                    callback.onFailure(error.toString(), ERRO_CONTINUE);
                }else{
                    // Both branches pass the Volley error text; being offline only adds the toast.
                    callback.onFailure(error.toString(), ERRO_CONTINUE);
                    Toast toast = Toast.makeText(context, "Seu dispositivo não está conectado à Internet.", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("x-api-key", SharedPreferencesUtils.getInstance(context).getApiKey());
                headers.put("x-access-token",SharedPreferencesUtils.getInstance(context).getAccessToken());
                headers.put("Authorization","Bearer "+SharedPreferencesUtils.getInstance(context).getAccessToken());
                return headers;
            }
        };
        // Volley's default retry policy applies here as well.
        rq.add(req);
    }


}
