/*
 * Runs the checkout step of a sale. It receives the order, or an amount and a timestamp, through
 * intent extras and shows the total, item count, client and delivery choice. It then lets the user
 * pick a client and a payment method. Finishing builds one order, its items and a single
 * installment with negative provisional ids, in the chain salvarpedido → salvarpedidoitem →
 * salvarpedidoparcerla → sync. sync posts them in one payload after a token check. Fields such as
 * orderInfo, consumer, methodOfPaymentId and valor carry state between the click handlers,
 * activity results and that chain, and together they decide which screen opens next.
 */
package com.zaldetor.vendr.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.api.ApiBase;
import com.zaldetor.vendr.api.EmitirNFCeService;
import com.zaldetor.vendr.api.EnviarComprovanteApi;
import com.zaldetor.vendr.api.JwtSyncApi;
import com.zaldetor.vendr.api.ServerCallback;
import com.zaldetor.vendr.api.model.OrderSerializablemodel;
import com.zaldetor.vendr.api.model.PedidoItemModel;
import com.zaldetor.vendr.api.model.PedidoModel;
import com.zaldetor.vendr.api.model.PedidoParcelaModel;
import com.zaldetor.vendr.api.model.ProdutosModel;
import com.zaldetor.vendr.data.enums.MethodOfPaymentEnum;
import com.zaldetor.vendr.data.local.model.PaymentInfoModel;
import com.zaldetor.vendr.databinding.ActivityCheckoutBinding;
import com.zaldetor.vendr.presenter.ActivityExtKt;
import com.zaldetor.vendr.presenter.view.formpayment.FormOfPaymentActivity;
import com.zaldetor.vendr.presenter.view.payment_little_machine.PaymentLittleMachineActivity;
import com.zaldetor.vendr.ui.Fragment.MeiosDePagamentoFragment;
import com.zaldetor.vendr.ui.Utils.BaseActivity;
import com.zaldetor.vendr.ui.Utils.ConstantsUtils;
import com.zaldetor.vendr.ui.Utils.MaskUtils;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.ui.Utils.SharedPreferencesUtils;
import com.zaldetor.vendr.ui.Utils.Validator;
import com.zaldetor.vendr.ui.adapter.ProdutoCheckoutAdapter;
import com.zaldetor.vendr.ui.interfaces.DialogCallback;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutActivity extends BaseActivity {

   /**
    * Static, so it keeps the token from the last extras read by any instance; onCreate overwrites
    * it with the "accesstoken" extra, or with null when that extra is missing.
    */
   public static String accesstoken;
   public static String link_fatura;
   private ActivityCheckoutBinding binding;
    private static int REQUEST_CODE_PAYMENT = 1001;
    private static int REQUEST_CODE_REFUND = 1002;
    private TextView pagar_link_de_pagamento;
    private TextView tvvalortotal;
    private TextView qtd_itens;
    private String nomecliente;
    /**
     * Order price in cents, set only when positive: a price of 12.5 gives (int)(12.5 * 100) =
     * 1250; a price of 0 leaves it null.
     */
    private Integer valorvendrpay;
    private Double valorformat;
    private RadioGroup radio_value;
    private TextView tvcliente;
    private Long local_produto;
    private Long local_zaldetor;
    private Long lastupdate;
    private RadioButton radio_delivery;
    private RadioButton radio_retirar;
    private String tipoentrega;
    private LinearLayout selecionar_cliente;
    private RecyclerView recyclerView;
    private Context context;
    private Dialog dialogerror;
    private TextView cancelardialog;
    private TextView finalizar_sem_pagar;
    private ProdutoCheckoutAdapter produtosAdapter;
    RequestQueue rq;
    /**
     * Set from the payment screen's result, the payment-method fragment, the card-machine result
     * or forced to 58 by the link flow. It is read by the installment, by finishSale and by the
     * sync success handler to pick the next screen.
     */
    private Integer methodOfPaymentId;
    /**
     * Extra amount in cents, non-null only when positive. When non-null, the link button and the
     * LINK_PAGAMENTO result take the external path, and Pesonalizacao always shows the client
     * selector.
     */
    private Integer valor = null;
    /**
     * Selected client id: a positive id from the client list, -1 after CriarCliente, or null when
     * no client is chosen. The link payment flow refuses to start while it is null.
     */
    private Integer consumer = null;
    private String formapagamento;
    private Calendar newCalendar;
    private OrderSerializablemodel orderInfo;


    /**
     * Static list shared with the adapter; popularlistprodutos refills it and the remove dialog
     * edits it in place. Being static, it outlives this activity.
     */
    public static List<ProdutosModel> listprodutos = new ArrayList<>();

    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    private Integer id_vendedor;

    /**
     * These three lists hold the rows of the one order being sent; salvarpedido clears them before
     * each attempt and sync serializes whatever they hold.
     */
    private List<PedidoItemModel> listpedidoitem = new ArrayList<>();
    private List<PedidoModel> listpedidomodel = new ArrayList<>();
    private List<PedidoParcelaModel> listpedidoparcelamodel = new ArrayList<>();
    /**
     * Set by CriarCliente and sent by sync when non-null. Nothing shown resets them, so a later
     * sync from the same screen includes them again.
     */
    private JSONObject jsonperfil = null;
    private JSONObject jsoncliente = null;
    /**
     * Becomes true when at least one section was added to the payload; sync posts nothing while it
     * stays false.
     */
    private boolean hasSyncFullToSend;
    private Boolean isLoggedIn;
    /**
     * Keeps the last payload handed to syncFullPOST.
     */
    private JSONObject json;
    @Override
    public void onBackPressed() {
        SharedPreferences getPrefsp = getSharedPreferences("forma_pagamento_info", Context.MODE_PRIVATE);
        SharedPreferences getPrefs = getSharedPreferences("nomecliente", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorp = getPrefsp.edit();
        SharedPreferences.Editor nome = getPrefs.edit();
        editorp.putInt("forma_pagamento_info", 0);
        nome.putString("nomecliente", "");
        editorp.commit();
        nome.commit();
        Intent intent = new Intent();
        intent.putExtra("productServiceList", orderInfo);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = this.getWindow();
        newCalendar = Calendar.getInstance();
        // The client chosen for the previous sale is not carried into this one.
        getSharedPreferences("forma_pagamento_info", Context.MODE_PRIVATE).edit().putInt("forma_pagamento_info", 0).commit();
        getSharedPreferences("nomecliente", Context.MODE_PRIVATE).edit().putString("nomecliente", "").commit();
        Bundle extras = getIntent().getExtras();

        setUpToolbar(getString(R.string.title_finish_sale));

        if (extras != null) {
            orderInfo = (OrderSerializablemodel) extras.getSerializable("order_info_extra");
            if (orderInfo != null) {
                // Truncating cast to cents; a zero or negative price leaves valorvendrpay null.
                Integer valorpedido = (int) (orderInfo.price * 100);
                if (valorpedido > 0) {
                    valorvendrpay = valorpedido;
                }
            }
            // Each extra is read as a Serializable and cast, so a missing key yields null and a
            // value of another type throws ClassCastException.
            valorformat = (Double) extras.getSerializable("valor");
            nomecliente = (String) extras.getSerializable("cliente");
            formapagamento = (String) extras.getSerializable("formapagamento");
            tipoentrega = (String) extras.getSerializable("tipoentrega");
            lastupdate = (Long) extras.getSerializable("lastupdate");
            id_vendedor = (Integer) extras.getSerializable("id_vendedor");
            accesstoken = (String) extras.getSerializable("accesstoken");
            // Same cents rule for the "valor" extra: 25.0 gives 2500 and sets valor; null or 0
            // leaves valor null, which selects the local-order flows.
            Integer val = (valorformat != null) ? (int) (valorformat * 100) : 0;
            if (val > 0) {
                valor = val;
            }
        }

        // context must be set before findview, because Pesonalizacao and the click listeners read
        // it.
        context = this;
         WindowInsetsControllerCompat windowInsetsControllerCompat =
                 new WindowInsetsControllerCompat(window, window.getDecorView());
         windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
         getSupportActionBar().setBackgroundDrawable( getResources().getDrawable(R.drawable.invisible_actionbar));
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         // Order matters: views are bound first, func fills them from the extras, listeners are
         // attached next, and the product list is built last because it needs recyclerView.
         findview();
         func();
         onUserAuthStateChanged(SessionManager.getInstance(context).isLoggedIn());
         popularlistprodutos();
    }
    /**
     * Pesonalizacao runs only after selecionar_cliente is bound, since it changes that view's
     * visibility.
     */
    private void findview() {

        pagar_link_de_pagamento = findViewById(R.id.pagar_link_de_pagamento);
        tvvalortotal = findViewById(R.id.valor);
        qtd_itens = findViewById(R.id.qtd_itens);
        tvcliente = findViewById(R.id.cliente);
        radio_delivery = findViewById(R.id.radio_delivery);
        radio_retirar = findViewById(R.id.radio_retirar);
        selecionar_cliente = findViewById(R.id.selecionar_cliente);
        recyclerView = findViewById(R.id.recyclerviewprodutos);
        radio_value = findViewById(R.id.radio_value);
        finalizar_sem_pagar = findViewById(R.id.finalizar_sem_pagar);

        Pesonalizacao();


    }
    /**
     * Fills the header from the extras. When both orderInfo and valorformat are present, the
     * valorformat total wins because it is written second. Any exception inside the block is
     * swallowed, leaving the remaining views unset.
     */
    private void func() {

        try {
            if (orderInfo != null) {
                tvvalortotal.setText(MaskUtils.formatValueCurrency(orderInfo.price));
                if (orderInfo.theAmountItens != null) {
                    qtd_itens.setText(orderInfo.theAmountItens + " itens");
                }
            }

            if (valorformat != null) {
                tvvalortotal.setText(MaskUtils.formatValueCurrency(valorformat));
            }

            if (nomecliente != null) {
                tvcliente.setText(nomecliente);
            }

            // A delivery type passed in locks both radios and the client selector. "Retirar no
            // local" checks pickup, and any other text checks delivery.
            if (tipoentrega != null) {
                radio_retirar.setEnabled(false);
                selecionar_cliente.setEnabled(false);
                radio_delivery.setEnabled(false);

                if (tipoentrega.equals("Retirar no local")) {
                    radio_retirar.setChecked(true);
                    radio_delivery.setChecked(false);
                } else {
                    radio_retirar.setChecked(false);
                    radio_delivery.setChecked(true);
                }

            }

            // The chosen client comes back through shared preferences, not the result intent; see
            // the CLIENTE_OK branch of onActivityResult.
            selecionar_cliente.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ListaClientesActivity.class);
                    startActivityForResult(intent, ConstantsUtils.CLIENTE_OK);
                }
            });


        } catch (Exception erro) {}

        // The payment screen returns the method id as the result's data Uri, which the
        // FORMA_PAGAMENTO_OK branch parses.
        binding.goFormPayment.setOnClickListener(v -> startActivityForResult(new Intent(this, FormOfPaymentActivity.class), ConstantsUtils.FORMA_PAGAMENTO_OK));

    }

    /**
     * The client selector is hidden only when the user is not a child salesman, valor is null and
     * self-service mode is on. Every other combination shows it. valor is already set by onCreate
     * when this runs.
     */
    private void Pesonalizacao() {
        if (SessionManager.getInstance(context).isVendedorFilho()){
            selecionar_cliente.setVisibility(View.VISIBLE);
            binding.titleSelectConsumer.setVisibility(View.VISIBLE);

        }else if (valor == null){
            if (SharedPreferencesUtils.getInstance(context).IsAutoAtendimento()){
                selecionar_cliente.setVisibility(View.GONE);
                binding.titleSelectConsumer.setVisibility(View.GONE);
            }else {
                selecionar_cliente.setVisibility(View.VISIBLE);
                binding.titleSelectConsumer.setVisibility(View.VISIBLE);
            }
        }else {
            binding.titleSelectConsumer.setVisibility(View.VISIBLE);
            selecionar_cliente.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Current instant as a wall-clock time in UTC, with the offset dropped.
     */
    private LocalDateTime formattedUtcDateNow() {
        return LocalDateTime.ofInstant(Instant.now(), ZoneOffset.UTC);

    }
    /**
     * First step of the save chain. It builds one order for the full orderInfo price with a single
     * installment. The consumer may be null, a real id or -1 from CriarCliente. The delivery type
     * is left unset when neither radio is checked. The argument becomes the shop payment type,
     * while forma_pagamento is always the pay-on-time text.
     */
    private void salvarpedido(String formapagamento) {
        showLoading(getString(R.string.criando_pedido));
        // A failed post leaves its order, items and installment here; the retry posts only the new ones.
        listpedidomodel.clear();
        listpedidoitem.clear();
        listpedidoparcelamodel.clear();

        // The salesman is re-read from the session here, replacing any id_vendedor that came in
        // the extras.
        id_vendedor = new SessionManager(context).getSalesman();

        final PedidoModel pedidomodel = new PedidoModel();
        pedidomodel.setId_pedido(-1);//id provisório
        pedidomodel.setId_consumidor(consumer);
        pedidomodel.setValor_pedido(orderInfo.price);
        pedidomodel.setData_pedido(formattedUtcDateNow());
        pedidomodel.setId_vendedor(id_vendedor);
        pedidomodel.setQtde_parcelas(1);
        pedidomodel.setForma_pagamento(getApplication().getString(R.string.view_pay_on_time));
        pedidomodel.setTipo_pagamento_shop(formapagamento);
        if (radio_retirar.isChecked()){
            pedidomodel.setTipo_entrega_shop("Retirar no local");
        }else if (radio_delivery.isChecked()){
            pedidomodel.setTipo_entrega_shop("Delivery");
        }
        //TIMESTAMP
        pedidomodel.setLocal_last_update(Calendar.getInstance().getTimeInMillis());
        pedidomodel.setAtivo(true);
        pedidomodel.setOrigem_pedido(6);
        listpedidomodel.add(pedidomodel);

        // Leaves local_zaldetor at the timestamp of the last queued order. That value is passed to
        // the screens opened after sync.
        for (PedidoModel item :  listpedidomodel){
            local_zaldetor = item.getLocal_last_update();
        }
        // The items and the installment take the order's provisional id -1, which links them to
        // this order inside the payload.
        salvarpedidoitem(pedidomodel.getId_pedido());

    }

    /**
     * Adds one installment covering the whole price, marked as fully paid and due now, with the
     * current methodOfPaymentId. It then starts sync, which makes it the last step of the chain.
     */
    private void salvarpedidoparcerla(Integer id_pedido) {

        final PedidoParcelaModel pedidoparcelamodel = new PedidoParcelaModel();
        pedidoparcelamodel.setId_pedido(id_pedido);
        pedidoparcelamodel.setNro_parcela(1);
        pedidoparcelamodel.setValor_parcela(orderInfo.price);
        pedidoparcelamodel.setId_forma_pagamento(methodOfPaymentId);
        pedidoparcelamodel.setAtivo(true);
        pedidoparcelamodel.setValor_pago(orderInfo.price);
        pedidoparcelamodel.setData_vencimento(new Date());
        pedidoparcelamodel.setData_pagamento(new Date());
        pedidoparcelamodel.setLocal_last_update(Calendar.getInstance().getTimeInMillis());

        listpedidoparcelamodel.add(pedidoparcelamodel);
        sync();


    }

    /**
     * Turns each order line into an item with ids -1, -2, -3 and so on; three lines get -1, -2 and
     * -3. Discount, tax and fractional quantity are always zero. It also rebinds the product list.
     * With no orderList, no items are added but the installment is still created.
     */
    private void salvarpedidoitem(Integer id_pedido) {
        if (orderInfo.orderList != null){
            Integer id_provisorio_item = -1;
            for (OrderSerializablemodel.OrderItemModel item : orderInfo.orderList) {

                PedidoItemModel pedidoitemmodel = new PedidoItemModel();
                pedidoitemmodel.setId_pedido_item(id_provisorio_item);
                id_provisorio_item--;
                pedidoitemmodel.setId_pedido(id_pedido);
                pedidoitemmodel.setId_produto_servico(item.productId);
                pedidoitemmodel.setPreco_custo(item.cost);
                pedidoitemmodel.setPreco_unitario(item.unitPrice);
                pedidoitemmodel.setQuantidade(item.quantity);
                pedidoitemmodel.setDesconto(0.0);
                pedidoitemmodel.setTaxa(0.0);
                pedidoitemmodel.setVenda_fracionada(false);
                pedidoitemmodel.setQuantidade_fracionada(0.0);

                pedidoitemmodel.setLocal_last_update(Calendar.getInstance().getTimeInMillis());
                pedidoitemmodel.setAtivo(true);
                listpedidoitem.add(pedidoitemmodel);

            }


            produtosAdapter =
                    new ProdutoCheckoutAdapter(listprodutos, getListener());

            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(produtosAdapter);
            recyclerView.setHasFixedSize(true);
        }
        salvarpedidoparcerla(id_pedido);
    }

    /**
     * Builds a payload with up to five arrays: listConsumidor, listPerfil, listPedido,
     * listPedidoItem and listPedidoParcela. Each model is serialized through a copy made by its
     * copy constructor. On the salvarpedido path an order is always present, so a post always
     * happens. If one section fails to serialize, its key is missing but the flag is still set.
     */
    private void sync() {
        hasSyncFullToSend = false;
        JSONObject payload = new JSONObject();
        if (jsoncliente != null) {
            try {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jsoncliente);
                payload.put("listConsumidor", jsonArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            hasSyncFullToSend = true;

        }
        if (jsonperfil != null) {
            try {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jsonperfil);
                payload.put("listPerfil", jsonArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            hasSyncFullToSend = true;
        }
        if (!listpedidomodel.isEmpty()) {
            try {
                JSONArray jsonArray = new JSONArray();
                for (PedidoModel entity : listpedidomodel) {
                    jsonArray.put(new PedidoModel(entity).getJsonObject());
                }
                payload.put("listPedido", jsonArray);
            } catch (Exception e) {
                e.printStackTrace();
            }

            hasSyncFullToSend = true;

        }
        if (!listpedidoitem.isEmpty()) {
            try {
                JSONArray jsonArray = new JSONArray();
                for (PedidoItemModel entity : listpedidoitem) {
                    jsonArray.put(new PedidoItemModel(entity).getJsonObject());
                }
                payload.put("listPedidoItem", jsonArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            hasSyncFullToSend = true;

        }
        if (!listpedidoparcelamodel.isEmpty()) {
            try {
                JSONArray jsonArray = new JSONArray();
                for (PedidoParcelaModel entity : listpedidoparcelamodel) {
                    jsonArray.put(new PedidoParcelaModel(entity).getJsonObject());
                }
                payload.put("listPedidoParcela", jsonArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            hasSyncFullToSend = true;

        }
        if (hasSyncFullToSend) {
            json = payload;
            // The callback runs after the token check and the post; both outcomes close the
            // loading dialog first.
            syncFullPOST(payload, new ServerCallback() {
                @Override
                public void onSuccess() {
                    hideDialog();
                    // Method id 58 goes to the link screen with the order timestamp. Every other
                    // id goes to the finished-order screen, which leads back to onActivityResult.
                    if (methodOfPaymentId == 58) {
                        Intent intent = new Intent(context, LinkPagamentoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("forma_pagamento_info", local_zaldetor);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, ConstantsUtils.LINK_PAGAMENTO);
                    }else {
                        // In self-service mode this starts the fiscal-receipt service. It also
                        // emails a receipt for the order stored in the session, not pedidomodel,
                        // when that order has a consumer.
                        if (SharedPreferencesUtils.getInstance(context).IsAutoAtendimento()){
                            SessionManager sessionManager = new SessionManager(context);
                            PedidoModel order = sessionManager.getOrder();
                            EmitirNFCeService.start(CheckoutActivity.this);
                            if (order != null && order.getId_consumidor() != null) {
                                new EnviarComprovanteApi().putreciboemail(context,order.getId_pedido());

                            }

                        }
                        Intent intent = new Intent(context, PedidoFinalizadoActivty.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("valor", orderInfo.price);
                        bundle.putSerializable("order_info_extra",orderInfo);
                        bundle.putSerializable("last", local_zaldetor);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, ConstantsUtils.REQUESTCODE_ORDER_SUCESS);
                    }
                }

                @Override
                public void onFailure(String message, Integer code) {
                    hideDialog();
                    pagar_link_de_pagamento.setEnabled(true);
                    pagar_link_de_pagamento.setClickable(true);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }

            });

        }

    }

    /**
     * Copies the order lines into the shared list and rebinds the adapter. Without orderInfo but
     * with a lastupdate timestamp, it fetches the order's products instead. With neither, the list
     * view stays as it is.
     */
    private void popularlistprodutos() {
        if (orderInfo != null) {
            if (orderInfo.orderList != null) {
                listprodutos.clear();
                for (OrderSerializablemodel.OrderItemModel item : orderInfo.orderList) {
                    ProdutosModel produtosModel = new ProdutosModel();
                    produtosModel.setId_produto_servico(item.productId);
                    produtosModel.setDescricao(item.descricao);
                    produtosModel.setPreco_custo(item.cost);
                    produtosModel.setQuantidade(item.quantity);
                    produtosModel.setImg_produto(item.img);
                    produtosModel.setValor(item.unitPrice);
                    listprodutos.add(produtosModel);
                }

                UpdateAdapter();

            }
        } else if (lastupdate != null) {
            getproduto(lastupdate);
        }

    }

    /**
     * Requests the products for this salesman and order timestamp. On success it only rebinds the
     * adapter from listprodutos; on failure it shows a toast.
     */
    private void getproduto(Long local_last_update) {
         JwtSyncApi.getInstance(context).getProdutosPedido(
                id_vendedor,
                       local_last_update,
                new ServerCallback() {
                    @Override
                    public void onSuccess() {
                        UpdateAdapter();
                    }

                    @Override
                    public void onFailure(String message, Integer code) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                });
    }

    /**
     * Only removal does anything; the add and quantity callbacks are left empty. Removal asks for
     * confirmation before editing the list.
     */
    private ProdutoCheckoutAdapter.OnProdutoSelect getListener() {

        return new ProdutoCheckoutAdapter.OnProdutoSelect() {
            @Override
            public void onAddItemClick(ProdutosModel productViewModel, TextView tvQtt) {
            }
            @Override
            public void onRemoveItemClick(ProdutosModel productViewModel, TextView tvQtt) {
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dialog_excluir_produto);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView cancelar = dialog.findViewById(R.id.cancelar);
                TextView excluir = dialog.findViewById(R.id.ok);
                cancelar.setOnClickListener((view) -> dialog.cancel());
                excluir.setOnClickListener(view -> {
                    // Matches on product id, then Update recomputes the order from what remains in
                    // listprodutos.
                    for(int i =0; listprodutos.size()> i; i++){
                        if (productViewModel.getId_produto_servico().equals(listprodutos.get(i).getId_produto_servico())){
                            listprodutos.remove(listprodutos.get(i));
                        }
                    }
                    Update();
                    dialog.cancel();
                });
                dialog.show();

            }
            @Override
            public void onQuantityClick(ProdutosModel productViewModel) {
            }
        };
    }

    /**
     * Refreshes the existing adapter. An emptied list behaves like a back press: it clears the
     * client preferences and returns the now-empty order with RESULT_CANCELED. produtosAdapter is
     * already set here, because removal clicks come from it.
     */
    private void UpdateAdapter2() {
        if (listprodutos.size()> 0){
            produtosAdapter.updateList(listprodutos);
        }else {
            produtosAdapter.updateList(listprodutos);
            onBackPressed();
        }
    }
    /**
     * Creates a new adapter and layout manager on each call instead of updating the current ones.
     */
    private void UpdateAdapter() {
        produtosAdapter =
                new ProdutoCheckoutAdapter(listprodutos, getListener());

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(produtosAdapter);
        recyclerView.setHasFixedSize(true);


    }

    private void Update() {
        // Clearing orderList first keeps removed products out of the order. A screen opened with
        // only a last-update timestamp has no order yet, so one is started here.
        if (orderInfo == null) {
            orderInfo = new OrderSerializablemodel();
            orderInfo.orderList = new ArrayList<>();
        }
        orderInfo.orderList.clear();
        // Totals are rebuilt from scratch. Quantities 2 at 3.50 and 1 at 10.00 give a price of
        // 17.0 and 3 items. Lines with quantity 0 or less stay in listprodutos but are left out of
        // the order and the totals.
        orderInfo.price = (double) 0;
        orderInfo.theAmountItens = 0;
        for (ProdutosModel model : listprodutos) {
            if (model.getQuantidade() > 0) {
                orderInfo.price = orderInfo.price + (model.getQuantidade() * model.getValor());
                orderInfo.theAmountItens = orderInfo.theAmountItens + model.getQuantidade();

                // OrderItemModel is an inner class, so a throwaway outer instance is needed to
                // create it.
                OrderSerializablemodel orderSerializablemodel = new OrderSerializablemodel();
                OrderSerializablemodel.OrderItemModel item = orderSerializablemodel.new OrderItemModel();
                item.quantity = model.getQuantidade();
                item.cost = model.getPreco_custo();
                item.unitPrice = model.getValor();
                item.productId = model.getId_produto_servico();
                item.img = model.getImg_produto();
                item.descricao = model.getDescricao();
                item.cod = model.getCodigo_de_barras();

                orderInfo.orderList.add(item);
            }
        }
        tvvalortotal.setText(MaskUtils.formatValueCurrency(orderInfo.price));
        qtd_itens.setText(orderInfo.theAmountItens + " itens");
        UpdateAdapter2();
    }

    /**
     * Stores the login flag and attaches the two payment buttons; neither listener reads the flag.
     */
    private void onUserAuthStateChanged(boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;

        pagar_link_de_pagamento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no external amount, a link payment needs a client. It marks the method as
                // 58 and saves the order; without a client it shows the client-error dialog. With
                // an amount, it opens the link screen with the lastupdate timestamp and saves
                // nothing here.
                if (valor == null) {
                    if (consumer != null) {
                        // Disabling the button prevents a second order while the first is posting;
                        // the sync failure handler turns it back on.
                        pagar_link_de_pagamento.setEnabled(false);
                        pagar_link_de_pagamento.setClickable(false);
                        methodOfPaymentId = 58;
                        salvarpedido("Pagar com Vendr Link");
                    } else {
                        dialogerror = new Dialog(context);
                        dialogerror.setContentView(R.layout.dialog_erro_de_cliente);
                        dialogerror.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        cancelardialog = dialogerror.findViewById(R.id.cancelar);
                        cancelardialog.setOnClickListener((view) -> dialogerror.cancel());
                        dialogerror.show();
                    }
                } else {
                    Intent intent = new Intent(context, LinkPagamentoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("forma_pagamento_info", lastupdate);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, ConstantsUtils.LINK_PAGAMENTO);
                }

            }
        });

        // Opens the payment-method picker. Confirming reads the chosen id and runs finishSale;
        // declining does nothing.
        finalizar_sem_pagar.setOnClickListener(v -> {
            MeiosDePagamentoFragment menusFragment = MeiosDePagamentoFragment.newInstance(context);
            menusFragment.setDialogCallback(new DialogCallback.TwoChose() {
                @Override
                public void POSITIVE() {
                    methodOfPaymentId = menusFragment.getMetododepagamento();
                    finishSale();
                }

                @Override
                public void NEGATIVE() {

                }
            });
            menusFragment.show(getSupportFragmentManager(), menusFragment.getTag());
        });
    }

    /**
     * Builds a profile and a consumer as JSON with provisional id -1. The profile gets the given
     * name and email and empty strings for the other fields. Setting consumer to -1 links the next
     * order to this new consumer; both objects are sent by the next sync. Dates use the device's
     * default time zone.
     */
    private void CriarCliente(String nome, String email) {

            id_vendedor = new SessionManager(context).getSalesman();
            JSONObject objetoperfil = new JSONObject();
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

                objetoperfil.put("Id_perfil",-1);
                objetoperfil.put("Nome", nome);
                objetoperfil.put("Email", email);
                objetoperfil.put("Cpf_cnpj","");
                objetoperfil.put("Fone","");
                objetoperfil.put("Cep","");
                objetoperfil.put("Endereco","");
                objetoperfil.put("Endereco_numero","");
                objetoperfil.put("Endereco_bairro","");
                objetoperfil.put("Cidade","");
                objetoperfil.put("Estado","");
                objetoperfil.put("complemento","");
                objetoperfil.put("Local_last_update",Calendar.getInstance().getTimeInMillis());
                objetoperfil.put("Data_registro",sdf.format(Calendar.getInstance().getTime()));
                objetoperfil.put("ativo",true);

                jsonperfil = (objetoperfil);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONObject jsonc = new JSONObject();
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                consumer = -1;
                jsonc.put("Id_consumidor",-1);//id provisório
                jsonc.put("Id_perfil",-1);//id provisório
                jsonc.put("Id_vendedor",id_vendedor);
                jsonc.put("Last_update",null);
                //TIMESTAMP
                jsonc.put("Local_last_update", Calendar.getInstance().getTimeInMillis());
                jsonc.put("Ativo",true);
                // Both attempts run the same format call; if the retry also fails, Data_registro
                // is put as null.
                try {
                    jsonc.put("Data_registro",sdf.format(Calendar.getInstance().getTime()));
                }catch (Exception e){
                    try {
                        jsonc.put("Data_registro",sdf.format(Calendar.getInstance().getTime()));
                    }catch (Exception ex){
                        jsonc.put("Data_registro",null);
                    }
                }
                jsoncliente = (jsonc);
            } catch (JSONException e) {
                e.printStackTrace();

            }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return from the finished-order screen closes checkout and reports
        // REQUESTCODE_ORDER_SUCESS to the caller as the result code.
        if (requestCode == ConstantsUtils.REQUESTCODE_ORDER_SUCESS) {
            setResult(ConstantsUtils.REQUESTCODE_ORDER_SUCESS);
            finish();
        }

        // Without an external value, the local order is shown as finished. Otherwise control is
        // handed to the app with package br.com.lansanix.vendr, or to its store page when that app is
        // not installed.
        if (requestCode == ConstantsUtils.LINK_PAGAMENTO) {
            if (valor == null) {
                Intent intent = new Intent(this, PedidoFinalizadoActivty.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("valor", orderInfo.price);
                bundle.putSerializable("order_info_extra",orderInfo);
                // Both the "local" and "last" extras carry the timestamp of the order just synced.
                bundle.putSerializable("local", local_zaldetor);
                bundle.putSerializable("last", local_zaldetor);
                intent.putExtras(bundle);
                startActivityForResult(intent, ConstantsUtils.REQUESTCODE_ORDER_SUCESS);
            } else {
                // The launch intent is retargeted with setClassName to one activity in that
                // package. It receives the incoming lastupdate under both "last" and "local", plus
                // the payment type text.
                Intent i = getPackageManager().getLaunchIntentForPackage("br.com.lansanix.vendr");
                if (i != null) {
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("last", lastupdate);
                    bundle.putSerializable("local", lastupdate);
                    bundle.putSerializable("tipo_pagamento", "Link de Pagamento");
                    i.putExtras(bundle);
                    i.setClassName("br.com.lansanix.vendr", "br.com.lansanix.vendr.ui.activity.venda.PedidoFinalizadoActivity");
                    setResult(Activity.RESULT_OK);
                    startActivity(i);
                    finish();
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("last", lastupdate);
                    bundle.putSerializable("tipo_pagamento", "Link de Pagamento");
                    intent.putExtras(bundle);

                    // The store page is opened with the same extras, minus "local"; this screen
                    // then closes with RESULT_OK.
                    intent.setData(Uri.parse("market://details?id=br.com.lansanix.vendr"));
                    setResult(Activity.RESULT_OK);
                    startActivity(intent);
                    finish();
                }
            }
        }

        // Reads the client id and name that the client list wrote to shared preferences. The
        // default id 0, meaning nothing was chosen, is rejected, so consumer and the shown name
        // keep their previous values.
        if (requestCode == ConstantsUtils.CLIENTE_OK) {
            SharedPreferences getPrefsp = getSharedPreferences("forma_pagamento_info", Context.MODE_PRIVATE);
            SharedPreferences getPrefs = getSharedPreferences("nomecliente", Context.MODE_PRIVATE);

            Integer consumidor = getPrefsp.getInt("forma_pagamento_info", 0);
            String nome = getPrefs.getString("nomecliente", "");

            if (consumidor > 0 && nome != null) {
                consumer = consumidor;
                nomecliente = nome;
                tvcliente.setText(nome);
            }
        }

        // The method id arrives as the data Uri's text; a non-numeric value makes Integer.valueOf
        // throw NumberFormatException.
        if (requestCode == ConstantsUtils.FORMA_PAGAMENTO_OK && data != null && data.getData() != null) {
            methodOfPaymentId = Integer.valueOf(data.getData().toString());
            finishSale();
        }

        // Result 1 selects the credit method and 2 the debit method; any other value keeps the
        // previous methodOfPaymentId. The order is saved with an empty payment type either way.
        if (requestCode == PaymentLittleMachineActivity.RESULT_PAYMENT_LITTLE_MACHINE && resultCode == RESULT_OK) {
            Integer result = data.getIntExtra("result", 0);

            if (result == 1) {
                methodOfPaymentId = MethodOfPaymentEnum.pagSeguroCredito.getValue();
            } else if(result == 2) {
                methodOfPaymentId = MethodOfPaymentEnum.pagSeguroDebito.getValue();
            }

            salvarpedido("");
        }
    }


    /**
     * Routes by method. The credit card-machine method charges through the card machine. Id 58
     * runs the link flow, which needs a client. Every other id, the debit method included, opens
     * the sheet that optionally creates a client before saving.
     */
    private void finishSale() {

        if (methodOfPaymentId.intValue() == MethodOfPaymentEnum.pagSeguroCredito.getValue()){
            // The card machine takes only totals of at least 1: a total of 0.99 shows the warning,
            // while 1.00 opens the machine screen.
            if (orderInfo.price >= 1) {
                PaymentInfoModel paymentInfoModel = new PaymentInfoModel(1,orderInfo.price,getString(R.string.view_pay_on_time));
                Intent intent = new Intent(this, PaymentLittleMachineActivity.class);
                intent.putExtra("paymentInfoModel", paymentInfoModel);
                startActivityForResult(intent, PaymentLittleMachineActivity.RESULT_PAYMENT_LITTLE_MACHINE);
            } else {
                ActivityExtKt.showBasicDialog(this,
                        getString(R.string.warning),
                        getString(R.string.message_value_invalid_little_machine),
                        getString(R.string.ok),
                        false);
            }
        }else if (methodOfPaymentId == 58) {
            if (consumer != null) {
                pagar_link_de_pagamento.setEnabled(false);
                pagar_link_de_pagamento.setClickable(false);
                methodOfPaymentId = 58;
                salvarpedido("Pagar com Vendr Link");

            } else {
                dialogerror = new Dialog(context);
                dialogerror.setContentView(R.layout.dialog_erro_de_cliente);
                dialogerror.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                cancelardialog = dialogerror.findViewById(R.id.cancelar);
                cancelardialog.setOnClickListener((view) -> dialogerror.cancel());
                dialogerror.show();
            }

        }else {
            // Builds the optional client sheet with a white status bar and the sheet forced to its
            // expanded state.
            final View dialogView = getLayoutInflater().inflate(R.layout.fragment_bottom_sheet, null);
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
            WindowInsetsControllerCompat windowInsetsControllerCompat =
                    new WindowInsetsControllerCompat(bottomSheetDialog.getWindow(), bottomSheetDialog.getWindow().getDecorView());
            windowInsetsControllerCompat.setAppearanceLightStatusBars(false);
            bottomSheetDialog.getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetDialog.setContentView(dialogView);

            // The views are looked up after setContentView, and each listener is attached only
            // when its view exists in the inflated layout.
            Button enviar = bottomSheetDialog.findViewById(R.id.enviar);
            TextView pular = bottomSheetDialog.findViewById(R.id.pular);
            ImageView close = bottomSheetDialog.findViewById(R.id.close);
            MaterialEditText nome = bottomSheetDialog.findViewById(R.id.nome);
            MaterialEditText email = bottomSheetDialog.findViewById(R.id.email);
            bottomSheetDialog.show();

            if (close != null) {
                close.setOnClickListener((v) -> {
                    bottomSheetDialog.cancel();
                });
            }
            if (enviar != null) {
                enviar.setOnClickListener((view) -> {
                    // Both fields must pass validation, or the tap does nothing and the sheet
                    // stays open. CriarCliente runs before salvarpedido so the new client JSON and
                    // consumer -1 are in place when sync builds the payload.
                    if (Validator.isValidText(nome) && Validator.isValidText(email)) {
                        CriarCliente(nome.getText().toString(), email.getText().toString());
                        salvarpedido("");
                        bottomSheetDialog.cancel();
                    }
                });
            }
            if (pular != null) {
                // Skipping saves the order without a client and closes the sheet.
                pular.setOnClickListener((view) -> {
                    salvarpedido("");
                    bottomSheetDialog.cancel();
                });

            }
        }
    }

    /**
     * Checks the access token before posting. A valid token leads to the full post with the
     * caller's callback. A failed check passes the message and code to that callback, then logs
     * the message to Crashlytics.
     */
    private void syncFullPOST(JSONObject payload, final ServerCallback callback){

        ApiBase.getInstance(context).checkAccessTokenValid(new ServerCallback() {
            @Override
            public void onSuccess() {
                JwtSyncApi.getInstance(context).PostFullPay(payload, callback);
            }

            @Override
            public void onFailure(String message,  Integer code) {
                callback.onFailure(message, code);
                FirebaseCrashlytics.getInstance().log(message);
            }

        });
    }

}
