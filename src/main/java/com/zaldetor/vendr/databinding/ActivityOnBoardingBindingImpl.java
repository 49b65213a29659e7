/*
 * Connects the onboarding layout's views to an OnBoardingActivity. The constructor maps the view
 * tree into a bindings array with slots 0 to 5, passes the widgets to the base class, builds two
 * click callbacks and marks everything dirty. executeBindings then takes the dirty flags under the
 * lock and, when the listener flag 0x2 is set, installs the callbacks on zaldeTorBtn and
 * titleClose. Clicks come back through _internalCallbackOnClick, which reads mActivity at click
 * time, so a later setActivity takes effect without reinstalling listeners. mDirtyFlags is shared
 * state, always accessed inside synchronized(this).
 */
package com.zaldetor.vendr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldetor.vendr.BR;
import com.zaldetor.vendr.R;

/**
 * Generated Impl: callback ids 1 and 2 route clicks from zaldeTorBtn and titleClose to the
 * activity.
 */
public class ActivityOnBoardingBindingImpl extends ActivityOnBoardingBinding implements com.zaldetor.vendr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots: 3, 4 and 5. Slots
        // 0 to 2 (root, zaldeTorBtn, titleClose) are located by tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconVendrAssistent, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.tabIndicator, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;

    public ActivityOnBoardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot per mapped view, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOnBoardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate slots 0 to 2 are cleared once those views are captured.
        this.mboundView0.setTag(null);
        this.titleClose.setTag(null);
        this.zaldeTorBtn.setTag(null);
        // Stores this binding on the root view so that it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback8 = new com.zaldetor.vendr.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.zaldetor.vendr.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x2 so that the first executeBindings pass installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: only 0x2 matters to executeBindings, so any pending
                // 0x1 is dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included layouts or observed fields, pending work means just a nonzero flag
            // word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is recognized; any other id returns false. A value of the wrong type
        // throws a ClassCastException at the cast.
        if (BR.activity == variableId) {
            setActivity((com.zaldetor.vendr.presenter.view.onboarding.OnBoardingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zaldetor.vendr.presenter.view.onboarding.OnBoardingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x1 marks the activity as changed. executeBindings acts only on 0x2, so this flag
            // just keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for BR.activity before the rebind is scheduled.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means flags set while bindings run are kept for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldetor.vendr.presenter.view.onboarding.OnBoardingActivity activity = mActivity;
        // True after invalidateAll and on the first pass, since the initial all-ones flag word
        // includes 0x2; setActivity alone sets only 0x1, so it never reinstalls listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleClose.setOnClickListener(mCallback9);
            this.zaldeTorBtn.setOnClickListener(mCallback8);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is zaldeTorBtn (skip), source 2 is titleClose (close), matching the callbacks
        // built in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                com.zaldetor.vendr.presenter.view.onboarding.OnBoardingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // A null activity makes the click a no-op instead of throwing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onSkipOnBoarding();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.zaldetor.vendr.presenter.view.onboarding.OnBoardingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // Same null guard as case 1, applied to the close text.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onCloseOnBoarding();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
