/*
 * Lets the user pick a client for the current salesman and hands the choice back to the calling
 * screen. onCreate binds the views and the search box, then loading clears the static list, shows
 * a shimmering skeleton and starts getClientes. getClientes checks the access token, fetches the
 * clients and calls Update, which shows either the list or an empty panel with a message. Typing
 * in the search box filters the adapter, and the floating button opens AddClienteActivity, whose
 * return triggers a fresh fetch. Tapping a client saves its id, name and cpf_cnpj to
 * SharedPreferences, sets CLIENTE_OK and finishes.
 */
package com.zaldetor.vendr.ui.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.api.ApiBase;
import com.zaldetor.vendr.api.JwtSyncApi;
import com.zaldetor.vendr.api.ServerCallback;
import com.zaldetor.vendr.api.model.ClientesModel;
import com.zaldetor.vendr.ui.Utils.BaseActivity;
import com.zaldetor.vendr.ui.Utils.ConstantsUtils;
import com.zaldetor.vendr.ui.Utils.GeneralUtils;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.ui.adapter.ConsumerAdapter;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

public class ListaClientesActivity extends BaseActivity {


    /**
     * Picks which empty-panel message Update shows: when null or empty it gives
     * cliente_nao_cadastrado, and when it holds any text it gives busca_nao_encontrada.
     */
    private String sarchstring;
    private Activity activity;
    private Context context;
    private TextView mensage;
    RequestQueue rq;
    private SearchView searchView;
    private RecyclerView recyclerView;
    private RelativeLayout empty;
    private LinearLayoutManager layoutManager;
    private ConsumerAdapter adapter;
    private FloatingActionButton btn_add_cliente;
    private boolean lastPageLoaded = false;
    public LinearLayout skeletonLayout;
    public ShimmerLayout shimmer;
    public LayoutInflater inflater;
    /**
     * The salesman id from SessionManager, or the parent salesman's id; a value of 0 or less
     * leaves the adapter unset.
     */
    private Integer id_vendedor;
    private ClientesModel clienteselect;

