package com.zaldetor.vendr.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.zaldetor.vendr.ui.Utils.SharedPreferencesUtils;

import java.util.Map;

/**
 * Pede ao backend que mande por e-mail o recibo de um pedido ao cliente dele. Ninguém espera a
 * resposta: uma falha só vai para o log.
 */
public class EnviarComprovanteApi {

    private static final String TAG = "EnviarComprovanteApi";

    /**
     * Returns at once. The PUT is queued only after the token check succeeds, and the caller is
     * never told the outcome.
     */
    public void putreciboemail(final Context context, final Integer idPedido) {
        ApiBase.getInstance(context).checkAccessTokenValid(new ServerCallback() {
            @Override
            public void onSuccess() {
                enviarRecibo(context, idPedido);
            }

            @Override
            public void onFailure(String mensageError, Integer tipo) {
                // On a token failure, no request is queued.
                Log.e(TAG, "Recibo do pedido " + idPedido + " não enviado: " + mensageError);
            }
        });
    }

    private void enviarRecibo(final Context context, final Integer idPedido) {
        // idPedido is put into the path as is. For 42 the path is "/api/v1/pedido/42/reciboemail"
        // after the stored base URL, and null gives ".../pedido/null/reciboemail".
        String url = SharedPreferencesUtils.getInstance(context).getBaseURL() + "/api/v1/pedido/" + idPedido + "/reciboemail";
        // StringRequest aceita qualquer corpo de resposta, inclusive vazio.
        StringRequest request = new StringRequest(Request.Method.PUT, url,
                response -> Log.i(TAG, "Recibo do pedido " + idPedido + " enviado"),
                error -> Log.e(TAG, "Recibo do pedido " + idPedido + " não enviado", error)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley reads the headers when it sends the request, so they carry the token held
                // at that moment.
                return ApiBase.getAuthenticatedHeaders(context);
            }
        };
        // The tag lets these requests be cancelled as a group through the queue.
        request.setTag("reciboemail");
        // Sem nova tentativa, para o cliente não receber o recibo duas vezes.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Not cached, so every call reaches the server.
        request.setShouldCache(false);
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }
}
