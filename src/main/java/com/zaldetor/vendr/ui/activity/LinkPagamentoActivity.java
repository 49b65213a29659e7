/*
 * Takes a due date, posts it with a local id and a user id to the server's payment-link endpoint,
 * and on success swaps the form for share and open buttons that use the returned URL. The launch
 * extras decide the request body: "forma_pagamento_info" fills locallast, sent with the session
 * user, and "local_last" fills locallastvendr, sent with the "id_usuario" extra; locallast is used
 * when both are set. Only when locallastvendr is null does the request wait for ApiBase to confirm
 * the access token first. link_fatura and accesstoken are static, so every instance shares them
 * and they outlive the activity.
 */
package com.zaldetor.vendr.ui.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.WindowInsetsControllerCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.api.ApiBase;
import com.zaldetor.vendr.api.ServerCallback;
import com.zaldetor.vendr.api.VolleySingleton;
import com.zaldetor.vendr.ui.Utils.BaseActivity;
import com.zaldetor.vendr.ui.Utils.ConstantsUtils;
import com.zaldetor.vendr.ui.Utils.MaskUtils;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.ui.Utils.SharedPreferencesUtils;
import com.zaldetor.vendr.ui.Utils.Validator;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a payment link with a chosen due date, then lets the user share or open it. It can be
 * opened from this app or with extras from the br.com.lansanix.vendr app.
 */
public class LinkPagamentoActivity extends BaseActivity {
    /**
     * This one button cancels before a link exists and closes afterwards. Its text becomes the
     * "fechar" string on success, and both cases go through onBackPressed.
     */
    private TextView cancelar;
    private TextView cancelardialog;
    /**
     * Tapping the field opens the date picker rather than typing. It shows the date as dd/MM/yyyy
     * and is hidden once a link has been created.
     */
    private MaterialEditText data_vencimento;
    private Button gerar, btn_compartilhar, btn_visualizar;
    private Context context = this;
    /**
     * Set only by the picker callback and sent in the request as yyyy-MM-dd.
     */
    private Date vencimento;
    private String due_date;
    /**
     * Set only from "urlFatura" in a successful response; the share and open buttons read it when
     * clicked.
     */
    public static String link_fatura;
    private Long locallast;
    /**
     * Besides choosing the request body, a non-null value skips the token check and sends back
     * navigation to the other app.
     */
    private Long locallastvendr;
    /**
     * Taken from SessionManager in onCreate and sent only with locallast.
     */
    private Integer id_usuario;
    private Integer id_usuario_vendr;
    public static String accesstoken;
    /**
     * Built once in findView and shown again on each response with erro set to true.
     */
    private Dialog dialogerror;
    private Calendar newCalendar;
    private DatePickerDialog datePickerDialogpayment;
    /**
     * On success btn_gerar is hidden and lv_top is shown.
     */
    private LinearLayout btn_gerar, lv_top;

