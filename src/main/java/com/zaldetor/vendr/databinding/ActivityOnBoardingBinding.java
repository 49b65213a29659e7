/*
 * Declares the typed view fields and the activity variable for the activity_on_boarding
 * data-binding layout, leaving storage and rebinding of that variable to a subclass through the
 * abstract setActivity. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and both bind overloads end in ViewDataBinding.bind. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent, so the deprecated component-taking forms
 * carry all the work.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.presenter.view.onboarding.OnBoardingActivity;

public abstract class ActivityOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconVendrAssistent;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final TextView titleClose;

  @NonNull
  public final Button zaldeTorBtn;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected OnBoardingActivity mActivity;

  /**
   * _localFieldCount, the number of observable fields the binding tracks, goes straight to
   * ViewDataBinding along with the component and root.
   */
  protected ActivityOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconVendrAssistent, TabLayout tabIndicator, TextView titleClose, Button zaldeTorBtn,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconVendrAssistent = iconVendrAssistent;
    this.tabIndicator = tabIndicator;
    this.titleClose = titleClose;
    this.zaldeTorBtn = zaldeTorBtn;
    this.viewPager = viewPager;
  }

  /**
   * null is accepted; in the subclass a null activity turns the skip and close clicks into no-ops.
   */
  public abstract void setActivity(@Nullable OnBoardingActivity activity);

  @Nullable
  public OnBoardingActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument gives a typed result with no cast at the call site.
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the result's root is detached.
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, null, false, component);
  }

  public static ActivityOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind works from the layout id and returns the base type, so this cast
    // narrows it to this layout's binding.
    return (ActivityOnBoardingBinding)bind(component, view, R.layout.activity_on_boarding);
  }
}
