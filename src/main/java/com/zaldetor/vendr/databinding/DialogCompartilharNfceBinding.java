/*
 * Gives typed access to the views of the dialog_compartilhar_nfce layout. inflate builds the view
 * tree and passes it to bind. bind resolves every required view before construction and throws,
 * naming the first one that is missing, so a built binding never holds a null field.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldetor.vendr.R;

public final class DialogCompartilharNfceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout botton;

  @NonNull
  public final FrameLayout designBottomSheet;

  @NonNull
  public final RelativeLayout drag;

  @NonNull
  public final TextView pdf;

  @NonNull
  public final TextView send;

  private DialogCompartilharNfceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout botton, @NonNull FrameLayout designBottomSheet,
      @NonNull RelativeLayout drag, @NonNull TextView pdf, @NonNull TextView send) {
    this.rootView = rootView;
    this.botton = botton;
    this.designBottomSheet = designBottomSheet;
    this.drag = drag;
    this.pdf = pdf;
    this.send = send;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompartilharNfceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompartilharNfceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so parent only supplies layout parameters. The root
    // is added by hand below, and passing true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.dialog_compartilhar_nfce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompartilharNfceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view in
    // this order. If pdf and send are both absent, the message names pdf.
    missingId: {
      id = R.id.botton;
      LinearLayout botton = ViewBindings.findChildViewById(rootView, id);
      if (botton == null) {
        break missingId;
      }

      id = R.id.design_bottom_sheet;
      FrameLayout designBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      // drag is the root itself, so it is cast rather than looked up. As a result, drag and
      // rootView are the same object.
      RelativeLayout drag = (RelativeLayout) rootView;

      id = R.id.pdf;
      TextView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      return new DialogCompartilharNfceBinding((RelativeLayout) rootView, botton,
          designBottomSheet, drag, pdf, send);
    }
    // Converts the numeric id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
