/*
 * Gives typed access to the eleven required views of the dialog_senha layout, including two
 * MaterialEditText inputs, a ProgressBar and an ImageView. inflate builds the tree under a
 * RelativeLayout root and passes it to bind, which resolves the views in declaration order.
 * Construction happens only after all eleven lookups succeed; otherwise bind throws with the
 * resource name of the first ID that failed. Every public field on a returned binding is therefore
 * non-null.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zaldetor.vendr.R;

public final class DialogSenhaBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. This is the same RelativeLayout that bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnCancelar;

  @NonNull
  public final RelativeLayout btnOk;

  @NonNull
  public final TextView cancelar;

  @NonNull
  public final MaterialEditText email;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final TextView ok;

  @NonNull
  public final MaterialEditText senha;

  @NonNull
  public final ProgressBar sync;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView titleFatura;

  @NonNull
  public final TextView tvEsqueciMinhaSenha;

  private DialogSenhaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCancelar, @NonNull RelativeLayout btnOk,
      @NonNull TextView cancelar, @NonNull MaterialEditText email, @NonNull ImageView ivHelp,
      @NonNull TextView ok, @NonNull MaterialEditText senha, @NonNull ProgressBar sync,
      @NonNull TextView text, @NonNull TextView titleFatura,
      @NonNull TextView tvEsqueciMinhaSenha) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnOk = btnOk;
    this.cancelar = cancelar;
    this.email = email;
    this.ivHelp = ivHelp;
    this.ok = ok;
    this.senha = senha;
    this.sync = sync;
    this.text = text;
    this.titleFatura = titleFatura;
    this.tvEsqueciMinhaSenha = tvEsqueciMinhaSenha;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSenhaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSenhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout parameters here, and the explicit addView below does the
    // attaching. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_senha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSenhaBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven lookups assigns id first, so the error path reports the view being
    // searched when the chain stopped. For example, a layout with email but no senha passes the
    // first six lookups, breaks at the seventh and reports R.id.senha.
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

      // findChildViewById is generic, so the result is typed by the assignment. A view with this
      // ID that is not a MaterialEditText fails with ClassCastException here rather than coming
      // back null.
      id = R.id.email;
      MaterialEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.senha;
      MaterialEditText senha = ViewBindings.findChildViewById(rootView, id);
      if (senha == null) {
        break missingId;
      }

      id = R.id.sync;
      ProgressBar sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_fatura;
      TextView titleFatura = ViewBindings.findChildViewById(rootView, id);
      if (titleFatura == null) {
        break missingId;
      }

      id = R.id.tvEsqueciMinhaSenha;
      TextView tvEsqueciMinhaSenha = ViewBindings.findChildViewById(rootView, id);
      if (tvEsqueciMinhaSenha == null) {
        break missingId;
      }

      // The root cast requires dialog_senha's top element to be a RelativeLayout; any other type
      // throws ClassCastException.
      return new DialogSenhaBinding((RelativeLayout) rootView, btnCancelar, btnOk, cancelar, email,
          ivHelp, ok, senha, sync, text, titleFatura, tvEsqueciMinhaSenha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
