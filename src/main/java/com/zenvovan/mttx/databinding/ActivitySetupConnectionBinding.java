/*
 * Wraps an inflated activity_setup_connection view so that callers can reach its toolbar and
 * fragment container as typed fields. Every inflate overload ends in bind(View,
 * DataBindingComponent), which checks the root tag before the constructor maps the three views and
 * calls invalidateAll. A SetupConnectionActivityViewModel can be stored and read back through
 * setConnectionActivity or setVariable, but storing it sets no dirty bit and requests no rebind.
 * executeBindings only zeroes the flags, so the layout never changes after inflation.
 */
package com.zenvovan.mttx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenvovan.mttx.BR;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.viewmodel.SetupConnectionActivityViewModel;

/**
 * Binding for the activity_setup_connection layout. It exposes the toolbar and the fragment container
 * that NavigationController replaces fragments in, but binds no expressions, so the view model
 * changes nothing on screen.
 */
public class ActivitySetupConnectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Both exposed views are located by id, the toolbar at index 1 and the container at index
        // 2; index 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
    }
    // views
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private SetupConnectionActivityViewModel mConnectionActivity;

    /**
     * Starting at -1 keeps hasPendingBindings true until the first pass zeroes the flags.
     */
    private long mDirtyFlags = -1L;

    public ActivitySetupConnectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so no field change can ever reach onFieldChange with work to do.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toolbar and the container keep their view tags; only the root's tag is cleared.
        this.toolbar = (Toolbar) bindings[1];
        // Stores this binding on the root view after its layout tag was cleared, so the binding
        // can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No bit is tested in executeBindings; the nonzero value only keeps
                // hasPendingBindings true until the requested pass runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.connectionActivity is accepted; any other id returns false and changes nothing.
        if (BR.connectionActivity == variableId) {
            setConnectionActivity((SetupConnectionActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConnectionActivity(@Nullable SetupConnectionActivityViewModel ConnectionActivity) {
        // Only stores the model: no dirty bit, no property notification and no rebind, since no
        // pass reads it.
        this.mConnectionActivity = ConnectionActivity;
    }
    @Nullable
    public SetupConnectionActivityViewModel getConnectionActivity() {
        return mConnectionActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no fields are registered, so every call returns false.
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
    public static ActivitySetupConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetupConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_setup_connection under root, honouring attachToRoot,
        // and returns the binding for that layout.
        return DataBindingUtil.<ActivitySetupConnectionBinding>inflate(inflater, R.layout.activity_setup_connection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySetupConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetupConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root view
        // directly.
        return bind(inflater.inflate(R.layout.activity_setup_connection, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySetupConnectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetupConnectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_setup_connection_0".equals(view.getTag())) {
            // Fails for a view from another layout, or for a root this layout already bound, since
            // the constructor cleared its tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetupConnectionBinding(bindingComponent, view);
    }
}
