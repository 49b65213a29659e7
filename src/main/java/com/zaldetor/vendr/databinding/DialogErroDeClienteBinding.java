/*
 * Gives typed access to the three required views of the dialog_erro_de_cliente layout, whose root
 * is a RelativeLayout. inflate builds the tree and delegates to bind, which checks that every view
 * exists before constructing, so no field is null on a returned binding.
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

public final class DialogErroDeClienteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnCancelar;

  @NonNull
  public final TextView cancelar;

  @NonNull
  public final TextView titleFatura;

  private DialogErroDeClienteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCancelar, @NonNull TextView cancelar,
      @NonNull TextView titleFatura) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.cancelar = cancelar;
    this.titleFatura = titleFatura;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErroDeClienteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErroDeClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, and attaching happens below. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_erro_de_cliente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErroDeClienteBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if btn_cancelar is found but cancelar is not, id holds R.id.cancelar at the
    // break. The exception message then ends with that ID's resource name, an id/cancelar entry.
    missingId: {
      id = R.id.btn_cancelar;
      RelativeLayout btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.cancelar;
      TextView cancelar = ViewBindings.findChildViewById(rootView, id);
      if (cancelar == null) {
        break missingId;
      }

      id = R.id.title_fatura;
      TextView titleFatura = ViewBindings.findChildViewById(rootView, id);
      if (titleFatura == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogErroDeClienteBinding((RelativeLayout) rootView, btnCancelar, cancelar,
          titleFatura);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
