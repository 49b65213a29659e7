/*
 * Wraps the skeleton_shimmer_layout layout, a ShimmerLayout root with a LinearLayout child, in a
 * typed holder. inflate turns the resource into views and passes the root to bind. bind reuses the
 * root as the shimmer view and finds the LinearLayout by id. Callers get the same ShimmerLayout
 * from getRoot and shimmerSkeleton, and the row container from skeletonLayout.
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

public final class SkeletonShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  /**
   * Holds the same object as rootView, because the shimmer view is the layout's root.
   */
  @NonNull
  public final ShimmerLayout shimmerSkeleton;

  @NonNull
  public final LinearLayout skeletonLayout;

  private SkeletonShimmerLayoutBinding(@NonNull ShimmerLayout rootView,
      @NonNull ShimmerLayout shimmerSkeleton, @NonNull LinearLayout skeletonLayout) {
    this.rootView = rootView;
    this.shimmerSkeleton = shimmerSkeleton;
    this.skeletonLayout = skeletonLayout;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.skeleton_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonShimmerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The one lookup that can fail breaks out of this block to the shared throw below.
    missingId: {
      // No lookup is done for the shimmer view: the root itself is cast, which throws if the root
      // is not a ShimmerLayout.
      ShimmerLayout shimmerSkeleton = (ShimmerLayout) rootView;

      // id is set before the lookup, not in the null branch, so it already names the right view
      // when the break reaches the throw.
      id = R.id.skeletonLayout;
      LinearLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      return new SkeletonShimmerLayoutBinding((ShimmerLayout) rootView, shimmerSkeleton,
          skeletonLayout);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
