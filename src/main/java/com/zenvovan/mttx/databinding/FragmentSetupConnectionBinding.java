/*
 * Binds a SetupConnectionFragmentViewModel to the fragment_setup_connection layout, pushing its
 * title, description, image, status text and progress flag into the views. Each observable the
 * model exposes is listened to under a local slot 0–4, and a change to one sets its bit in
 * mDirtyFlags through onFieldChange. The framework then calls executeBindings, which takes and
 * clears the flags under a lock and re-reads and re-applies only the values those bits cover.
 * Replacing the model sets bit 0x20, which every update mask contains, so a new or null model
 * refreshes all views. The static inflate and bind methods create instances, and bind rejects a
 * view whose tag does not name this layout.
 */
package com.zenvovan.mttx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.viewmodel.SetupConnectionFragmentViewModel;

public class FragmentSetupConnectionBinding extends ViewDataBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no bound value, so it is found by id instead of by tag and placed
        // at slot 6 of the bindings array the constructor reads.
        sViewsWithIds.put(R.id.fragment_setup_connection_recyclerview, 6);
    }
    // views
    @NonNull
    public final com.zenvovan.mttx.utils.views.BetterTextView betterTextView2;
    @NonNull
    public final android.support.v7.widget.RecyclerView fragmentSetupConnectionRecyclerview;
    @NonNull
    public final android.widget.TextView fragmentSetupDescription;
    @NonNull
    public final android.widget.TextView fragmentSetupTitle;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    // variables
    @Nullable
    private SetupConnectionFragmentViewModel mFragmentConnection;

    /**
     * Holds the pending-update bits listed in the flag mapping at the end of the class. The
     * all-ones start is replaced by 0x40 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSetupConnectionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable slots this binding can listen to, matching local ids 0–4
        // in onFieldChange and updateRegistration.
        super(bindingComponent, root, 5);
        // 7 is the view count: slots 0–5 are the tagged views and slot 6 comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.betterTextView2 = (com.zenvovan.mttx.utils.views.BetterTextView) bindings[4];
        // Tags used to locate bound views are cleared once mapped; the RecyclerView was found by
        // id, so its tag is left untouched.
        this.betterTextView2.setTag(null);
        this.fragmentSetupConnectionRecyclerview = (android.support.v7.widget.RecyclerView) bindings[6];
        this.fragmentSetupDescription = (android.widget.TextView) bindings[2];
        this.fragmentSetupDescription.setTag(null);
        this.fragmentSetupTitle = (android.widget.TextView) bindings[1];
        this.fragmentSetupTitle.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[3];
        this.imageView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to read every value, since no observable has fired yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x40 is in every mask executeBindings tests,
                // so any bits already pending are covered by the full refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, including a lone 0x20 from a new model, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is this layout's variable id for fragmentConnection, the same id passed to
        // notifyPropertyChanged; any other id returns false so the caller learns the variable does
        // not belong here.
        if (3 == variableId) {
            setFragmentConnection((SetupConnectionFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragmentConnection(@Nullable SetupConnectionFragmentViewModel FragmentConnection) {
        this.mFragmentConnection = FragmentConnection;
        synchronized(this) {
            // 0x20 lies in all five masks, so every value is re-read from the new model and
            // updateRegistration moves the listeners off the old model's observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public SetupConnectionFragmentViewModel getFragmentConnection() {
        return mFragmentConnection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 screenStatus, 1 description, 2
        // image, 3 title, 4 progressVisible. Returning true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentConnectionScreenStatus((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFragmentConnectionDescription((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeFragmentConnectionImage((ObservableField<Drawable>) object, fieldId);
            case 3 :
                return onChangeFragmentConnectionTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeFragmentConnectionProgressVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentConnectionScreenStatus(ObservableField<String> FragmentConnectionScreenStatus, int fieldId) {
        // fieldId 0 means the observable's whole value changed, which is what set() on
        // ObservableField and ObservableBoolean reports; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentConnectionDescription(ObservableField<String> FragmentConnectionDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentConnectionImage(ObservableField<Drawable> FragmentConnectionImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentConnectionTitle(ObservableField<String> FragmentConnectionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentConnectionProgressVisible(ObservableBoolean fragmentConnectionProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fragmentConnectionScreenStatusGet = null;
        java.lang.String fragmentConnectionDescriptionGet = null;
        android.graphics.drawable.Drawable fragmentConnectionImageGet = null;
        // The model is read once into a local, so all five reads in this pass use the same
        // instance even if a new model is set meanwhile.
        com.zenvovan.mttx.ui.viewmodel.SetupConnectionFragmentViewModel fragmentConnection = mFragmentConnection;
        java.lang.String fragmentConnectionTitleGet = null;
        boolean fragmentConnectionProgressVisibleGet = false;
        android.databinding.ObservableField<java.lang.String> fragmentConnectionScreenStatus = null;
        android.databinding.ObservableField<java.lang.String> fragmentConnectionDescription = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> fragmentConnectionImage = null;
        android.databinding.ObservableField<java.lang.String> fragmentConnectionTitle = null;
        android.databinding.ObservableBoolean fragmentConnectionProgressVisible = null;

        // 0x7f covers all seven flags; with none set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a screenStatus change sets only 0x1, so 0x61 matches while 0x62, 0x64, 0x68
            // and 0x70 do not, and only the status text is re-read.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (fragmentConnection != null) {
                        // read fragmentConnection.screenStatus
                        fragmentConnectionScreenStatus = fragmentConnection.getScreenStatus();
                    }
                    // Registration runs even when the field is null, so a listener on a previous
                    // observable is dropped. Slot 0 routes later changes to
                    // onChangeFragmentConnectionScreenStatus.
                    updateRegistration(0, fragmentConnectionScreenStatus);


                    // With no model or no field, the text stays null.
                    if (fragmentConnectionScreenStatus != null) {
                        // read fragmentConnection.screenStatus.get()
                        fragmentConnectionScreenStatusGet = fragmentConnectionScreenStatus.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (fragmentConnection != null) {
                        // read fragmentConnection.description
                        fragmentConnectionDescription = fragmentConnection.getDescription();
                    }
                    updateRegistration(1, fragmentConnectionDescription);


                    if (fragmentConnectionDescription != null) {
                        // read fragmentConnection.description.get()
                        fragmentConnectionDescriptionGet = fragmentConnectionDescription.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (fragmentConnection != null) {
                        // read fragmentConnection.image
                        fragmentConnectionImage = fragmentConnection.getImage();
                    }
                    updateRegistration(2, fragmentConnectionImage);


                    if (fragmentConnectionImage != null) {
                        // read fragmentConnection.image.get()
                        fragmentConnectionImageGet = fragmentConnectionImage.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (fragmentConnection != null) {
                        // read fragmentConnection.title
                        fragmentConnectionTitle = fragmentConnection.getTitle();
                    }
                    updateRegistration(3, fragmentConnectionTitle);


                    if (fragmentConnectionTitle != null) {
                        // read fragmentConnection.title.get()
                        fragmentConnectionTitleGet = fragmentConnectionTitle.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (fragmentConnection != null) {
                        // read fragmentConnection.progressVisible
                        fragmentConnectionProgressVisible = fragmentConnection.getProgressVisible();
                    }
                    updateRegistration(4, fragmentConnectionProgressVisible);


                    if (fragmentConnectionProgressVisible != null) {
                        // read fragmentConnection.progressVisible.get()
                        fragmentConnectionProgressVisibleGet = fragmentConnectionProgressVisible.get();
                    }
            }
        }
        // Views are written in a second pass, using the same masks as the reads, so each view is
        // set only when its value was re-read.
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.betterTextView2, fragmentConnectionScreenStatusGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // progressVisible drives both the status text view and the progress bar, so bit 0x10
            // updates both. The flag is false when the model or field is null.
            com.zenvovan.mttx.utils.BindingAdapters.setVisibility(this.betterTextView2, fragmentConnectionProgressVisibleGet);
            com.zenvovan.mttx.utils.BindingAdapters.setVisibility(this.progressBar, fragmentConnectionProgressVisibleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentSetupDescription, fragmentConnectionDescriptionGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentSetupTitle, fragmentConnectionTitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Receives null when the model or its image field is missing.
            com.zenvovan.mttx.utils.BindingAdapters.bindSrcCompat(this.imageView, fragmentConnectionImageGet);
        }
    }

    @NonNull
    public static FragmentSetupConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetupConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id; the cast holds because
        // this layout maps to this class.
        return (FragmentSetupConnectionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_setup_connection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSetupConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetupConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and then passed to bind, so the tag check below still applies.
        return bind(inflater.inflate(R.layout.fragment_setup_connection, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSetupConnectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetupConnectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root carries the tag "layout/fragment_setup_connection_0"; an untagged view
        // or a root from another layout, such as fragment_welcome, throws here.
        if (!"layout/fragment_setup_connection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSetupConnectionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragmentConnection.screenStatus
        flag 1 (0x2L): fragmentConnection.description
        flag 2 (0x4L): fragmentConnection.image
        flag 3 (0x8L): fragmentConnection.title
        flag 4 (0x10L): fragmentConnection.progressVisible
        flag 5 (0x20L): fragmentConnection
        flag 6 (0x40L): null
    flag mapping end*/
}
