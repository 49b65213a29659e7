/*
 * Declares the typed view references and the two bindable variables, the screen's activity and its
 * view model, for the payment method selection layout. The static inflate and bind methods all
 * delegate to the data binding library with this layout's resource, and the library builds the
 * concrete subclass. Callers then hand in the activity and view model through the abstract
 * setters, which that subclass implements to schedule a rebind. The getters only return what was
 * last set, so they give null until a setter has run.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.presenter.view.formpayment.FormOfPaymentActivity;
import com.zaldetor.vendr.presenter.view.formpayment.FormOfPaymentViewModel;

/**
 * Binding da tela onde o usuario seleciona a forma de pagamento.
 */
public abstract class ActivityFormOfPaymentBinding extends ViewDataBinding {
  /**
   * AppBar with the toolbar of the screen.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Pagameto com cheque.
   */
  @NonNull
  public final Button checkBtn;

  /**
   * Pagameto com cartao de credito.
   */
  @NonNull
  public final Button creditCardBtn;

  /**
   * Pagameto com cartão de debito.
   */
  @NonNull
  public final Button debitCardBtn;

  /**
   * Layout with the plataform options.
   */
  @NonNull
  public final ConstraintLayout formPaymentPlataform;

  /**
   * Pagameto com dinheiro.
   */
  @NonNull
  public final Button moneyBtn;

  /**
   * Layout with the payment options.
   */
  @NonNull
  public final ConstraintLayout payment;

  /**
   * Pagameto com pix.
   */
  @NonNull
  public final Button pixBtn;

  /**
   * Title of the payment method selection.
   */
  @NonNull
  public final TextView titleSelectFormPayment;

  /**
   * Title of the cashier payment method selection.
   */
  @NonNull
  public final TextView titleSelectFormPaymentCashier;

  /**
   * Toolbar with the title of the Activity.
   */
  @NonNull
  public final Toolbar toolbar3;

  /**
   * Button shown when link payment is enabled in the view model's UI model; clicking it calls
   * onClickZaldeTorBtn on the activity.
   */
  @NonNull
  public final Button zaldeTorBtn;

  /**
   * Button shown only when PagSeguro payment is enabled; clicking it calls onClickPagSeguro on the
   * activity.
   */
  @NonNull
  public final Button zettleBtn;

  /**
   * Receiver of the button clicks; it is read at click time, so a null value makes clicks do
   * nothing.
   */
  @Bindable
  protected FormOfPaymentActivity mActivity;

  /**
   * Source of the UI model whose flags decide which payment sections and platform buttons are
   * visible.
   */
  @Bindable
  protected FormOfPaymentViewModel mViewModel;

  /**
   * The local field count is the number of observable values the binding watches; the subclass
   * passes 1, for the view model's UI model LiveData.
   */
  protected ActivityFormOfPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button checkBtn, Button creditCardBtn, Button debitCardBtn,
      ConstraintLayout formPaymentPlataform, Button moneyBtn, ConstraintLayout payment,
      Button pixBtn, TextView titleSelectFormPayment, TextView titleSelectFormPaymentCashier,
      Toolbar toolbar3, Button zaldeTorBtn, Button zettleBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.checkBtn = checkBtn;
    this.creditCardBtn = creditCardBtn;
    this.debitCardBtn = debitCardBtn;
    this.formPaymentPlataform = formPaymentPlataform;
    this.moneyBtn = moneyBtn;
    this.payment = payment;
    this.pixBtn = pixBtn;
    this.titleSelectFormPayment = titleSelectFormPayment;
    this.titleSelectFormPaymentCashier = titleSelectFormPaymentCashier;
    this.toolbar3 = toolbar3;
    this.zaldeTorBtn = zaldeTorBtn;
    this.zettleBtn = zettleBtn;
  }

  public abstract void setViewModel(@Nullable FormOfPaymentViewModel viewModel);

  @Nullable
  public FormOfPaymentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable FormOfPaymentActivity activity);

  @Nullable
  public FormOfPaymentActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityFormOfPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFormOfPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view lookup happen in the library, which chooses the implementation class from
    // the layout resource.
    return ViewDataBinding.<ActivityFormOfPaymentBinding>inflateInternal(inflater, R.layout.activity_form_of_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFormOfPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFormOfPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFormOfPaymentBinding>inflateInternal(inflater, R.layout.activity_form_of_payment, null, false, component);
  }

  @NonNull
  public static ActivityFormOfPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFormOfPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the library picks the implementation from the
    // layout id, and the cast assumes it matches this type.
    return (ActivityFormOfPaymentBinding)bind(component, view, R.layout.activity_form_of_payment);
  }
}
