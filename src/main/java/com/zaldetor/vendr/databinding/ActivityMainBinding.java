/*
 * Holds typed references to the views of the activity_main layout so callers do not repeat id
 * lookups. A caller either inflates the layout through one of the inflate overloads, which both
 * end in bind, or passes an already inflated root straight to bind. bind looks up each required
 * child by id in a fixed order. At the first one it cannot find, it throws a NullPointerException
 * naming that id; otherwise it builds a holder whose fields never change afterwards. The root
 * itself must be a RelativeLayout, since bind casts it and also exposes it as rlPrincipal.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zaldetor.vendr.R;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind,
 * after all lookups have succeeded.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object that bind also stores in
   * rlPrincipal.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBarcode;

  @NonNull
  public final CardView btnCard;

  @NonNull
  public final LinearLayout btnCarrinhoFinalizar;

  @NonNull
  public final TextView categoriaerror;

  @NonNull
  public final MaterialButton click;

  @NonNull
  public final EditText codigoDeBarras;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View config;

  @NonNull
  public final RelativeLayout emptycategoria;

  @NonNull
  public final RelativeLayout emptyproduto;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView messageerrogeral;

  @NonNull
  public final RelativeLayout noNetwork;

  @NonNull
  public final LinearLayout produtosText;

  @NonNull
  public final TextView qtdItens;

  @NonNull
  public final RelativeLayout rlPrincipal;

  @NonNull
  public final CardView rvCarrinho;

  @NonNull
  public final RecyclerView rvCategoria;

  @NonNull
  public final RecyclerView rvProdutos;

  @NonNull
  public final RelativeLayout rvtodosprodutos;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textproduto;

  /**
   * Like config, held as a plain View rather than a specific widget type.
   */
  @NonNull
  public final View todosprodutos;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final ConstraintLayout vProcurar;

  @NonNull
  public final TextView valor;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBarcode,
      @NonNull CardView btnCard, @NonNull LinearLayout btnCarrinhoFinalizar,
      @NonNull TextView categoriaerror, @NonNull MaterialButton click,
      @NonNull EditText codigoDeBarras, @NonNull View config, @NonNull RelativeLayout emptycategoria,
      @NonNull RelativeLayout emptyproduto, @NonNull ImageView image,
      @NonNull TextView messageerrogeral, @NonNull RelativeLayout noNetwork,
      @NonNull LinearLayout produtosText, @NonNull TextView qtdItens,
      @NonNull RelativeLayout rlPrincipal, @NonNull CardView rvCarrinho,
      @NonNull RecyclerView rvCategoria, @NonNull RecyclerView rvProdutos,
      @NonNull RelativeLayout rvtodosprodutos, @NonNull SearchView searchView,
      @NonNull TextView textproduto, @NonNull View todosprodutos, @NonNull RelativeLayout toolbar,
      @NonNull LinearLayout top, @NonNull ConstraintLayout vProcurar, @NonNull TextView valor) {
    this.rootView = rootView;
    this.btnBarcode = btnBarcode;
    this.btnCard = btnCard;
    this.btnCarrinhoFinalizar = btnCarrinhoFinalizar;
    this.categoriaerror = categoriaerror;
    this.click = click;
    this.codigoDeBarras = codigoDeBarras;
    this.config = config;
    this.emptycategoria = emptycategoria;
    this.emptyproduto = emptyproduto;
    this.image = image;
    this.messageerrogeral = messageerrogeral;
    this.noNetwork = noNetwork;
    this.produtosText = produtosText;
    this.qtdItens = qtdItens;
    this.rlPrincipal = rlPrincipal;
    this.rvCarrinho = rvCarrinho;
    this.rvCategoria = rvCategoria;
    this.rvProdutos = rvProdutos;
    this.rvtodosprodutos = rvtodosprodutos;
    this.searchView = searchView;
    this.textproduto = textproduto;
    this.todosprodutos = todosprodutos;
    this.toolbar = toolbar;
    this.top = top;
    this.vProcurar = vProcurar;
    this.valor = valor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given: the parent only supplies
    // layout params, and attaching is done separately below so that bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since the parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it identifies the view
    // that was missing.
    int id;
    // Labelled block: each failed lookup breaks out to the error path after the block; the block
    // ends in a return, so the error path runs only after a break.
    missingId: {
      id = R.id.btnBarcode;
      // The result is assigned to the declared widget type through the generic return type, so a
      // view of some other class under this id would fail with a ClassCastException rather than be
      // bound.
      ImageView btnBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcode == null) {
        break missingId;
      }

      id = R.id.btnCard;
      CardView btnCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.btnCarrinhoFinalizar;
      LinearLayout btnCarrinhoFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnCarrinhoFinalizar == null) {
        break missingId;
      }

      id = R.id.categoriaerror;
      TextView categoriaerror = ViewBindings.findChildViewById(rootView, id);
      if (categoriaerror == null) {
        break missingId;
      }

      id = R.id.click;
      MaterialButton click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      id = R.id.codigo_de_barras;
      EditText codigoDeBarras = ViewBindings.findChildViewById(rootView, id);
      if (codigoDeBarras == null) {
        break missingId;
      }

      id = R.id.config;
      View config = ViewBindings.findChildViewById(rootView, id);
      if (config == null) {
        break missingId;
      }

      id = R.id.emptycategoria;
      RelativeLayout emptycategoria = ViewBindings.findChildViewById(rootView, id);
      if (emptycategoria == null) {
        break missingId;
      }

      id = R.id.emptyproduto;
      RelativeLayout emptyproduto = ViewBindings.findChildViewById(rootView, id);
      if (emptyproduto == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.messageerrogeral;
      TextView messageerrogeral = ViewBindings.findChildViewById(rootView, id);
      if (messageerrogeral == null) {
        break missingId;
      }

      id = R.id.no_network;
      RelativeLayout noNetwork = ViewBindings.findChildViewById(rootView, id);
      if (noNetwork == null) {
        break missingId;
      }

      id = R.id.produtos_text;
      LinearLayout produtosText = ViewBindings.findChildViewById(rootView, id);
      if (produtosText == null) {
        break missingId;
      }

      id = R.id.qtd_itens;
      TextView qtdItens = ViewBindings.findChildViewById(rootView, id);
      if (qtdItens == null) {
        break missingId;
      }

      // The root itself, so it needs no lookup and no null check; the cast throws a
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlPrincipal = (RelativeLayout) rootView;

      id = R.id.rv_carrinho;
      CardView rvCarrinho = ViewBindings.findChildViewById(rootView, id);
      if (rvCarrinho == null) {
        break missingId;
      }

      id = R.id.rv_categoria;
      RecyclerView rvCategoria = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoria == null) {
        break missingId;
      }

      id = R.id.rv_produtos;
      RecyclerView rvProdutos = ViewBindings.findChildViewById(rootView, id);
      if (rvProdutos == null) {
        break missingId;
      }

      id = R.id.rvtodosprodutos;
      RelativeLayout rvtodosprodutos = ViewBindings.findChildViewById(rootView, id);
      if (rvtodosprodutos == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textproduto;
      TextView textproduto = ViewBindings.findChildViewById(rootView, id);
      if (textproduto == null) {
        break missingId;
      }

      id = R.id.todosprodutos;
      View todosprodutos = ViewBindings.findChildViewById(rootView, id);
      if (todosprodutos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.v_procurar;
      ConstraintLayout vProcurar = ViewBindings.findChildViewById(rootView, id);
      if (vProcurar == null) {
        break missingId;
      }

      id = R.id.valor;
      TextView valor = ViewBindings.findChildViewById(rootView, id);
      if (valor == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again for the
      // private rootView field.
      return new ActivityMainBinding((RelativeLayout) rootView, btnBarcode, btnCard,
          btnCarrinhoFinalizar, categoriaerror, click, codigoDeBarras, config, emptycategoria,
          emptyproduto, image, messageerrogeral, noNetwork, produtosText, qtdItens, rlPrincipal,
          rvCarrinho, rvCategoria, rvProdutos, rvtodosprodutos, searchView, textproduto,
          todosprodutos, toolbar, top, vProcurar, valor);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so, for example,
    // a missing search_view is reported with a name ending in id/search_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks one of these views is caught at bind time, instead of
    // later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
