/*
 * Binds a WelcomeFragmentViewModel to the fragment_welcome layout, using its background drawable
 * for the root LinearLayout and its description text for the TextView. The two observables are
 * listened to under local slots 0 and 1, and a change sets bit 0x1 or 0x2 of mDirtyFlags. Setting
 * the model sets 0x4 and invalidateAll sets 0x8. executeBindings takes and clears these bits, then
 * re-reads and re-applies only the values they cover. Instances come from the static inflate and
 * bind methods, which check the root view's tag first.
 */
package com.zenvovan.mttx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.viewmodel.WelcomeFragmentViewModel;

public class FragmentWelcomeBinding extends ViewDataBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView descriptionView;
    // variables
    @Nullable
    private WelcomeFragmentViewModel mWelcomeFragment;

    /**
     * The all-ones start is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWelcomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observable slots, matching local ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        // Slot 0 is the root layout and slot 1 the description text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (TextView) bindings[1];
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks 0xd and 0xe, so this alone refreshes the background and the
                // text.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is this layout's variable id for welcomeFragment, the same id passed to
        // notifyPropertyChanged; other ids return false.
        if (19 == variableId) {
            setWelcomeFragment((WelcomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWelcomeFragment(@Nullable WelcomeFragmentViewModel WelcomeFragment) {
        this.mWelcomeFragment = WelcomeFragment;
        synchronized(this) {
            // 0x4 is in both masks, so both values are re-read from the new model and listeners
            // move to its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public WelcomeFragmentViewModel getWelcomeFragment() {
        return mWelcomeFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the background observable and slot 1 the description observable, as registered
        // in executeBindings; true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeWelcomeFragmentGetmScreenBackground((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onChangeWelcomeFragmentGetmScreenDescription((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWelcomeFragmentGetmScreenBackground(ObservableField<Drawable> WelcomeFragmentGetmScreenBackground, int fieldId) {
        // Only fieldId 0, a whole-value change from set(), marks the background dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWelcomeFragmentGetmScreenDescription(ObservableField<String> WelcomeFragmentGetmScreenDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared together under the lock, so a change arriving mid-pass is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable welcomeFragmentGetmScreenBackgroundGet = null;
        java.lang.String welcomeFragmentGetmScreenDescriptionGet = null;
        com.zenvovan.mttx.ui.viewmodel.WelcomeFragmentViewModel welcomeFragment = mWelcomeFragment;
        android.databinding.ObservableField<java.lang.String> welcomeFragmentGetmScreenDescription = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> welcomeFragmentGetmScreenBackground = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so the background is re-read when it changes, when the model is
            // replaced, or on a full refresh. A description change alone gives 0x2 & 0xd = 0 and
            // leaves the background untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (welcomeFragment != null) {
                        // read welcomeFragment.getmScreenBackground
                        welcomeFragmentGetmScreenBackground = welcomeFragment.getmScreenBackground();
                    }
                    // Runs even for a null field, so a listener on a previous model's observable
                    // is dropped.
                    updateRegistration(0, welcomeFragmentGetmScreenBackground);


                    if (welcomeFragmentGetmScreenBackground != null) {
                        // read welcomeFragment.getmScreenBackground.get()
                        welcomeFragmentGetmScreenBackgroundGet = welcomeFragmentGetmScreenBackground.get();
                    }
            }
            // 0xe is 0x2|0x4|0x8: description changes, model replacement or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (welcomeFragment != null) {
                        // read welcomeFragment.getmScreenDescription
                        welcomeFragmentGetmScreenDescription = welcomeFragment.getmScreenDescription();
                    }
                    updateRegistration(1, welcomeFragmentGetmScreenDescription);


                    if (welcomeFragmentGetmScreenDescription != null) {
                        // read welcomeFragment.getmScreenDescription.get()
                        welcomeFragmentGetmScreenDescriptionGet = welcomeFragmentGetmScreenDescription.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives a null drawable when there is no model or no background field.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, welcomeFragmentGetmScreenBackgroundGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, welcomeFragmentGetmScreenDescriptionGet);
        }
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentWelcomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and routed through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.fragment_welcome, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWelcomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_welcome_0" is accepted; any other tag, or none,
        // throws.
        if (!"layout/fragment_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWelcomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): welcomeFragment.getmScreenBackground
        flag 1 (0x2L): welcomeFragment.getmScreenDescription
        flag 2 (0x4L): welcomeFragment
        flag 3 (0x8L): null
    flag mapping end*/
}
