/*
 * Binds the activity_nome layout, whose root is a DraggerView, to typed fields for a draggable
 * LinearLayout, a shadow FrameLayout and a toolbar. inflate inflates the layout unattached, adds
 * it to the given parent if asked, then calls bind. bind casts the root and finds the three
 * children by id, throwing a NullPointerException that names the first id it cannot find.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ppamorim.dragger.DraggerView;
import com.zaldetor.vendr.R;

public final class ActivityNomeBinding implements ViewBinding {
  @NonNull
  private final DraggerView rootView;

  /**
   * Same DraggerView object as rootView, exposed as a public field alongside the children.
   */
  @NonNull
  public final DraggerView drag;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final FrameLayout shadowView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNomeBinding(@NonNull DraggerView rootView, @NonNull DraggerView drag,
      @NonNull LinearLayout dragView, @NonNull FrameLayout shadowView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drag = drag;
    this.dragView = dragView;
    this.shadowView = shadowView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DraggerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the DraggerView root rather than the
    // parent; attaching happens below.
    View root = inflater.inflate(R.layout.activity_nome, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup; the cast throws a ClassCastException if the view passed in is
      // not a DraggerView.
      DraggerView drag = (DraggerView) rootView;

      id = R.id.drag_view;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      FrameLayout shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNomeBinding((DraggerView) rootView, drag, dragView, shadowView, toolbar);
    }
    // id still holds the last id attempted, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
