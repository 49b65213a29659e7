/*
 * Gives typed access to the five required views of the dialog_excluir_produto layout: two
 * RelativeLayouts and three TextViews under a RelativeLayout root. inflate creates the tree and
 * passes it to bind. bind looks up every view in declaration order and either constructs the
 * binding with all of them or throws, naming the first ID it could not find.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldetor.vendr.R;

public final class DialogExcluirProdutoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnCancelar;

  @NonNull
  public final RelativeLayout btnOk;

  @NonNull
  public final TextView cancelar;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView titleFatura;

  private DialogExcluirProdutoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCancelar, @NonNull RelativeLayout btnOk,
      @NonNull TextView cancelar, @NonNull TextView ok, @NonNull TextView titleFatura) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnOk = btnOk;
    this.cancelar = cancelar;
    this.ok = ok;
    this.titleFatura = titleFatura;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExcluirProdutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExcluirProdutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the inflater. When attachToParent is true the root
    // is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_excluir_produto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExcluirProdutoBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: the reported ID is the first one in this sequence that fails.
    // For example, a layout missing both btn_ok and ok reports btn_ok, because its lookup runs
    // first and breaks before ok is tried.
    missingId: {
      id = R.id.btn_cancelar;
      RelativeLayout btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      RelativeLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cancelar;
      TextView cancelar = ViewBindings.findChildViewById(rootView, id);
      if (cancelar == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title_fatura;
      TextView titleFatura = ViewBindings.findChildViewById(rootView, id);
      if (titleFatura == null) {
        break missingId;
      }

      return new DialogExcluirProdutoBinding((RelativeLayout) rootView, btnCancelar, btnOk,
          cancelar, ok, titleFatura);
    }
    // getResourceName produces the package:type/name form of the id, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
