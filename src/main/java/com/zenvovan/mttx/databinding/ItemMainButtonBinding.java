/*
 * Binds a button card to an ItemMainButtonViewModel: the view model's icon, text, background and
 * blur flag are copied onto the views, and clicks on the inner row are routed back to it. Setting
 * the view model, or a change in any of its four observables, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes those bits and updates only the views whose
 * inputs changed. The static inflate and bind methods create the binding, and the constructor maps
 * the five views and marks everything dirty so the first pass fills them all. The flag bits are 1
 * icon, 2 blur, 4 text, 8 background, 16 view model and 32 full refresh.
 */
package com.zenvovan.mttx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.viewmodel.items.ItemMainButtonViewModel;
import com.zenvovan.mttx.utils.BindingAdapters;
import com.zenvovan.mttx.utils.views.BetterImageView;
import com.zenvovan.mttx.utils.views.BetterTextView;

import eightbitlab.com.blurview.BlurView;

public class ItemMainButtonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BlurView blurView;
    /**
     * One listener is reused across passes: executeBindings creates it the first time it is needed
     * and afterwards only changes the view model it forwards to.
     */
    private OnClickListenerImpl mMainButtonOnItemClickedAndroidViewViewOnClickListener;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final BetterImageView mboundView3;
    @NonNull
    private final BetterTextView mboundView4;
    /**
     * Bit set of pending changes. It is -1 until the constructor's invalidateAll replaces it with
     * 32, and it is read and written only inside synchronized blocks on this binding.
     */
    private long mDirtyFlags;
    @Nullable
    private ItemMainButtonViewModel mMainButton;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMainButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, matching the registration ids 0 to 3 used in
        // executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1;
        // The five views are collected into an array by their binding tags: 0 is the root card, 1
        // the blur view, 2 the clickable row, 3 the icon and 4 the label. Both lookup tables are
        // null, so no view is found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.blurView = (BlurView) bindings[1];
        this.blurView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BetterImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BetterTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask tested in executeBindings, so the next pass rewrites
            // every view instead of only the changed ones.
            this.mDirtyFlags = 32;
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
        // Id 11 is the only variable handled here. Any other id returns false and the argument is
        // ignored.
        if (11 != variableId) {
            z = false;
        } else {
            setMainButton((ItemMainButtonViewModel) variable);
        }
        return z;
    }

    public void setMainButton(@Nullable ItemMainButtonViewModel MainButton) {
        this.mMainButton = MainButton;
        synchronized (this) {
            // Bit 16 is in every inner mask, so replacing the view model re-reads all four
            // observables and the click target from the new model.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public ItemMainButtonViewModel getMainButton() {
        return this.mMainButton;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are the slots passed to updateRegistration: 0 icon, 1 blur flag, 2 text
        // and 3 background. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeMainButtonGetButtonIcon((ObservableField) object, fieldId);
            case 1:
                return onChangeMainButtonIsBlurVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeMainButtonButtonText((ObservableField) object, fieldId);
            case 3:
                return onChangeMainButtonItemBackground((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMainButtonGetButtonIcon(ObservableField<Drawable> MainButtonGetButtonIcon, int fieldId) {
        // Only fieldId 0, a change of the observable's whole value, marks the icon dirty. Any
        // other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainButtonIsBlurVisible(ObservableBoolean MainButtonIsBlurVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainButtonButtonText(ObservableField<String> MainButtonButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainButtonItemBackground(ObservableField<Drawable> MainButtonItemBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        Drawable drawable = null;
        OnClickListenerImpl onClickListenerImpl = null;
        boolean isBlurVisibleBoolean = false;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being written sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemMainButtonViewModel mainButtonViewModel = this.mMainButton;
        String mainButtonButtonText = null;
        ObservableField<Drawable> observableItemBackground = null;
        ObservableField<Drawable> mainButtonGetButtonIcon = null;
        ObservableField<String> mainbuttonbuttontext = null;
        Drawable itemBackgroundDrawable = null;
        // 63 covers all six bits. Each inner mask joins one observable's bit with 16 and 32. For
        // example, if only the text changed, dirtyFlags is 4: the test 52 & 4 passes while 49, 50,
        // 56 and 48 fail, so only the label is set.
        if ((63 & dirtyFlags) != 0) {
            if ((49 & dirtyFlags) != 0) {
                if (mainButtonViewModel != null) {
                    mainButtonGetButtonIcon = mainButtonViewModel.getButtonIcon();
                }
                // Slot 0 is registered with the current observable, or with null when there is no
                // view model. This replaces any earlier icon registration, so only the live field
                // can set bit 1.
                updateRegistration(0, mainButtonGetButtonIcon);
                if (mainButtonGetButtonIcon != null) {
                    drawable = mainButtonGetButtonIcon.get();
                }
            }
            if ((50 & dirtyFlags) != 0) {
                ObservableBoolean mainButtonIsBlurVisible = null;
                if (mainButtonViewModel != null) {
                    mainButtonIsBlurVisible = mainButtonViewModel.getIsBlurVisible();
                }
                updateRegistration(1, mainButtonIsBlurVisible);
                if (mainButtonIsBlurVisible != null) {
                    isBlurVisibleBoolean = mainButtonIsBlurVisible.get();
                }
            }
            if ((52 & dirtyFlags) != 0) {
                if (mainButtonViewModel != null) {
                    mainbuttonbuttontext = mainButtonViewModel.getButtonText();
                }
                updateRegistration(2, mainbuttonbuttontext);
                if (mainbuttonbuttontext != null) {
                    mainButtonButtonText = mainbuttonbuttontext.get();
                }
            }
            if ((56 & dirtyFlags) != 0) {
                if (mainButtonViewModel != null) {
                    observableItemBackground = mainButtonViewModel.getItemBackground();
                }
                updateRegistration(3, observableItemBackground);
                if (observableItemBackground != null) {
                    itemBackgroundDrawable = observableItemBackground.get();
                }
            }
            // The listener is only prepared when a view model exists. With a null view model and
            // bit 16 or 32 dirty, onClickListenerImpl stays null and the row's listener is cleared
            // further down.
            if (!((48 & dirtyFlags) == 0 || mainButtonViewModel == null )) {
                if (this.mMainButtonOnItemClickedAndroidViewViewOnClickListener == null) {
                    onClickListenerImpl = new OnClickListenerImpl();
                    this.mMainButtonOnItemClickedAndroidViewViewOnClickListener = onClickListenerImpl;
                } else {
                    onClickListenerImpl = this.mMainButtonOnItemClickedAndroidViewViewOnClickListener;
                }
                onClickListenerImpl = onClickListenerImpl.setValue(mainButtonViewModel);
            }
        }
        // Views are written only after every value has been read, each under the same mask used to
        // read it, so a view whose input did not change is left untouched.
        if ((50 & dirtyFlags) != 0) {
            BindingAdapters.setVisibility(this.blurView, isBlurVisibleBoolean);
        }
        if ((56 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, itemBackgroundDrawable);
        }
        if ((48 & dirtyFlags) != 0) {
            this.mboundView2.setOnClickListener(onClickListenerImpl);
        }
        if ((49 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, drawable);
        }
        if ((52 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, mainButtonButtonText);
        }
    }

    @NonNull
    public static ItemMainButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMainButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMainButtonBinding) DataBindingUtil.inflate(inflater, R.layout.item_main_button, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemMainButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMainButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then goes through bind, which
        // checks the root's tag.
        return bind(inflater.inflate(R.layout.item_main_button, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMainButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMainButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted. Any other view, including one
        // with a null tag, throws a RuntimeException that quotes the tag it found.
        if ("layout/item_main_button_0".equals(view.getTag())) {
            return new ItemMainButtonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ItemMainButtonViewModel value;

        public OnClickListenerImpl setValue(ItemMainButtonViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass the result straight to
            // setOnClickListener, which removes the listener.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onItemClicked(arg0);
        }
    }
}
