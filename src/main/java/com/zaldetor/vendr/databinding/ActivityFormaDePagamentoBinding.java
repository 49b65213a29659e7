/*
 * Holds typed references to the root LinearLayout of the activity_forma_de_pagamento layout and to
 * its two child LinearLayouts, selecionar_izettle and selecionar_link_pagamento. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by id and either
 * returns a binding whose fields are fixed once set, or throws if a child is absent.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldetor.vendr.R;

/**
 * A ViewBinding for res/layout/activity_forma_de_pagamento.xml.
 */
public final class ActivityFormaDePagamentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout selecionarIzettle;

  @NonNull
  public final LinearLayout selecionarLinkPagamento;

  private ActivityFormaDePagamentoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selecionarIzettle, @NonNull LinearLayout selecionarLinkPagamento) {
    this.rootView = rootView;
    this.selecionarIzettle = selecionarIzettle;
    this.selecionarLinkPagamento = selecionarLinkPagamento;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormaDePagamentoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormaDePagamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root, and attaching happens
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forma_de_pagamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormaDePagamentoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id into id before the null check, so after a break id names the first
    // missing view. For example, if selecionar_izettle is found but selecionar_link_pagamento is
    // not, the exception names selecionar_link_pagamento.
    missingId: {
      id = R.id.selecionar_izettle;
      LinearLayout selecionarIzettle = ViewBindings.findChildViewById(rootView, id);
      if (selecionarIzettle == null) {
        break missingId;
      }

      id = R.id.selecionar_link_pagamento;
      LinearLayout selecionarLinkPagamento = ViewBindings.findChildViewById(rootView, id);
      if (selecionarLinkPagamento == null) {
        break missingId;
      }

      // The cast requires the given root itself to be a LinearLayout; any other view type raises
      // ClassCastException here.
      return new ActivityFormaDePagamentoBinding((LinearLayout) rootView, selecionarIzettle,
          selecionarLinkPagamento);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
