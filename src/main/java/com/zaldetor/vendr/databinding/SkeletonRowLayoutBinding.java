/*
 * Wraps the skeleton_row_layout layout in a holder whose only view is its ConstraintLayout root,
 * since no child views are bound. inflate turns the resource into views and passes the root to
 * bind. bind rejects a null root and casts the rest.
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

public final class SkeletonRowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SkeletonRowLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.skeleton_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonRowLayoutBinding bind(@NonNull View rootView) {
    // The only check bind makes, because there are no child views to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Needs the layout's root to be a ConstraintLayout, or the cast throws.
    return new SkeletonRowLayoutBinding((ConstraintLayout) rootView);
  }
}
