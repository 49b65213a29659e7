/*
 * Gives typed access to thirteen child views of the activity_link_de_pagamento layout under its
 * RelativeLayout root. Among them are three MaterialButtons, a MaterialEditText for
 * dataVencimento, a ProgressBar and several containers. Both inflate overloads produce the view
 * tree and hand it to bind. bind finds every child by id in a fixed order, then either builds one
 * binding holding them all or throws on the first one it cannot find. Every field is final and set
 * once, so a binding keeps pointing at the views found at bind time.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zaldetor.vendr.R;

/**
 * A ViewBinding for res/layout/activity_link_de_pagamento.xml.
 */
public final class ActivityLinkDePagamentoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite their prefix, btnCancelar and btnGerar are typed as layouts rather than buttons, so
   * only View and ViewGroup methods are available on them without a cast.
   */
  @NonNull
  public final RelativeLayout btnCancelar;

  @NonNull
  public final MaterialButton btnCompartilhar;

  @NonNull
  public final LinearLayout btnGerar;

  @NonNull
  public final MaterialButton btnVizualizar;

  @NonNull
  public final TextView cancelar;

  @NonNull
  public final ImageView check;

  @NonNull
  public final MaterialEditText dataVencimento;

  @NonNull
  public final MaterialButton gerarFatura;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final ProgressBar loadingLogin;

  @NonNull
  public final LinearLayout lvTop;

  @NonNull
  public final TextView title;

  /**
   * Private: instances come only from bind, which passes a non-null view for every argument, each
   * found under the root.
   */
  private ActivityLinkDePagamentoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCancelar, @NonNull MaterialButton btnCompartilhar,
      @NonNull LinearLayout btnGerar, @NonNull MaterialButton btnVizualizar,
      @NonNull TextView cancelar, @NonNull ImageView check,
      @NonNull MaterialEditText dataVencimento, @NonNull MaterialButton gerarFatura,
      @NonNull ImageView image, @NonNull ConstraintLayout layoutImage,
      @NonNull ProgressBar loadingLogin, @NonNull LinearLayout lvTop, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnCompartilhar = btnCompartilhar;
    this.btnGerar = btnGerar;
    this.btnVizualizar = btnVizualizar;
    this.cancelar = cancelar;
    this.check = check;
    this.dataVencimento = dataVencimento;
    this.gerarFatura = gerarFatura;
    this.image = image;
    this.layoutImage = layoutImage;
    this.loadingLogin = loadingLogin;
    this.lvTop = lvTop;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkDePagamentoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkDePagamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so inflate returns
    // the layout root for bind; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_link_de_pagamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkDePagamentoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path. id is
    // reassigned before every lookup, so after a break it names the missing view. For example, if
    // every view through check resolves but data_vencimento does not, the exception reports
    // data_vencimento and the later ids are never searched.
    missingId: {
      id = R.id.btn_cancelar;
      RelativeLayout btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btn_compartilhar;
      MaterialButton btnCompartilhar = ViewBindings.findChildViewById(rootView, id);
      if (btnCompartilhar == null) {
        break missingId;
      }

      id = R.id.btn_gerar;
      LinearLayout btnGerar = ViewBindings.findChildViewById(rootView, id);
      if (btnGerar == null) {
        break missingId;
      }

      id = R.id.btn_vizualizar;
      MaterialButton btnVizualizar = ViewBindings.findChildViewById(rootView, id);
      if (btnVizualizar == null) {
        break missingId;
      }

      id = R.id.cancelar;
      TextView cancelar = ViewBindings.findChildViewById(rootView, id);
      if (cancelar == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.data_vencimento;
      // The lookup is generic and takes its type from this variable, so a view with this id that
      // is not a MaterialEditText fails with ClassCastException instead of the missing-view error.
      MaterialEditText dataVencimento = ViewBindings.findChildViewById(rootView, id);
      if (dataVencimento == null) {
        break missingId;
      }

      id = R.id.gerar_fatura;
      MaterialButton gerarFatura = ViewBindings.findChildViewById(rootView, id);
      if (gerarFatura == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.loadingLogin;
      ProgressBar loadingLogin = ViewBindings.findChildViewById(rootView, id);
      if (loadingLogin == null) {
        break missingId;
      }

      id = R.id.lv_top;
      LinearLayout lvTop = ViewBindings.findChildViewById(rootView, id);
      if (lvTop == null) {
        break missingId;
      }

      // title is the last lookup, so a missing title is reported only after all twelve earlier
      // views were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires rootView to be a RelativeLayout.
      return new ActivityLinkDePagamentoBinding((RelativeLayout) rootView, btnCancelar,
          btnCompartilhar, btnGerar, btnVizualizar, cancelar, check, dataVencimento, gerarFatura,
          image, layoutImage, loadingLogin, lvTop, title);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
