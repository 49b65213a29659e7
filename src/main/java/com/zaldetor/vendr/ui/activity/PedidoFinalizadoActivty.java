/*
 * Confirmation screen for a finished order, offering receipt printing and NFC-e issuing. onCreate
 * reads the order info and the "last" extra, loads that order's products to get the order id it
 * displays, reads the order from SessionManager and adapts the buttons to self-service mode.
 * Printing needs the product load to have set id_pedido and, on API 31 and above, Bluetooth
 * permissions. Issuing checks the token, then the plan, then the account and, when the order has a
 * consumer, that consumer, before opening EmitirNFCeActivity. The back key, the cancel button, the
 * home arrow and the NFC-e return all leave through onBackPressed, which sets
 * REQUESTCODE_ORDER_SUCESS.
 */
package com.zaldetor.vendr.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.api.ApiBase;
import com.zaldetor.vendr.api.ControllerApiNFCe;
import com.zaldetor.vendr.api.JwtLoginApi;
import com.zaldetor.vendr.api.JwtSyncApi;
import com.zaldetor.vendr.api.ServerCallback;
import com.zaldetor.vendr.api.model.OrderSerializablemodel;
import com.zaldetor.vendr.api.model.PedidoItemModel;
import com.zaldetor.vendr.api.model.PedidoModel;
import com.zaldetor.vendr.api.model.VerificacaoClienteModel;
import com.zaldetor.vendr.databinding.ActivityPedidoRealizadoBinding;
import com.zaldetor.vendr.domain.model.PrintCupomParamsModel;
import com.zaldetor.vendr.domain.model.UserInfo;
import com.zaldetor.vendr.domain.usecases.GetPrinterCupomUseCaseImpl;
import com.zaldetor.vendr.presenter.ActivityExtKt;
import com.zaldetor.vendr.ui.Utils.AlertBasicDialog;
import com.zaldetor.vendr.ui.Utils.BaseActivity;
import com.zaldetor.vendr.ui.Utils.ConstantsUtils;
import com.zaldetor.vendr.ui.Utils.GeneralUtils;
import com.zaldetor.vendr.ui.Utils.NFeUtils;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.ui.Utils.SharedPreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class PedidoFinalizadoActivty extends BaseActivity {
    private PedidoModel pedidoModel;
    /**
     * Static and shared across instances; getproduto's success callback reads the products from
     * it, so it must hold that request's result when the callback fires.
     */
    public static JSONArray response = new JSONArray();
    private TextView valor;
    private Integer id_vendedor;
    private Integer id_pedido;
    private Context context;
    private Long local_last;
    RequestQueue rq;
    private TextView codigopedido;
    private TextView cancelar;
    private Button btn_emitir_nfce;
    /**
     * Order details from the launching intent, passed on to the receipt printer.
     */
    private OrderSerializablemodel orderInfo;
    private static int REQUEST_CODE_PAYMENT = 1001;
    private ActivityPedidoRealizadoBinding binding;
    private static int REQUEST_CODE_REFUND = 1002;
    /**
     * Bluetooth permissions checked before printing; BLUETOOTH_CONNECT and BLUETOOTH_SCAN are
     * runtime permissions from API 31, which is why printCupom asks for them only from that level.
     */
    private final String[] fileChooserPermissions = new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
    private SessionManager session;
    /**
     * Same value as the literal 1003 used in VerificarConta, so both routes into
     * EmitirNFCeActivity end in onActivityResult.
     */
    private final static int EMITIR_NFCE_RESULT = 1003;
    private MutableLiveData<String> lastPaymentTraceId;
    /**
     * Filled by getproduto and handed to the printer; id_pedido is taken from its first entry.
     */
    private List<PedidoItemModel> listOrderProducts = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Set on every exit through this method, so the caller gets the same code whether the user
        // skipped, went back or issued an NFC-e.
        setResult(ConstantsUtils.REQUESTCODE_ORDER_SUCESS);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPedidoRealizadoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.context = this;
        session = SessionManager.getInstance(this);

        Window window = getWindow();
        WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, window.getDecorView());
        windowInsetsControllerCompat.setAppearanceLightStatusBars(true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Both extras are read with getSerializable and cast, so "last" must have been stored
            // as a Long.
            orderInfo = (OrderSerializablemodel) extras.getSerializable("order_info_extra");
            local_last = (Long) extras.getSerializable("last");

            // Products, and so id_pedido, load only when the "last" extra is present. Without it,
            // there is no order id and printCupom prints nothing.
            if(local_last !=null)
                getproduto(local_last);
        }
        // Comes from the session, not the extras; VerificarConta uses its consumer id to choose
        // the route to EmitirNFCeActivity.
        pedidoModel =  new SessionManager(context).getOrder();

        // findView must run before func and personalizacao, whose listeners and labels go on the
        // views it binds.
        findView();
        func();
        personalizacao();
    }

    private void personalizacao(){
        // In self-service mode the NFC-e button is hidden and the cancel text becomes "Fechar";
        // otherwise the cancel view is made visible and the button relabelled.
        if(SharedPreferencesUtils.getInstance(context).IsAutoAtendimento()){
            btn_emitir_nfce.setVisibility(View.GONE);
            cancelar.setText("Fechar");
        }else {
            cancelar.setVisibility(View.VISIBLE);
            btn_emitir_nfce.setText("Emitir Cupom Fiscal");
        }
    }

    private void getproduto(Long local_last) {
        id_vendedor = new SessionManager(context).getSalesman();
        rq = Volley.newRequestQueue(this);
        JwtSyncApi.getInstance(context).getProdutosPedido(id_vendedor, local_last, new ServerCallback() {
            @Override
            public void onSuccess() {
                try {
                    // Each JSON object in the static response becomes one item, appended in
                    // response order.
                    for (int i = 0; i < response.length(); i++) {
                        PedidoItemModel model = new PedidoItemModel(response.getJSONObject(i));
                        listOrderProducts.add(model);
                    }
                    // The order id comes from the first item; until it is set, printCupom does
                    // nothing.
                    id_pedido = listOrderProducts.get(0).getId_pedido();
                    codigopedido.setText("#" + id_pedido.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Não foi possivel realizar a operação", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String Message, Integer ID) {
                // Only failures with the network up are logged to Crashlytics; without a network
                // the user gets a connectivity message instead.
                if (GeneralUtils.isNetworkAvailable(context)) {
                    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                    crashlytics.log(Message);
                    Toast.makeText(context, "Não foi possivel realizar a operação", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(context, "Seu dispositivo não está conectado à Internet.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void func() {

        // The print button comes from view binding, while the other buttons come from findView.
        binding.btnPrintCupom.setOnClickListener(view-> printCupom());

        cancelar.setOnClickListener(new
                                            View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    onBackPressed();
                                                }
                                            });

        btn_emitir_nfce.setOnClickListener(new
                                                   View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View view) {
                                                           // Self-service mode is checked again at tap time; in
                                                           // that mode the button only leaves the screen.
                                                           if(SharedPreferencesUtils.getInstance(context).IsAutoAtendimento())
                                                               onBackPressed();
                                                           else {
                                                               // Each later step shows its own loading message, and
                                                               // every end of the chain, success or failure, calls
                                                               // hideDialog.
                                                               showLoading("Carregando...");
                                                               ApiBase.getInstance(context).checkAccessTokenValid(new ServerCallback() {
                                                                   @Override
                                                                   public void onSuccess() {
                                                                       // A user who is not a child salesman has the user
                                                                       // data refreshed and the NFe plan checked through
                                                                       // NFeUtils; a child salesman goes through
                                                                       // ValidarPlanoVendedor instead.
                                                                       if(!new SessionManager(context).isVendedorFilho()){
                                                                           JwtLoginApi.getInstance(context).User(new ServerCallback() {
                                                                               @Override
                                                                               public void onSuccess() {
                                                                                   if(NFeUtils.checkIfHasNFePlan(context))
                                                                                       VerificarConta();
                                                                                   else{
                                                                                       hideDialog();
                                                                                       // Without the plan the chain stops here, closing the
                                                                                       // loader and opening the dialog from
                                                                                       // openDialogPremiumForNFe.
                                                                                       NFeUtils.openDialogPremiumForNFe(PedidoFinalizadoActivty.this);
                                                                                   }

                                                                               }

                                                                               @Override
                                                                               public void onFailure(String Message, Integer ID) {
                                                                                   hideDialog();
                                                                                   Toast.makeText(context, Message, Toast.LENGTH_SHORT).show();
                                                                               }
                                                                           });
                                                                       }else {
                                                                           ValidarPlanoVendedor();
                                                                       }
                                                                   }

                                                                   @Override
                                                                   public void onFailure(String Message, Integer ID) {
                                                                       hideDialog();
                                                                       Toast.makeText(context, Message, Toast.LENGTH_SHORT).show();
                                                                   }
                                                               });
                                                           }

                                                       }
                                                   });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void printCupom(){
        // With no order id, the product load has not succeeded yet, so nothing is printed.
        if (id_pedido == null) return;
        GetPrinterCupomUseCaseImpl getPrinterCupomUseCase = new GetPrinterCupomUseCaseImpl();
        // On API 31 and above, printing stops if permissions are missing, and printCupom runs
        // again from the permission callback once they are granted.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.S && ActivityExtKt.shouldRequestPermission(this,fileChooserPermissions)) {
            permissionLaunch.launch(fileChooserPermissions);
            return;
        }
        // The printer gets the order id, the intent's order info, the loaded products and the
        // session user's name and email; the toast shows only when the call reports true.
        boolean isPrinted = getPrinterCupomUseCase.printCupom(new PrintCupomParamsModel(id_pedido,orderInfo,listOrderProducts ,new UserInfo(session.getName(), session.getEmailUser())));
        if(isPrinted)
            Toast.makeText(this,getString(R.string.title_verify_print_cupom), Toast.LENGTH_LONG).show();
    }

    // Retries printing once the Bluetooth permissions have been granted
    private final ActivityResultLauncher<String[]> permissionLaunch =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    new ActivityResultCallback<Map<String, Boolean>>() {
                        // The launcher is registered as a field initializer, so registration
                        // happens before the activity starts, as registerForActivityResult
                        // requires. The result map is not read; the permissions are checked again
                        // directly.
                        @Override
                        public void onActivityResult(Map<String, Boolean> result) {
                            // Printing is retried only once every permission is granted; a denial
                            // leaves it to the next tap.
                            if (!ActivityExtKt.shouldRequestPermission(PedidoFinalizadoActivty.this, fileChooserPermissions))
                                printCupom();
                        }
                    });


    /**
     * Used only for child salesmen; success moves on to VerificarConta, and failure closes the
     * loader and shows the message in an alert.
     */
    private void ValidarPlanoVendedor(){
        showLoading("Carregando...");
        ArrayList<VerificacaoClienteModel> values = new ArrayList<>();
        ControllerApiNFCe controllerApiNFCe = new ControllerApiNFCe();
        controllerApiNFCe.ValidarPlanoVendedor(values, this, new ServerCallback() {
            @Override
            public void onSuccess() {
                VerificarConta();
            }

            @Override
            public void onFailure(String Message, Integer ID) {
                hideDialog();
                new AlertBasicDialog().showAlert(PedidoFinalizadoActivty.this, "Atenção", Message, "OK", null);
            }
        });
    }

    private void VerificarConta() {
        showLoading("Verificando conta...");
        // The controller reports its answer through this list; on success it must hold at least
        // one entry, and only the first is read.
        List<Boolean> verificado = new ArrayList<>();
        ControllerApiNFCe controllerApiNFCe = new ControllerApiNFCe();
        controllerApiNFCe.verificaConta(verificado, this, new ServerCallback() {
            @Override
            public void onSuccess() {
                // A false first entry only closes the loader, with no message shown.
                if (verificado.get(0)) {
                    hideDialog();
                    // With a consumer on the order, that consumer is checked first; without one,
                    // EmitirNFCeActivity opens with a null verificacaoCliente.
                    if (pedidoModel.getId_consumidor() != null) {
                        VerificarCliente();
                    } else {
                        Intent emitirNFCeActivity = new Intent(PedidoFinalizadoActivty.this, EmitirNFCeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("verificacaoCliente", null);
                        bundle.putSerializable("order_extra", pedidoModel);
                        emitirNFCeActivity.putExtras(bundle);
                        startActivityForResult(emitirNFCeActivity, 1003);
                    }
                } else {
                    hideDialog();
                }
            }

            @Override
            public void onFailure(String Message, Integer ID) {
                hideDialog();
                new AlertBasicDialog().showAlert(PedidoFinalizadoActivty.this, "Atenção", Message, "OK", null);
            }
        });


    }

    private void findView() {
        lastPaymentTraceId = new MutableLiveData<>(null);
        codigopedido = this.findViewById(R.id.numero_do_pedido);
        cancelar = this.findViewById(R.id.pular);
        btn_emitir_nfce = this.findViewById(R.id.btn_emitir_nfce);


    }

    private void VerificarCliente() {
        showLoading("Verificando cliente...");
        // Filled by the controller; the first entry is cast to Serializable and sent as
        // verificacaoCliente.
        List<VerificacaoClienteModel> verificado = new ArrayList<>();
        ControllerApiNFCe controllerApiNFCe = new ControllerApiNFCe();
        controllerApiNFCe.verificarCliente(verificado, pedidoModel.getId_consumidor(), this, new ServerCallback() {
            @Override
            public void onSuccess() {
                hideDialog();
                Intent emitirNFCeActivity = new Intent(PedidoFinalizadoActivty.this, EmitirNFCeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order_extra", pedidoModel);
                bundle.putSerializable("verificacaoCliente", (Serializable) verificado.get(0));
                emitirNFCeActivity.putExtras(bundle);
                startActivityForResult(emitirNFCeActivity, EMITIR_NFCE_RESULT);
            }

            @Override
            public void onFailure(String Message, Integer ID) {
                hideDialog();
                new AlertBasicDialog().showAlert(PedidoFinalizadoActivty.this, "Atenção", Message, "OK", null);
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever EmitirNFCeActivity returns, the screen closes through onBackPressed, so the
        // caller still gets REQUESTCODE_ORDER_SUCESS.
        if (requestCode == EMITIR_NFCE_RESULT) {
            onBackPressed();
        }
    }


}
