/*
 * Binds an ItemMenuSeparatorViewModel's observable title to the text of a single text view inside
 * a linear layout. Changes are tracked as bits in mDirtyFlags. Setting the view model, a change
 * reported by the observed title field, or a full invalidation each sets a bit and requests a
 * rebind. executeBindings later reads and clears the bits under the lock, re-registers the title
 * observer and pushes the current string to the view. Instances come from the static inflate or
 * bind methods, which require the root view to carry this layout's tag.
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
import com.zenvovan.mttx.ui.viewmodel.items.ItemMenuSeparatorViewModel;

public class ItemSeparatorMenuBinding extends android.databinding.ViewDataBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.zenvovan.mttx.utils.views.BetterTextView mboundView1;
    // variables
    @Nullable
    private ItemMenuSeparatorViewModel mItemSeparator;

    public ItemSeparatorMenuBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 1 reserves one observer slot, used as local field id 0 for the title
        // ObservableField in executeBindings.
        super(bindingComponent, root, 1);
        // mapBindings fills an array of 2 entries from the root's view tree: index 0 is the root
        // layout and index 1 is the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zenvovan.mttx.utils.views.BetterTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind sets the text even before a view model is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits, but 0x4 alone still passes
                // the 0x7 mask in executeBindings, so the title binding reruns.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the itemSeparator variable; any other id leaves the binding untouched and
        // returns false, so callers can tell the variable is not part of this layout.
        if (8 == variableId) {
            setItemSeparator((ItemMenuSeparatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemSeparator(@Nullable ItemMenuSeparatorViewModel ItemSeparator) {
        this.mItemSeparator = ItemSeparator;
        synchronized(this) {
            // Bit 0x2 marks the view model reference itself as changed, which also forces the
            // title field to be fetched again from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public ItemMenuSeparatorViewModel getItemSeparator() {
        return mItemSeparator;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemSeparatorTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSeparatorTitle(android.databinding.ObservableField<java.lang.String> ItemSeparatorTitle, int fieldId) {
        // Only field id 0, a change of the field's whole value, marks the title dirty; other ids
        // are reported as unhandled and request no rebind.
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
        // Snapshotting and clearing inside one lock means a bit set by another thread while
        // binding runs is kept for the next pass instead of lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSeparatorTitleGet = null;
        com.zenvovan.mttx.ui.viewmodel.items.ItemMenuSeparatorViewModel itemSeparator = mItemSeparator;
        android.databinding.ObservableField<java.lang.String> itemSeparatorTitle = null;

        // The 0x7 mask covers all three bits, so any change re-reads the title; with a null view
        // model or null field the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {



            if (itemSeparator != null) {
                // read itemSeparator.title
                itemSeparatorTitle = itemSeparator.getTitle();
            }
            // Called even when the field is null, so slot 0 follows whichever title field the
            // current view model holds.
            updateRegistration(0, itemSeparatorTitle);


            if (itemSeparatorTitle != null) {
                // read itemSeparator.title.get()
                itemSeparatorTitleGet = itemSeparatorTitle.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemSeparatorTitleGet);
        }
    }

    @NonNull
    public static ItemSeparatorMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSeparatorMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSeparatorMenuBinding) DataBindingUtil.inflate(inflater, R.layout.item_separator_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSeparatorMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSeparatorMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag check still applies.
        return bind(inflater.inflate(R.layout.item_separator_menu, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSeparatorMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSeparatorMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_separator_menu carries this tag; any other view,
        // including an untagged one, makes bind throw.
        if (!"layout/item_separator_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSeparatorMenuBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemSeparator.title
        flag 1 (0x2L): itemSeparator
        flag 2 (0x4L): null
    flag mapping end*/
}
