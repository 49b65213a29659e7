/*
 * Gives typed access to the four views under the ConstraintLayout root of
 * activity_pag_seguro_bt_connection: an AppBarLayout, a MaterialToolbar, a title TextView and the
 * rvBluetoothDevices RecyclerView. inflate inflates without attaching, adds the root to the parent
 * if asked, and passes it to bind. bind looks each view up by id in turn and throws a
 * NullPointerException naming the first id that is absent, so any returned instance has all its
 * views.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zaldetor.vendr.R;

public final class ActivityPagSeguroBtConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final RecyclerView rvBluetoothDevices;

  @NonNull
  public final MaterialToolbar toolbar3;

  @NonNull
  public final TextView tvTitle;

  private ActivityPagSeguroBtConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull RecyclerView rvBluetoothDevices,
      @NonNull MaterialToolbar toolbar3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.rvBluetoothDevices = rvBluetoothDevices;
    this.toolbar3 = toolbar3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagSeguroBtConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagSeguroBtConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root, not the parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_pag_seguro_bt_connection, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagSeguroBtConnectionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path after the block can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.rv_bluetooth_devices;
      RecyclerView rvBluetoothDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvBluetoothDevices == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      MaterialToolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is not looked up; the cast throws a ClassCastException if the view passed to bind
      // is not a ConstraintLayout.
      return new ActivityPagSeguroBtConnectionBinding((ConstraintLayout) rootView, appBarLayout2,
          rvBluetoothDevices, toolbar3, tvTitle);
    }
    // Converts the numeric id into its package:type/name resource name for a readable message, for
    // example one ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
