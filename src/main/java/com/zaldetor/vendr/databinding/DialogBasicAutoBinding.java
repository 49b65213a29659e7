/*
 * Holds twelve views of the dialog_basic_auto layout, under a RelativeLayout root, as public final
 * fields. They are okay and cancel RelativeLayouts with their title TextViews in a plain and a
 * Vertical-suffixed form, the LinearLayouts llHorizontal and llVertival, and message and title.
 * inflate creates the tree and passes its root to bind, which looks up every id in turn and builds
 * an instance only when all twelve are found. Both forms are required, so a layout without either
 * set fails bind.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldetor.vendr.R;

public final class DialogBasicAutoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnCancel and btnOkay pair with the Vertical-suffixed fields below; bind requires both forms,
   * so every instance holds all four button layouts.
   */
  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final RelativeLayout btnCancelVertical;

  @NonNull
  public final RelativeLayout btnOkay;

  @NonNull
  public final RelativeLayout btnOkayVertical;

  @NonNull
  public final LinearLayout llHorizontal;

  @NonNull
  public final LinearLayout llVertival;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView titileBtnCancel;

  @NonNull
  public final TextView titileBtnCancelVertical;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleBtnOkay;

  @NonNull
  public final TextView titleBtnOkayVertical;

  /**
   * Private; its only caller is bind, which passes the twelve views in field order after all
   * lookups succeed.
   */
  private DialogBasicAutoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCancel, @NonNull RelativeLayout btnCancelVertical,
      @NonNull RelativeLayout btnOkay, @NonNull RelativeLayout btnOkayVertical,
      @NonNull LinearLayout llHorizontal, @NonNull LinearLayout llVertival,
      @NonNull TextView message, @NonNull TextView titileBtnCancel,
      @NonNull TextView titileBtnCancelVertical, @NonNull TextView title,
      @NonNull TextView titleBtnOkay, @NonNull TextView titleBtnOkayVertical) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelVertical = btnCancelVertical;
    this.btnOkay = btnOkay;
    this.btnOkayVertical = btnOkayVertical;
    this.llHorizontal = llHorizontal;
    this.llVertival = llVertival;
    this.message = message;
    this.titileBtnCancel = titileBtnCancel;
    this.titileBtnCancelVertical = titileBtnCancelVertical;
    this.title = title;
    this.titleBtnOkay = titleBtnOkay;
    this.titleBtnOkayVertical = titleBtnOkayVertical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasicAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasicAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, when given, only shapes the root's layout params, and the
    // optional attach below needs it non-null.
    View root = inflater.inflate(R.layout.dialog_basic_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasicAutoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The twelve lookups run in a fixed order and the first failure wins. Example: if the four
    // button layouts and llHorizontal are found but llVertival is not, id is R.id.llVertival at
    // the break, so the message names llVertival and the six TextView lookups never run.
    missingId: {
      id = R.id.btnCancel;
      RelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCancelVertical;
      RelativeLayout btnCancelVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelVertical == null) {
        break missingId;
      }

      id = R.id.btnOkay;
      RelativeLayout btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.btnOkayVertical;
      RelativeLayout btnOkayVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnOkayVertical == null) {
        break missingId;
      }

      id = R.id.llHorizontal;
      LinearLayout llHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontal == null) {
        break missingId;
      }

      id = R.id.llVertival;
      LinearLayout llVertival = ViewBindings.findChildViewById(rootView, id);
      if (llVertival == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.titileBtnCancel;
      TextView titileBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (titileBtnCancel == null) {
        break missingId;
      }

      id = R.id.titileBtnCancelVertical;
      TextView titileBtnCancelVertical = ViewBindings.findChildViewById(rootView, id);
      if (titileBtnCancelVertical == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBtnOkay;
      TextView titleBtnOkay = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnOkay == null) {
        break missingId;
      }

      id = R.id.titleBtnOkayVertical;
      TextView titleBtnOkayVertical = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnOkayVertical == null) {
        break missingId;
      }

      // The RelativeLayout cast needs the passed root to be one; any other type throws
      // ClassCastException here, after all twelve lookups have passed.
      return new DialogBasicAutoBinding((RelativeLayout) rootView, btnCancel, btnCancelVertical,
          btnOkay, btnOkayVertical, llHorizontal, llVertival, message, titileBtnCancel,
          titileBtnCancelVertical, title, titleBtnOkay, titleBtnOkayVertical);
    }
    // Only reached by a break; getResourceName turns the id held at that point into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
