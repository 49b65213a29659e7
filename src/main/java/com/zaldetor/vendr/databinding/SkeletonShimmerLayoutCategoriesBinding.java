/*
 * Wraps the skeleton_shimmer_layout_categories layout, a ShimmerLayout root around a LinearLayout,
 * in a typed holder. inflate turns the resource into views and passes the root to bind. bind takes
 * the root itself as the shimmer view and finds the LinearLayout by id, throwing if it is missing.
 * getRoot and shimmerSkeletonCategories return one and the same object.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldetor.vendr.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class SkeletonShimmerLayoutCategoriesBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  /**
   * Same instance as rootView, since the shimmer view is the layout's root, not a child.
   */
  @NonNull
  public final ShimmerLayout shimmerSkeletonCategories;

  /**
   * Found by R.id.skeletonLayoutCategories under the root and non-null once bind returns.
   */
  @NonNull
  public final LinearLayout skeletonLayoutCategories;

  private SkeletonShimmerLayoutCategoriesBinding(@NonNull ShimmerLayout rootView,
      @NonNull ShimmerLayout shimmerSkeletonCategories,
      @NonNull LinearLayout skeletonLayoutCategories) {
    this.rootView = rootView;
    this.shimmerSkeletonCategories = shimmerSkeletonCategories;
    this.skeletonLayoutCategories = skeletonLayoutCategories;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonShimmerLayoutCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonShimmerLayoutCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root manually, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.skeleton_shimmer_layout_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonShimmerLayoutCategoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast directly instead of searched for, so a non-ShimmerLayout root throws
      // ClassCastException.
      ShimmerLayout shimmerSkeletonCategories = (ShimmerLayout) rootView;

      // Assigned ahead of the lookup so the break below leaves id holding this view's id for the
      // error.
      id = R.id.skeletonLayoutCategories;
      LinearLayout skeletonLayoutCategories = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayoutCategories == null) {
        break missingId;
      }

      return new SkeletonShimmerLayoutCategoriesBinding((ShimmerLayout) rootView,
          shimmerSkeletonCategories, skeletonLayoutCategories);
    }
    // The numeric id becomes its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
