/*
 * Holds the three child views of the dialog_cliente_criado layout, whose root is a RelativeLayout,
 * as public final fields. inflate builds the tree and passes its root to bind, and bind calls the
 * private constructor only after btn_cancelar, cancelar and title_fatura are all found.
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

public final class DialogClienteCriadoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed RelativeLayout, while cancelar is a TextView; the btn_cancelar view in the layout must
   * be a RelativeLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout btnCancelar;

  @NonNull
  public final TextView cancelar;

  @NonNull
  public final TextView titleFatura;

  private DialogClienteCriadoBinding(@NonNull RelativeLayout rootView,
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
  public static DialogClienteCriadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClienteCriadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached; the parent, when not null, only supplies layout params, and the attach
    // below requires it to be non-null.
    View root = inflater.inflate(R.layout.dialog_cliente_criado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClienteCriadoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Example: if btn_cancelar is found but cancelar is not, id holds R.id.cancelar at the break
    // and title_fatura is not looked up.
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

      // The RelativeLayout cast throws ClassCastException for any other root type.
      return new DialogClienteCriadoBinding((RelativeLayout) rootView, btnCancelar, cancelar,
          titleFatura);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
