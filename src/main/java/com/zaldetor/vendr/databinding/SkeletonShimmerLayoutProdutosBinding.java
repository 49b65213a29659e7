/*
 * Wraps the skeleton_shimmer_layout_produtos layout, a ShimmerLayout root containing a
 * LinearLayout, in a typed holder. inflate turns the resource into views and passes the root to
 * bind. bind uses the root itself as the shimmer view and finds the LinearLayout by id. It throws
 * a NullPointerException naming that id if the child is absent. shimmerSkeletonprodutos and
 * getRoot return the same object.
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

public final class SkeletonShimmerLayoutProdutosBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final ShimmerLayout shimmerSkeletonprodutos;

  /**
   * Child found by R.id.skeletonLayoutprodutos; non-null on any instance bind returns.
   */
  @NonNull
  public final LinearLayout skeletonLayoutprodutos;

  private SkeletonShimmerLayoutProdutosBinding(@NonNull ShimmerLayout rootView,
      @NonNull ShimmerLayout shimmerSkeletonprodutos,
      @NonNull LinearLayout skeletonLayoutprodutos) {
    this.rootView = rootView;
    this.shimmerSkeletonprodutos = shimmerSkeletonprodutos;
    this.skeletonLayoutprodutos = skeletonLayoutprodutos;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonShimmerLayoutProdutosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonShimmerLayoutProdutosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. The manual addView below runs only when attachToParent
    // is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_shimmer_layout_produtos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonShimmerLayoutProdutosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Casting the root, rather than looking up an id, means a root of another type throws
      // ClassCastException.
      ShimmerLayout shimmerSkeletonprodutos = (ShimmerLayout) rootView;

      // id is stored before the lookup so the break below needs no assignment of its own.
      id = R.id.skeletonLayoutprodutos;
      LinearLayout skeletonLayoutprodutos = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayoutprodutos == null) {
        break missingId;
      }

      return new SkeletonShimmerLayoutProdutosBinding((ShimmerLayout) rootView,
          shimmerSkeletonprodutos, skeletonLayoutprodutos);
    }
    // Turns the id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
