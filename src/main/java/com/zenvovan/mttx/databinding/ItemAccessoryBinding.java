/*
 * Binds one accessory list row, a card holding a name, a description and an icon, to an
 * AccessoryItemViewModel. Setting the view model, or changing one of its three observable fields,
 * sets a bit in a dirty mask and requests a rebind. executeBindings later takes and clears that
 * mask and refreshes only the views whose bits are set. Each observable field is watched through a
 * numbered slot (0 name, 1 description, 2 icon), and onFieldChange maps that slot back to a dirty
 * bit. Instances come from the static inflate and bind methods, and bind rejects any root view not
 * tagged for this layout.
 */
package com.zenvovan.mttx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.viewmodel.AccessoryItemViewModel;
import com.zenvovan.mttx.utils.BindingAdapters;
import com.zenvovan.mttx.utils.views.BetterImageView;
import com.zenvovan.mttx.utils.views.BetterTextView;

public class ItemAccessoryBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageView3 carries no binding expression, so it is found by its view id and stored at
        // slot 4 of the mapped array; unlike the other views its tag is never cleared.
        sViewsWithIds.put(R.id.imageView3, 4);
    }
    // views
    @NonNull
    public final BetterImageView imageView2;
    @NonNull
    public final BetterImageView imageView3;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final BetterTextView textView;
    @NonNull
    public final BetterTextView textView2;
    // variables
    @Nullable
    private AccessoryItemViewModel mItemAccessory;
    // listeners
    private OnClickListenerImpl mItemAccessoryOnItemClickedAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 3 passed to super reserves the three observed-field slots used by updateRegistration and
     * onFieldChange; mapBindings fills a five-entry array, slots 0 to 3 from the layout's binding
     * tags and slot 4 from sViewsWithIds.
     */
    public ItemAccessoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageView2 = (BetterImageView) bindings[3];
        this.imageView2.setTag(null);
        this.imageView3 = (BetterImageView) bindings[4];
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView = (BetterTextView) bindings[1];
        this.textView.setTag(null);
        this.textView2 = (BetterTextView) bindings[2];
        this.textView2.setTag(null);
        setRootTag(root);
        // Starts with only the invalidate-all bit, so the first pass writes every view even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because bit 0x10 is part of every mask
                // tested in executeBindings, so it alone forces all four view updates.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by an observed field since the last pass, means the
            // views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 belongs to this layout; any other id returns false so the caller
        // knows it was not accepted.
        if (5 == variableId) {
            setItemAccessory((AccessoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 marks the view model itself as replaced, which makes executeBindings re-read all
     * three fields, move the observers onto the new fields and rebuild the click listener; a null
     * model leaves the texts and icon null and removes the click listener.
     */
    public void setItemAccessory(@Nullable AccessoryItemViewModel ItemAccessory) {
        this.mItemAccessory = ItemAccessory;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public AccessoryItemViewModel getItemAccessory() {
        return mItemAccessory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; an unknown
        // slot returns false so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeItemAccessoryItemName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemAccessoryItemDesc((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemAccessoryItemIcon((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemAccessoryItemName(ObservableField<String> ItemAccessoryItemName, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set, and returning true
        // asks the base class for a rebind; for example, a new name sets bit 0x1 and the next pass
        // updates only textView.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAccessoryItemDesc(ObservableField<String> ItemAccessoryItemDesc, int fieldId) {
        // Same rule as the name handler, recording description changes as bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAccessoryItemIcon(ObservableField<Drawable> ItemAccessoryItemIcon, int fieldId) {
        // Same rule, recording icon changes as bit 0x4.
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
        // Copying and zeroing the mask under the lock means changes arriving while views are being
        // written set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemAccessoryItemNameGet = null;
        ObservableField<String> itemAccessoryItemName = null;
        Drawable itemAccessoryItemIconGet = null;
        AccessoryItemViewModel itemAccessory = mItemAccessory;
        String itemAccessoryItemDescGet = null;
        OnClickListenerImpl itemAccessoryOnItemClickedListener = null;
        ObservableField<String> itemAccessoryItemDesc = null;
        ObservableField<Drawable> itemAccessoryItemIcon = null;

        // 0x1f covers all five bits; each inner mask joins one field bit with the model bit 0x8
        // and the invalidate-all bit 0x10, e.g. 0x19 = 0x10 | 0x8 | 0x1 for the name.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {
                    if (itemAccessory != null) {
                        // read itemAccessory.itemName
                        itemAccessoryItemName = itemAccessory.getItemName();
                    }
                    // Called even when the field is null, so a field from a replaced or removed
                    // view model stops being observed in slot 0; slots 1 and 2 below follow the
                    // same pattern.
                    updateRegistration(0, itemAccessoryItemName);

                    if (itemAccessoryItemName != null) {
                        // read itemAccessory.itemName.get()
                        itemAccessoryItemNameGet = itemAccessoryItemName.get();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (itemAccessory != null) {
                        // read itemAccessory.itemDesc
                        itemAccessoryItemDesc = itemAccessory.getItemDesc();
                    }
                    updateRegistration(1, itemAccessoryItemDesc);

                    if (itemAccessoryItemDesc != null) {
                        // read itemAccessory.itemDesc.get()
                        itemAccessoryItemDescGet = itemAccessoryItemDesc.get();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (itemAccessory != null) {
                        // read itemAccessory.itemIcon
                        itemAccessoryItemIcon = itemAccessory.getItemIcon();
                    }
                    updateRegistration(2, itemAccessoryItemIcon);

                    if (itemAccessoryItemIcon != null) {
                        // read itemAccessory.itemIcon.get()
                        itemAccessoryItemIconGet = itemAccessoryItemIcon.get();
                    }
                }
                // Only a model swap or full invalidation rebuilds the listener; with a null item
                // the local stays null and the card's click listener is removed below.
                if ((dirtyFlags & 0x18L) != 0 && itemAccessory != null) {
                        // reuse the cached click listener, bound to the current item
                        itemAccessoryOnItemClickedListener = ((mItemAccessoryOnItemClickedAndroidViewViewOnClickListener == null) ? (mItemAccessoryOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemAccessoryOnItemClickedAndroidViewViewOnClickListener).setValue(itemAccessory);
                }
        }
        // Each view is written only when its own bits are set, using the values read above; on a
        // pure name change (0x1) the icon, listener and description writes are all skipped.
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.bindSrcCompat(this.imageView2, itemAccessoryItemIconGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView0.setOnClickListener(itemAccessoryOnItemClickedListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.textView, itemAccessoryItemNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.textView2, itemAccessoryItemDescGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private AccessoryItemViewModel value;
        /**
         * Returns null for a null item so the result can go straight to setOnClickListener and
         * clear the click handler.
         */
        public OnClickListenerImpl setValue(AccessoryItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            this.value.onItemClicked(arg0); 
        }
    }
    @NonNull
    public static ItemAccessoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload lets DataBindingUtil
        // inflate the layout and create the binding in one step.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAccessoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemAccessoryBinding)DataBindingUtil.<ItemAccessoryBinding>inflate(inflater, R.layout.item_accessory, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAccessoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAccessoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks and wraps the new root
        // through bind.
        return bind(inflater.inflate(R.layout.item_accessory
            , null
            , false), bindingComponent);
    }
    @NonNull
    public static ItemAccessoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAccessoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout fails here, with its
        // actual tag in the message.
        if (!"layout/item_accessory_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAccessoryBinding(bindingComponent, view);
    }
}
