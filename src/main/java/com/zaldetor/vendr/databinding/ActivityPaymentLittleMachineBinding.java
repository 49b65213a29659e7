/*
 * Holds direct, typed references to the views of the activity_payment_little_machine layout, so
 * callers can reach them without repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind resolves nineteen required children in a fixed order and either
 * returns a fully populated instance or throws on the first id it cannot find. bind also casts the
 * root to ConstraintLayout, and getRoot returns that same root.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zaldetor.vendr.R;

/**
 * Only bind creates instances, because the constructor is private; afterwards every field is final
 * and non-null, so code holding a binding never needs to null-check a view.
 */
public final class ActivityPaymentLittleMachineBinding implements ViewBinding {
  /**
   * This is the layout's top-level view itself, not a looked-up child; it stays private and is
   * reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final ConstraintLayout clDebit;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clPlan;

  @NonNull
  public final View clickCredit;

  @NonNull
  public final View clickDebit;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView loaddingMessage;

  /**
   * This is a ConstraintLayout despite its name, so only ViewGroup and ConstraintLayout methods
   * apply to it, not ProgressBar ones.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final MaterialToolbar toolbar3;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvDebit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final TextView tvTitleValue;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvterm;

  /**
   * Only stores the references and does no checks itself, so the non-null guarantee rests entirely
   * on bind having resolved each argument.
   */
  private ActivityPaymentLittleMachineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull AppBarLayout appBarLayout2,
      @NonNull ConstraintLayout clDebit, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clPlan, @NonNull View clickCredit, @NonNull View clickDebit,
      @NonNull ImageView imageView2, @NonNull TextView loaddingMessage,
      @NonNull ConstraintLayout progressBar, @NonNull TextView textView14,
      @NonNull MaterialToolbar toolbar3, @NonNull TextView tvDeadline, @NonNull TextView tvDebit,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleToolbar, @NonNull TextView tvTitleValue,
      @NonNull TextView tvValue, @NonNull TextView tvterm) {
    this.rootView = rootView;
    this.animation = animation;
    this.appBarLayout2 = appBarLayout2;
    this.clDebit = clDebit;
    this.clInfo = clInfo;
    this.clPlan = clPlan;
    this.clickCredit = clickCredit;
    this.clickDebit = clickDebit;
    this.imageView2 = imageView2;
    this.loaddingMessage = loaddingMessage;
    this.progressBar = progressBar;
    this.textView14 = textView14;
    this.toolbar3 = toolbar3;
    this.tvDeadline = tvDeadline;
    this.tvDebit = tvDebit;
    this.tvTitle = tvTitle;
    this.tvTitleToolbar = tvTitleToolbar;
    this.tvTitleValue = tvTitleValue;
    this.tvValue = tvValue;
    this.tvterm = tvterm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build LayoutParams from, so the layout_ attributes
   * on the XML root are dropped.
   */
  @NonNull
  public static ActivityPaymentLittleMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityPaymentLittleMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that inflate returns the layout's root instead of
    // parent, which bind needs; parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_payment_little_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent before bind runs, so a failed bind
    // leaves it attached.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree; lookups follow field order and stop at the first failure,
   * so if both toolbar3 and tvterm are absent the error names only toolbar3.
   */
  @NonNull
  public static ActivityPaymentLittleMachineBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break jumps past this block to the error path, while success returns from inside it, so
    // the code after the block runs only on failure.
    missingId: {
      id = R.id.animation;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. The result is taken as LottieAnimationView unchecked, so a view of another class under
      // this id throws ClassCastException here.
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.clDebit;
      ConstraintLayout clDebit = ViewBindings.findChildViewById(rootView, id);
      if (clDebit == null) {
        break missingId;
      }

      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.clPlan;
      ConstraintLayout clPlan = ViewBindings.findChildViewById(rootView, id);
      if (clPlan == null) {
        break missingId;
      }

      id = R.id.clickCredit;
      View clickCredit = ViewBindings.findChildViewById(rootView, id);
      if (clickCredit == null) {
        break missingId;
      }

      id = R.id.clickDebit;
      View clickDebit = ViewBindings.findChildViewById(rootView, id);
      if (clickDebit == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.loaddingMessage;
      TextView loaddingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loaddingMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      MaterialToolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      id = R.id.tvDeadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tvDebit;
      TextView tvDebit = ViewBindings.findChildViewById(rootView, id);
      if (tvDebit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitleValue;
      TextView tvTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleValue == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvterm;
      TextView tvterm = ViewBindings.findChildViewById(rootView, id);
      if (tvterm == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityPaymentLittleMachineBinding((ConstraintLayout) rootView, animation,
          appBarLayout2, clDebit, clInfo, clPlan, clickCredit, clickDebit, imageView2,
          loaddingMessage, progressBar, textView14, toolbar3, tvDeadline, tvDebit, tvTitle,
          tvTitleToolbar, tvTitleValue, tvValue, tvterm);
    }
    // Turns the int id back into its resource name, of the form package:id/entry (for example
    // ending in id/tvterm), so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as NullPointerException at bind time, with the id in the
    // message, instead of later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
