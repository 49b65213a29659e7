/*
 * Binds the activity_login layout to a LoginActivity variable, so that typing in the email and
 * password fields calls the activity's onEmailChanged and onPasswordChanged. The constructor maps
 * seventeen views into an array, using sViewsWithIds for those located by id, passes them to the
 * superclass and forces a first rebind. setActivity stores the activity, sets a dirty bit and
 * requests a rebind. executeBindings later reads and clears the bits under the object lock, then
 * installs the two text watchers or sets them to null. The two listener objects are created once
 * and re-pointed at whichever activity is current.
 */
package com.zaldetor.vendr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldetor.vendr.BR;
import com.zaldetor.vendr.R;

/**
 * Data binding for res/layout/activity_login.xml.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * No included layouts in this layout, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Cached listeners reused across rebinds; a new activity only replaces the target stored
     * inside them.
     */
    private OnTextChangedImpl1 mActivityOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl mActivityOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // flag 0 (0x1L): activity, flag 1 (0x2L): invalidate all
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout from slot 0, kept here rather than passed to the superclass
     * constructor.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slots 3 to 16 are filled by id. Slots 0 to 2 are not listed because the root and the two
        // edit texts are found through their tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.btnSigninGoogle, 4);
        sViewsWithIds.put(R.id.google_sign_in_button, 5);
        sViewsWithIds.put(R.id.loadingLoginGoogle, 6);
        sViewsWithIds.put(R.id.llLoginSso, 7);
        sViewsWithIds.put(R.id.btLoginSso, 8);
        sViewsWithIds.put(R.id.loaddingLoginSso, 9);
        sViewsWithIds.put(R.id.textView, 10);
        sViewsWithIds.put(R.id.textInputLayoutEmail, 11);
        sViewsWithIds.put(R.id.textInputLayoutSenha, 12);
        sViewsWithIds.put(R.id.btnLogin, 13);
        sViewsWithIds.put(R.id.sign_in_button, 14);
        sViewsWithIds.put(R.id.loadingLogin, 15);
        sViewsWithIds.put(R.id.registrar, 16);
    }

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size, one more than the highest slot (16, for registrar).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // These views were located by tag, so once they are mapped their tags are reset to null.
        this.etLoginEmail.setTag(null);
        this.etLoginSenha.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so DataBindingUtil.getBinding can retrieve it
        // later.
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings sets up the watchers even
        // before an activity is set; with no activity they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already forces every binding to be
                // re-evaluated, which makes a pending 0x1 bit redundant.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "activity" variable
        if (BR.activity == variableId) {
            // A value that is not a LoginActivity throws ClassCastException here.
            setActivity((com.zaldetor.vendr.presenter.view.LoginActivity) variable);
        }
        else {
            // Any other variable id is not declared by this layout and is reported by returning
            // false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zaldetor.vendr.presenter.view.LoginActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of running it
        // immediately.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a bit set by another thread during the rest
            // of this pass starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // activity::onPasswordChanged
        OnTextChangedImpl activityOnPasswordChanged = null;
        // activity::onEmailChanged
        OnTextChangedImpl1 activityOnEmailChanged = null;
        // localize variables for thread safety
        com.zaldetor.vendr.presenter.view.LoginActivity activity = mActivity;

        // Mask 0x3 covers both the activity bit and invalidate-all. With a null activity this
        // block is skipped and both listeners stay null.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            if (mActivityOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                mActivityOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
            }
            // Re-pointing the cached listener lets a new activity reuse the same watcher object.
            activityOnPasswordChanged = mActivityOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(activity);
            if (mActivityOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                mActivityOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1();
            }
            activityOnEmailChanged = mActivityOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(activity);
        }
        // Runs even when activity is null, passing null listeners in that case, and replaces any
        // watcher set up by an earlier pass.
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, activityOnEmailChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginSenha, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, activityOnPasswordChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }

    /**
     * Forwards password text changes to LoginActivity.onPasswordChanged, passing the text, start,
     * before and count arguments through unchanged.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.zaldetor.vendr.presenter.view.LoginActivity value;
        public OnTextChangedImpl setValue(com.zaldetor.vendr.presenter.view.LoginActivity value) {
            this.value = value;
            // Returning null for a null activity means executeBindings never hands out a watcher
            // that would dereference a null target.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onPasswordChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Works like OnTextChangedImpl but forwards email text changes to onEmailChanged.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.zaldetor.vendr.presenter.view.LoginActivity value;
        public OnTextChangedImpl1 setValue(com.zaldetor.vendr.presenter.view.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Relies on setValue having stored a non-null activity before this watcher was set up.
            this.value.onEmailChanged(arg0, arg1, arg2, arg3); 
        }
    }
}
