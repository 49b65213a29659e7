/*
 * Gives typed access to the five required views of the dialog_sair layout under a RelativeLayout
 * root. inflate creates the views and delegates to bind, which looks each one up. Only when all
 * five are found does bind call the private constructor, so callers never see a partly bound
 * object.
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

public final class DialogSairBinding implements ViewBinding {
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

  private DialogSairBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnCancelar,
      @NonNull RelativeLayout btnOk, @NonNull TextView cancelar, @NonNull TextView ok,
      @NonNull TextView titleFatura) {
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
  public static DialogSairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets this method work on the inflated root rather than the parent,
    // while parent still provides layout parameters. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_sair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSairBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and never after, so at the break it names the view just
    // searched for. With all views present, the return inside the block is reached and the
    // exception below is skipped.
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

      return new DialogSairBinding((RelativeLayout) rootView, btnCancelar, btnOk, cancelar, ok,
          titleFatura);
    }
    // An id unknown to the resources makes getResourceName throw Resources.NotFoundException
    // instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
