/*
 * Holds the nine child views of the adapter_produto layout, whose root is a CardView, as public
 * final fields. inflate builds the view tree and passes its root to bind, and bind can also be
 * called on a root that was inflated elsewhere. bind looks up each id in turn and reaches the
 * private constructor only when every lookup has succeeded, so no field of a built instance is
 * null.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldetor.vendr.R;

public final class AdapterProdutoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView addgrade;

  @NonNull
  public final TextView descricao;

  @NonNull
  public final ImageView foto;

  @NonNull
  public final LinearLayout produtoComum;

  @NonNull
  public final LinearLayout produtoGrade;

  @NonNull
  public final TextView quantidade;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final TextView valor;

  private AdapterProdutoBinding(@NonNull CardView rootView, @NonNull ImageView add,
      @NonNull ImageView addgrade, @NonNull TextView descricao, @NonNull ImageView foto,
      @NonNull LinearLayout produtoComum, @NonNull LinearLayout produtoGrade,
      @NonNull TextView quantidade, @NonNull ImageView remove, @NonNull TextView valor) {
    this.rootView = rootView;
    this.add = add;
    this.addgrade = addgrade;
    this.descricao = descricao;
    this.foto = foto;
    this.produtoComum = produtoComum;
    this.produtoGrade = produtoGrade;
    this.quantidade = quantidade;
    this.remove = remove;
    this.valor = valor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProdutoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProdutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the next step, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_produto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProdutoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Example: if add and addgrade are found but descricao is not, id still holds R.id.descricao
    // at the break, so the error names that id and the six later lookups never run.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addgrade;
      ImageView addgrade = ViewBindings.findChildViewById(rootView, id);
      if (addgrade == null) {
        break missingId;
      }

      id = R.id.descricao;
      TextView descricao = ViewBindings.findChildViewById(rootView, id);
      if (descricao == null) {
        break missingId;
      }

      id = R.id.foto;
      ImageView foto = ViewBindings.findChildViewById(rootView, id);
      if (foto == null) {
        break missingId;
      }

      id = R.id.produto_comum;
      LinearLayout produtoComum = ViewBindings.findChildViewById(rootView, id);
      if (produtoComum == null) {
        break missingId;
      }

      id = R.id.produto_grade;
      LinearLayout produtoGrade = ViewBindings.findChildViewById(rootView, id);
      if (produtoGrade == null) {
        break missingId;
      }

      id = R.id.quantidade;
      TextView quantidade = ViewBindings.findChildViewById(rootView, id);
      if (quantidade == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.valor;
      TextView valor = ViewBindings.findChildViewById(rootView, id);
      if (valor == null) {
        break missingId;
      }

      // The cast needs the passed root to be a CardView; any other root type throws
      // ClassCastException here.
      return new AdapterProdutoBinding((CardView) rootView, add, addgrade, descricao, foto,
          produtoComum, produtoGrade, quantidade, remove, valor);
    }
    // Reached only by a break; getResourceName turns the int id into its package:type/entry name,
    // so in the example above the message ends in id/descricao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
