/*
 * Binds one menu row to an ItemMenuViewModel: the item name goes to the label, the optional icon
 * drawable to the image, a flag sets the top separator's visibility, and clicks anywhere on the
 * row are sent to the view model. Replacing the view model, or a change in any of its three
 * observables, sets a bit in mDirtyFlags and requests a rebind; executeBindings takes the bits and
 * updates only the affected views. Whether the icon drawable is null drives three views in one
 * step: the image's visibility and the left margins of both the label and the separator. The flag
 * bits are 1 name, 2 separator flag, 4 icon, 8 view model and 16 full refresh.
 */
package com.zenvovan.mttx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.viewmodel.items.ItemMenuViewModel;
import com.zenvovan.mttx.utils.BindingAdapters;
import com.zenvovan.mttx.utils.views.BetterImageView;
import com.zenvovan.mttx.utils.views.BetterTextView;

public class ItemMenuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BetterImageView betterImageView;
    /**
     * This view is located by id rather than by a binding tag, so none of its properties are bound
     * and the constructor leaves its tag alone.
     */
    @NonNull
    public final BetterImageView betterImageView2;
    @NonNull
    public final BetterTextView betterTextView;
    private OnClickListenerImpl mItemMenuOnItemClickedAndroidViewViewOnClickListener;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView3;
    private long mDirtyFlags;
    @Nullable
    private ItemMenuViewModel mItemMenu;

    static {
        sIncludes = null;
        // The id table puts betterImageView2 at index 4 of the bindings array, after the four
        // tagged views at 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.betterImageView2, 4);
    }

    public ItemMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots, matching registration ids 0 to 2: name, separator flag and icon.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        // Index 0 is the root layout, 1 the icon, 2 the label, 3 the separator view and 4 the view
        // found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.betterImageView = (BetterImageView) bindings[1];
        this.betterImageView.setTag(null);
        this.betterImageView2 = (BetterImageView) bindings[4];
        this.betterTextView = (BetterTextView) bindings[2];
        this.betterTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 appears in every mask in executeBindings, so the next pass rewrites every
            // bound view.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        // Only variable id 7 is handled. Other ids return false and leave the current view model
        // in place.
        if (7 != variableId) {
            z = false;
        } else {
            setItemMenu((ItemMenuViewModel) variable);
        }
        return z;
    }

    public void setItemMenu(@Nullable ItemMenuViewModel ItemMenu) {
        this.mItemMenu = ItemMenu;
        synchronized (this) {
            // Bit 8 is in every inner mask, so a new view model causes all three observables and
            // the click target to be re-read from it.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public ItemMenuViewModel getItemMenu() {
        return this.mItemMenu;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration slots in executeBindings. An unknown id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeItemMenuItemName((ObservableField) object, fieldId);
            case 1:
                return onChangeItemMenuIsTopSeparatorVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeItemMenuItemIcon((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemMenuItemName(ObservableField<String> ItemMenuItemName, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the name dirty. Any other id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemMenuIsTopSeparatorVisible(ObservableBoolean ItemMenuIsTopSeparatorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemMenuItemIcon(ObservableField<Drawable> ItemMenuItemIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl onClickListenerImpl;
        String itemMenuItemName = null;
        boolean isTopSeparatorVisibleBoolean = false;
        ObservableField<Drawable> itemMenuItemIcon = null;
        Drawable itemMenuItemIconDrawable = null;
        boolean itemMenuItemIconNotNull = false;
        float textMarginLeft = 0.0f;
        float separatorMarginLeft = 0.0f;
        OnClickListenerImpl onClickListenerImpl2 = null;
        // Copying and clearing the flags under the lock lets changes made during this pass set new
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemMenuViewModel itemMenuViewModel = this.mItemMenu;
        // 31 covers all five bits. The inner masks are 25 for the name, 26 for the separator flag,
        // 28 for the icon and 24 for the click target, and each includes 8 and 16.
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                ObservableField<String> itemName;
                if (itemMenuViewModel != null) {
                    itemName = itemMenuViewModel.getItemName();
                } else {
                    itemName = null;
                }
                // Registering null when there is no view model drops the listener on the previous
                // name field, and the label then gets null text.
                updateRegistration(0, itemName);
                if (itemName != null) {
                    itemMenuItemName = itemName.get();
                }
            }
            if ((26 & dirtyFlags) != 0) {
                ObservableBoolean isTopSeparatorVisible;
                if (itemMenuViewModel != null) {
                    isTopSeparatorVisible = itemMenuViewModel.getIsTopSeparatorVisible();
                } else {
                    isTopSeparatorVisible = null;
                }
                updateRegistration(1, isTopSeparatorVisible);
                if (isTopSeparatorVisible != null) {
                    isTopSeparatorVisibleBoolean = isTopSeparatorVisible.get();
                }
            }
            // Every output that depends on the icon is computed here from a single read of the
            // drawable. The local null and non-null flags are exact opposites.
            if ((28 & dirtyFlags) != 0) {
                if (itemMenuViewModel != null) {
                    itemMenuItemIcon = itemMenuViewModel.getItemIcon();
                }
                updateRegistration(2, itemMenuItemIcon);
                if (itemMenuItemIcon != null) {
                    itemMenuItemIconDrawable = itemMenuItemIcon.get();
                }
                boolean itemMenuItemIconNull = false;
                if (itemMenuItemIconDrawable == null) {
                    itemMenuItemIconNull = true;
                }
                if (itemMenuItemIconDrawable != null) {
                    itemMenuItemIconNotNull = true;
                }
                // Branch-selection bits; none of the bindings below read them
                if ((28 & dirtyFlags) != 0) {
                    if (itemMenuItemIconNull) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                if ((28 & dirtyFlags) != 0) {
                    if (itemMenuItemIconNotNull) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // With no drawable, the label's left margin is activity_vertical_margin and the
                // separator's is dimen_zero. With a drawable the two values swap, and the image's
                // visibility flag becomes true.
                textMarginLeft = itemMenuItemIconNull
                        ? this.betterTextView.getResources().getDimension(R.dimen.activity_vertical_margin)
                        : this.betterTextView.getResources().getDimension(R.dimen.dimen_zero);
                separatorMarginLeft = itemMenuItemIconNotNull
                        ? this.mboundView3.getResources().getDimension(R.dimen.activity_vertical_margin)
                        : this.mboundView3.getResources().getDimension(R.dimen.dimen_zero);
            }
            // The click target is only prepared when a view model exists. Otherwise
            // onClickListenerImpl2 stays null and the root's listener is cleared below.
            if ((24 & dirtyFlags) != 0 && itemMenuViewModel != null) {
                if (this.mItemMenuOnItemClickedAndroidViewViewOnClickListener == null) {
                    onClickListenerImpl = new OnClickListenerImpl();
                    this.mItemMenuOnItemClickedAndroidViewViewOnClickListener = onClickListenerImpl;
                } else {
                    onClickListenerImpl = this.mItemMenuOnItemClickedAndroidViewViewOnClickListener;
                }
                onClickListenerImpl2 = onClickListenerImpl.setValue(itemMenuViewModel);
            }
        }
        // The four writes share mask 28 because they all follow the same drawable. The drawable is
        // set even when it is null, and its visibility is then passed separately.
        if ((28 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.betterImageView, itemMenuItemIconDrawable);
            BindingAdapters.setVisibility(this.betterImageView, itemMenuItemIconNotNull);
            BindingAdapters.setLayoutMarginLeft(this.betterTextView, textMarginLeft);
            BindingAdapters.setLayoutMarginLeft(this.mboundView3, separatorMarginLeft);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.betterTextView, itemMenuItemName);
        }
        if ((24 & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(onClickListenerImpl2);
        }
        // The separator's margin follows the icon through bit 4, while its visibility follows the
        // flag through bit 2, so the two can be updated in different passes.
        if ((26 & dirtyFlags) != 0) {
            BindingAdapters.setVisibility(this.mboundView3, isTopSeparatorVisibleBoolean);
        }
    }

    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMenuBinding) DataBindingUtil.inflate(inflater, R.layout.item_menu, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_menu, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is bound. Any other tag, including null, raises a
        // RuntimeException that quotes it.
        if ("layout/item_menu_0".equals(view.getTag())) {
            return new ItemMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ItemMenuViewModel value;

        public OnClickListenerImpl setValue(ItemMenuViewModel value) {
            this.value = value;
            // A null view model yields null, so the root's click listener is removed rather than
            // left pointing at nothing.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onItemClicked(arg0);
        }
    }
}
