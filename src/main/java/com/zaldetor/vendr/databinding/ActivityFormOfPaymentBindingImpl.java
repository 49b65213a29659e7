/*
 * Implements the payment method screen binding: it maps the inflated views, attaches one click
 * listener per payment button and keeps each section's visibility in step with the view model's UI
 * model LiveData. Setters, LiveData change notices and invalidateAll each set a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only what they cover. Clicks come back through _internalCallbackOnClick with a source id
 * and are forwarded to the activity held at that moment.
 */
package com.zaldetor.vendr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldetor.vendr.BR;
import com.zaldetor.vendr.R;

public class ActivityFormOfPaymentBindingImpl extends ActivityFormOfPaymentBinding implements com.zaldetor.vendr.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps the ids of views that carry no binding expression to their slots, 10 to 14, in the array
   * built by mapBindings; slots 0 to 9 are the views found through the layout's binding tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 10);
    sViewsWithIds.put(R.id.toolbar3, 11);
    sViewsWithIds.put(R.id.titleSelectFormPayment, 12);
    sViewsWithIds.put(R.id.payment, 13);
    sViewsWithIds.put(R.id.titleSelectFormPaymentCashier, 14);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  /**
   * Layout at slot 4; its visibility follows getIsFinalizarComOutraFormaDePagamento of the UI
   * model.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
  // listeners
  private final android.view.View.OnClickListener mCallback6;
  /**
   * Listeners are built once in the constructor and attached only on a full rebind, so they stay
   * the same objects for the binding's life.
   */
  private final android.view.View.OnClickListener mCallback4;
  private final android.view.View.OnClickListener mCallback2;
  private final android.view.View.OnClickListener mCallback7;
  private final android.view.View.OnClickListener mCallback5;
  private final android.view.View.OnClickListener mCallback3;
  private final android.view.View.OnClickListener mCallback1;

  public ActivityFormOfPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the size of the view slot array, slots 0 to 14, that mapBindings fills from binding
    // tags and sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityFormOfPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of watched observables, matching the single LiveData slot handled in
    // onFieldChange. The casts pick each view out of its slot, so the slot order must match the
    // parent constructor's parameters.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[10]
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[7]
        , (android.widget.Button) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.Button) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.Button) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (androidx.appcompat.widget.Toolbar) bindings[11]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[3]
        );
    // Clears the binding tags that mapBindings used to locate these views, leaving their tags free
    // for other uses.
    this.checkBtn.setTag(null);
    this.creditCardBtn.setTag(null);
    this.debitCardBtn.setTag(null);
    this.formPaymentPlataform.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.moneyBtn.setTag(null);
    this.pixBtn.setTag(null);
    this.zaldeTorBtn.setTag(null);
    this.zettleBtn.setTag(null);
    // Tags the root with this binding so the library can return it for the same view later.
    setRootTag(root);
    // listeners
    mCallback6 = new com.zaldetor.vendr.generated.callback.OnClickListener(this, 6);
    mCallback4 = new com.zaldetor.vendr.generated.callback.OnClickListener(this, 4);
    mCallback2 = new com.zaldetor.vendr.generated.callback.OnClickListener(this, 2);
    mCallback7 = new com.zaldetor.vendr.generated.callback.OnClickListener(this, 7);
    mCallback5 = new com.zaldetor.vendr.generated.callback.OnClickListener(this, 5);
    mCallback3 = new com.zaldetor.vendr.generated.callback.OnClickListener(this, 3);
    mCallback1 = new com.zaldetor.vendr.generated.callback.OnClickListener(this, 1);
    // Ends construction by marking everything dirty, so the first executeBindings attaches the
    // listeners and computes visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit meanings used here: 0x1 the UI model LiveData changed, 0x2 activity set, 0x4 view
      // model set, 0x8 full rebind. Assigning rather than OR-ing drops the all-ones starting value
      // of mDirtyFlags.
      mDirtyFlags = 8L;
    }
    // requestRebind schedules executeBindings rather than running it, so several changes made
    // before the next frame are applied in one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Routes a variable set by id to the typed setter. The cast throws ClassCastException if the
   * object has the wrong type, and an unknown id returns false without any change.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.activity == variableId) {
      setActivity((com.zaldetor.vendr.presenter.view.formpayment.FormOfPaymentActivity) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.zaldetor.vendr.presenter.view.formpayment.FormOfPaymentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setActivity(@Nullable com.zaldetor.vendr.presenter.view.formpayment.FormOfPaymentActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // The activity bit 0x2 is in neither mask tested in executeBindings, so setting the activity
      // alone changes no view; the click handlers read mActivity when clicked instead.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.zaldetor.vendr.presenter.view.formpayment.FormOfPaymentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The view model bit 0x4 falls in mask 0xd, so a new view model recomputes visibility and
      // re-registers the LiveData observer in executeBindings.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Local field 0 is the UI model LiveData registered in executeBindings; any other id is not
    // watched and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFormPaymentUiModel((androidx.lifecycle.LiveData<com.zaldetor.vendr.presenter.model.FormPaymentUiModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFormPaymentUiModel(androidx.lifecycle.LiveData<com.zaldetor.vendr.presenter.model.FormPaymentUiModel> ViewModelFormPaymentUiModel, int fieldId) {
    // Only a whole-value change, BR._all, marks bit 0x1; returning true tells the library a rebind
    // is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are copied and cleared together under the lock, so a setter running meanwhile sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read into locals once so the whole pass uses one consistent pair of activity and
    // view model.
    com.zaldetor.vendr.presenter.view.formpayment.FormOfPaymentActivity activity = mActivity;
    com.zaldetor.vendr.presenter.view.formpayment.FormOfPaymentViewModel viewModel = mViewModel;
    int viewModelIsPagamentoLinkZaldeTorFormPaymentUiModelViewVISIBLEViewGONE = 0;
    com.zaldetor.vendr.presenter.model.FormPaymentUiModel viewModelFormPaymentUiModelGetValue = null;
    boolean viewModelIsPagamentoPagSeguro = false;
    boolean viewModelIsPagamentoLink = false;
    androidx.lifecycle.LiveData<com.zaldetor.vendr.presenter.model.FormPaymentUiModel> viewModelFormPaymentUiModel = null;
    boolean viewModelIsPagamentoPagSeguroZaldeTorFormPaymentUiModelViewINVISIBLEViewGONE = false;
    int viewModelIsPagamentoPagSeguroVISIBLEViewGONE = 0;
    int viewModelIsPagamentoLinkZaldeTorFormPaymentUiModelViewVISIBLEViewGONE1 = 0;
    boolean viewModelIsPagamentoLinkZaldeTorFormPaymentUiModelViewVISIBLEViewGONE2 = false;
    boolean viewModelIsFinalizarComOutraFormaDePagamento = false;
    int viewModelIsFinalizarComOutraFormaDePagamentoPaymentContraintLayoutViewVISIBLEViewGONE = 0;

    // 0xd covers bits 0x1, 0x4 and 0x8, so visibility is recomputed on a LiveData change, a new
    // view model or a full rebind, but not when only the activity changes.
    if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.formPaymentUiModel
                    viewModelFormPaymentUiModel = viewModel.getFormPaymentUiModel();
                }
                // Registers the current LiveData in slot 0, replacing the previous one; with a
                // null view model, null is passed and nothing is observed.
                updateLiveDataRegistration(0, viewModelFormPaymentUiModel);

                if (viewModelFormPaymentUiModel != null) {
                    // read viewModel.formPaymentUiModel.getValue()
                    viewModelFormPaymentUiModelGetValue = viewModelFormPaymentUiModel.getValue();
                }

                // With no view model or no value yet, all three flags stay false, so every
                // dependent view ends up GONE.
                if (viewModelFormPaymentUiModelGetValue != null) {
                    // read viewModel.formPaymentUiModel.getValue().isPagamentoPagSeguro()
                    viewModelIsPagamentoPagSeguro = viewModelFormPaymentUiModelGetValue.isPagamentoPagSeguro();
                    // read viewModel.formPaymentUiModel.getValue().isPagamentoLink()
                    viewModelIsPagamentoLink = viewModelFormPaymentUiModelGetValue.isPagamentoLink();
                    // read viewModel.formPaymentUiModel.getValue().getIsFinalizarComOutraFormaDePagamento()
                    viewModelIsFinalizarComOutraFormaDePagamento = viewModelFormPaymentUiModelGetValue.getIsFinalizarComOutraFormaDePagamento();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsPagamentoPagSeguro) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsPagamentoLink) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsFinalizarComOutraFormaDePagamento) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // The two boolean copies set here always equal isPagamentoPagSeguro and
                // isPagamentoLink; they feed the platform layout rule below.
                if (viewModelIsPagamentoPagSeguro) {
                    viewModelIsPagamentoPagSeguroZaldeTorFormPaymentUiModelViewINVISIBLEViewGONE = true;
                } else {
                    viewModelIsPagamentoPagSeguroZaldeTorFormPaymentUiModelViewINVISIBLEViewGONE = false;
                }
                if (viewModelIsPagamentoLink) {
                    viewModelIsPagamentoLinkZaldeTorFormPaymentUiModelViewVISIBLEViewGONE2 = true;
                } else {
                    viewModelIsPagamentoLinkZaldeTorFormPaymentUiModelViewVISIBLEViewGONE2 = false;
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(!viewModelIsPagamentoLinkZaldeTorFormPaymentUiModelViewVISIBLEViewGONE2) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Example: isPagamentoPagSeguro true and isPagamentoLink false gives zettleBtn
                // VISIBLE, zaldeTorBtn GONE and, by the rule below, the platform layout VISIBLE.
                if (viewModelIsPagamentoPagSeguroZaldeTorFormPaymentUiModelViewINVISIBLEViewGONE) {
                    viewModelIsPagamentoPagSeguroVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    viewModelIsPagamentoPagSeguroVISIBLEViewGONE = android.view.View.GONE;
                }
                if (viewModelIsPagamentoLink) {
                    viewModelIsPagamentoLinkZaldeTorFormPaymentUiModelViewVISIBLEViewGONE1 = android.view.View.VISIBLE;
                } else {
                    viewModelIsPagamentoLinkZaldeTorFormPaymentUiModelViewVISIBLEViewGONE1 = android.view.View.GONE;
                }
                // The platform layout is hidden only when neither the link nor PagSeguro payment is enabled.
                if (!viewModelIsPagamentoLinkZaldeTorFormPaymentUiModelViewVISIBLEViewGONE2 && !viewModelIsPagamentoPagSeguroZaldeTorFormPaymentUiModelViewINVISIBLEViewGONE) {
                    viewModelIsPagamentoLinkZaldeTorFormPaymentUiModelViewVISIBLEViewGONE = android.view.View.GONE;
                } else {
                    viewModelIsPagamentoLinkZaldeTorFormPaymentUiModelViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                // The payment layout at slot 4 is shown only when the UI model asks to finish with
                // another payment method.
                if (viewModelIsFinalizarComOutraFormaDePagamento) {
                    viewModelIsFinalizarComOutraFormaDePagamentoPaymentContraintLayoutViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    viewModelIsFinalizarComOutraFormaDePagamentoPaymentContraintLayoutViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.formPaymentPlataform.setVisibility(viewModelIsPagamentoLinkZaldeTorFormPaymentUiModelViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelIsFinalizarComOutraFormaDePagamentoPaymentContraintLayoutViewVISIBLEViewGONE);
            this.zaldeTorBtn.setVisibility(viewModelIsPagamentoLinkZaldeTorFormPaymentUiModelViewVISIBLEViewGONE1);
            // zettleBtn is the PagSeguro button: its click calls onClickPagSeguro through source
            // id 2.
            this.zettleBtn.setVisibility(viewModelIsPagamentoPagSeguroVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on the full-rebind bit 0x8, which invalidateAll sets;
            // later property changes leave them in place.
            this.checkBtn.setOnClickListener(mCallback7);
            this.creditCardBtn.setOnClickListener(mCallback5);
            this.debitCardBtn.setOnClickListener(mCallback4);
            this.moneyBtn.setOnClickListener(mCallback3);
            this.pixBtn.setOnClickListener(mCallback6);
            this.zaldeTorBtn.setOnClickListener(mCallback1);
            this.zettleBtn.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to buttons as 1 ZaldeTor, 2 PagSeguro, 3 money, 4 debit, 5 credit, 6 pix
        // and 7 check.
        switch(sourceId) {
            // A null activity makes the click a no-op, and because the field is copied once, the
            // object checked is the one called.
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.zaldetor.vendr.presenter.view.formpayment.FormOfPaymentActivity activity = mActivity;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClickZaldeTorBtn();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.zaldetor.vendr.presenter.view.formpayment.FormOfPaymentActivity activity = mActivity;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClickPagSeguro();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.zaldetor.vendr.presenter.view.formpayment.FormOfPaymentActivity activity = mActivity;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClickMoneyBtn();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.zaldetor.vendr.presenter.view.formpayment.FormOfPaymentActivity activity = mActivity;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClickDebitCardBtn();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.zaldetor.vendr.presenter.view.formpayment.FormOfPaymentActivity activity = mActivity;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClickCreditCardBtn();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.zaldetor.vendr.presenter.view.formpayment.FormOfPaymentActivity activity = mActivity;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClickPixBtn();
                }
                break;
            }
            // Check button, the last source id; ids outside 1 to 7 match no case and do nothing.
            case 7: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.zaldetor.vendr.presenter.view.formpayment.FormOfPaymentActivity activity = mActivity;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClickCheckBtn();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
