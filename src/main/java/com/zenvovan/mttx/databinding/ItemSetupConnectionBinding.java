/*
 * Binds an ItemSetupConnectionViewModel to a constraint-layout row. Its title and desc fields set
 * the text of two text views, its icon field sets an image view's drawable and visibility, and its
 * onClicked method handles clicks on the row root. Each observed field and the view model
 * reference own one bit of mDirtyFlags, set by the setter, the field-change callbacks or
 * invalidateAll. executeBindings snapshots and clears the bits, then redoes only the reads and
 * view updates whose masks overlap them, re-registering the observers in local slots 0 to 2 as it
 * goes. Instances come from the static inflate or bind methods, which check the root view's layout
 * tag.
 */
package com.zenvovan.mttx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.viewmodel.ItemSetupConnectionViewModel;

public class ItemSetupConnectionBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView itemSetupDesc;
    @NonNull
    public final android.widget.ImageView itemSetupIcon;
    @NonNull
    public final android.widget.TextView itemSetupTitle;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mItemSetupConnectionOnClickedAndroidViewViewOnClickListener;
    @Nullable
    private ItemSetupConnectionViewModel mItemSetupConnection;

    public ItemSetupConnectionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 observer slots: 0 for title, 1 for desc, 2 for icon, matching the switch in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // The array holds 4 views by position: 0 the root, 1 the icon, 2 the title, 3 the
        // description.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemSetupDesc = (android.widget.TextView) bindings[3];
        this.itemSetupDesc.setTag(null);
        this.itemSetupIcon = (android.widget.ImageView) bindings[1];
        this.itemSetupIcon.setTag(null);
        this.itemSetupTitle = (android.widget.TextView) bindings[2];
        this.itemSetupTitle.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first rebind fills every view and installs the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x18, 0x19, 0x1a, 0x1c), so
                // replacing the flags with it alone still reruns each binding.
                mDirtyFlags = 0x10L;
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
        // 9 identifies the itemSetupConnection variable; any other id leaves state untouched and
        // returns false.
        if (9 == variableId) {
            setItemSetupConnection((ItemSetupConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemSetupConnection(@Nullable ItemSetupConnectionViewModel ItemSetupConnection) {
        this.mItemSetupConnection = ItemSetupConnection;
        synchronized(this) {
            // Bit 0x8 is in all four masks, so a new view model refreshes the listener and
            // re-reads title, desc and icon.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public ItemSetupConnectionViewModel getItemSetupConnection() {
        return mItemSetupConnection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the observer slot back to its field; an unknown slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSetupConnectionTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemSetupConnectionDesc((android.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 2 :
                return onChangeItemSetupConnectionIcon((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSetupConnectionTitle(android.databinding.ObservableField<java.lang.String> ItemSetupConnectionTitle, int fieldId) {
        // Only a whole-value change (field id 0) sets the title bit; the desc and icon handlers
        // below apply the same rule with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSetupConnectionDesc(android.databinding.ObservableField<android.text.Spanned> ItemSetupConnectionDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSetupConnectionIcon(android.databinding.ObservableField<android.graphics.drawable.Drawable> ItemSetupConnectionIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock means a bit raised by a field change during binding
            // survives to the next pass.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable itemSetupConnectionIconGet = null;
        java.lang.String itemSetupConnectionTitleGet = null;
        com.zenvovan.mttx.ui.viewmodel.ItemSetupConnectionViewModel itemSetupConnection = mItemSetupConnection;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> itemSetupConnectionIcon = null;
        android.databinding.ObservableField<java.lang.String> itemSetupConnectionTitle = null;
        boolean itemSetupConnectionIconGetNotNull = false;
        android.databinding.ObservableField<android.text.Spanned> itemSetupConnectionDesc = null;
        OnClickListenerImpl itemSetupConnectionOnClickedAndroidViewViewOnClickListener = null;
        android.text.Spanned itemSetupConnectionDescGet = null;

        // 0x1f is the union of all five bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The listener depends only on the view model reference (0x8) or a full invalidate
            // (0x10), so a title, desc or icon change alone leaves it as it is.
            if ((dirtyFlags & 0x18L) != 0) {

                // With no view model the local listener stays null, so the root's click listener
                // is cleared in the update step below.
                if (itemSetupConnection != null) {
                    // read itemSetupConnection::onClicked
                    if (mItemSetupConnectionOnClickedAndroidViewViewOnClickListener == null) {
                        mItemSetupConnectionOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Storing the view model in the shared listener means clicks reach the most
                    // recently bound view model.
                    itemSetupConnectionOnClickedAndroidViewViewOnClickListener = mItemSetupConnectionOnClickedAndroidViewViewOnClickListener.setValue(itemSetupConnection);
                }
            }
            // Example: a title change sets 0x1; 0x1 & 0x19 is non-zero while 0x1 & 0x1a and 0x1 &
            // 0x1c are zero, so only the title is re-read and only itemSetupTitle is updated.
            if ((dirtyFlags & 0x19L) != 0) {

                if (itemSetupConnection != null) {
                    // read itemSetupConnection.title
                    itemSetupConnectionTitle = itemSetupConnection.getTitle();
                }
                // Registered even when null, so slot 0 tracks only the title field of the current
                // view model.
                updateRegistration(0, itemSetupConnectionTitle);

                if (itemSetupConnectionTitle != null) {
                    // read itemSetupConnection.title.get()
                    itemSetupConnectionTitleGet = itemSetupConnectionTitle.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (itemSetupConnection != null) {
                    // read itemSetupConnection.desc
                    itemSetupConnectionDesc = itemSetupConnection.getDesc();
                }
                // Slot 1 likewise follows the desc field of whichever view model is bound now.
                updateRegistration(1, itemSetupConnectionDesc);

                if (itemSetupConnectionDesc != null) {
                    // read itemSetupConnection.desc.get()
                    itemSetupConnectionDescGet = itemSetupConnectionDesc.get();
                }
            }
            // Reruns for an icon change (0x4), a new view model or a full invalidate; the
            // visibility flag is false whenever the view model, its icon field or the drawable is
            // null.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (itemSetupConnection != null) {
                    // read itemSetupConnection.icon
                    itemSetupConnectionIcon = itemSetupConnection.getIcon();
                }
                updateRegistration(2, itemSetupConnectionIcon);

                if (itemSetupConnectionIcon != null) {
                    // read itemSetupConnection.icon.get()
                    itemSetupConnectionIconGet = itemSetupConnectionIcon.get();
                }
                // read itemSetupConnection.icon.get() != null
                itemSetupConnectionIconGetNotNull = itemSetupConnectionIconGet != null;
            }
        }
        // View updates reuse the masks of the reads above, so each view is written only when the
        // value computed for it was refreshed in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemSetupDesc, itemSetupConnectionDescGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.zenvovan.mttx.utils.BindingAdapters.bindSrcCompat(this.itemSetupIcon, itemSetupConnectionIconGet);
            com.zenvovan.mttx.utils.BindingAdapters.setVisibility(this.itemSetupIcon, itemSetupConnectionIconGetNotNull);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemSetupTitle, itemSetupConnectionTitleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView0.setOnClickListener(itemSetupConnectionOnClickedAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ItemSetupConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSetupConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSetupConnectionBinding) DataBindingUtil.inflate(inflater, R.layout.item_setup_connection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSetupConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSetupConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag check still applies.
        return bind(inflater.inflate(R.layout.item_setup_connection, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSetupConnectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSetupConnectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_setup_connection carries this tag; any other view makes
        // bind throw.
        if (!"layout/item_setup_connection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSetupConnectionBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that onClick delegates to, replaced through setValue whenever the
         * listener is rebound.
         */
        private ItemSetupConnectionViewModel value;
        public OnClickListenerImpl setValue(ItemSetupConnectionViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass null to setOnClickListener
            // instead of a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemSetupConnection.title
        flag 1 (0x2L): itemSetupConnection.desc
        flag 2 (0x4L): itemSetupConnection.icon
        flag 3 (0x8L): itemSetupConnection
        flag 4 (0x10L): null
    flag mapping end*/
}
