/*
 * Holds the four child views of the dialog_basic layout, under a CardView root, as public final
 * fields; AlertDialogBasicBinding binds the same ids from alert_dialog_basic. inflate creates the
 * tree and passes its root to bind, which builds an instance only when all four ids are found.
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

public final class DialogBasicBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView agoranao;

  @NonNull
  public final TextView mensage;

  /**
   * Typed Button, so the saibamais view in dialog_basic must be a Button or a subclass.
   */
  @NonNull
  public final Button saibamais;

  @NonNull
  public final TextView tvTitle;

  private DialogBasicBinding(@NonNull CardView rootView, @NonNull TextView agoranao,
      @NonNull TextView mensage, @NonNull Button saibamais, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.agoranao = agoranao;
    this.mensage = mensage;
    this.saibamais = saibamais;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached here; attachToParent is applied just below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasicBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Example: if agoranao is found but mensage is not, id holds R.id.mensage at the break, and
    // the saibamais and tv_title lookups are skipped.
    missingId: {
      id = R.id.agoranao;
      TextView agoranao = ViewBindings.findChildViewById(rootView, id);
      if (agoranao == null) {
        break missingId;
      }

      id = R.id.mensage;
      TextView mensage = ViewBindings.findChildViewById(rootView, id);
      if (mensage == null) {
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

      return new DialogBasicBinding((CardView) rootView, agoranao, mensage, saibamais, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
