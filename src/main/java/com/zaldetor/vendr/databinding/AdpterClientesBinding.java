/*
 * Holds the three child views of the adpter_clientes layout, whose root is a CardView, as public
 * final fields. inflate creates the tree and passes its root to bind, and bind fills the fields
 * only after all three ids are found.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldetor.vendr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdpterClientesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout click;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the view with id foto in this layout
   * must be of that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView foto;

  @NonNull
  public final TextView nome;

  private AdpterClientesBinding(@NonNull CardView rootView, @NonNull LinearLayout click,
      @NonNull CircleImageView foto, @NonNull TextView nome) {
    this.rootView = rootView;
    this.click = click;
    this.foto = foto;
    this.nome = nome;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpterClientesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpterClientesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached inside inflater.inflate; attachToParent is handled just below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.adpter_clientes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpterClientesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Example: if click is found and foto is not, id equals R.id.foto at the break and nome is not
    // looked up.
    missingId: {
      id = R.id.click;
      LinearLayout click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      id = R.id.foto;
      CircleImageView foto = ViewBindings.findChildViewById(rootView, id);
      if (foto == null) {
        break missingId;
      }

      id = R.id.nome;
      TextView nome = ViewBindings.findChildViewById(rootView, id);
      if (nome == null) {
        break missingId;
      }

      return new AdpterClientesBinding((CardView) rootView, click, foto, nome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
