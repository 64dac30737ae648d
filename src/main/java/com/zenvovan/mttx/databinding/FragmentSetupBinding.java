/*
 * Binds the setup screen layout to a SetupFragmentViewModel: the model's title, button text and
 * image fill their views, its pressed flag picks the test-command text colour, and button clicks
 * call the model's openNewScreen. setSetupFragment sets the model bit in mDirtyFlags, and each
 * observed field sets its own bit through onFieldChange. executeBindings takes and clears those
 * bits under the lock, re-registers the fields it reads and updates only the views they affect.
 * The description and additional-view containers are only looked up and exposed; nothing is bound
 * to them.
 */
package com.zenvovan.mttx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.viewmodel.SetupFragmentViewModel;
import com.zenvovan.mttx.utils.BindingAdapters;
import com.zenvovan.mttx.utils.views.BetterButton;

public class FragmentSetupBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Single click listener, created on the first pass with a non-null model and re-aimed at later
     * models by setValue.
     */
    private OnClickListenerImpl mSetupFragmentOpenNewScreenAndroidViewViewOnClickListener;
    // Bits 0-3: observable fields, bit 4: view model, bit 5: full rebind.
    private long mDirtyFlags;
    /**
     * May be null: title, button text and image then become null, the colour falls back to
     * colorAccent and the click listener is removed.
     */
    @Nullable
    private SetupFragmentViewModel mSetupFragment;
    @NonNull
    public final FrameLayout additionalViewContainer;
    @NonNull
    public final BetterButton betterButton;
    @NonNull
    public final FrameLayout fragmentSetupDescriptionContainer;
    /**
     * Only its text colour is bound here; its text comes from the layout or other code.
     */
    @NonNull
    public final TextView fragmentSetupTestCommand;
    @NonNull
    public final TextView fragmentSetupTitle;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentSetupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 image, 1 pressed flag, 2 title, 3 button text.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1L;
        // Seven slots; the two FrameLayouts are found by id at 5 and 6, the rest by tag, and only
        // tag-found views have their tags cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.additionalViewContainer = (FrameLayout) bindings[6];
        this.betterButton = (BetterButton) bindings[3];
        this.betterButton.setTag((Object) null);
        this.fragmentSetupDescriptionContainer = (FrameLayout) bindings[5];
        this.fragmentSetupTestCommand = (TextView) bindings[4];
        this.fragmentSetupTestCommand.setTag((Object) null);
        this.fragmentSetupTitle = (TextView) bindings[1];
        this.fragmentSetupTitle.setTag((Object) null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        // Replaces the all-ones start value with the full-rebind bit and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 5 alone suffices because every mask in executeBindings (49, 50, 48, 52, 56)
            // includes 32.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the moment a change is recorded until executeBindings clears the bits.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false.
        if (14 == variableId) {
            this.setSetupFragment(
                    (SetupFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSetupFragment(@Nullable SetupFragmentViewModel setupFragment) {
        this.mSetupFragment = setupFragment;
        synchronized (this) {
            // Bit 4 makes the next pass re-read all four fields from the new model and re-attach
            // the click listener.
            this.mDirtyFlags |= 16L;
        }
        // Notifies observers of this binding that variable 14 changed before scheduling the pass.
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public SetupFragmentViewModel getSetupFragment() {
        return mSetupFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from the observable in each slot to the handler that sets that slot's
        // dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeSetupFragmentImage(
                        (ObservableField<Drawable>) object,
                        fieldId);
            case 1:
                return this.onChangeSetupFragmentIsButtonPressed((ObservableBoolean) object,
                        fieldId);
            case 2:
                return this.onChangeSetupFragmentTitle(
                        (ObservableField<String>) object,
                        fieldId);
            case 3:
                return this.onChangeSetupFragmentButtonText(
                        (ObservableField<String>) object,
                        fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSetupFragmentImage(ObservableField<Drawable> property, int fieldId) {
        // fieldId 0 means the whole value changed; returning true makes the base class schedule a
        // rebind, other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSetupFragmentIsButtonPressed(ObservableBoolean property, int fieldId) {
        // Same rule for the pressed flag, marking bit 1; the other handlers mark bits 2 and 3.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSetupFragmentTitle(ObservableField<String> property, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSetupFragmentButtonText(ObservableField<String> property, int fieldId) {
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
            // Copying and clearing under the lock means a change that lands during this pass sets
            // new bits and causes another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Drawable imageGet = null;
        int fragmentSetupTestCommand1ColorAccent = 0;
        String buttonTextGet = null;
        OnClickListenerImpl setupFragmentOpenNewScreenAndroidViewViewOnClickListener = null;
        String titleGet = null;
        ObservableField<Drawable> setupFragmentImage = null;
        SetupFragmentViewModel setupFragment = this.mSetupFragment;
        boolean setupFragmentIsButtonPressedGet = false;
        ObservableField<String> setupFragmentTitle = null;
        ObservableBoolean setupFragmentIsButtonPressed = null;
        ObservableField<String> setupFragmentButtonText = null;

        // 63 spans bits 0 to 5; each mask is 32 + 16 plus one field bit, e.g. 50 = 32 + 16 + 2 for
        // the pressed flag.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                if (setupFragment != null) {
                    setupFragmentImage = setupFragment.getImage();
                }
                // Moves slot 0's observer to the model's image field, or to nothing when the model
                // is null.
                this.updateRegistration(0, setupFragmentImage);
                if (setupFragmentImage != null) {
                    imageGet = setupFragmentImage.get();
                }
            }
            if ((dirtyFlags & 50L) != 0L) {
                if (setupFragment != null) {
                    setupFragmentIsButtonPressed = setupFragment.getIsButtonPressed();
                }
                // Observing the pressed flag is what lets a press recolour the text without a new
                // model.
                this.updateRegistration(1, setupFragmentIsButtonPressed);
                if (setupFragmentIsButtonPressed != null) {
                    setupFragmentIsButtonPressedGet = setupFragmentIsButtonPressed.get();
                }
                if ((dirtyFlags & 50L) != 0L) {
                    dirtyFlags = setupFragmentIsButtonPressedGet ? (dirtyFlags | 128L) : (dirtyFlags |
                            64L);
                }
                // Example: a pressed value of true resolves android's white through the view's
                // resources; false, or no model, resolves colorAccent.
                fragmentSetupTestCommand1ColorAccent = setupFragmentIsButtonPressedGet ? this
                        .getColorFromResource(
                        this.fragmentSetupTestCommand, android.R.color.white) :
                        this.getColorFromResource(this.fragmentSetupTestCommand,
                                R.color.colorAccent);
            }
            // The listener depends only on the model object, so field changes skip this; with a
            // null model the local stays null.
            if ((dirtyFlags & 48L) != 0L) {
                if (setupFragment != null) {
                    if (this.mSetupFragmentOpenNewScreenAndroidViewViewOnClickListener == null) {
                        setupFragmentOpenNewScreenAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        this.mSetupFragmentOpenNewScreenAndroidViewViewOnClickListener = setupFragmentOpenNewScreenAndroidViewViewOnClickListener;
                    } else {
                        setupFragmentOpenNewScreenAndroidViewViewOnClickListener = this.mSetupFragmentOpenNewScreenAndroidViewViewOnClickListener;
                    }
                    // setValue returns the cached instance now aimed at the current model.
                    setupFragmentOpenNewScreenAndroidViewViewOnClickListener = setupFragmentOpenNewScreenAndroidViewViewOnClickListener
                            .setValue(setupFragment);
                }
            }
            if ((dirtyFlags & 52L) != 0L) {
                if (setupFragment != null) {
                    setupFragmentTitle = setupFragment.getTitle();
                }
                this.updateRegistration(2, setupFragmentTitle);
                if (setupFragmentTitle != null) {
                    titleGet = setupFragmentTitle.get();
                }
            }
            if ((dirtyFlags & 56L) != 0L) {
                if (setupFragment != null) {
                    setupFragmentButtonText = setupFragment.getButtonText();
                }
                this.updateRegistration(3, setupFragmentButtonText);
                if (setupFragmentButtonText != null) {
                    buttonTextGet = setupFragmentButtonText.get();
                }
            }
        }
        // A null local here removes any listener left from a previous model.
        if ((dirtyFlags & 48L) != 0L) {
            this.betterButton.setOnClickListener(
                    setupFragmentOpenNewScreenAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 56L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.betterButton, (CharSequence) buttonTextGet);
        }
        if ((dirtyFlags & 50L) != 0L) {
            // Written whenever the pressed flag or the model changed, using the colour chosen
            // above.
            this.fragmentSetupTestCommand.setTextColor(fragmentSetupTestCommand1ColorAccent);
        }
        if ((dirtyFlags & 52L) != 0L) {
            TextViewBindingAdapter.setText(this.fragmentSetupTitle, titleGet);
        }
        if ((dirtyFlags & 49L) != 0L) {
            // Receives null when there is no model, no image field, or the field holds no
            // drawable.
            BindingAdapters.bindSrcCompat(this.imageView, imageGet);
        }
    }

    @NonNull
    public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and builds the binding in one step, honouring
        // attachToRoot.
        return DataBindingUtil.<FragmentSetupBinding>inflate(inflater, R.layout.fragment_setup, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached and then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_setup, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSetupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged layout/fragment_setup_0 is accepted; any other tag, or none, throws
        // before construction.
        if (!"layout/fragment_setup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSetupBinding(bindingComponent, view);
    }

    static {
        // No included layouts; the two containers are the views placed by id, at slots 5 and 6.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        FragmentSetupBinding.sViewsWithIds.put(R.id.fragment_setup_description_container, 5);
        FragmentSetupBinding.sViewsWithIds.put(R.id.additional_view_container, 6);
    }

    /**
     * Forwards button clicks to the model's openNewScreen; setValue returns null for a null model,
     * and executeBindings installs that result as the button's listener.
     */
    public static class OnClickListenerImpl
            implements View.OnClickListener {
        private SetupFragmentViewModel value;

        public OnClickListenerImpl setValue(SetupFragmentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.openNewScreen(view);
        }
    }
}