    /**
     * Static, so every instance and the adapter share one list; loading clears it before the first
     * fetch, and Update reads its size to choose between the list and the empty panel.
     */
    public static List<ClientesModel> list = new ArrayList<>();


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_search) {
            // The search item is consumed here, while the home item finishes the screen and still
            // falls through to super.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so the caller gets RESULT_CANCELED and no client
        // choice.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_de_clientes);
        this.context = this;
        this.activity = this;

        setUpToolbar(getString(R.string.title_select_consumer));

        Window window = getWindow();
        WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, window.getDecorView());
        windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.invisible_actionbar));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Order matters: findView must bind the views before loading uses the recycler and the
        // skeleton, and Methodsearch's listener checks for an adapter that loading may not have
        // created.
        findView();
        loading();
        func();
        Methodsearch();
    }

    private void func(){
        btn_add_cliente.setOnClickListener(new
                                                   View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View view) {
                                                           Intent it = new Intent(context, AddClienteActivity.class);
                                                           // Request code 9000 is matched in onActivityResult,
                                                           // which refetches the clients whatever result code
                                                           // comes back.
                                                           startActivityForResult(it, 9000);
                                                       }
                                                   });
    }

    private void Methodsearch() {
        // The keyboard shows a done action instead of a search action.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves a submitted query to SearchView's default handling; the
                // filtering already happens on each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // If id_vendedor was not positive, loading() never created the adapter, and there
                // is no list to filter.
                if (adapter != null) adapter.getFilter().filter(s);

                return false;
            }
        });
    }


    private void loading() {
        id_vendedor = new SessionManager(context).getSalesmanIdOrParentSalesmanId();
        showSkeleton(true);
        // Only a positive id gets an adapter over the static list; with 0 or less the recycler has
        // no adapter, yet the fetch below still runs with that id.
        if (id_vendedor > 0) {

            adapter = new ConsumerAdapter(list, onClienteClickListener());
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
        }
        // Clearing the shared list means no clients left from an earlier visit remain while the
        // skeleton runs.
        list.clear();
        getClientes(id_vendedor);
    }

    /**
     * Called from the fetch callbacks to choose what replaces the skeleton. A non-empty list shows
     * the recycler; otherwise the empty panel shows sem_conexao when semconexao is true,
     * busca_nao_encontrada when sarchstring has text, and cliente_nao_cadastrado in every other
     * case. For example, a failed fetch with no network passes true and gives the no-connection
     * message.
     */
    public void Update(Boolean semconexao) {


        // The fetch refilled the shared list the adapter shows: a list already on screen (a client
        // added) is told so.
        if (list != null && list.size() > 0) {
            adapter.notifyDataSetChanged();

            recyclerView.setVisibility(View.VISIBLE);
            // The empty panel has to be hidden before showSkeleton(false), which keeps the
            // recycler hidden while that panel is visible.
            empty.setVisibility(View.GONE);
            if (sarchstring != null) {
                if (sarchstring.length() > 0) {

                } else if (sarchstring.length() > 0) {
                }
            }
            showSkeleton(false);
            runOnUiThread(() -> {

            });

        } else {
            if (semconexao) {

                recyclerView.setVisibility(View.GONE);
                // Making the panel visible before showSkeleton(false) keeps the recycler hidden,
                // because that method checks the panel's visibility.
                empty.setVisibility(View.VISIBLE);

                showSkeleton(false);
                mensage.setText(getApplication().getString(R.string.sem_conexao));

            } else {
                if (sarchstring != null) {

                    if (sarchstring.length() > 0) {
                        recyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);

                        showSkeleton(false);
                        mensage.setText(getApplication().getString(R.string.busca_nao_encontrada));
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);

                        showSkeleton(false);
                        mensage.setText(getApplication().getString(R.string.cliente_nao_cadastrado));
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);

                    showSkeleton(false);
                    mensage.setText(getApplication().getString(R.string.cliente_nao_cadastrado));
                }
            }
        }
    }

    private void findView() {
        skeletonLayout = this.findViewById(R.id.skeletonLayout);
        btn_add_cliente = this.findViewById(R.id.btn_add_cliente);
        shimmer = findViewById(R.id.shimmerSkeleton);
        recyclerView = this.findViewById(R.id.list_cliente);
        empty = this.findViewById(R.id.no_network);
        mensage = this.findViewById(R.id.cust);
        // Kept for showSkeleton, which inflates its placeholder rows with it.
        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        SearchManager searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);
        searchView = this.findViewById(R.id.search_view);
        searchView.setQueryHint(this.getApplication().getString(R.string.pesquisar));
        searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));
        // An unbounded maximum width lets the expanded search box take all the width it is given.
        searchView.setMaxWidth(Integer.MAX_VALUE);

    }


    /**
     * Returns how many skeleton rows cover the screen: the screen height divided by the
     * row_layout_height dimension. The division is between ints, so a 2000 px screen with 96 px
     * rows gives 20 before Math.ceil, and showSkeleton then adds 21 rows.
     */
    public int getSkeletonRowCount(Context context) {
        // get screen height
        int heightPixels = getDeviceHeight(context);

        // determine number of rows needed to fill the screen
        return (int) Math.ceil(heightPixels / (int) getResources().getDimension(R.dimen.row_layout_height));
    }

    public int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public void showSkeleton(boolean show) {

        if (show) {
            recyclerView.setVisibility(View.GONE);

            // Old rows are removed first, so repeated calls don't stack extra placeholders.
            skeletonLayout.removeAllViews();

            int rowCount = getSkeletonRowCount(this);

            // The loop runs rowCount + 1 times, one row more than getSkeletonRowCount returns.
            for (int i = 0; i <= rowCount; i++) {
                // Inflated with no parent, so the row's root layout params are dropped and addView
                // supplies the container's defaults.
                ViewGroup row = (ViewGroup) inflater.inflate(R.layout.skeleton_row_layout, null);
                skeletonLayout.addView(row);
            }

            shimmer.setVisibility(View.VISIBLE);
            shimmer.startShimmerAnimation();
            skeletonLayout.setVisibility(View.VISIBLE);
            skeletonLayout.bringToFront();

        } else {
            shimmer.stopShimmerAnimation();
            shimmer.setVisibility(View.GONE);

            // The list shows unless Update has just put up the empty panel in its place.
            recyclerView.setVisibility(empty.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Fades the given list in over one second while the skeleton fades out over the same second,
     * then calls showSkeleton(false) to stop the shimmer and settle the recycler's visibility.
     */
    public void animateReplaceSkeleton(View listView) {

        listView.setVisibility(View.VISIBLE);
        listView.setAlpha(0f); // Initially invisible

        listView.animate()
                .alpha(1f) // Fade in
                .setDuration(1000)
                .start();

        skeletonLayout.animate()
                .alpha(0f) // Fade out
                .setDuration(1000)
                .withEndAction(new Runnable() { // After animation ends, hide the skeleton
                    @Override
                    public void run() {
                        showSkeleton(false);
                    }
                })
                .start();

    }


    /**
     * Builds the adapter's click callback; the lambda's parameter shadows the field, so its first
     * line copies the tapped client into the field.
     */
    public ConsumerAdapter.onClienteClickListener onClienteClickListener() {
        return clienteselect -> {
            this.clienteselect = clienteselect;
            SharedPreferences sharedPreferences = getSharedPreferences("forma_pagamento_info", Context.MODE_PRIVATE);
            SharedPreferences nomecliente = getSharedPreferences("nomecliente", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            SharedPreferences.Editor editorNomeCliente = nomecliente.edit();
            // The client's id goes under the key forma_pagamento_info in the file of that name,
            // while the name and cpf_cnpj go to the nomecliente file.
            editor.putInt("forma_pagamento_info", clienteselect.getId_Consumidor());
            editorNomeCliente.putString("nomecliente", clienteselect.getNome());
            editorNomeCliente.putString("cpf_cnpj", clienteselect.getCpf_cnpj());
            // commit writes synchronously, so both files hold the choice before finish, and a
            // caller that gets CLIENTE_OK can read them.
            editor.commit();
            editorNomeCliente.commit();
            setResult(ConstantsUtils.CLIENTE_OK, new Intent());
            finish();
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9000) {
            // The id is read again and the clients are refetched on any result code from
            // AddClienteActivity, a cancel included.
            id_vendedor = new SessionManager(context).getSalesmanIdOrParentSalesmanId();
            getClientes(id_vendedor);
        }

    }

    /**
     * Checks the access token before fetching clients. If the token check fails, the failure is
     * logged and the empty panel replaces the skeleton, as for a failed fetch.
     */
    public void getClientes(Integer id_vendedor) {
        ApiBase.getInstance(context).checkAccessTokenValid(new ServerCallback() {
            @Override
            public void onSuccess() {
                // Runs only after the token check succeeds, so the fetch is made with a checked
                // token.
                JwtSyncApi.getInstance(context).getClientes(id_vendedor, new ServerCallback() {

                    @Override
                    public void onSuccess() {
                        Update(false);
                    }

                    @Override
                    public void onFailure(String Message, Integer ID) {
                        // A failure while the network is up is treated like an empty result; only
                        // a missing network makes Update show the no-connection message.
                        if (GeneralUtils.isNetworkAvailable(context))
                            Update(false);

                        else {
                            Update(true);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String Message, Integer ID) {
                // Only a failed token check is logged to Crashlytics; a failed fetch is not
                // logged.
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.log(Message);
                // The negation maps the network state to Update's flag: no network gives true and
                // the no-connection message.
                Update(!GeneralUtils.isNetworkAvailable(context));

            }
        });
    }


}
