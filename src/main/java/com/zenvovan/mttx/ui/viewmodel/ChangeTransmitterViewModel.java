/*
 * View model for the change-transmitter screen. The constructor injects dependencies, stores the
 * activity, sets an HTML description and creates the list adapter. It goes to the connection setup
 * screen with clear-top in two cases: when the setup button is pressed, and on back press when no
 * bonded device is found.
 */
package com.zenvovan.mttx.ui.viewmodel;

import android.databinding.ObservableField;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.zenvovan.mttx.MttxApplication;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.bluetooth.BluetoothProvider;
import com.zenvovan.mttx.ui.activities.SetupConnectionActivity;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;
import com.zenvovan.mttx.ui.adapters.ChangeTransmitterAdapter;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;

import javax.inject.Inject;

public class ChangeTransmitterViewModel extends BaseViewModel{

    private final ObservableField<Spanned> description = new ObservableField<>();
    private final ChangeTransmitterAdapter adapter;

    @Inject
    BluetoothProvider mBluetoothProvider;

    public ChangeTransmitterViewModel(BaseActivity baseActivity) {

        MttxApplication.getComponent(baseActivity).inject(this);

        // setActivity must run before the description line, which reads mBaseActivity.
        setActivity(baseActivity);

        description.set(Html.fromHtml(mBaseActivity.getString(R.string.change_transmitter_desc)));

        adapter = new ChangeTransmitterAdapter();
    }

    public ObservableField<Spanned> getDescription() {
        return description;
    }

    public ChangeTransmitterAdapter getAdapter() {
        return adapter;
    }

    //When user presses back, check if a device is still paired before navigating further
    public boolean onBackPressedAfterUnpair(){
        return checkIfUserUnpairWithDevice();
    }

    /**
     * Bound click handler; the View argument is not used.
     */
    public void setupNewTransmitter(View v){
        mNavigationController.startActivityWithClearTop(SetupConnectionActivity.class);
    }

    public boolean checkIfUserUnpairWithDevice(){
        // No bonded device means setup is started and true is returned. False means a bonded
        // device was found and nothing was started.
        if (mBluetoothProvider.getDeviceFromBondedDevice() == null){
            mNavigationController.startActivityWithClearTop(SetupConnectionActivity.class);
            return true;
        }
        return false;
    }
}
