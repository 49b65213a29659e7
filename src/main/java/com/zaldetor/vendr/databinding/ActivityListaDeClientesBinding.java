/*
 * Collects typed references to ten views of the activity_lista_de_clientes layout beneath a
 * CoordinatorLayout root. These include an app bar with a toolbar, a SearchView, the RecyclerView
 * listCliente, a FloatingActionButton, a CardView, the no_network RelativeLayout, a
 * ConstraintLayout and two text views. The inflate overloads create the view tree and hand it to
 * bind. bind resolves each id in turn and returns a binding only when all ten are present; the
 * first absent id aborts with a NullPointerException naming it.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zaldetor.vendr.R;

/**
 * A ViewBinding for res/layout/activity_lista_de_clientes.xml.
 */
public final class ActivityListaDeClientesBinding implements ViewBinding {
  /**
   * The view returned by getRoot, narrowed to CoordinatorLayout from the view given to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton btnAddCliente;

  @NonNull
  public final TextView cust;

  @NonNull
  public final RecyclerView listCliente;

  @NonNull
  public final RelativeLayout noNetwork;

  @NonNull
  public final CardView rlBarcode;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView, so a framework
   * SearchView under this id would fail with ClassCastException in bind.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView title;

  /**
   * The androidx.appcompat Toolbar type, which is what AppCompatActivity.setSupportActionBar
   * accepts.
   */
  @NonNull
  public final Toolbar toolbar3;

  @NonNull
  public final ConstraintLayout vProcurar;

  /**
   * Private: only bind creates instances, after every lookup has succeeded.
   */
  private ActivityListaDeClientesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FloatingActionButton btnAddCliente,
      @NonNull TextView cust, @NonNull RecyclerView listCliente,
      @NonNull RelativeLayout noNetwork, @NonNull CardView rlBarcode,
      @NonNull SearchView searchView, @NonNull TextView title, @NonNull Toolbar toolbar3,
      @NonNull ConstraintLayout vProcurar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAddCliente = btnAddCliente;
    this.cust = cust;
    this.listCliente = listCliente;
    this.noNetwork = noNetwork;
    this.rlBarcode = rlBarcode;
    this.searchView = searchView;
    this.title = title;
    this.toolbar3 = toolbar3;
    this.vProcurar = vProcurar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaDeClientesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned tree is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaDeClientesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lista_de_clientes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaDeClientesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id. For
    // example, if app_bar and btn_add_cliente resolve but cust does not, the exception names cust
    // and the seven later lookups are skipped.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_add_cliente;
      FloatingActionButton btnAddCliente = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCliente == null) {
        break missingId;
      }

      id = R.id.cust;
      TextView cust = ViewBindings.findChildViewById(rootView, id);
      if (cust == null) {
        break missingId;
      }

      id = R.id.list_cliente;
      // findChildViewById searches the descendants of rootView, so views nested inside app_bar or
      // other containers are still found.
      RecyclerView listCliente = ViewBindings.findChildViewById(rootView, id);
      if (listCliente == null) {
        break missingId;
      }

      id = R.id.no_network;
      RelativeLayout noNetwork = ViewBindings.findChildViewById(rootView, id);
      if (noNetwork == null) {
        break missingId;
      }

      id = R.id.rl_barcode;
      CardView rlBarcode = ViewBindings.findChildViewById(rootView, id);
      if (rlBarcode == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      id = R.id.v_procurar;
      ConstraintLayout vProcurar = ViewBindings.findChildViewById(rootView, id);
      if (vProcurar == null) {
        break missingId;
      }

      // Requires rootView to be a CoordinatorLayout; any other root type raises ClassCastException
      // here.
      return new ActivityListaDeClientesBinding((CoordinatorLayout) rootView, appBar,
          btnAddCliente, cust, listCliente, noNetwork, rlBarcode, searchView, title, toolbar3,
          vProcurar);
    }
    // Only reached through a break, so id names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
