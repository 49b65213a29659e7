/*
 * Holds the five child views of the adapter_produto_checkout layout, under a CardView root, as
 * public final fields. inflate creates the view tree and hands its root to bind, which may also be
 * used on a root inflated elsewhere. Each lookup in bind must succeed before the private
 * constructor runs, so a built instance has no null field.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldetor.vendr.R;

public final class AdapterProdutoCheckoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView descricao;

  @NonNull
  public final ImageView excluir;

  @NonNull
  public final ImageView foto;

  @NonNull
  public final TextView quantidade;

  @NonNull
  public final TextView valor;

  private AdapterProdutoCheckoutBinding(@NonNull CardView rootView, @NonNull TextView descricao,
      @NonNull ImageView excluir, @NonNull ImageView foto, @NonNull TextView quantidade,
      @NonNull TextView valor) {
    this.rootView = rootView;
    this.descricao = descricao;
    this.excluir = excluir;
    this.foto = foto;
    this.quantidade = quantidade;
    this.valor = valor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProdutoCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProdutoCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, when not null, only shapes the root's layout params,
    // and attachToParent set with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_produto_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProdutoCheckoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Example: with descricao and excluir present but foto absent, id is R.id.foto at the break,
    // so quantidade and valor are never looked up.
    missingId: {
      id = R.id.descricao;
      TextView descricao = ViewBindings.findChildViewById(rootView, id);
      if (descricao == null) {
        break missingId;
      }

      id = R.id.excluir;
      ImageView excluir = ViewBindings.findChildViewById(rootView, id);
      if (excluir == null) {
        break missingId;
      }

      id = R.id.foto;
      ImageView foto = ViewBindings.findChildViewById(rootView, id);
      if (foto == null) {
        break missingId;
      }

      id = R.id.quantidade;
      TextView quantidade = ViewBindings.findChildViewById(rootView, id);
      if (quantidade == null) {
        break missingId;
      }

      id = R.id.valor;
      TextView valor = ViewBindings.findChildViewById(rootView, id);
      if (valor == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here instead of taking the
      // missing-id path.
      return new AdapterProdutoCheckoutBinding((CardView) rootView, descricao, excluir, foto,
          quantidade, valor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