    @Override
    public void onBackPressed() {
        // Each branch sets its result before it finishes, so the result reaches the caller.
        // A non-null locallastvendr means the screen came from the other app, so back tries to
        // return there.
        if (locallastvendr != null) {

            PackageManager manager = getPackageManager();
            Intent myIntent = manager.getLaunchIntentForPackage("br.com.lansanix.vendr");
            if (myIntent != null) {

                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putSerializable("local", locallastvendr);

                myIntent.putExtras(bundle);
                myIntent.setClassName("br.com.lansanix.vendr", "br.com.lansanix.vendr.ui.activity.venda.VendaViewActivity");
                setResult(RESULT_OK);
                startActivity(myIntent);
                finish();
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Bundle bundle = new Bundle();
                bundle.putSerializable("local", locallastvendr);

                intent.putExtras(bundle);
                // If the package has no launch intent, this opens its store page.
                intent.setData(Uri.parse("market://details?id=" + "br.com.lansanix.vendr"));
                setResult(RESULT_OK);
                startActivity(intent);
                finish();

            }
        } else {
            Intent intent = new Intent();
            setResult(ConstantsUtils.LINK_PAGAMENTO, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_de_pagamento);
        Window window = LinkPagamentoActivity.this.getWindow();

        final WindowInsetsControllerCompat windowInsetsController =
                new WindowInsetsControllerCompat(window, window.getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(true);
        id_usuario = new SessionManager(context).getUser();
        // findView must run before func, because func sets listeners on the views it finds and the
        // error dialog it builds is used by the request.
        findView();
        func();

        // The extras are read after the listeners are set; this works because the listeners read
        // these fields only when clicked. Each extra is cast, so a value of another type, such as
        // an Integer under "local_last", throws ClassCastException here.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            locallast = ((Long) getIntent().getSerializableExtra("forma_pagamento_info"));

            locallastvendr = ((Long) getIntent().getSerializableExtra("local_last"));

            id_usuario_vendr = ((Integer) getIntent().getSerializableExtra("id_usuario"));

            accesstoken = ((String) getIntent().getSerializableExtra("accesstoken"));
        }

    }

    private void func() {

        cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        gerar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hiding the button stops repeat taps while a request runs; the token failure,
                // error response, erro response and parse failure paths show it again.
                if (validadeFields()) {
                    gerar.setVisibility(View.GONE);
                    postgeralinkpagamento();
                }

            }
        });

        btn_compartilhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PackageManager pm = getPackageManager();
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    String link = link_fatura;
                    waIntent.putExtra(Intent.EXTRA_TEXT, link);
                    waIntent.setType("text/plain");
                    // resolveActivity is checked so startActivity is not called when no app
                    // handles text/plain; the chooser lets the user pick the target app.
                    if (waIntent.resolveActivity(pm) != null) {

                        Intent i = Intent.createChooser(waIntent, "Compartilhar link com:");
                        startActivity(i);
                    }

                } catch (Exception e) {
                    Toast.makeText(context, "", Toast.LENGTH_LONG).show();
                }
            }
        });

        btn_visualizar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String url = link_fatura;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);

                } catch (Exception e) {
                    Toast.makeText(context, "", Toast.LENGTH_LONG).show();
                }
            }
        });

        data_vencimento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialogpayment.show();
            }
        });

        // The picker is created once, and its first selection is the date at the time of creation.
        newCalendar = Calendar.getInstance();
        datePickerDialogpayment = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                Calendar newDate = Calendar.getInstance();
                // The picker gives a zero-based month, the same as Calendar's MONTH field, so it
                // is passed on unchanged. The time of day stays as the current time.
                newDate.set(year, monthOfYear, dayOfMonth);
                data_vencimento.setText(MaskUtils.dateToString(newDate.getTime(), "dd/MM/yyyy"));
                // vencimento stays null until a date is picked; validation of the text field is
                // what prevents formatting a null date.
                vencimento = newDate.getTime();

            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    private void findView() {

        gerar = findViewById(R.id.gerar_fatura);
        cancelar = findViewById(R.id.cancelar);
        data_vencimento = findViewById(R.id.data_vencimento);
        btn_visualizar = findViewById(R.id.btn_vizualizar);
        btn_compartilhar = findViewById(R.id.btn_compartilhar);
        btn_gerar = findViewById(R.id.btn_gerar);
        lv_top = findViewById(R.id.lv_top);

        dialogerror = new Dialog(context);
        dialogerror.setContentView(R.layout.dialog_error_fatura);
        dialogerror.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This view shares the id "cancelar" with the screen's button, but it is looked up in the
        // dialog's own view tree, so it closes only the dialog.
        cancelardialog = dialogerror.findViewById(R.id.cancelar);
        cancelardialog.setOnClickListener(v -> dialogerror.cancel());
    }

    private void postgeralinkpagamento() {
        // The server gets yyyy-MM-dd, while the field shows dd/MM/yyyy for the same date.
        due_date = MaskUtils.dateToString(vencimento, "yyyy-MM-dd");

        JSONObject jsonObject = new JSONObject();
        if (locallast != null) {
            try {
                jsonObject.put("data_vencimento", due_date);
                jsonObject.put("local_last_update", locallast);
                // For Android's JSONObject, putting null removes the mapping, so
                // "id_pedido_parcela" does not appear in the body.
                jsonObject.put("id_pedido_parcela", null);
                jsonObject.put("id_usuario", id_usuario);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (locallastvendr != null) {
            try {
                jsonObject.put("data_vencimento", due_date);
                jsonObject.put("local_last_update", locallastvendr);
                jsonObject.put("id_pedido_parcela", null);
                jsonObject.put("id_usuario", id_usuario_vendr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Both branches send the same body and headers; only this one checks the token with
        // ApiBase before posting.
        if (locallastvendr == null) {
            ApiBase.getInstance(context).checkAccessTokenValid(new ServerCallback() {
                @Override
                public void onSuccess() {
                    gerarFaturaPagtoJwt(jsonObject, new ServerCallback() {
                        @Override
                        public void onFailure(String result, Integer code) {

                            Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                }

                @Override
                public void onFailure(String result, Integer code) {
                    gerar.setVisibility(View.VISIBLE);
                    Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            gerarFaturaPagtoJwt(jsonObject, new ServerCallback() {
                @Override
                public void onFailure(String result, Integer code) {

                    Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess() {

                }
            });

        }
    }

    public void gerarFaturaPagtoJwt(JSONObject jsonObject, final ServerCallback callback) {
        // The base URL is read from SharedPreferencesUtils on each call, so a changed base URL
        // takes effect on the next request.
        String urlGerarFatura = SharedPreferencesUtils.getInstance(context).getBaseURL() + "/api/v1/usuario/PostVendrPayGerarFaturaV2";
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, urlGerarFatura, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // getBoolean throws JSONException when "erro" is missing or not a boolean, and
                    // the catch below shows the button again.
                    Boolean error = response.getBoolean("erro");
                    if (!error) {
                        // The button is made visible again, but its container btn_gerar is hidden
                        // a few lines below, so it stays off screen.
                        gerar.setVisibility(View.VISIBLE);
                        link_fatura = response.get("urlFatura").toString();
                        lv_top.setVisibility(View.VISIBLE);
                        data_vencimento.setVisibility(View.GONE);
                        btn_compartilhar.setVisibility(View.VISIBLE);
                        btn_gerar.setVisibility(View.GONE);
                        btn_visualizar.setVisibility(View.VISIBLE);
                        cancelar.setText(getApplication().getString(R.string.fechar));
                        Toast.makeText(context, getApplication().getString(R.string.fatura_enviada_por_email), Toast.LENGTH_LONG).show();
                    } else {
                        dialogerror.show();
                        gerar.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    gerar.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                gerar.setVisibility(View.VISIBLE);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers are built at send time from ApiBase, so the request uses the credentials
                // current when it is sent.
                return ApiBase.getAuthenticatedHeaders(LinkPagamentoActivity.this);
            }
        };
        // A 20000 ms timeout with zero retries means Volley does not resend the POST after a
        // timeout; the error listener runs instead.
        request.setRetryPolicy(new DefaultRetryPolicy(20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Not cached, so each tap on generate sends a new request.
        request.setShouldCache(false);
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Only the date field's text is checked through Validator.isValidText; any failure returns
     * false and no request is sent.
     */
    private boolean validadeFields() {

        boolean isValid = true;

        if (!Validator.isValidText(data_vencimento)) {
            isValid = false;
        }


        return isValid;
    }

}
