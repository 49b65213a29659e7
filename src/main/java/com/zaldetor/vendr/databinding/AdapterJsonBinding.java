/*
 * Binds the adapter_json layout: its root is a LinearLayout that also serves as the click field,
 * and it has one looked-up TextView, tv_json. bind throws naming tv_json when that view is absent,
 * and inflate runs through bind.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldetor.vendr.R;

public final class AdapterJsonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout click;

  @NonNull
  public final TextView tvJson;

  private AdapterJsonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout click,
      @NonNull TextView tvJson) {
    this.rootView = rootView;
    this.click = click;
    this.tvJson = tvJson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterJsonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterJsonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_json, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterJsonBinding bind(@NonNull View rootView) {
    // id stays unassigned until tv_json, the only id looked up, so the error path always names
    // tv_json.
    int id;
    missingId: {
      // The root is cast before any search, without a lookup, so a root that is not a LinearLayout
      // throws ClassCastException first.
      LinearLayout click = (LinearLayout) rootView;

      id = R.id.tv_json;
      TextView tvJson = ViewBindings.findChildViewById(rootView, id);
      if (tvJson == null) {
        break missingId;
      }

      return new AdapterJsonBinding((LinearLayout) rootView, click, tvJson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
