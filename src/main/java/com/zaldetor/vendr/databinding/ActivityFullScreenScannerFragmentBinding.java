/*
 * Wraps the activity_full_screen_scanner_fragment layout, which has a FrameLayout root and one
 * ImageView, clickCamera. inflate builds the view tree and passes it to bind. bind finds
 * clickCamera by id and either returns the binding or throws when that view is absent.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldetor.vendr.R;

/**
 * A ViewBinding for res/layout/activity_full_screen_scanner_fragment.xml.
 */
public final class ActivityFullScreenScannerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView clickCamera;

  private ActivityFullScreenScannerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView clickCamera) {
    this.rootView = rootView;
    this.clickCamera = clickCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenScannerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenScannerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards still uses parent for layout params. It also
    // makes inflate return the layout root rather than the parent, so bind receives the right
    // view.
    View root = inflater.inflate(R.layout.activity_full_screen_scanner_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenScannerFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.clickCamera;
      ImageView clickCamera = ViewBindings.findChildViewById(rootView, id);
      if (clickCamera == null) {
        break missingId;
      }

      // Reached only once clickCamera is found; the cast fails with ClassCastException unless
      // rootView is a FrameLayout.
      return new ActivityFullScreenScannerFragmentBinding((FrameLayout) rootView, clickCamera);
    }
    // Only reached through the break above, so id still holds R.id.clickCamera and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
