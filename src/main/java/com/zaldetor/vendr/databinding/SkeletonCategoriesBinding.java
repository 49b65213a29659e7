/*
 * Wraps the skeleton_categories layout, a ConstraintLayout holding one CircleImageView, in a typed
 * holder. Both inflate overloads turn the resource into views and pass the root to bind. bind
 * finds the icon by id and throws if it is absent. Callers reach the root through getRoot and the
 * image through icon.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldetor.vendr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SkeletonCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only by bind after R.id.icon is found, so it is non-null on any instance.
   */
  @NonNull
  public final CircleImageView icon;

  private SkeletonCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The manual addView below means attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonCategoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup records its id and breaks from this block to the shared throw that follows.
    missingId: {
      CircleImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }
      // The root is cast to ConstraintLayout, so the layout's top view must be one.
      return new SkeletonCategoriesBinding((ConstraintLayout) rootView, icon);
    }
    // The id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
