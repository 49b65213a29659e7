/*
 * Gives typed access to every named view of the layout activity_checkout, so a screen never has to
 * look them up itself. The two inflate methods build the view tree and pass its root to bind,
 * which searches for twenty-one descendants in a fixed order and then hands them, with the root,
 * to the private constructor. A binding therefore holds either every one of those views or is
 * never created, because bind throws on the first lookup that fails. Each field is set once and
 * never reassigned.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zaldetor.vendr.R;

/**
 * Implementing ViewBinding lets generic code reach the top view through getRoot, while the public
 * fields expose the named descendants, each typed to the class that bind expects at its id.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout btnCarrinhoFinalizar;

  @NonNull
  public final TextView cliente;

  @NonNull
  public final TextView finalizarSemPagar;

  @NonNull
  public final MaterialButton goFormPayment;

  @NonNull
  public final TextView pagarLinkDePagamento;

  @NonNull
  public final TextView qtdItens;

  @NonNull
  public final RadioButton radioDelivery;

  @NonNull
  public final RadioButton radioRetirar;

  @NonNull
  public final RadioGroup radioValue;

  @NonNull
  public final RecyclerView recyclerviewprodutos;

  @NonNull
  public final RelativeLayout rlFinalizar;

  @NonNull
  public final RelativeLayout rlPagarLink;

  @NonNull
  public final LinearLayout rodape;

  @NonNull
  public final CardView rvCarrinho;

  @NonNull
  public final LinearLayout selecionarCliente;

  @NonNull
  public final TextView titleSelectConsumer;

  @NonNull
  public final Toolbar toolbar3;

  @NonNull
  public final TextView valor;

  @NonNull
  public final TextView valorTotal;

  @NonNull
  public final LinearLayout valores;

  /**
   * Private, so instances come only from bind, which rejects null for every view first; the body
   * just stores its arguments, which keeps the non-null promise on each field.
   */
  private ActivityCheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout btnCarrinhoFinalizar,
      @NonNull TextView cliente, @NonNull TextView finalizarSemPagar,
      @NonNull MaterialButton goFormPayment, @NonNull TextView pagarLinkDePagamento,
      @NonNull TextView qtdItens, @NonNull RadioButton radioDelivery,
      @NonNull RadioButton radioRetirar, @NonNull RadioGroup radioValue,
      @NonNull RecyclerView recyclerviewprodutos, @NonNull RelativeLayout rlFinalizar,
      @NonNull RelativeLayout rlPagarLink, @NonNull LinearLayout rodape,
      @NonNull CardView rvCarrinho, @NonNull LinearLayout selecionarCliente,
      @NonNull TextView titleSelectConsumer, @NonNull Toolbar toolbar3, @NonNull TextView valor,
      @NonNull TextView valorTotal, @NonNull LinearLayout valores) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCarrinhoFinalizar = btnCarrinhoFinalizar;
    this.cliente = cliente;
    this.finalizarSemPagar = finalizarSemPagar;
    this.goFormPayment = goFormPayment;
    this.pagarLinkDePagamento = pagarLinkDePagamento;
    this.qtdItens = qtdItens;
    this.radioDelivery = radioDelivery;
    this.radioRetirar = radioRetirar;
    this.radioValue = radioValue;
    this.recyclerviewprodutos = recyclerviewprodutos;
    this.rlFinalizar = rlFinalizar;
    this.rlPagarLink = rlPagarLink;
    this.rodape = rodape;
    this.rvCarrinho = rvCarrinho;
    this.selecionarCliente = selecionarCliente;
    this.titleSelectConsumer = titleSelectConsumer;
    this.toolbar3 = toolbar3;
    this.valor = valor;
    this.valorTotal = valorTotal;
    this.valores = valores;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object on every call, narrowed from View to CoordinatorLayout so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root, and the tree is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that fit it. Attaching
    // is always refused here and done by hand below, because an inflate that attaches returns the
    // parent rather than the layout's root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    // When attachToParent is true, parent must not be null, since it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block straight to the error code after it, so
    // only a full set of views reaches the return inside. id always holds the last id tried. For
    // example, if app_bar is found but btnCarrinhoFinalizar is not, the break leaves id equal to
    // R.id.btnCarrinhoFinalizar, and that id is the one reported.
    missingId: {
      id = R.id.app_bar;
      // The lookups run in this order, so when several views are absent only the first of them in
      // this sequence is named in the error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnCarrinhoFinalizar;
      LinearLayout btnCarrinhoFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnCarrinhoFinalizar == null) {
        break missingId;
      }

      id = R.id.cliente;
      TextView cliente = ViewBindings.findChildViewById(rootView, id);
      if (cliente == null) {
        break missingId;
      }

      id = R.id.finalizar_sem_pagar;
      TextView finalizarSemPagar = ViewBindings.findChildViewById(rootView, id);
      if (finalizarSemPagar == null) {
        break missingId;
      }

      id = R.id.goFormPayment;
      MaterialButton goFormPayment = ViewBindings.findChildViewById(rootView, id);
      if (goFormPayment == null) {
        break missingId;
      }

      id = R.id.pagar_link_de_pagamento;
      TextView pagarLinkDePagamento = ViewBindings.findChildViewById(rootView, id);
      if (pagarLinkDePagamento == null) {
        break missingId;
      }

      id = R.id.qtd_itens;
      TextView qtdItens = ViewBindings.findChildViewById(rootView, id);
      if (qtdItens == null) {
        break missingId;
      }

      id = R.id.radio_delivery;
      RadioButton radioDelivery = ViewBindings.findChildViewById(rootView, id);
      if (radioDelivery == null) {
        break missingId;
      }

      id = R.id.radio_retirar;
      RadioButton radioRetirar = ViewBindings.findChildViewById(rootView, id);
      if (radioRetirar == null) {
        break missingId;
      }

      id = R.id.radio_value;
      RadioGroup radioValue = ViewBindings.findChildViewById(rootView, id);
      if (radioValue == null) {
        break missingId;
      }

      id = R.id.recyclerviewprodutos;
      RecyclerView recyclerviewprodutos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewprodutos == null) {
        break missingId;
      }

      id = R.id.rl_finalizar;
      RelativeLayout rlFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (rlFinalizar == null) {
        break missingId;
      }

      id = R.id.rl_pagar_link;
      RelativeLayout rlPagarLink = ViewBindings.findChildViewById(rootView, id);
      if (rlPagarLink == null) {
        break missingId;
      }

      id = R.id.rodape;
      LinearLayout rodape = ViewBindings.findChildViewById(rootView, id);
      if (rodape == null) {
        break missingId;
      }

      id = R.id.rv_carrinho;
      CardView rvCarrinho = ViewBindings.findChildViewById(rootView, id);
      if (rvCarrinho == null) {
        break missingId;
      }

      id = R.id.selecionar_cliente;
      LinearLayout selecionarCliente = ViewBindings.findChildViewById(rootView, id);
      if (selecionarCliente == null) {
        break missingId;
      }

      id = R.id.titleSelectConsumer;
      TextView titleSelectConsumer = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectConsumer == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      id = R.id.valor;
      TextView valor = ViewBindings.findChildViewById(rootView, id);
      if (valor == null) {
        break missingId;
      }

      id = R.id.valor_total;
      TextView valorTotal = ViewBindings.findChildViewById(rootView, id);
      if (valorTotal == null) {
        break missingId;
      }

      id = R.id.valores;
      LinearLayout valores = ViewBindings.findChildViewById(rootView, id);
      if (valores == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast then assumes the top view is
      // a CoordinatorLayout and throws ClassCastException if it is not.
      return new ActivityCheckoutBinding((CoordinatorLayout) rootView, appBar, btnCarrinhoFinalizar,
          cliente, finalizarSemPagar, goFormPayment, pagarLinkDePagamento, qtdItens, radioDelivery,
          radioRetirar, radioValue, recyclerviewprodutos, rlFinalizar, rlPagarLink, rodape,
          rvCarrinho, selecionarCliente, titleSelectConsumer, toolbar3, valor, valorTotal, valores);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message. The local String can reuse the label's name because Java keeps labels and variables
    // in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException means callers of bind and inflate need no try block, and
    // no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
