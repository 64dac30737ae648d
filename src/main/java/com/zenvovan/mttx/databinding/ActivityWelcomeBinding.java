/*
 * Connects WelcomeActivityViewModel's onSetupClicked to the button at slot 1 and exposes the pager
 * and indicator container to the activity. setWelcomeActivity stores the model, sets bit 0x1,
 * notifies BR.welcomeActivity observers and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and, when any bit in 0x3 is set, points the one cached
 * OnClickListenerImpl at the current model and installs it on the button. Construction ends with
 * invalidateAll, so the first pass runs even before a model is set and leaves the button with a
 * null listener.
 */
package com.zenvovan.mttx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenvovan.mttx.BR;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.viewmodel.WelcomeActivityViewModel;
import com.zenvovan.mttx.utils.views.BetterButton;

/**
 * Binds WelcomeActivityViewModel to the welcome layout: only the set-up button's click handler.
 * The pager and the indicator container are exposed for the activity.
 */
public class ActivityWelcomeBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings has nothing to merge.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a slot in the bindings array. Slots 2 and 3 must match the casts in the
     * constructor and stay below the count of 4 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.activity_welcome_view_pager, 2);
        sViewsWithIds.put(R.id.activity_welcome_container, 3);
    }
    // views
    @NonNull
    public final LinearLayout activityWelcomeContainer;
    @NonNull
    public final ViewPager activityWelcomeViewPager;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final BetterButton mboundView1;
    // variables
    @Nullable
    private WelcomeActivityViewModel mWelcomeActivity;
    // listeners
    private OnClickListenerImpl mWelcomeActivityOnSetupClickedAndroidViewViewOnClickListener;

    /**
     * Dirty bits: 0x1 means the view model was set, 0x2 a full invalidate. Starting at -1 sets
     * every bit, so a rebind is pending from creation.
     */
    private long mDirtyFlags = -1L;

    public ActivityWelcomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields.
        super(bindingComponent, root, 0);
        // Four views: 0 (root) and 1 (button) through their tags, 2 and 3 by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityWelcomeContainer = (LinearLayout) bindings[3];
        this.activityWelcomeViewPager = (ViewPager) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tag means a later bind call on this root fails its tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (BetterButton) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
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
        boolean variableSet = true;
        // This id must match the one passed to notifyPropertyChanged below.
        if (BR.welcomeActivity == variableId) {
            setWelcomeActivity((WelcomeActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Calling this with null also schedules a pass, which then clears the button's listener.
     */
    public void setWelcomeActivity(@Nullable WelcomeActivityViewModel WelcomeActivity) {
        this.mWelcomeActivity = WelcomeActivity;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x3 mask tested in executeBindings, so the next pass rebinds
            // the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.welcomeActivity);
        // Schedules executeBindings rather than running it at once, so several setter calls before
        // the pass collapse into one.
        super.requestRebind();
    }
    @Nullable
    public WelcomeActivityViewModel getWelcomeActivity() {
        return mWelcomeActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable field is registered, so every call returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setter call that lands during the pass sets a fresh bit and schedules another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the null check and setValue work on the same model.
        WelcomeActivityViewModel welcomeActivity = mWelcomeActivity;
        ActivityWelcomeBinding.OnClickListenerImpl welcomeActivityOnSetupClickedAndroidViewViewOnClickListener = null;

        // With no view model the listener stays null and the button's listener is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                // First pass with a model: the cached field is null, so a new listener is created
                // and kept; later passes reuse it and only change its value. A later null model
                // skips this block and leaves the old model inside the cached listener.
                if (welcomeActivity != null) {
                    // read welcomeActivity::onSetupClicked
                    welcomeActivityOnSetupClickedAndroidViewViewOnClickListener = (((mWelcomeActivityOnSetupClickedAndroidViewViewOnClickListener == null) ? (mWelcomeActivityOnSetupClickedAndroidViewViewOnClickListener = new ActivityWelcomeBinding.OnClickListenerImpl()) : mWelcomeActivityOnSetupClickedAndroidViewViewOnClickListener).setValue(welcomeActivity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null removes any listener set by an earlier pass.
            this.mboundView1.setOnClickListener(welcomeActivityOnSetupClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impl #0
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that onClick forwards to; it is replaced on each pass that has a model.
         */
        private WelcomeActivityViewModel value;
        /**
         * Returns null for a null view model, so the button gets no listener. One instance is
         * reused across rebinds.
         */
        public OnClickListenerImpl setValue(WelcomeActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the listener is installed only after setValue
            // returned this for a non-null model.
            this.value.onSetupClicked(arg0);
        }
    }
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_welcome into the given parent, attaching it only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityWelcomeBinding>inflate(inflater, R.layout.activity_welcome, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_welcome, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views inflated from this layout carry this tag.
        if (!"layout/activity_welcome_0".equals(view.getTag())) {
            // A view from another layout, or one whose tag a constructor already cleared, ends
            // here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWelcomeBinding(bindingComponent, view);
    }
}
