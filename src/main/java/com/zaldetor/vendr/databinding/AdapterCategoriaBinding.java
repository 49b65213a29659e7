/*
 * Holds typed references to the three child views of the adapter_categoria layout, whose root bind
 * casts to ConstraintLayout. Inflating goes through bind, which resolves click, foto and
 * nome_categoria in that order and throws with the resource name of the first one missing. The
 * nomeCategoria field comes from the nome_categoria id.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldetor.vendr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterCategoriaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout child separate from the root, looked up by the id click.
   */
  @NonNull
  public final LinearLayout click;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the layout must use that class for
   * foto.
   */
  @NonNull
  public final CircleImageView foto;

  @NonNull
  public final TextView nomeCategoria;

  private AdapterCategoriaBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout click,
      @NonNull CircleImageView foto, @NonNull TextView nomeCategoria) {
    this.rootView = rootView;
    this.click = click;
    this.foto = foto;
    this.nomeCategoria = nomeCategoria;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCategoriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCategoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return this layout's root for bind; parent, which is
    // required when attachToParent is true, only lends LayoutParams.
    View root = inflater.inflate(R.layout.adapter_categoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCategoriaBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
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

      id = R.id.nome_categoria;
      TextView nomeCategoria = ViewBindings.findChildViewById(rootView, id);
      if (nomeCategoria == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a wrong root type throws
      // ClassCastException instead of the missing-view error.
      return new AdapterCategoriaBinding((ConstraintLayout) rootView, click, foto, nomeCategoria);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
