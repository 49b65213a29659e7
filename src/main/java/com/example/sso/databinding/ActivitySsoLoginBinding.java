/*
 * Finds the three child views of the SSO login layout by id and holds them as typed fields, so the
 * activity can reach them directly. Both inflate overloads end in bind. bind looks up each id in
 * turn and returns a binding only when all three are present; otherwise it throws and names the
 * first absent id. The root must be a ConstraintLayout, because bind casts it.
 */
package com.example.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sso.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for the activity_sso_login layout.
 */
public final class ActivitySsoLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView btnEmailSingIn;

  @NonNull
  public final ComposeView btnGoogleSingIn;

  @NonNull
  public final MaterialToolbar toolbar3;

  private ActivitySsoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView btnEmailSingIn, @NonNull ComposeView btnGoogleSingIn,
      @NonNull MaterialToolbar toolbar3) {
    this.rootView = rootView;
    this.btnEmailSingIn = btnEmailSingIn;
    this.btnGoogleSingIn = btnGoogleSingIn;
    this.toolbar3 = toolbar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySsoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySsoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so root is the layout's own root, which bind
    // needs; it is added to parent afterwards. When attachToParent is true, parent must therefore
    // be non-null.
    View root = inflater.inflate(R.layout.activity_sso_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySsoLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnEmailSingIn;
      ComposeView btnEmailSingIn = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailSingIn == null) {
        break missingId;
      }

      id = R.id.btnGoogleSingIn;
      ComposeView btnGoogleSingIn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSingIn == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      MaterialToolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      return new ActivitySsoLoginBinding((ConstraintLayout) rootView, btnEmailSingIn,
          btnGoogleSingIn, toolbar3);
    }
    // id still holds the lookup that failed. For example, if toolbar3 is absent, the message ends
    // with the resource name of R.id.toolbar3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
