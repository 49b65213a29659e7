/*
 * Looks up the seven views of the payment methods layout by id and holds them as typed fields,
 * with the LinearLayout root returned by getRoot. Both inflate overloads end in bind. bind
 * succeeds only when every id is found below the root. Otherwise it throws an exception naming the
 * first missing id, checking in this order: cheque, credito, debito, dinheiro,
 * pagar_link_de_pagamento, pix, rl_pagar_link.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldetor.vendr.R;

/**
 * Binding for the fragment_meios_de_pagamento layout: one button per payment method, the link
 * button inside its own row.
 */
public final class FragmentMeiosDePagamentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cheque;

  @NonNull
  public final Button credito;

  @NonNull
  public final Button debito;

  @NonNull
  public final Button dinheiro;

  @NonNull
  public final Button pagarLinkDePagamento;

  @NonNull
  public final Button pix;

  @NonNull
  public final RelativeLayout rlPagarLink;

  private FragmentMeiosDePagamentoBinding(@NonNull LinearLayout rootView, @NonNull Button cheque,
      @NonNull Button credito, @NonNull Button debito, @NonNull Button dinheiro,
      @NonNull Button pagarLinkDePagamento, @NonNull Button pix,
      @NonNull RelativeLayout rlPagarLink) {
    this.rootView = rootView;
    this.cheque = cheque;
    this.credito = credito;
    this.debito = debito;
    this.dinheiro = dinheiro;
    this.pagarLinkDePagamento = pagarLinkDePagamento;
    this.pix = pix;
    this.rlPagarLink = rlPagarLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeiosDePagamentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeiosDePagamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so root is the layout's own LinearLayout. When
    // attachToParent is true it is added to parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_meios_de_pagamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeiosDePagamentoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to what was searched, so the
    // single throw below covers all seven views.
    missingId: {
      id = R.id.cheque;
      Button cheque = ViewBindings.findChildViewById(rootView, id);
      if (cheque == null) {
        break missingId;
      }

      id = R.id.credito;
      Button credito = ViewBindings.findChildViewById(rootView, id);
      if (credito == null) {
        break missingId;
      }

      id = R.id.debito;
      Button debito = ViewBindings.findChildViewById(rootView, id);
      if (debito == null) {
        break missingId;
      }

      id = R.id.dinheiro;
      Button dinheiro = ViewBindings.findChildViewById(rootView, id);
      if (dinheiro == null) {
        break missingId;
      }

      // The resource ids use underscores and the fields use the camel-case form; for example,
      // pagar_link_de_pagamento becomes pagarLinkDePagamento.
      id = R.id.pagar_link_de_pagamento;
      Button pagarLinkDePagamento = ViewBindings.findChildViewById(rootView, id);
      if (pagarLinkDePagamento == null) {
        break missingId;
      }

      id = R.id.pix;
      Button pix = ViewBindings.findChildViewById(rootView, id);
      if (pix == null) {
        break missingId;
      }

      id = R.id.rl_pagar_link;
      RelativeLayout rlPagarLink = ViewBindings.findChildViewById(rootView, id);
      if (rlPagarLink == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their view. The cast throws a ClassCastException
      // here if rootView is not a LinearLayout.
      return new FragmentMeiosDePagamentoBinding((LinearLayout) rootView, cheque, credito,
          debito, dinheiro, pagarLinkDePagamento, pix, rlPagarLink);
    }
    // For example, a layout lacking pix passes five lookups, and the message ends with the
    // resource name for pix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
