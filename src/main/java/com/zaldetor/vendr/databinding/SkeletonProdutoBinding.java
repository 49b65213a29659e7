/*
 * Wraps the skeleton_produto layout, whose ConstraintLayout root has no child views with ids, in a
 * holder that exposes only that root. inflate turns the resource into views and passes the root to
 * bind, which only checks it for null and casts it.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldetor.vendr.R;

public final class SkeletonProdutoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SkeletonProdutoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonProdutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonProdutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_produto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonProdutoBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure, reported with the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a ConstraintLayout.
    return new SkeletonProdutoBinding((ConstraintLayout) rootView);
  }
}
