/*
 * Binds a ConstraintLayout layout holding an AppBarLayout, a MaterialToolbar, a NestedScrollView,
 * several TextViews, an EditText, a Button, an ImageView, a LinearLayout and a nested
 * ConstraintLayout to fourteen typed fields. Both inflate overloads create the root and delegate
 * to bind. bind looks up each id in a fixed order and returns a binding only when all fourteen
 * views are present. An absent id ends the lookups at once and is reported by resource name in a
 * NullPointerException.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zaldetor.vendr.R;

public final class ActivityCheckEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message1Pt2;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final EditText number1;

  /**
   * Typed as ConstraintLayout, not ProgressBar: the cast in bind requires the view with this id to
   * be a ConstraintLayout or a subclass, so code treating it as a ProgressBar would not compile.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView support;

  @NonNull
  public final TextView title;

  /**
   * A MaterialToolbar, while the add-client binding's toolbar3 is an androidx Toolbar; each
   * binding types this id from its own layout.
   */
  @NonNull
  public final MaterialToolbar toolbar3;

  @NonNull
  public final TextView tvEmail;

  /**
   * Private; bind passes the root and the fourteen found views in field order.
   */
  private ActivityCheckEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull Button btnVerify, @NonNull ImageView imageView2,
      @NonNull LinearLayout linearLayout6, @NonNull TextView message1,
      @NonNull TextView message1Pt2, @NonNull NestedScrollView nestedScrollView2,
      @NonNull EditText number1, @NonNull ConstraintLayout progressBar,
      @NonNull TextView resendCode, @NonNull TextView support, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar3, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.btnVerify = btnVerify;
    this.imageView2 = imageView2;
    this.linearLayout6 = linearLayout6;
    this.message1 = message1;
    this.message1Pt2 = message1Pt2;
    this.nestedScrollView2 = nestedScrollView2;
    this.number1 = number1;
    this.progressBar = progressBar;
    this.resendCode = resendCode;
    this.support = support;
    this.title = title;
    this.toolbar3 = toolbar3;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, yielding a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the call returns the new root rather
    // than parent, and parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_check_email, parent, false);
    // Attaching is done by hand afterwards, so a true attachToParent needs a non-null parent for
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckEmailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each lookup either assigns a found view or breaks out of this block; for example, if
    // btnVerify is present but imageView2 is absent, id holds R.id.imageView2 and the code below
    // reports that name.
    missingId: {
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.message1;
      TextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message1Pt2;
      TextView message1Pt2 = ViewBindings.findChildViewById(rootView, id);
      if (message1Pt2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.number1;
      EditText number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Bound as MaterialToolbar, so a plain Toolbar element with this id would fail the cast.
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

      // Reached only after all fourteen lookups succeed; the root must be a ConstraintLayout for
      // the cast.
      return new ActivityCheckEmailBinding((ConstraintLayout) rootView, appBarLayout2, btnVerify,
          imageView2, linearLayout6, message1, message1Pt2, nestedScrollView2, number1, progressBar,
          resendCode, support, title, toolbar3, tvEmail);
    }
    // Resolves the last id tried, which is the absent one, into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
