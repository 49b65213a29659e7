/*
 * Holds typed references to the app bar, toolbar and WebView of the activity_sso_login_web_view
 * layout, whose root bind casts to ConstraintLayout. Each inflate overload inflates without
 * attaching, optionally adds the root to parent, then calls bind. bind resolves the three children
 * in order and throws naming the first missing id.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zaldetor.vendr.R;

public final class ActivitySsoLoginWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final MaterialToolbar toolbar3;

  /**
   * Because the field is typed as WebView, the layout must declare webView on a WebView or a
   * subclass; any other class fails in bind with ClassCastException.
   */
  @NonNull
  public final WebView webView;

  private ActivitySsoLoginWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull MaterialToolbar toolbar3,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.toolbar3 = toolbar3;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySsoLoginWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySsoLoginWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the layout's root, not parent, is returned for bind.
    // parent, if given, only supplies LayoutParams, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_sso_login_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order appBarLayout2, toolbar3, webView; if the app bar is missing, the error
   * names it even when the others are missing too.
   */
  @NonNull
  public static ActivitySsoLoginWebViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      MaterialToolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivitySsoLoginWebViewBinding((ConstraintLayout) rootView, appBarLayout2,
          toolbar3, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
