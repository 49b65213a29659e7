/*
 * Holds the eight views of the email verification layout as typed fields, each found by id; the
 * root is kept privately and returned by getRoot. Both inflate overloads end in bind. bind checks
 * the ids in field order and stops at the first absent one, so every binding it returns holds all
 * eight views and none is null.
 */
package com.example.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sso.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for the activity_sso_verification_email layout. The field progressBar is typed
 * ConstraintLayout because the view with that id is a layout, not a ProgressBar.
 */
public final class ActivitySsoVerificationEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText number1;

  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView support;

  @NonNull
  public final MaterialToolbar toolbar3;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvToJump;

  private ActivitySsoVerificationEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnVerify, @NonNull EditText number1, @NonNull ConstraintLayout progressBar,
      @NonNull TextView resendCode, @NonNull TextView support, @NonNull MaterialToolbar toolbar3,
      @NonNull TextView tvEmail, @NonNull TextView tvToJump) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.number1 = number1;
    this.progressBar = progressBar;
    this.resendCode = resendCode;
    this.support = support;
    this.toolbar3 = toolbar3;
    this.tvEmail = tvEmail;
    this.tvToJump = tvToJump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySsoVerificationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySsoVerificationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attachToParent is true, so the
    // returned view is the layout root itself, which bind needs. It is added to parent afterwards,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_sso_verification_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySsoVerificationEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id names the
    // view that was absent; each lookup searches the views below rootView.
    missingId: {
      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.number1;
      EditText number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findChildViewById casts to the variable's type. A view of a different class under this id
      // would therefore fail here with a ClassCastException instead of returning null.
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resendCode;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.support;
      TextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      MaterialToolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvToJump;
      TextView tvToJump = ViewBindings.findChildViewById(rootView, id);
      if (tvToJump == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. A view of another class passed
      // to bind fails here, after all eight lookups have succeeded.
      return new ActivitySsoVerificationEmailBinding((ConstraintLayout) rootView, btnVerify,
          number1, progressBar, resendCode, support, toolbar3, tvEmail, tvToJump);
    }
    // Only reached through a break. For example, a layout without tvToJump passes seven lookups,
    // and the exception names the resource for tvToJump.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
