/*
 * Binds the Bellman dialog layout's title, description and two buttons to a
 * BellmanDialogViewModel, keeping each view in step with the model's observable fields.
 * setViewModel or a field change sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the binding's lock, re-registers observers on the fields
 * it reads, and writes only the views whose bits were set. The negative button's visibility
 * follows whether its text is non-empty, and both buttons send clicks back to the model through
 * two reused listener objects. Instances come from the static inflate and bind helpers, which
 * check the root view's tag before construction.
 */
package com.zenvovan.mttx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.viewmodel.BellmanDialogViewModel;
import com.zenvovan.mttx.utils.BindingAdapters;
import com.zenvovan.mttx.utils.views.BetterButton;

public class DialogBellmanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Cached click listeners, created on the first pass that has a non-null view model and then
     * re-pointed at each new model by setValue rather than recreated.
     */
    private OnClickListenerImpl1 mViewModelOnNegativeButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelOnPositiveButtonClickedAndroidViewViewOnClickListener;
    // Bits 0-3: observable fields, bit 4: view model, bit 5: full rebind.
    private long mDirtyFlags;
    /**
     * May be null: every bound text is then set to null and both click listeners are removed on
     * the next pass.
     */
    @Nullable
    private BellmanDialogViewModel mViewModel;
    @NonNull
    public final TextView descTextView;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final BetterButton negativeButton;
    @NonNull
    public final BetterButton positiveButton;
    @NonNull
    public final View space;
    @NonNull
    public final TextView titleTextView;

    public DialogBellmanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, matching the local field ids 0 to 3 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1L;
        // mapBindings fills a 6-slot array: tagged views land at the index named in their tag,
        // while space is found through the id map built in the static block and lands at slot 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.descTextView = (TextView) bindings[2];
        // Tags that served only to locate views are cleared once each view is held in a field;
        // space was located by id, so its tag is left alone.
        this.descTextView.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.negativeButton = (BetterButton) bindings[4];
        this.negativeButton.setTag((Object) null);
        this.positiveButton = (BetterButton) bindings[3];
        this.positiveButton.setTag((Object) null);
        this.space = (View) bindings[5];
        this.titleTextView = (TextView) bindings[1];
        this.titleTextView.setTag((Object) null);
        // Links the root view back to this binding object.
        this.setRootTag(root);
        // Overwrites the all-ones value set above with just the full-rebind bit and schedules the
        // first executeBindings pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 5 alone is enough: every mask in executeBindings (49, 50, 48, 52, 56)
            // includes 32, so all views are rewritten and all fields re-registered.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from the moment any change is recorded until executeBindings clears the
            // bits.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is accepted; any other id returns false so the caller knows this
        // layout does not declare it.
        if (16 == variableId) {
            this.setViewModel(
                    (BellmanDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BellmanDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next pass re-read every observable field from the new model and
            // re-attach both click listeners.
            this.mDirtyFlags |= 16L;
        }
        // Tells observers of this binding that variable 16 changed, then schedules the pass that
        // applies it.
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public BellmanDialogViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the base class when the observable registered in slot localFieldId fires;
        // slots are 0 negative text, 1 title, 2 description, 3 positive text, as passed to
        // updateRegistration.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelNegativeButtonText(
                        (ObservableField<String>) object,
                        fieldId);
            case 1:
                return this.onChangeViewModelTitle((ObservableField<String>) object,
                        fieldId);
            case 2:
                return this.onChangeViewModelDesc(
                        (ObservableField<Spanned>) object,
                        fieldId);
            case 3:
                return this.onChangeViewModelPositiveButtonText(
                        (ObservableField<String>) object,
                        fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelNegativeButtonText(ObservableField<String> property, int fieldId) {
        // fieldId 0 means the whole field changed; returning true lets the base class schedule a
        // rebind, while any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> property, int fieldId) {
        // Same rule, marking bit 1 for the title.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDesc(ObservableField<Spanned> property, int fieldId) {
        // Same rule, marking bit 2 for the description.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPositiveButtonText(ObservableField<String> property, int fieldId) {
        // Same rule, marking bit 3 for the positive button text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are copied and cleared together under the lock, so a change arriving mid-pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String negativeButtonTextGet = null;
        String titleGet = null;
        Spanned descGet = null;
        String positiveButtonTextGet = null;
        boolean buttonTextIsEmpty = false;
        OnClickListenerImpl1 viewModelOnNegativeButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelOnPositiveButtonClickedAndroidViewViewOnClickListener = null;
        BellmanDialogViewModel viewModel = this.mViewModel;
        ObservableField<String> viewModelNegativeButtonText = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<Spanned> viewModelDesc = null;
        ObservableField<String> viewModelPositiveButtonText = null;
        // 63 covers bits 0 to 5; each mask below is bit 5 plus bit 4 plus one field bit, e.g. 49 =
        // 32 + 16 + 1 for the negative button text.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                if (viewModel != null) {
                    viewModelNegativeButtonText = viewModel.getNegativeButtonText();
                }
                // Points slot 0 at the field just read, so the new model's field is observed in
                // place of the old one's; with a null model null is passed and the slot observes
                // nothing.
                this.updateRegistration(0, viewModelNegativeButtonText);
                if (viewModelNegativeButtonText != null) {
                    negativeButtonTextGet = viewModelNegativeButtonText.get();
                }
                // A null or empty string gives true, so the visibility adapter below receives
                // false; any non-empty text gives it true.
                buttonTextIsEmpty = negativeButtonTextGet == null || negativeButtonTextGet.isEmpty();
            }
            if ((dirtyFlags & 50L) != 0L) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                this.updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    titleGet = viewModelTitle.get();
                }
            }
            // Listeners depend only on the model object (mask 48 = bits 4 and 5), so field changes
            // never touch them; with a null model this block is skipped and both locals stay null.
            if ((dirtyFlags & 48L) != 0L && viewModel != null) {
                if (this.mViewModelOnPositiveButtonClickedAndroidViewViewOnClickListener == null) {
                    viewModelOnPositiveButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    this.mViewModelOnPositiveButtonClickedAndroidViewViewOnClickListener = viewModelOnPositiveButtonClickedAndroidViewViewOnClickListener;
                } else {
                    viewModelOnPositiveButtonClickedAndroidViewViewOnClickListener = this.mViewModelOnPositiveButtonClickedAndroidViewViewOnClickListener;
                }
                // setValue returns the listener itself for a non-null model, so the local now
                // holds the reused instance aimed at the current model.
                viewModelOnPositiveButtonClickedAndroidViewViewOnClickListener = viewModelOnPositiveButtonClickedAndroidViewViewOnClickListener
                        .setValue(viewModel);
                if (this.mViewModelOnNegativeButtonClickedAndroidViewViewOnClickListener == null) {
                    viewModelOnNegativeButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    this.mViewModelOnNegativeButtonClickedAndroidViewViewOnClickListener = viewModelOnNegativeButtonClickedAndroidViewViewOnClickListener;
                } else {
                    viewModelOnNegativeButtonClickedAndroidViewViewOnClickListener = this.mViewModelOnNegativeButtonClickedAndroidViewViewOnClickListener;
                }
                viewModelOnNegativeButtonClickedAndroidViewViewOnClickListener = viewModelOnNegativeButtonClickedAndroidViewViewOnClickListener
                        .setValue(viewModel);
            }
            if ((dirtyFlags & 52L) != 0L) {
                if (viewModel != null) {
                    viewModelDesc = viewModel.getDesc();
                }
                this.updateRegistration(2, viewModelDesc);
                if (viewModelDesc != null) {
                    descGet = viewModelDesc.get();
                }
            }
            if ((dirtyFlags & 56L) != 0L) {
                if (viewModel != null) {
                    viewModelPositiveButtonText = viewModel.getPositiveButtonText();
                }
                this.updateRegistration(3, viewModelPositiveButtonText);
                if (viewModelPositiveButtonText != null) {
                    positiveButtonTextGet = viewModelPositiveButtonText.get();
                }
            }
        }
        // The write phase reuses the read-phase masks, so a view is written only when its value
        // was re-read above.
        if ((dirtyFlags & 52L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.descTextView, (CharSequence) descGet);
        }
        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.negativeButton, (CharSequence) negativeButtonTextGet);
            BindingAdapters.setVisibility(this.negativeButton, !buttonTextIsEmpty);
        }
        if ((dirtyFlags & 48L) != 0L) {
            // With a null model both locals are null here, so the listeners from any previous
            // model are removed.
            this.negativeButton.setOnClickListener(
                    viewModelOnNegativeButtonClickedAndroidViewViewOnClickListener);
            this.positiveButton.setOnClickListener(
                    viewModelOnPositiveButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 56L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.positiveButton, (CharSequence) positiveButtonTextGet);
        }
        if ((dirtyFlags & 50L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.titleTextView, (CharSequence) titleGet);
        }
    }

    @NonNull
    public static DialogBellmanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload does the actual work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBellmanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and creates the binding in one step, honouring
        // attachToRoot.
        return DataBindingUtil.
                <DialogBellmanBinding>inflate(inflater, R.layout.dialog_bellman, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogBellmanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBellmanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached and then passed through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.dialog_bellman, null, false), bindingComponent);
    }

    @NonNull
    public static DialogBellmanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBellmanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged layout/dialog_bellman_0 is accepted; any other tag, or none, throws
        // before a binding is built.
        if (!"layout/dialog_bellman_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBellmanBinding(bindingComponent, view);
    }

    static {
        // No included layouts; space is the one view located by id, at slot 5 of the mapBindings
        // array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        DialogBellmanBinding.sViewsWithIds.put(R.id.space, 5);
    }

    /**
     * Forwards negative-button clicks to the model; setValue yields null for a null model, and
     * executeBindings installs that result as the button's listener.
     */
    public static class OnClickListenerImpl1
            implements View.OnClickListener {
        private BellmanDialogViewModel value;

        public OnClickListenerImpl1 setValue(BellmanDialogViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onNegativeButtonClicked(view);
        }
    }

    /**
     * Forwards positive-button clicks to the model, with the same null rule in setValue.
     */
    public static class OnClickListenerImpl
            implements View.OnClickListener {
        private BellmanDialogViewModel value;

        public OnClickListenerImpl setValue(BellmanDialogViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onPositiveButtonClicked(view);
        }
    }
}
