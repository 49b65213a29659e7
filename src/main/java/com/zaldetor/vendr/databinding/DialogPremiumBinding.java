/*
 * Gives typed access to the dialog_premium layout, whose root is a CardView holding two TextViews
 * and a Button. inflate builds the tree and hands it to bind. bind finds every required view first
 * and throws on the first absent one, so a returned binding has no null fields.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldetor.vendr.R;

public final class DialogPremiumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView agoranao;

  @NonNull
  public final Button saibamais;

  @NonNull
  public final TextView tvTitle;

  private DialogPremiumBinding(@NonNull CardView rootView, @NonNull TextView agoranao,
      @NonNull Button saibamais, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.agoranao = agoranao;
    this.saibamais = saibamais;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent is used only for layout parameters.
    // The root is added below, so true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumBinding bind(@NonNull View rootView) {
    int id;
    // If saibamais is absent, id is R.id.saibamais when the break fires. The block then falls
    // through to build the message from that ID's resource name.
    missingId: {
      id = R.id.agoranao;
      TextView agoranao = ViewBindings.findChildViewById(rootView, id);
      if (agoranao == null) {
        break missingId;
      }

      id = R.id.saibamais;
      Button saibamais = ViewBindings.findChildViewById(rootView, id);
      if (saibamais == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the RelativeLayout-rooted dialogs, the root here is cast to CardView, and any other
      // root type throws ClassCastException.
      return new DialogPremiumBinding((CardView) rootView, agoranao, saibamais, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
