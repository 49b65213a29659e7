/*
 * Binds the layout activity_clique_para_comecar, whose top view is a RelativeLayout, to one final
 * field per named view. inflate builds the tree and calls bind, which searches for four
 * descendants and throws on the first one that is absent. The fifth field, llClickComecar, is not
 * searched for: it is the root itself, so it and getRoot return the same object.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldetor.vendr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCliqueParaComecarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View clickParaComecar;

  @NonNull
  public final EditText codigoDeBarras;

  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final RelativeLayout llClickComecar;

  @NonNull
  public final TextView textClick;

  private ActivityCliqueParaComecarBinding(@NonNull RelativeLayout rootView,
      @NonNull View clickParaComecar, @NonNull EditText codigoDeBarras,
      @NonNull CircleImageView ivLogo, @NonNull RelativeLayout llClickComecar,
      @NonNull TextView textClick) {
    this.rootView = rootView;
    this.clickParaComecar = clickParaComecar;
    this.codigoDeBarras = codigoDeBarras;
    this.ivLogo = ivLogo;
    this.llClickComecar = llClickComecar;
    this.textClick = textClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCliqueParaComecarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCliqueParaComecarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused to the inflater so that bind receives the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_clique_para_comecar, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCliqueParaComecarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.click_para_comecar;
      View clickParaComecar = ViewBindings.findChildViewById(rootView, id);
      if (clickParaComecar == null) {
        break missingId;
      }

      id = R.id.codigo_de_barras;
      EditText codigoDeBarras = ViewBindings.findChildViewById(rootView, id);
      if (codigoDeBarras == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root carries this id itself, so it is taken by a cast instead of a child search, and
      // id is not updated; this step can never break out of the block.
      RelativeLayout llClickComecar = (RelativeLayout) rootView;

      id = R.id.text_click;
      TextView textClick = ViewBindings.findChildViewById(rootView, id);
      if (textClick == null) {
        break missingId;
      }

      return new ActivityCliqueParaComecarBinding((RelativeLayout) rootView, clickParaComecar,
          codigoDeBarras, ivLogo, llClickComecar, textClick);
    }
    // Reached only after a break, when id holds the first child id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
