package com.zenvovan.mttx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvovan.mttx.BR;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.viewmodel.MainActivityViewModel;
import com.zenvovan.mttx.utils.BindingAdapters;
import com.zenvovan.mttx.utils.views.BetterButton;

/**
 * Binds activity_main to a MainActivityViewModel: the screen title, the scene description, the
 * Bluetooth icon with its click handler and the menu button's click handler. Dirty bits are: 0x1
 * for screenTitle, 0x2 for sceneDesc, 0x4 for bluetoothConnection (observable slots 0-2), 0x8 when
 * the model is replaced and 0x10 for a full rebind. Each view updates on its own bit, 0x8 or 0x10.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container and the recycler view have ids but no expressions, so they are reached
        // only through this map, at indexes 5 and 6.
        sViewsWithIds.put(R.id.fragment_container, 5);
        sViewsWithIds.put(R.id.main_activity_recycler_view, 6);
    }
    // views
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final RecyclerView mainActivityRecyclerView;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final BetterButton mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // variables
    @Nullable
    private MainActivityViewModel mMainActivity;
    // listeners
    private OnClickListenerImpl mMainActivityOnBluetoothDeviceIconClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMainActivityOpenMenuAndroidViewViewOnClickListener;

    // Bits 0-2: observable fields, bit 3: view model, bit 4: full rebind.
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots and must match localFieldId 0-2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Seven views are mapped: 0 root, 1 Bluetooth icon, 2 menu button, 3 title, 4 description
        // (all through their tags), 5 fragment container and 6 recycler view (by id).
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fragmentContainer = (FrameLayout) bindings[5];
        this.mainActivityRecyclerView = (RecyclerView) bindings[6];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BetterButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone selects every section in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This id must match the one passed to notifyPropertyChanged below.
        if (BR.mainActivity == variableId) {
            setMainActivity((MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainActivity(@Nullable MainActivityViewModel MainActivity) {
        this.mMainActivity = MainActivity;
        synchronized(this) {
            // Bit 0x8 is in every mask, so a new model reruns all sections and re-registers its
            // three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mainActivity);
        super.requestRebind();
    }
    @Nullable
    public MainActivityViewModel getMainActivity() {
        return mMainActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityScreenTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeMainActivitySceneDesc((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeMainActivityBluetoothConnection((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that ObservableField.set() reports, marks the bit.
     * The other two handlers follow the same rule.
     */
    private boolean onChangeMainActivityScreenTitle(ObservableField<String> MainActivityScreenTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActivitySceneDesc(ObservableField<String> MainActivitySceneDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActivityBluetoothConnection(ObservableField<Drawable> MainActivityBluetoothConnection, int fieldId) {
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
        // Snapshot and clear under the lock, so changes arriving mid-binding set fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mainActivityScreenTitleGet = null;
        String mainActivitySceneDescGet = null;
        Drawable mainActivityBluetoothConnectionGet = null;
        MainActivityViewModel mainActivity = mMainActivity;
        ObservableField<String> mainActivityScreenTitle = null;
        ObservableField<String> mainActivitySceneDesc = null;
        ObservableField<Drawable> mainActivityBluetoothConnection = null;
        ActivityMainBinding.OnClickListenerImpl mainActivityOnBluetoothDeviceIconClickedAndroidViewViewOnClickListener = null;
        ActivityMainBinding.OnClickListenerImpl1 mainActivityOpenMenuAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = screenTitle (0x1) | model (0x8) | invalidate-all (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (mainActivity != null) {
                        // read mainActivity.screenTitle
                        mainActivityScreenTitle = mainActivity.getScreenTitle();
                    }
                    // Called even with null, so slot 0 always follows the current field.
                    updateRegistration(0, mainActivityScreenTitle);


                    if (mainActivityScreenTitle != null) {
                        // read mainActivity.screenTitle.get()
                        mainActivityScreenTitleGet = mainActivityScreenTitle.get();
                    }
            }
            // 0x1a = sceneDesc (0x2) | model (0x8) | invalidate-all (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (mainActivity != null) {
                        // read mainActivity.sceneDesc
                        mainActivitySceneDesc = mainActivity.getSceneDesc();
                    }
                    updateRegistration(1, mainActivitySceneDesc);


                    if (mainActivitySceneDesc != null) {
                        // read mainActivity.sceneDesc.get()
                        mainActivitySceneDescGet = mainActivitySceneDesc.get();
                    }
            }
            // 0x1c = bluetoothConnection (0x4) | model (0x8) | invalidate-all (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (mainActivity != null) {
                        // read mainActivity.bluetoothConnection
                        mainActivityBluetoothConnection = mainActivity.getBluetoothConnection();
                    }
                    updateRegistration(2, mainActivityBluetoothConnection);


                    if (mainActivityBluetoothConnection != null) {
                        // read mainActivity.bluetoothConnection.get()
                        mainActivityBluetoothConnectionGet = mainActivityBluetoothConnection.get();
                    }
            }
            // Listeners are rebuilt only when the model changes or on a full rebind. With a null
            // model both stay null and the views' listeners are cleared below.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (mainActivity != null) {
                        // read mainActivity::onBluetoothDeviceIconClicked
                        mainActivityOnBluetoothDeviceIconClickedAndroidViewViewOnClickListener = (((mMainActivityOnBluetoothDeviceIconClickedAndroidViewViewOnClickListener == null) ? (mMainActivityOnBluetoothDeviceIconClickedAndroidViewViewOnClickListener = new ActivityMainBinding.OnClickListenerImpl()) : mMainActivityOnBluetoothDeviceIconClickedAndroidViewViewOnClickListener).setValue(mainActivity));
                        // read mainActivity::openMenu
                        mainActivityOpenMenuAndroidViewViewOnClickListener = (((mMainActivityOpenMenuAndroidViewViewOnClickListener == null) ? (mMainActivityOpenMenuAndroidViewViewOnClickListener = new ActivityMainBinding.OnClickListenerImpl1()) : mMainActivityOpenMenuAndroidViewViewOnClickListener).setValue(mainActivity));
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.bindSrcCompat(this.mboundView1, mainActivityBluetoothConnectionGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setOnClickListener(mainActivityOnBluetoothDeviceIconClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(mainActivityOpenMenuAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, mainActivityScreenTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, mainActivitySceneDescGet);
        }
    }
    // Listener Stub Implementations
    // callback impl #0
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MainActivityViewModel value;
        /**
         * Returns null for a null view model, so the view gets no listener. One instance is
         * reused across rebinds.
         */
        public OnClickListenerImpl setValue(MainActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBluetoothDeviceIconClicked(arg0);
        }
    }
    // callback impl #1
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MainActivityViewModel value;
        public OnClickListenerImpl1 setValue(MainActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openMenu(arg0);
        }
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views inflated from this layout carry this tag.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
