/*
 * Ties the splash layout's root FrameLayout to a SplashActivityViewModel variable. Construction
 * maps the single root view, clears its tag, records this binding on the root and marks every
 * dirty bit, so a pass is scheduled right away; each pass then only resets the flags. The inflate
 * overloads without a parent go through the tag-checked bind, while those with a parent go through
 * DataBindingUtil.inflate.
 */
package com.zenvovan.mttx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenvovan.mttx.BR;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.viewmodel.SplashActivityViewModel;

/**
 * Binding for the splash layout. The view model has nothing to show, so no expression is bound and
 * the setter only stores the model.
 */
public class ActivitySplashBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings has nothing to merge.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child is reached by id; only the root at index 0 is mapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    @Nullable
    private SplashActivityViewModel mSplash;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true from creation until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivitySplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields.
        super(bindingComponent, root, 0);
        // One view: the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // After this, calling bind on the same root fails its tag check, since getTag returns null
        // instead of the layout marker.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass even though no view model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only dirty bit this class uses.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.splash is known. Any other id returns false, and a value of the wrong type makes
        // the cast below throw ClassCastException.
        boolean variableSet = true;
        if (BR.splash == variableId) {
            setSplash((SplashActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSplash(@Nullable SplashActivityViewModel Splash) {
        // Only stores the view model. No dirty bit is set and no rebind is requested.
        this.mSplash = Splash;
    }
    @Nullable
    public SplashActivityViewModel getSplash() {
        return mSplash;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable field is registered, so every call falls
        // through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is all a pass does.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_splash into the given parent, attaching it only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_splash, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check keeps views from other layouts from being bound here.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            // A view from another layout, or one whose tag was already cleared by a constructor,
            // ends here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashBinding(bindingComponent, view);
    }
}
