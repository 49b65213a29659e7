/*
 * Runs a sales screen where a salesman builds an order from a product catalogue, adds items by
 * barcode, and sends the order to checkout. onCreate binds views, wires the barcode watcher and
 * listeners, starts the product fetch through JwtSyncApi, and observes categories from a
 * Koin-injected view model. Quantities are stored on the ProdutosModel objects themselves:
 * listprodutos holds top-level products, listgrade holds variants (those with id_produto_pai), and
 * listprodutosall holds both. Update rebuilds orderInfo's total, item count and item list from
 * those quantities. Search, category and "all" filters go through ProdutosAdapter's filter,
 * followed by a LongOperation that calls Updateproduto about 500 ms later. A password dialog gates
 * settings through JwtLoginApi login followed by a User lookup.
 */
package com.zaldetor.vendr;

import android.Manifest;
import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.example.sso.presenter.feature.verificationEmail.SsoVerificationEmailActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;
import com.tooltip.Tooltip;
import com.zaldetor.vendr.api.JwtLoginApi;
import com.zaldetor.vendr.api.JwtSyncApi;
import com.zaldetor.vendr.api.ServerCallback;
import com.zaldetor.vendr.api.model.CategoriasModel;
import com.zaldetor.vendr.api.model.OrderSerializablemodel;
import com.zaldetor.vendr.api.model.ProdutosModel;
import com.zaldetor.vendr.data.remote.service.VendrRemoteConfig;
import com.zaldetor.vendr.presenter.scanner_barcode.BarcodeScannerActivity;
import com.zaldetor.vendr.presenter.view.LoginActivity;
import com.zaldetor.vendr.presenter.view.check_email.CheckEmailActivity;
import com.zaldetor.vendr.ui.Utils.ConstantsUtils;
import com.zaldetor.vendr.ui.Utils.GeneralUtils;
import com.zaldetor.vendr.ui.Utils.MaskUtils;
import com.zaldetor.vendr.ui.Utils.MediaPlayerHelper;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.ui.Utils.SharedPreferencesUtils;
import com.zaldetor.vendr.ui.Utils.Validator;
import com.zaldetor.vendr.ui.activity.CheckoutActivity;
import com.zaldetor.vendr.ui.activity.ConfiguracoesActivity;
import com.zaldetor.vendr.ui.adapter.CategoriasAdapter;
import com.zaldetor.vendr.ui.adapter.ProdutosAdapter;
import com.zaldetor.vendr.utils.inAppMessaging.AppInAppMessaging;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class MainActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate. Anonymous callbacks and toasts use it in place of
     * MainActivity.this.
     */
    private Context context;
    //Integer
    private Integer id_vendedor;
    //Dialog
    private Dialog dialogsenha;
    //EDITTEXT
    private EditText codigo_de_barras;
    //MATERIALEDITTEXT
    private MaterialEditText etdialogsenha, etdialogemail;
    //LIST/ARRAY
    private ArrayList<ProdutosModel> selectedsProductsServices = new ArrayList<>();
    /**
     * Filled by the categories observer on Success. categoriasAdapter is built over this same
     * instance, so items appended here are the items it shows.
     */
    private List<CategoriasModel> listcategorias = new ArrayList<>();
    /**
     * Top-level products (null id_produto_pai) shown by produtosAdapter. getProdutos clears and
     * refills this instance in place so the adapter built over it sees the new rows. Update(true)
     * assigns a fresh list to this field.
     */
    private List<ProdutosModel> listprodutos = new ArrayList<>();
    /**
     * Every fetched product, top-level and variant alike. It is the list searched by barcode, the
     * list Update(true) syncs quantities into, and the list used to find a variant's parent
     * description.
     */
    private List<ProdutosModel> listprodutosall = new ArrayList<>();
    /**
     * Variants only, meaning products whose id_produto_pai is set. The bottom sheet picks entries
     * from here whose parent id equals the tapped parent's id_produto_servico.
     */
    private List<ProdutosModel> listgrade = new ArrayList<>();
    //TEXTVIEW
    private TextView cancelardialog, okdialog, tvEsqueciMinhaSenha, valorpedido, qtd_itens, categoriaerror, messageerrogeral, textproduto;
    //VIEW
    private View config, todosprodutos;
    //ADAPTER
    private ProdutosAdapter produtosAdapter, adaptergrades;
    /**
     * Stays null until the first categories Success creates it. The "all products" click calls
     * setNoChecked on it.
     */
    private CategoriasAdapter categoriasAdapter;
    //OBJECT
    private OrderSerializablemodel orderInfo;
    //ROOT
    private RelativeLayout rl_principal, emptycategoria, emptyprodutos, empty, rvtodosprodutos;
    //LINEARLAYOUT
    private LinearLayout btnCarrinhoFinalizar, skeletonLayoutcategories, skeletonLayoutprodutos;
    //BUTTON
    private Button gocheckout;
    //RECYCLERVIEW
    private RecyclerView recyclerViewCategories, recyclerViewProdutos, rv_grades;
    //LAYOUTINFLATER
    private LayoutInflater inflater;
    //CARDVIEW
    private CardView rv_carrinho;
    //BOTTOMSHEETDIALOG
    private BottomSheetDialog gradesdialog;
    //LAZY
    private final Lazy<MainActivityViewModel> viewModel = KoinJavaComponent.inject(MainActivityViewModel.class);
    //REQUESTQUEUE
    RequestQueue rq;
    //COUNTDOWNTIMER
    private CountDownTimer timer;
    //SHIMMERLAYOUT
    private ShimmerLayout shimmercategories, shimmerprodutos;
    //PROGRESSBAR
    private ProgressBar sync;
    //IMAGEVIEW
    private ImageView btnBarcode;

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. The callback only shows a toast with the scanned contents
     * or "Cancelled".
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(),
            result -> {
                // A null content means the scan screen closed without a code.
                if (result.getContents() == null) {
                    Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Scanned: " + result.getContents(), Toast.LENGTH_LONG).show();
                }
            });

    /**
     * FindView must run before func, adicionarporcodigodebarras and popularlistprodutos, because
     * those read the view fields it assigns. observer runs last, once produtosAdapter exists for
     * category clicks to filter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = MainActivity.this;

        // Light status bars means dark status icons over the light background of this screen.
        Window window = getWindow();
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(true);

        id_vendedor = new SessionManager(context).getSalesmanIdOrParentSalesmanId();

        rl_principal = findViewById(R.id.rl_principal);
        // Both animations are not_anim, which suppresses the default window transition so the
        // circular reveal below is the only entrance effect.
        overridePendingTransition(R.anim.not_anim, R.anim.not_anim);
        // The reveal runs only on a fresh start. On recreation with saved state, rl_principal
        // keeps its normal visibility.
        if (savedInstanceState == null) {
            rl_principal.setVisibility(View.INVISIBLE);

            // Width and height are zero until the first layout pass, so the reveal waits for a
            // global layout. The listener removes itself, so the reveal runs exactly once.
            ViewTreeObserver viewTreeObserver = rl_principal.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        circularRevealActivity();
                        rl_principal.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }

        FindView();

        func();

        // Installs the debounced watcher that turns text typed by a scanner into a product lookup.
        adicionarporcodigodebarras();

        // Creates the product adapter and, because the list is still empty here, shows the
        // skeleton and starts the fetch.
        popularlistprodutos();

        observer();
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Fires this screen's in-app messaging event on every resume, including returns from
        // checkout or settings.
        AppInAppMessaging.getInstance().start(context, "main_activity_in_app_event");
    }

    /**
     * Debounces barcode input. Each change cancels the pending lookup, and a lookup runs 2000 ms
     * after the last edit. For example, a scanner typing "7891000" quickly cancels six posts and
     * leaves one lookup with the full code. Clearing the field posts nothing, because the text
     * length is zero.
     */
    private void adicionarporcodigodebarras() {
        codigo_de_barras.addTextChangedListener(new TextWatcher() {
            // Created on the main thread, so posted lookups run there and can touch views and the
            // product lists.
            Handler handler = new Handler();
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Removing every callback with a null token drops any lookup still waiting from
                // earlier keystrokes.
                handler.removeCallbacksAndMessages(null);
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    // The Editable is read only when the post runs, so the lookup sees the text as
                    // it is 2000 ms after the last change.
                    handler.postDelayed(() -> addProductByCode(editable.toString()), 2000);
                }
            }
        });
    }

    /**
     * The field is disabled for the lookup and re-enabled 100 ms after the timer starts. A match
     * raises the product's quantity by one and then goes through addOrUpdateItem, which ends in
     * Update(false) to recompute the order. No match clears the field, plays the error sound and
     * shows a toast.
     */
    private void addProductByCode(String codigoDeBarras) {
        codigo_de_barras.setEnabled(false);

        ProdutosModel produtoOptional = null;

        // The loop does not stop at the first hit. Every product whose barcode or GTIN equals the
        // code is incremented, and produtoOptional ends up holding the last match.
        for (ProdutosModel produto : listprodutosall) {
            if ((produto.getCodigo_de_barras() != null && produto.getCodigo_de_barras().equals(codigoDeBarras))
                    || (produto.getCodigo_barras_gtin() != null && produto.getCodigo_barras_gtin().equals(codigoDeBarras))) {
                produto.setQuantidade(produto.getQuantidade() + 1);
                produtoOptional = produto;
            }
        }

        if (produtoOptional != null) {
            //Atualiza carrinho
            addOrUpdateItem(produtoOptional);

            // The toast uses a custom view with the product's name and image, placed bottom-centre
            // and lifted 130 px.
            Toast toast = new Toast(context);
            LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
            View view = layoutInflaterAndroid.inflate(R.layout.toasty_produto_adicionado, null);
            TextView nomeProduto = view.findViewById(R.id.nome_produto);
            nomeProduto.setText(produtoOptional.getDescricao());

            ImageView imageView = view.findViewById(R.id.image);
            String img_produto = produtoOptional.getImg_produto() != null ?
                    produtoOptional.getImg_produto() : Calendar.getInstance().toString();
            if (!img_produto.isEmpty()) {
                Picasso.get()
                        .load(img_produto)
                        .placeholder(R.drawable.no_image_2)
                        .into(imageView);
            }

            toast.setView(view);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 130);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();

            // The audible feedback lets an operator scanning items know the item was added without
            // looking at the screen.
            MediaPlayerHelper.playSuccessSound(this);

            // Clearing the text fires the watcher again with length zero, which posts nothing, so
            // no second lookup is triggered.
            codigo_de_barras.setText("");
            //Ativando o editText do código de barras
            timer.start();
        } else {
            codigo_de_barras.setText("");

            MediaPlayerHelper.playErrorSound(this);

            Toast.makeText(this, getApplicationContext().getString(R.string.nenhum_produto_encontrado), Toast.LENGTH_LONG).show();

            //Ativando o editText do código de barras
            timer.start();
        }
    }

    /**
     * Reveals the root view from its centre. The final radius is max(width, height), which always
     * covers the half-diagonal. For a 1080x1920 view, the centre is (540, 960), the radius is 1920
     * and the farthest corner is about 1101 px away.
     */
    private void circularRevealActivity() {
        int cx = rl_principal.getWidth() / 2;
        int cy = rl_principal.getHeight() / 2;

        float finalRadius = Math.max(rl_principal.getWidth(), rl_principal.getHeight());

        Animator circularReveal = ViewAnimationUtils.createCircularReveal(
                rl_principal,
                cx,
                cy,
                0,
                finalRadius);
        circularReveal.setDuration(1000);

        // The view is made visible just before the animation starts, so the reveal clips visible
        // content instead of showing nothing.
        rl_principal.setVisibility(View.VISIBLE);
        circularReveal.start();
    }

    /**
     * Binds the main views and builds the password dialog once. Handlers on the dialog (cancel,
     * OK, help, forgotten password) are attached here, so the dialog is reused each time config is
     * tapped.
     */
    private void FindView() {
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        gocheckout = findViewById(R.id.click);
        config = findViewById(R.id.config);
        recyclerViewCategories = findViewById(R.id.rv_categoria);
        recyclerViewProdutos = findViewById(R.id.rv_produtos);
        emptycategoria = findViewById(R.id.emptycategoria);
        emptyprodutos = findViewById(R.id.emptyproduto);
        categoriaerror = findViewById(R.id.categoriaerror);
        rv_carrinho = findViewById(R.id.rv_carrinho);
        codigo_de_barras = findViewById(R.id.codigo_de_barras);
        btnBarcode = findViewById(R.id.btnBarcode);
        // Focus starts on the barcode field, so scanner input goes there without a tap.
        codigo_de_barras.requestFocus();
        // TYPE_NULL keeps the soft keyboard away while the field keeps focus, so a hardware or
        // wedge scanner can type into it.
        codigo_de_barras.setInputType(InputType.TYPE_NULL);
        valorpedido = findViewById(R.id.valor);
        qtd_itens = findViewById(R.id.qtd_itens);
        skeletonLayoutcategories = findViewById(R.id.skeletonLayoutCategories);
        shimmercategories = findViewById(R.id.shimmerSkeletonCategories);
        skeletonLayoutprodutos = findViewById(R.id.skeletonLayoutprodutos);
        todosprodutos = findViewById(R.id.todosprodutos);
        rvtodosprodutos = findViewById(R.id.rvtodosprodutos);
        // Clips children of the "all products" container to its outline, which keeps content
        // inside a rounded background.
        rvtodosprodutos.setClipToOutline(true);
        shimmerprodutos = findViewById(R.id.shimmerSkeletonprodutos);
        empty = findViewById(R.id.no_network);
        messageerrogeral = findViewById(R.id.messageerrogeral);
        btnCarrinhoFinalizar = findViewById(R.id.btnCarrinhoFinalizar);
        textproduto = findViewById(R.id.textproduto);

        // setCancelable(false) blocks back and outside taps. Only the cancel button or a login
        // outcome closes the dialog.
        dialogsenha = new Dialog(this);
        dialogsenha.setCancelable(false);
        dialogsenha.setContentView(R.layout.dialog_senha);
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        dialogsenha.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        cancelardialog = dialogsenha.findViewById(R.id.cancelar);
        etdialogsenha = dialogsenha.findViewById(R.id.senha);
        etdialogemail = dialogsenha.findViewById(R.id.email);
        sync = dialogsenha.findViewById(R.id.sync);
        okdialog = dialogsenha.findViewById(R.id.ok);
        ImageView ivHelp = dialogsenha.findViewById(R.id.ivHelp);
        tvEsqueciMinhaSenha = dialogsenha.findViewById(R.id.tvEsqueciMinhaSenha);

        // The help tooltip is built once and toggled by the help icon.
        Tooltip tooltip = new Tooltip.Builder(ivHelp)
                .setText(R.string.mensagem_acesso_sso_ou_google)
                .setCancelable(true)
                .setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
                .setTextColor(Color.WHITE)
                .build();

        tvEsqueciMinhaSenha.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Opens the URL held in remote config under the key "ulrNovaSenha" in whatever app
            // handles ACTION_VIEW.
            intent.setData(Uri.parse(new VendrRemoteConfig().getString("ulrNovaSenha")));
            startActivity(intent);
        });

        ivHelp.setOnClickListener(view -> {
            if(!tooltip.isShowing()) {
                tooltip.show();
            } else {
                tooltip.dismiss();
            }
        });

        // Cancelling clears only the password. The email, possibly prefilled and locked from the
        // session, is kept.
        cancelardialog.setOnClickListener(view -> {
            dialogsenha.cancel();
            etdialogsenha.setText("");
        });

        okdialog.setOnClickListener(view -> funcLogin());

    }

    /**
     * Shows the spinner and hides the inputs before validation. validadeLogin restores them if the
     * email is invalid. A valid email sends login and then User. Success opens settings, while
     * failure clears the fields, closes the dialog and toasts the message. EMAIL_VERIFY_REQUIRED
     * instead opens email verification, leaving the fields filled so that onActivityResult can
     * call this method again.
     */
    private void funcLogin() {
        sync.setVisibility(View.VISIBLE);
        etdialogemail.setVisibility(View.GONE);
        etdialogsenha.setVisibility(View.GONE);
        tvEsqueciMinhaSenha.setVisibility(View.GONE);
        if (validadeLogin()) {
            try {
                // The request body carries the typed email as "username" and the password as
                // "senha".
                JSONObject parameters = new JSONObject();
                parameters.put("username", etdialogemail.getText().toString());
                parameters.put("senha", etdialogsenha.getText().toString());
                JwtLoginApi.getInstance(MainActivity.this).login(this, parameters, new ServerCallback() {
                    @Override
                    public void onSuccess() {
                        // The User lookup runs only after login succeeds, so the session it reads
                        // is already established.
                        JwtLoginApi.getInstance(MainActivity.this).User(new ServerCallback() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent(context, ConfiguracoesActivity.class);
                                // Settings opens with request code 2000. onActivityResult matches
                                // result code 2000 to send the user to LoginActivity.
                                startActivityForResult(intent, 2000);
                                sync.setVisibility(View.GONE);
                                etdialogemail.setVisibility(View.VISIBLE);
                                etdialogsenha.setVisibility(View.VISIBLE);
                                tvEsqueciMinhaSenha.setVisibility(View.VISIBLE);
                                etdialogsenha.setText("");
                                dialogsenha.cancel();
                            }

                            @Override
                            public void onFailure(String message, Integer error_code) {
                                sync.setVisibility(View.GONE);
                                etdialogemail.setVisibility(View.VISIBLE);
                                etdialogsenha.setVisibility(View.VISIBLE);
                                tvEsqueciMinhaSenha.setVisibility(View.VISIBLE);
                                etdialogsenha.setText("");
                                etdialogemail.setText("");
                                dialogsenha.cancel();
                                Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String message, Integer error_code) {
                        // message is compared by equals, so this branch expects a non-null message
                        // from the callback.
                        if (message.equals("EMAIL_VERIFY_REQUIRED")) {
                            Intent in = new Intent(MainActivity.this, CheckEmailActivity.class);
                            in.putExtra("email", etdialogemail.getText().toString());
                            // The spinner stays visible and the fields stay hidden while
                            // verification runs. A RESULT_OK from this request code retries the
                            // login with the unchanged fields.
                            startActivityForResult(in, CheckEmailActivity.RESULT_CHECK_EMAIL);
                        } else {
                            // Other failures restore the inputs, clear both email and password,
                            // and close the dialog, so the next attempt starts empty.
                            sync.setVisibility(View.GONE);
                            etdialogemail.setVisibility(View.VISIBLE);
                            etdialogsenha.setVisibility(View.VISIBLE);
                            tvEsqueciMinhaSenha.setVisibility(View.VISIBLE);
                            etdialogsenha.setText("");
                            etdialogemail.setText("");
                            dialogsenha.cancel();
                            Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks only the email, through Validator.isValidEmail with its second argument true. When it
     * fails, the spinner is hidden and the inputs come back so the user can correct them.
     */
    private boolean validadeLogin() {
        boolean ok = true;

        if (!Validator.isValidEmail(etdialogemail, true)) {
            sync.setVisibility(View.GONE);
            etdialogemail.setVisibility(View.VISIBLE);
            etdialogsenha.setVisibility(View.VISIBLE);
            tvEsqueciMinhaSenha.setVisibility(View.VISIBLE);
            ok = false;
        }

        return ok;
    }

    private void popularlistprodutos() {
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        if (id_vendedor > 0) {
            // The adapter wraps the listprodutos instance, and getListener supplies the add,
            // remove and quantity callbacks.
            produtosAdapter = new ProdutosAdapter(listprodutos, getListener());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this,
                    LinearLayoutManager.VERTICAL, false);
            recyclerViewProdutos.setLayoutManager(linearLayoutManager);
            recyclerViewProdutos.setAdapter(produtosAdapter);
            recyclerViewProdutos.setHasFixedSize(true);
        }

        // On creation the list is always empty, so the skeleton shows and the fetch starts with a
        // null category, meaning no category filter in the request.
        if (listprodutos.size() == 0) {
            showSkeletonprodutos(true);
            getProdutos(null);
        }
    }

    /**
     * On success, the product JSON is read back from SharedPreferencesUtils, and the three lists
     * are cleared and refilled. For example, a product A with null parent goes to listprodutos and
     * listprodutosall, while its variant A1 with parent A goes to listgrade and listprodutosall.
     * Updateproduto then picks the list view or the empty state.
     */
    private void getProdutos(Integer id_categoria) {
        JwtSyncApi.getInstance(context).getProdutos(id_vendedor, id_categoria, new ServerCallback() {
            @Override
            public void onSuccess() {
                JSONArray jsonarray = null;
                try {
                    // The callback carries no data, so the fetched array is read from preferences
                    // after success.
                    jsonarray = new JSONArray(SharedPreferencesUtils.getInstance(context).getListProduto());
                    try {
                        // Clearing in place, instead of assigning new lists, keeps produtosAdapter
                        // bound to the same listprodutos instance.
                        listprodutos.clear();
                        listprodutosall.clear();
                        listgrade.clear();
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject produtoJson = jsonarray.getJSONObject(i);
                            ProdutosModel produto = new ProdutosModel(produtoJson);
                            if (produto.getId_produto_pai() != null) {
                                listgrade.add(produto);
                                listprodutosall.add(produto);
                            } else {
                                listprodutos.add(produto);
                                listprodutosall.add(produto);
                            }
                        }

                        // The "no data registered" text is set only when no top-level product came
                        // back, even if variants did.
                        if (listprodutos.size() == 0) {
                            textproduto.setText(getApplication().getString(R.string.voce_não_possui_dados_cadastrados));
                        }
                        Updateproduto(false);
                    } catch (Exception e) {
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String message, Integer error_code) {
                // Failure splits on connectivity. Online leads to the normal empty state; offline
                // leads to the no-connection view plus a toast.
                if (GeneralUtils.isNetworkAvailable(context)) {
                    Updateproduto(false);
                } else {
                    Updateproduto(true);
                    Toast.makeText(context, "Seu dispositivo não está conectado à Internet.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds a horizontal category strip over listcategorias. A tap filters products through
     * onClienteClickListener.
     */
    private void popularlistcategorias() {
        //Categoria
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        categoriasAdapter = new CategoriasAdapter(listcategorias, onClienteClickListener());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCategories.setLayoutManager(linearLayoutManager);
        recyclerViewCategories.setAdapter(categoriasAdapter);
        recyclerViewCategories.setHasFixedSize(true);

    }

    private void observer() {

        // The observer is tied to this activity's lifecycle, so updates arrive only while it is
        // started and stop once it is destroyed.
        viewModel.getValue().getListCategories().observe(this, resource -> {
            switch (resource.getState()) {
                //Loading
                case Loading:
                    showSkeletonCategoires(true);
                    break;
                //Error
                case Error:
                    if (GeneralUtils.isNetworkAvailable(context)) {
                        Updatecategoria(false);
                    } else {
                        Updatecategoria(true);
                        Toast.makeText(context, "Seu dispositivo não está conectado à Internet.", Toast.LENGTH_SHORT).show();
                    }
                    break;
                //Success
                case Success:
                    // Each Success builds a new adapter over the same list and then appends with
                    // addAll, so the list keeps whatever it already held.
                    popularlistcategorias();
                    listcategorias.addAll(resource.getList());

                    if (listcategorias.isEmpty()) {
                        categoriaerror.setText(getApplication().getString(R.string.voce_não_possui_dados_cadastrados));
                    }
                    Updatecategoria(false);
            }
        });


    }

    /**
     * Chooses what the product area shows. Loaded products show the list if the adapter has rows,
     * otherwise the empty view. semconexao matters only when listprodutos is empty: true shows the
     * shared no-connection view, false shows the product empty view.
     */
    private void Updateproduto(Boolean semconexao) {
        Bundle bundle = getIntent().getExtras();

        // The adapter count can differ from listprodutos size, because the adapter's filter can
        // narrow what it shows. Zero filtered rows therefore gives the empty view.
        if (listprodutos != null && listprodutos.size() > 0) {
            if (produtosAdapter.getItemCount() > 0) {
                showSkeletonprodutos(false);
                if (bundle != null) {
                    // An incoming "codigo" extra is applied only once products are loaded, because
                    // addProductByCode searches listprodutosall. This method runs again after
                    // every LongOperation, so the extra is removed once it is added.
                    String codigo = (String) bundle.getSerializable("codigo");
                    if (codigo != null) {
                        addProductByCode(codigo);
                        getIntent().removeExtra("codigo");
                    }
                }
                recyclerViewProdutos.setVisibility(View.VISIBLE);
                emptyprodutos.setVisibility(View.GONE);
            } else {
                showSkeletonprodutos(false);
                recyclerViewProdutos.setVisibility(View.GONE);
                emptyprodutos.setVisibility(View.VISIBLE);
            }
        } else if (semconexao) {
            showSkeletonprodutos(false);
            recyclerViewProdutos.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            messageerrogeral.setText(getApplication().getString(R.string.sem_conexao));
        } else {
            showSkeletonprodutos(false);
            recyclerViewProdutos.setVisibility(View.GONE);
            emptyprodutos.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same three-way choice as Updateproduto, for the category strip. The no-connection branch
     * reuses the shared empty view and messageerrogeral.
     */
    private void Updatecategoria(Boolean semconexao) {
        if (listcategorias != null && listcategorias.size() > 0) {
            showSkeletonCategoires(false);
            recyclerViewCategories.setVisibility(View.VISIBLE);
            emptycategoria.setVisibility(View.GONE);
        } else if (semconexao) {
            showSkeletonCategoires(false);
            recyclerViewCategories.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            messageerrogeral.setText(getApplication().getString(R.string.sem_conexao));
        } else {
            showSkeletonCategoires(false);
            recyclerViewCategories.setVisibility(View.GONE);
            emptycategoria.setVisibility(View.VISIBLE);
            categoriaerror.setText(getApplication().getString(R.string.voce_não_possui_dados_cadastrados));
        }
    }

    /**
     * Builds the re-enable timer and attaches the click and search handlers. The timer lasts 100
     * ms and its ticks do nothing. onFinish re-enables and refocuses the barcode field, and each
     * lookup and each scanner launch restarts it.
     */
    private void func() {
        timer = new CountDownTimer(100, 1) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                try {
                    codigo_de_barras.setEnabled(true);
                    codigo_de_barras.requestFocus();
                } catch (Exception mException) {
                }
            }
        };

        // The scanner opens only after the camera permission check in hasPermission.
        btnBarcode.setOnClickListener(view -> {
            hasPermission(ConstantsUtils.REQUEST_PERMISSION_SCANNER);
        });

        // Sends orderInfo to checkout under "order_info_extra". It is null until something has
        // been added. onActivityResult handles the outcome: a success result finishes this screen,
        // and RESULT_CANCELED brings back the edited order.
        gocheckout.setOnClickListener(view -> {

            Intent intent = new Intent(MainActivity.this, CheckoutActivity.class);
            //Create the bundle
            Bundle bundle = new Bundle();
            //Add your data to bundle
            bundle.putSerializable("order_info_extra", orderInfo);
            //Add the bundle to the intent
            intent.putExtras(bundle);
            startActivityForResult(intent, ConstantsUtils.REQUESTCODE_ORDER_SUCESS);
        });


        // Each query sets filter type 0 and posts a filter for the text: 2000 ms after submit, 100
        // ms after each change. LongOperation then refreshes visibility about 500 ms later.
        // Pending posts are never cancelled, but equal delays run in posting order, so the filter
        // for the latest text runs last.
        SearchView searchView = findViewById(R.id.search_view);
        final Handler handler = new Handler();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {

                if (query.length() > 0) {
                    rvtodosprodutos.setVisibility(View.GONE);
                    produtosAdapter.SetTypeFilter(0);
                    handler.postDelayed(() -> produtosAdapter.getFilter().filter(query), 2000);
                    new LongOperation().execute("");
                } else {
                    rvtodosprodutos.setVisibility(View.GONE);
                    produtosAdapter.SetTypeFilter(0);
                    handler.postDelayed(() -> produtosAdapter.getFilter().filter(""), 2000);
                    new LongOperation().execute("");
                }
                // Returning false leaves SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {

                if (newText.length() > 0) {
                    rvtodosprodutos.setVisibility(View.GONE);
                    produtosAdapter.SetTypeFilter(0);
                    handler.postDelayed(() -> produtosAdapter.getFilter().filter(newText), 100);
                    new LongOperation().execute("");
                } else {
                    rvtodosprodutos.setVisibility(View.GONE);
                    produtosAdapter.SetTypeFilter(0);
                    handler.postDelayed(() -> produtosAdapter.getFilter().filter(""), 100);
                    new LongOperation().execute("");
                }

                return false;
            }
        });
        // Closing the search resets to an unfiltered list with the same 100 ms delay and refresh.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                rvtodosprodutos.setVisibility(View.GONE);
                produtosAdapter.SetTypeFilter(0);
                handler.postDelayed(() -> produtosAdapter.getFilter().filter(""), 100);
                new LongOperation().execute("");
                return false;
            }
        });

        // When the session has an email, the dialog prefills it and disables the field, so only
        // the password is typed.
        config.setOnClickListener(view -> {
            String email = SessionManager.getInstance(context).getEmailUser();
            if (!email.isEmpty()) {
                etdialogemail.setText(email);
                etdialogemail.setEnabled(false);
            }
            dialogsenha.show();
        });

        // Shows every product again. It clears the checked category, hides the "all products"
        // control that a category tap revealed, clears the filter and refreshes.
        todosprodutos.setOnClickListener(view -> {
            rvtodosprodutos.setVisibility(View.GONE);
            categoriasAdapter.setNoChecked();
            showSkeletonprodutos(true);
            produtosAdapter.getFilter().filter("");
            new LongOperation().execute("");
        });
    }

    /**
     * Função que calcula a quantidade de linhas de skeleton que devem
     * ser exibidas na tela.
     */
    public int getSkeletonRowCount(Context context) {
        // Divides the screen height in pixels by the row height from R.dimen.row_layout_height.
        // The division is between ints, so it truncates before Math.ceil sees it. For example,
        // 1920 / 200 gives 9.
        int deviceHeight = getDeviceHeight(context);
        int actualHeight = (int) getResources().getDimension(R.dimen.row_layout_height);

        return (int) Math.ceil(deviceHeight / actualHeight);
    }

    /**
     * Função que pega a quantidade de pixel em altura do dispositivo.
     */
    public int getDeviceHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Função para controlar o Skeleton
     */
    public void showSkeletonCategoires(boolean show) {
        if (show) {
            recyclerViewCategories.setVisibility(View.GONE);
            skeletonLayoutcategories.removeAllViews();

            // The loop bound is <=, so it adds count + 1 rows, for example 10 for a count of 9.
            for (int i = 0; i <= getSkeletonRowCount(this); i++) {
                ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.skeleton_categories, null);
                skeletonLayoutcategories.addView(viewGroup);
            }

            shimmercategories.setVisibility(View.VISIBLE);
            shimmercategories.startShimmerAnimation();

            skeletonLayoutcategories.setVisibility(View.VISIBLE);
            // bringToFront draws the skeleton above the list area while data loads.
            skeletonLayoutcategories.bringToFront();
        } else {
            // Hiding stops the shimmer, removes its container from layout and shows the list. The
            // inflated rows stay until the next show call removes them.
            shimmercategories.stopShimmerAnimation();
            shimmercategories.setVisibility(View.GONE);
            recyclerViewCategories.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Função que calcula a quantidade de linhas de skeleton que devem
     * ser exibidas na tela.
     */
    public int getSkeletonRowCountprodutos(Context context) {
        // Same calculation as getSkeletonRowCount, used for the product skeleton rows.
        int deviceHeightprodutos = getDeviceHeightprodutos(context);
        int actualHeightprodutos = (int) getResources().getDimension(R.dimen.row_layout_height);

        return (int) Math.ceil(deviceHeightprodutos / actualHeightprodutos);
    }

    /**
     * Função que pega a quantidade de pixel em altura do dispositivo.
     */
    public int getDeviceHeightprodutos(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Função para controlar o Skeleton
     */
    public void showSkeletonprodutos(boolean show) {
        if (show) {
            recyclerViewProdutos.setVisibility(View.GONE);
            skeletonLayoutprodutos.removeAllViews();

            // As with categories, count + 1 product skeleton rows are added to fill the screen
            // height.
            for (int i = 0; i <= getSkeletonRowCountprodutos(this); i++) {
                ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.skeleton_produto, null);
                skeletonLayoutprodutos.addView(viewGroup);
            }

            shimmerprodutos.setVisibility(View.VISIBLE);
            shimmerprodutos.startShimmerAnimation();

            skeletonLayoutprodutos.setVisibility(View.VISIBLE);
            skeletonLayoutprodutos.bringToFront();
        } else {
            shimmerprodutos.stopShimmerAnimation();
            shimmerprodutos.setVisibility(View.GONE);
            recyclerViewProdutos.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by the main list and the variant sheet. A parent product (getProduto_pai true) opens
     * a bottom sheet of its variants, taken from listgrade with quantities restored by
     * updateWithOrderList. A variant raises the matching listgrade entry by one. A plain product
     * raises dto itself. Both increment paths end in addOrUpdateItem and so in Update(false).
     */
    private ProdutosAdapter.OnProdutoSelect getListener() {
        return new ProdutosAdapter.OnProdutoSelect() {
            @Override
            public void onAddItemClick(ProdutosModel dto, TextView txtamount) {
                if (dto.getProduto_pai() != null && dto.getProduto_pai().equals(true)) {
                    View parentView = getLayoutInflater().inflate(R.layout.fragment_new_sale_products_list, null);
                    gradesdialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialog);
                    // The background is replaced when the sheet reaches STATE_EXPANDED, so the
                    // expanded sheet keeps the shape defined by the overlay style.
                    gradesdialog.getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                        @Override
                        public void onStateChanged(@NonNull View bottomSheet, int newState) {
                            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                                ViewCompat.setBackground(bottomSheet, createMaterialShapeDrawable(bottomSheet));
                            }
                        }

                        @Override
                        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        }
                    });
                    gradesdialog.setContentView(parentView);

                    // rv_grades comes from the sheet's content view, so it can be found only after
                    // setContentView.
                    rv_grades = gradesdialog.findViewById(R.id.rv_grades);
                    List<ProdutosModel> variantes = new ArrayList<>();
                    for (ProdutosModel produto : listgrade) {
                        // Variants are matched by comparing their parent id with the tapped
                        // product's id_produto_servico.
                        if (produto.getId_produto_pai().equals(dto.getId_produto_servico())) {
                            variantes.add(produto);
                        }
                    }
                    updateWithOrderList(variantes);
                    adaptergrades = new ProdutosAdapter(variantes, getListener());
                    rv_grades.setAdapter(adaptergrades);

                    gradesdialog.show();
                } else {
                    // The increment goes to the listgrade entry whose id_produto_servico matches.
                    // The label then shows dto's quantity.
                    if (dto.getId_produto_pai() != null) {
                        for (ProdutosModel produto : listgrade) {
                            if (produto.getId_produto_servico().equals(dto.getId_produto_servico())) {
                                produto.setQuantidade(produto.getQuantidade() + 1);
                                txtamount.setText(String.valueOf(dto.getQuantidade()));
                                addOrUpdateItem(dto);
                            }
                        }
                    } else {
                        dto.setQuantidade(dto.getQuantidade() + 1);
                        txtamount.setText(String.valueOf(dto.getQuantidade()));
                        addOrUpdateItem(dto);
                    }
                }
            }

            @Override
            public void onRemoveItemClick(ProdutosModel produto, TextView txtamount) {
                // The zero guard keeps quantities from going negative. Dropping to zero goes
                // through removeItem; otherwise addOrUpdateItem runs. Both recompute the order.
                if (produto.getQuantidade() > 0) {
                    produto.setQuantidade(produto.getQuantidade() - 1);
                    txtamount.setText(String.valueOf(produto.getQuantidade()));
                    if (produto.getQuantidade() == 0)
                        removeItem(produto);
                    else
                        addOrUpdateItem(produto);
                }
            }

            @Override
            public void onQuantityClick(ProdutosModel produto) {

            }
        };
    }

    /**
     * Builds a new sheet background from the shape appearance of
     * R.style.CustomShapeAppearanceBottomSheetDialog, copying fill, tint, elevation and stroke
     * from the current background. The current background is cast to MaterialShapeDrawable, so it
     * must already be one.
     */
    private MaterialShapeDrawable createMaterialShapeDrawable(View bottomSheet) {
        // Create a ShapeAppearanceModel with the same shapeAppearanceOverlay used in the style.
        ShapeAppearanceModel shapeAppearanceModel =
                ShapeAppearanceModel.builder(this, 0, R.style.CustomShapeAppearanceBottomSheetDialog)
                        .build();
        // Create a new MaterialShapeDrawable (MDC) for the sheet.
        MaterialShapeDrawable currentMaterialShapeDrawable =
                (MaterialShapeDrawable) bottomSheet.getBackground();
        MaterialShapeDrawable newMaterialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        // Copy some attributes from currentMaterialShapeDrawable.
        newMaterialShapeDrawable.initializeElevationOverlay(this);
        newMaterialShapeDrawable.setFillColor(currentMaterialShapeDrawable.getFillColor());
        newMaterialShapeDrawable.setTintList(currentMaterialShapeDrawable.getTintList());
        newMaterialShapeDrawable.setElevation(currentMaterialShapeDrawable.getElevation());
        newMaterialShapeDrawable.setStrokeWidth(currentMaterialShapeDrawable.getStrokeWidth());
        newMaterialShapeDrawable.setStrokeColor(currentMaterialShapeDrawable.getStrokeColor());
        return newMaterialShapeDrawable;
    }

    /**
     * Copies quantities from selectedsProductsServices onto list entries matching on both
     * id_produto_servico and valor. An empty selection leaves the list unchanged.
     */
    private void updateWithOrderList(List<ProdutosModel> list) {
        if (selectedsProductsServices.size() > 0) {
            for (int i = 0; i < selectedsProductsServices.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (selectedsProductsServices.get(i).getId_produto_servico().equals(list.get(j).getId_produto_servico()) && selectedsProductsServices.get(i).getValor().equals(list.get(j).getValor())) {
                        list.get(j).setQuantidade(selectedsProductsServices.get(i).getQuantidade());
                    }
                }
            }
        }
    }

    /**
     * Replaces entries matching dto on descricao and valor, and never appends. Totals do not come
     * from this list, because Update(false) rebuilds them from product quantities.
     */
    private void addOrUpdateItem(ProdutosModel dto) {

        for (int i = 0; i < selectedsProductsServices.size(); i++) {
            // Verifica se o nome do dto ja existe no array do pedido
            if (selectedsProductsServices.get(i).getDescricao().equals(dto.getDescricao()) && selectedsProductsServices.get(i).getValor().equals(dto.getValor())) {
                // Substitui o dto no pedido
                selectedsProductsServices.set(i, dto);
            }
        }

        Update(false);
    }

    /**
     * Entries with the same id_produto_servico are set to quantity 0 and removed before the order
     * is recomputed.
     */
    private void removeItem(ProdutosModel dto) {

        for (int i = 0; i < selectedsProductsServices.size(); i++) {
            // Verifica se o produto do dto é o do item do pedido
            if (selectedsProductsServices.get(i).getId_produto_servico().equals(dto.getId_produto_servico())) {
                // Remove o dto do pedido
                selectedsProductsServices.get(i).setQuantidade(0);
                selectedsProductsServices.remove(i);
            }
        }

        Update(false);
    }

    /**
     * A category tap switches the adapter to filter type 1, filters by the category description
     * and shows the "all products" control for returning to the full list.
     */
    public CategoriasAdapter.onClienteClickListener onClienteClickListener() {
        return categoriasModel -> {
            showSkeletonprodutos(true);
            rvtodosprodutos.setVisibility(View.VISIBLE);
            produtosAdapter.SetTypeFilter(1);
            produtosAdapter.getFilter().filter(categoriasModel.getDescricao_categoria());
            new LongOperation().execute("");
        };
    }

    /**
     * Creates the order lazily with an empty list, a price of 0 and a count of 0, so Update can
     * always read orderInfo.
     */
    public void createOrderInfo() {
        if (orderInfo == null) {
            orderInfo = new OrderSerializablemodel();
            orderInfo.orderList = new ArrayList<>();
            orderInfo.price = 0d;
            orderInfo.theAmountItens = 0;
        }
    }

    /***
     * Função para atualizar o preço do pedido
     */
    private void Update(Boolean firstadd) {
        // firstadd true is used after checkout returns an order. It copies quantities from
        // orderInfo.orderList onto the products and regroups the lists. firstadd false rebuilds
        // orderInfo from current quantities. Both modes then refresh the total and count labels
        // and the cart card.
        createOrderInfo();

        if (firstadd) {
            List<ProdutosModel> listPrincipal = new ArrayList<>();
            List<ProdutosModel> listGrade = new ArrayList<>();
            if (orderInfo.orderList.size() > 0) {

                // Only products with a positive quantity are checked. A matching order item sets
                // the quantity and marks trocarvalor, and later non-matching items leave it alone.
                // For example, with items [B x2, A x3] and product A at 1, item B first resets A
                // to 0, then item A sets it to 3.
                for (int i = 0; listprodutosall.size() > i; i++) {
                    ProdutosModel t = listprodutosall.get(i);
                    boolean trocarvalor = false;
                    if (listprodutosall.get(i).getQuantidade() > 0) {
                        for (OrderSerializablemodel.OrderItemModel item : orderInfo.orderList) {
                            if (item.productId.equals(listprodutosall.get(i).getId_produto_servico())) {
                                trocarvalor = true;
                                t.setQuantidade(item.quantity);
                            } else {
                                if (!trocarvalor) {
                                    t.setQuantidade(0);
                                }
                            }
                        }
                    }
                    if (t.getId_produto_pai() != null) {
                        listGrade.add(t);
                    } else {
                        listPrincipal.add(t);
                    }
                }
            } else {
                // An empty returned order resets every positive quantity to 0.
                for (ProdutosModel t : listprodutosall) {
                    if (t.getQuantidade() > 0) {
                        t.setQuantidade(0);
                    }
                    if (t.getId_produto_pai() != null) {
                        listGrade.add(t);
                    } else {
                        listPrincipal.add(t);
                    }
                }
            }

            // The fields now refer to new lists holding the same product objects.
            listprodutos = listPrincipal;
            listgrade = listGrade;
            produtosAdapter.notifyDataSetChanged();
        } else {
            // The order is rebuilt from scratch on each call, so totals cannot drift. For example,
            // 2 x 10.0 plus 1 x 5.5 gives a price of 25.5 and a count of 3.
            orderInfo.orderList.clear();
            orderInfo.price = 0d;
            orderInfo.theAmountItens = 0;

            for (ProdutosModel produto : listprodutos) {
                if (produto.getQuantidade() > 0) {

                    orderInfo.price = orderInfo.price + (produto.getQuantidade() * produto.getValor());
                    // Incrementa o orderInfo.theAmountItens
                    orderInfo.theAmountItens = orderInfo.theAmountItens + produto.getQuantidade();

                    // OrderItemModel is an inner class, so a throwaway outer instance is needed to
                    // construct it.
                    OrderSerializablemodel.OrderItemModel orderItemModel = new OrderSerializablemodel().new OrderItemModel();
                    orderItemModel.quantity = produto.getQuantidade();
                    orderItemModel.cost = produto.getPreco_custo();
                    orderItemModel.unitPrice = produto.getValor();
                    orderItemModel.productId = produto.getId_produto_servico();
                    orderItemModel.img = produto.getImg_produto();
                    orderItemModel.descricao = produto.getDescricao();
                    orderItemModel.cod = produto.getCodigo_de_barras();
                    orderInfo.orderList.add(orderItemModel);
                }
            }

            // Variants are added the same way, but their description is prefixed with the
            // parent's, for example "Shirt - M", found by scanning listprodutosall for the parent
            // id.
            for (ProdutosModel produto : listgrade) {
                if (produto.getQuantidade() > 0) {

                    orderInfo.price = orderInfo.price + (produto.getQuantidade() * produto.getValor());
                    // Incrementa o orderInfo.theAmountItens
                    orderInfo.theAmountItens = orderInfo.theAmountItens + produto.getQuantidade();

                    OrderSerializablemodel.OrderItemModel orderItemModel = new OrderSerializablemodel().new OrderItemModel();
                    orderItemModel.quantity = produto.getQuantidade();
                    orderItemModel.cost = produto.getPreco_custo();
                    orderItemModel.unitPrice = produto.getValor();
                    orderItemModel.productId = produto.getId_produto_servico();
                    orderItemModel.cod = produto.getCodigo_de_barras();
                    orderItemModel.img = produto.getImg_produto();
                    for (int j = 0; listprodutosall.size() > j; j++) {
                        if (produto.getId_produto_pai().equals(listprodutosall.get(j).getId_produto_servico())) {
                            orderItemModel.descricao = listprodutosall.get(j).getDescricao() + " - " + produto.getDescricao();
                        }
                    }
                    orderInfo.orderList.add(orderItemModel);
                }
            }

            produtosAdapter.notifyDataSetChanged();
        }

        // MaskUtils formats the price as currency for the total label.
        valorpedido.setText(MaskUtils.formatValueCurrency(orderInfo.price));

        qtd_itens.setText(orderInfo.theAmountItens + " itens");

        // The card animates in only from GONE and out only from VISIBLE, so repeated updates do
        // not replay the animation.
        if (orderInfo.orderList.size() > 0) {
            if (rv_carrinho.getVisibility() == View.GONE) {
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.animation_leave3);
                rv_carrinho.setVisibility(View.VISIBLE);
                rv_carrinho.startAnimation(anim);
            }
        } else {
            if (rv_carrinho.getVisibility() == View.VISIBLE) {
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.animation_leave4);
                rv_carrinho.startAnimation(anim);
                rv_carrinho.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Result codes are checked before request codes. Any RESULT_CANCELED carrying a bundle
     * restores the order, whatever the request. Result 2000 from settings goes to LoginActivity.
     * Only after those checks do the scanner and email-verification request codes apply.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Checkout success clears the product lists and the order, then closes this screen.
        if (resultCode == ConstantsUtils.REQUESTCODE_ORDER_SUCESS) {
            listprodutos.clear();
            listprodutosall.clear();
            if (orderInfo != null) {
                if (orderInfo.orderList != null) {
                    orderInfo.orderList.clear();
                }
            }
            finish();
        } else if (resultCode == RESULT_CANCELED) {
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // Checkout hands back its edited order under "productServiceList".
                    // Update(true) copies those quantities back onto the products.
                    orderInfo = (OrderSerializablemodel) bundle.getSerializable("productServiceList");
                    Update(true);
                }
            }
        } else if (resultCode == 2000) {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            // LoginActivity is started and this activity finishes at once, so the login result
            // never returns here.
            startActivityForResult(loginIntent, 106);
            finish();
        } else if (requestCode == ConstantsUtils.REQUEST_SCANNER) {
            // The scanned code arrives as the "result" extra and goes through the same lookup as
            // typed codes.
            String result = intent.getExtras().get("result").toString();
            if (result != null)
                addProductByCode(result);
        } else if (requestCode == CheckEmailActivity.RESULT_CHECK_EMAIL || requestCode == SsoVerificationEmailActivity.RESULT_CHECK_SSO_EMAIL) {
            // A successful verification re-runs login with the email and password still in the
            // dialog.
            if (resultCode == RESULT_OK) {
                funcLogin();
            }
        }
    }

    /**
     * Runtime permission is requested only on Android 6 and later; earlier versions grant the
     * camera at install. Without permission, the scanner starts later from
     * onRequestPermissionsResult.
     */
    private void hasPermission(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == ConstantsUtils.REQUEST_PERMISSION_SCANNER) {
                if (checkSelfPermission(
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.CAMERA},
                            ConstantsUtils.REQUEST_PERMISSION_SCANNER);
                } else {
                    startScanner();
                }
            }
        } else {
            if (requestCode == ConstantsUtils.REQUEST_PERMISSION_SCANNER) {
                startScanner();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A single permission is requested, so only the first grant result is checked. A denial
        // does nothing.
        if (requestCode == ConstantsUtils.REQUEST_PERMISSION_SCANNER && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanner();
            }
        }
    }

    private void startScanner() {
        // The timer re-enables and refocuses the barcode field 100 ms later, ready for when the
        // scanner returns.
        timer.start();

        startActivityForResult(new Intent(this, BarcodeScannerActivity.class), ConstantsUtils.REQUEST_SCANNER);
    }

    /**
     * Waits about 500 ms (five 100 ms sleeps) in the background, then onPostExecute calls
     * Updateproduto(false) on the main thread. This gives a queued filter time to run before
     * visibility is recomputed. It is an inner class, so each task holds this activity until it
     * finishes.
     */
    public class LongOperation extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            for (int i = 0; i < 5; i++) {
                try {
                    // An interrupted sleep is printed and the loop carries on, so the wait can end
                    // early but the refresh still runs.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            Updateproduto(false);
        }

        public void cancel(String s) {
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }
}
