/*
 * Holds typed references to the views of the activity_pedido_realizado layout, whose root bind
 * casts to RelativeLayout. Both inflate overloads build the tree and hand its root to bind. bind
 * resolves fourteen required children in field order and throws on the first missing one. Java
 * field names are camelCase forms of the XML ids, such as agoraNao for agora_nao and
 * numeroDoPedido for numero_do_pedido.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.ui.Utils.CustomTextView;

/**
 * Constructed only through bind; once built, the root and all fourteen child fields are non-null
 * and never change.
 */
public final class ActivityPedidoRealizadoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agoraNao;

  @NonNull
  public final MaterialButton btnEmitirNfce;

  @NonNull
  public final MaterialButton btnPrintCupom;

  /**
   * This is a RelativeLayout container despite its name, not a Button, so button and text methods
   * are unavailable on it.
   */
  @NonNull
  public final RelativeLayout button;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageView check;

  /**
   * Typed as CustomTextView, so the layout must use that class for empty_mensage_text or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CustomTextView emptyMensageText;

  @NonNull
  public final CustomTextView emptyMensageText2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final CustomTextView message2;

  @NonNull
  public final CustomTextView numeroDoPedido;

  @NonNull
  public final TextView pular;

  /**
   * Stores the resolved views without checks; bind is its only caller.
   */
  private ActivityPedidoRealizadoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agoraNao, @NonNull MaterialButton btnEmitirNfce,
      @NonNull MaterialButton btnPrintCupom, @NonNull RelativeLayout button,
      @NonNull LinearLayout buttons, @NonNull ImageView check,
      @NonNull CustomTextView emptyMensageText, @NonNull CustomTextView emptyMensageText2,
      @NonNull ImageView image, @NonNull ConstraintLayout layoutImage, @NonNull View lineDivider,
      @NonNull CustomTextView message2, @NonNull CustomTextView numeroDoPedido,
      @NonNull TextView pular) {
    this.rootView = rootView;
    this.agoraNao = agoraNao;
    this.btnEmitirNfce = btnEmitirNfce;
    this.btnPrintCupom = btnPrintCupom;
    this.button = button;
    this.buttons = buttons;
    this.check = check;
    this.emptyMensageText = emptyMensageText;
    this.emptyMensageText2 = emptyMensageText2;
    this.image = image;
    this.layoutImage = layoutImage;
    this.lineDivider = lineDivider;
    this.message2 = message2;
    this.numeroDoPedido = numeroDoPedido;
    this.pular = pular;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPedidoRealizadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. It is passed to inflate with false so
   * that the returned view is the layout's root, while parent still provides LayoutParams.
   */
  @NonNull
  public static ActivityPedidoRealizadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pedido_realizado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing id, so a layout lacking both check and pular reports only
   * check, which comes first.
   */
  @NonNull
  public static ActivityPedidoRealizadoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The id is the snake_case XML name agora_nao, so searching by the field name would find
      // nothing. A view of a different class under this id throws ClassCastException at the
      // assignment.
      id = R.id.agora_nao;
      TextView agoraNao = ViewBindings.findChildViewById(rootView, id);
      if (agoraNao == null) {
        break missingId;
      }

      id = R.id.btn_emitir_nfce;
      MaterialButton btnEmitirNfce = ViewBindings.findChildViewById(rootView, id);
      if (btnEmitirNfce == null) {
        break missingId;
      }

      id = R.id.btn_print_cupom;
      MaterialButton btnPrintCupom = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintCupom == null) {
        break missingId;
      }

      id = R.id.button;
      RelativeLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.empty_mensage_text;
      CustomTextView emptyMensageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMensageText == null) {
        break missingId;
      }

      // This id is separate from empty_mensage_text; each must exist on its own, or bind stops
      // here.
      id = R.id.empty_mensage_text2;
      CustomTextView emptyMensageText2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyMensageText2 == null) {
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

      // Typed as plain View, so any view class can carry line_divider without a cast failure.
      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.message2;
      CustomTextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.numero_do_pedido;
      CustomTextView numeroDoPedido = ViewBindings.findChildViewById(rootView, id);
      if (numeroDoPedido == null) {
        break missingId;
      }

      id = R.id.pular;
      TextView pular = ViewBindings.findChildViewById(rootView, id);
      if (pular == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a non-RelativeLayout root fails
      // here with ClassCastException, not with the missing-view message.
      return new ActivityPedidoRealizadoBinding((RelativeLayout) rootView, agoraNao, btnEmitirNfce,
          btnPrintCupom, button, buttons, check, emptyMensageText, emptyMensageText2, image,
          layoutImage, lineDivider, message2, numeroDoPedido, pular);
    }
    // Reached only by a break, so id still holds the failing lookup, and getResourceName yields a
    // name ending in, for example, id/btn_print_cupom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
