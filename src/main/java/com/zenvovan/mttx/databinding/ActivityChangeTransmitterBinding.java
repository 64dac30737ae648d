/*
 * Binds the activity_change_transmitter layout to a ChangeTransmitterViewModel: the description
 * TextView shows the model's observable description, and button clicks call the model's
 * setupNewTransmitter. Pending changes live in mDirtyFlags, where 0x1 means the description field
 * changed, 0x2 a new model was set and 0x4 everything was invalidated. Setters and field callbacks
 * set bits and request a rebind; executeBindings then takes and clears the bits and updates only
 * the views those bits affect.
 */
package com.zenvovan.mttx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.viewmodel.ChangeTransmitterViewModel;
import com.zenvovan.mttx.utils.views.BetterButton;

public class ActivityChangeTransmitterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions, mapped to their slots in the bindings array; slots 0 to 2
     * hold the root, the description and the button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.change_transmitter_title, 4);
        sViewsWithIds.put(R.id.change_transmitter_recyclerview, 5);
    }
    // views
    @NonNull
    public final BetterButton betterButton;
    @NonNull
    public final TextView changeTransmitterDescription;
    @NonNull
    public final RecyclerView changeTransmitterRecyclerview;
    @NonNull
    public final TextView changeTransmitterTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private ChangeTransmitterViewModel mChangeTransmitter;
    // listeners
    private OnClickListenerImpl mChangeTransmitterSetupNewTransmitterAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, though the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityChangeTransmitterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, used for the description field as local id 0.
        super(bindingComponent, root, 1);
        // Collects the six views into an array indexed by slot; the setTag(null) calls below clear
        // the tags used to find the bound ones.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.betterButton = (BetterButton) bindings[2];
        this.betterButton.setTag(null);
        this.changeTransmitterDescription = (TextView) bindings[1];
        this.changeTransmitterDescription.setTag(null);
        this.changeTransmitterRecyclerview = (RecyclerView) bindings[5];
        this.changeTransmitterTitle = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        // Marks everything dirty so the first pass binds the views even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Only variable id 1 is the view model; any other id is ignored and reported as not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setChangeTransmitter((ChangeTransmitterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting a new model, or null, marks 0x2 so both the click listener and the text are
     * recomputed.
     */
    public void setChangeTransmitter(@Nullable ChangeTransmitterViewModel ChangeTransmitter) {
        this.mChangeTransmitter = ChangeTransmitter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ChangeTransmitterViewModel getChangeTransmitter() {
        return mChangeTransmitter;
    }

    /**
     * Local id 0 is the description field registered in executeBindings; changes from any other
     * slot are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChangeTransmitterDescription((ObservableField<Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangeTransmitterDescription(ObservableField<Spanned> ChangeTransmitterDescription, int fieldId) {
        // Only fieldId 0 dirties the text; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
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
        // Copies and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned changeTransmitterDescriptionGet = null;
        com.zenvovan.mttx.ui.viewmodel.ChangeTransmitterViewModel changeTransmitter = mChangeTransmitter;
        android.databinding.ObservableField<android.text.Spanned> changeTransmitterDescription = null;
        ActivityChangeTransmitterBinding.OnClickListenerImpl changeTransmitterSetupNewTransmitterAndroidViewViewOnClickListener = null;

        // Any dirty bit re-reads the model; a description change alone gives flags 0x1, and 0x1 &
        // 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the listener and description stay null, which clears the
                // button's handler and the text.
                if (changeTransmitter != null) {
                    // read changeTransmitter.setupNewTransmitter
                    changeTransmitterSetupNewTransmitterAndroidViewViewOnClickListener = (((mChangeTransmitterSetupNewTransmitterAndroidViewViewOnClickListener == null) ? (mChangeTransmitterSetupNewTransmitterAndroidViewViewOnClickListener = new ActivityChangeTransmitterBinding.OnClickListenerImpl()) : mChangeTransmitterSetupNewTransmitterAndroidViewViewOnClickListener).setValue(changeTransmitter));
                    // read changeTransmitter.description
                    changeTransmitterDescription = changeTransmitter.getDescription();
                }


                // Moves the slot-0 observer onto the current description field, or drops it when
                // null, so later set() calls on that field reach onFieldChange.
                updateRegistration(0, changeTransmitterDescription);


                if (changeTransmitterDescription != null) {
                    // read changeTransmitter.description.get()
                    changeTransmitterDescriptionGet = changeTransmitterDescription.get();
                }
        }
        // The click listener depends only on the model, so flags of 0x1 alone skip this: 0x1 & 0x6
        // is 0.
        if ((dirtyFlags & 0x6L) != 0) {

            this.betterButton.setOnClickListener(changeTransmitterSetupNewTransmitterAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.changeTransmitterDescription, changeTransmitterDescriptionGet);
        }
    }
    // Listener Stub Implementations
    // callback impl #0
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChangeTransmitterViewModel value;
        /**
         * Reuses one listener object; returning null for a null model leaves the button without a
         * click handler.
         */
        public OnClickListenerImpl setValue(ChangeTransmitterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setupNewTransmitter(arg0); 
        }
    }
    @NonNull
    public static ActivityChangeTransmitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeTransmitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChangeTransmitterBinding>inflate(inflater, R.layout.activity_change_transmitter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChangeTransmitterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and binds the result, so the root view is not attached anywhere.
     */
    @NonNull
    public static ActivityChangeTransmitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_change_transmitter, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChangeTransmitterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeTransmitterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's root tag, since the slot mapping
        // fits only this layout.
        if (!"layout/activity_change_transmitter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeTransmitterBinding(bindingComponent, view);
    }
}
