/*
 * Binds the dialog_error_fatura layout, which has a RelativeLayout root, to three typed fields.
 * Callers either go through inflate, which creates the views and forwards them to bind, or call
 * bind on a tree they already hold. Either way, every required view is checked before the object
 * exists.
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

public final class DialogErrorFaturaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnCancelar;

  @NonNull
  public final TextView cancelar;

  @NonNull
  public final TextView titleFatura;

  private DialogErrorFaturaBinding(@NonNull RelativeLayout rootView,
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
  public static DialogErrorFaturaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorFaturaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below controls attachment.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_error_fatura, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorFaturaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view it was searching for. With title_fatura absent, only the two earlier lookups
    // succeed before the break.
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

      // rootView is cast to RelativeLayout, so a different root type fails here with
      // ClassCastException.
      return new DialogErrorFaturaBinding((RelativeLayout) rootView, btnCancelar, cancelar,
          titleFatura);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
