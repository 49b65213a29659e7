/*
 * Declares the login layout's views as typed fields plus one bound variable, the LoginActivity,
 * and leaves setActivity to a subclass. Every factory method routes to ViewDataBinding:
 * inflateInternal builds the layout, and bind wraps a view that already exists. Both use
 * DataBindingUtil's default component unless the caller passes one. The constructor fills every
 * view field through the subclass's super call, so the views are reachable before setActivity is
 * ever called.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.presenter.view.LoginActivity;

/**
 * Data binding base for R.layout.activity_login; the Impl subclass wires the two text fields to
 * the bound activity variable.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btLoginSso;

  @NonNull
  public final LinearLayout btnLogin;

  @NonNull
  public final LinearLayout btnSigninGoogle;

  @NonNull
  public final TextInputEditText etLoginEmail;

  @NonNull
  public final TextInputEditText etLoginSenha;

  @NonNull
  public final Button googleSignInButton;

  @NonNull
  public final LinearLayout llLoginSso;

  @NonNull
  public final ProgressBar loaddingLoginSso;

  @NonNull
  public final ProgressBar loadingLogin;

  @NonNull
  public final ProgressBar loadingLoginGoogle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView registrar;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutSenha;

  @NonNull
  public final TextView textView;

  /**
   * Read by getActivity; it stays null until something assigns it.
   */
  @Bindable
  protected LoginActivity mActivity;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; each view
   * argument is stored in the field of the same name.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLoginSso, LinearLayout btnLogin, LinearLayout btnSigninGoogle, TextInputEditText
      etLoginEmail, TextInputEditText etLoginSenha, Button googleSignInButton, LinearLayout
      llLoginSso, ProgressBar loaddingLoginSso, ProgressBar loadingLogin, ProgressBar
      loadingLoginGoogle, ImageView logo, TextView registrar, MaterialButton signInButton,
      TextInputLayout textInputLayoutEmail, TextInputLayout textInputLayoutSenha, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLoginSso = btLoginSso;
    this.btnLogin = btnLogin;
    this.btnSigninGoogle = btnSigninGoogle;
    this.etLoginEmail = etLoginEmail;
    this.etLoginSenha = etLoginSenha;
    this.googleSignInButton = googleSignInButton;
    this.llLoginSso = llLoginSso;
    this.loaddingLoginSso = loaddingLoginSso;
    this.loadingLogin = loadingLogin;
    this.loadingLoginGoogle = loadingLoginGoogle;
    this.logo = logo;
    this.registrar = registrar;
    this.signInButton = signInButton;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutSenha = textInputLayoutSenha;
    this.textView = textView;
  }

  public abstract void setActivity(@Nullable LoginActivity activity);

  @Nullable
  public LoginActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(), the component set app-wide, which is null if
    // none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login under root, attaching it only when
    // attachToRoot is true. It returns the binding that the registered mapper creates for this
    // layout, typed as this class.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller places the returned root itself, e.g.
    // through setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_login, instead of inflating a new one.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data binding mapper pick the concrete class. The cast assumes the
    // mapper returns a subclass of this one for activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
