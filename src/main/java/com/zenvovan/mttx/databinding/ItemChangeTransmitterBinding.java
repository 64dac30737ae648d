/*
 * Binds a row made of an icon, a title and a description to an ItemChangeTransmitterViewModel
 * whose title, message and icon are observable fields. Setting the view model, or changing any of
 * those fields, ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes and clears
 * the mask and re-reads only the affected fields. It keeps observed-field slots 0 to 2 pointed at
 * the current fields and writes the affected views. The icon view's visibility is driven by
 * whether an icon drawable is present. Instances come from the static inflate and bind methods,
 * and bind accepts only a root tagged for this layout.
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
import android.support.constraint.ConstraintLayout;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.viewmodel.ItemChangeTransmitterViewModel;
import com.zenvovan.mttx.utils.BindingAdapters;

public class ItemChangeTransmitterBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs lookup by id alone, so every bound view comes from the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final TextView itemChangeTransmitterDesc;
    @NonNull
    public final ImageView itemChangeTransmitterIcon;
    @NonNull
    public final TextView itemChangeTransmitterTitle;
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private ItemChangeTransmitterViewModel mItemChange;

    public ItemChangeTransmitterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        // The 3 passed to super reserves the three observed-field slots; mapBindings returns four
        // views, with the root at slot 0, the icon at 1, the title at 2 and the description at 3,
        // and each tag is cleared once found.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemChangeTransmitterDesc = (TextView) bindings[3];
        this.itemChangeTransmitterDesc.setTag(null);
        this.itemChangeTransmitterIcon = (ImageView) bindings[1];
        this.itemChangeTransmitterIcon.setTag(null);
        this.itemChangeTransmitterTitle = (TextView) bindings[2];
        this.itemChangeTransmitterTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with only the invalidate-all bit, so the first pass writes every view even before
        // setItemChange is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mDirtyFlags initializer runs before the constructor body, so this plain
                // assignment replaces its all-ones start value; 0x10 alone is enough because every
                // mask tested in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means at least one field change, model swap or invalidation has not yet
            // reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the only one this layout accepts; other ids return false and leave the
        // state unchanged.
        if (6 == variableId) {
            setItemChange((ItemChangeTransmitterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 forces all three fields to be re-read and re-observed; with a null model the title,
     * message and icon become null, and the icon's visibility is passed false.
     */
    public void setItemChange(@Nullable ItemChangeTransmitterViewModel ItemChange) {
        this.mItemChange = ItemChange;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public ItemChangeTransmitterViewModel getItemChange() {
        return mItemChange;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match those given to updateRegistration: 0 title, 1 msg, 2 icon; any other slot
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemChangeMsg((ObservableField<Spanned>) object, fieldId);
            case 2 :
                return onChangeItemChangeIcon((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemChangeTitle(ObservableField<String> ItemChangeTitle, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set; returning true asks
        // the base class for a rebind, which on bit 0x1 rewrites only the title.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChangeMsg(ObservableField<Spanned> ItemChangeMsg, int fieldId) {
        // Same rule for the message, recorded as bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChangeIcon(ObservableField<Drawable> ItemChangeIcon, int fieldId) {
        // Same rule for the icon, bit 0x4, which refreshes both the drawable and its visibility.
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
        // Taking and clearing the mask under the lock lets changes that arrive during this pass
        // set new bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> itemChangeTitle = null;
        Drawable itemChangeIconGet = null;
        String itemChangeTitleGet = null;
        boolean iconVisible = false;
        Spanned itemChangeMsgGet = null;
        ObservableField<Spanned> itemChangeMsg = null;
        ItemChangeTransmitterViewModel itemChange = mItemChange;
        ObservableField<Drawable> itemChangeIcon = null;

        // Each mask joins one field bit with 0x8 (model replaced) and 0x10 (invalidate all): 0x19
        // title, 0x1a message, 0x1c icon; a lone icon change (0x4) therefore skips the title and
        // message reads.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {
                    if (itemChange != null) {
                        // read itemChange.title
                        itemChangeTitle = itemChange.getTitle();
                    }
                    // Runs even for a null field, so slot 0 stops observing a field from a
                    // previous model; slots 1 and 2 below follow the same pattern.
                    updateRegistration(0, itemChangeTitle);

                    if (itemChangeTitle != null) {
                        // read itemChange.title.get()
                        itemChangeTitleGet = itemChangeTitle.get();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (itemChange != null) {
                        // read itemChange.msg
                        itemChangeMsg = itemChange.getMsg();
                    }
                    updateRegistration(1, itemChangeMsg);

                    if (itemChangeMsg != null) {
                        // read itemChange.msg.get()
                        itemChangeMsgGet = itemChangeMsg.get();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (itemChange != null) {
                        // read itemChange.icon
                        itemChangeIcon = itemChange.getIcon();
                    }
                    updateRegistration(2, itemChangeIcon);

                    // iconVisible is derived from the drawable read here, so a missing model, a
                    // missing field or an empty field all give false.
                    if (itemChangeIcon != null) {
                        // read itemChange.icon.get()
                        itemChangeIconGet = itemChangeIcon.get();
                    }

                    // read itemChange.icon.get() != null
                    iconVisible = (itemChangeIconGet) != (null);
                }
        }
        // Each write is guarded by the same mask as its read, so a view is touched only when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.itemChangeTransmitterDesc, itemChangeMsgGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Drawable and visibility are set under one guard, so the visibility flag always
            // matches the drawable just bound.
            BindingAdapters.bindSrcCompat(this.itemChangeTransmitterIcon, itemChangeIconGet);
            BindingAdapters.setVisibility(this.itemChangeTransmitterIcon, iconVisible);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.itemChangeTransmitterTitle, itemChangeTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemChange.title
        flag 1 (0x2L): itemChange.msg
        flag 2 (0x4L): itemChange.icon
        flag 3 (0x8L): itemChange
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    @NonNull
    public static ItemChangeTransmitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and lets DataBindingUtil inflate the layout and
        // create the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChangeTransmitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemChangeTransmitterBinding)DataBindingUtil.<ItemChangeTransmitterBinding>inflate(inflater, R.layout.item_change_transmitter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChangeTransmitterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChangeTransmitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and wraps the root through
        // bind.
        return bind(inflater.inflate(R.layout.item_change_transmitter
            , null
            , false), bindingComponent);
    }
    @NonNull
    public static ItemChangeTransmitterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChangeTransmitterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout fails here, with its
        // actual tag in the message.
        if (!"layout/item_change_transmitter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChangeTransmitterBinding(bindingComponent, view);
    }
}
