/*
 * Holds four views of the bluetooth_device_item layout, whose root is a ConstraintLayout, as
 * public final fields. inflate creates the tree and passes its root to bind, which requires all
 * four ids, the Guideline included, before it calls the private constructor.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldetor.vendr.R;

public final class BluetoothDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is bound like any other child, so a layout without the guideline id fails bind
   * even if the other three views exist.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imChecked;

  /**
   * Both text fields are typed AppCompatTextView, so macaddress and name in the layout must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView macaddress;

  @NonNull
  public final AppCompatTextView name;

  private BluetoothDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView imChecked,
      @NonNull AppCompatTextView macaddress, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imChecked = imChecked;
    this.macaddress = macaddress;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation by addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.bluetooth_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothDeviceItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Example: with guideline and imChecked found but macaddress missing, id is R.id.macaddress at
    // the break and name is not searched for.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imChecked;
      ImageView imChecked = ViewBindings.findChildViewById(rootView, id);
      if (imChecked == null) {
        break missingId;
      }

      id = R.id.macaddress;
      AppCompatTextView macaddress = ViewBindings.findChildViewById(rootView, id);
      if (macaddress == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new BluetoothDeviceItemBinding((ConstraintLayout) rootView, guideline, imChecked,
          macaddress, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
