/*
 * Connects the menu layout to a SimpleActivityViewModel so that tapping the close button calls the
 * model's closeWindow. Every inflate overload ends in bind(View, DataBindingComponent), which
 * checks the root tag and then runs the constructor; the constructor maps the three views, clears
 * the bound views' tags and calls invalidateAll. setMenuActivity sets bit 0x1 and requests a
 * rebind. executeBindings then takes and zeroes the flags and, whenever 0x1 or 0x2 is set, points
 * the one reusable listener at the current model and installs it on the button. No observable
 * fields are registered, so only setting the model or invalidating starts a pass.
 */
package com.zenvovan.mttx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvovan.mttx.BR;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.viewmodel.SimpleActivityViewModel;
import com.zenvovan.mttx.utils.views.BetterButton;

/**
 * Binds SimpleActivityViewModel to the menu layout: only the close button's click handler. The
 * recycler view is exposed for the activity.
 */
public class ActivityMenuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recycler view has an id but no binding expression, so it is found through this id
        // map at index 2, which matches the cast in the constructor.
        sViewsWithIds.put(R.id.menu_activity_recycler_view, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView menuActivityRecyclerView;
    @NonNull
    private final BetterButton mboundView1;
    // variables
    @Nullable
    private SimpleActivityViewModel mMenuActivity;
    // listeners
    private OnClickListenerImpl mMenuActivityCloseWindowAndroidViewViewOnClickListener;

    /**
     * Dirty bits: 0x1 means the view model was set, 0x2 a full invalidate. Starting at -1 sets
     * every bit, so a rebind is pending from creation.
     */
    private long mDirtyFlags = -1L;

    public ActivityMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields.
        super(bindingComponent, root, 0);
        // Three views: 0 (root) and 1 (close button) through their tags, 2 by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BetterButton) bindings[1];
        this.mboundView1.setTag(null);
        // The recycler view was located by id, and its tag is left as it is.
        this.menuActivityRecyclerView = (RecyclerView) bindings[2];
        // Stores this binding on the root view after the root's layout tag was cleared above, so
        // the binding can later be found from that view.
        setRootTag(root);
        // Runs a first pass even before setMenuActivity is called, so the button's listener is
        // set, or cleared if no model exists yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x2, which still matches the mask in executeBindings.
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
        // Returns true only for BR.menuActivity; any other id changes nothing and returns false,
        // so generic callers can tell which variables this layout accepts.
        boolean variableSet = true;
        if (BR.menuActivity == variableId) {
            setMenuActivity((SimpleActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuActivity(@Nullable SimpleActivityViewModel MenuActivity) {
        // Only the dirty bit is guarded by the lock; executeBindings reads this field once into a
        // local.
        this.mMenuActivity = MenuActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menuActivity);
        // Schedules a pass rather than binding at once, so several changes made before it runs
        // merge into one executeBindings call.
        super.requestRebind();
    }
    @Nullable
    public SimpleActivityViewModel getMenuActivity() {
        return mMenuActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable slots, so every call falls through and returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means that a setMenuActivity racing with this pass
        // leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimpleActivityViewModel menuActivity = mMenuActivity;
        ActivityMenuBinding.OnClickListenerImpl menuActivityCloseWindowAndroidViewViewOnClickListener = null;

        // With no view model the listener stays null and the button's listener is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                // One listener object is created on first use and then reused; setValue only swaps
                // the model it forwards to.
                if (menuActivity != null) {
                    // read menuActivity::closeWindow
                    menuActivityCloseWindowAndroidViewViewOnClickListener = (((mMenuActivityCloseWindowAndroidViewViewOnClickListener == null) ? (mMenuActivityCloseWindowAndroidViewViewOnClickListener = new ActivityMenuBinding.OnClickListenerImpl()) : mMenuActivityCloseWindowAndroidViewViewOnClickListener).setValue(menuActivity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(menuActivityCloseWindowAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impl #0
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SimpleActivityViewModel value;
        /**
         * Returning null for a null model lets executeBindings clear the button's listener instead
         * of installing one that would call into a null model.
         */
        public OnClickListenerImpl setValue(SimpleActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because this object is installed only after setValue was
            // given a non-null model.
            this.value.closeWindow(arg0);
        }
    }
    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMenuBinding>inflate(inflater, R.layout.activity_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_menu, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views inflated from this layout carry this tag.
        if (!"layout/activity_menu_0".equals(view.getTag())) {
            // A view from another layout fails here, and so does a view this layout already bound,
            // since the constructor cleared the root's tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMenuBinding(bindingComponent, view);
    }
}
