/*
 * Receives phone-state broadcasts. When the state extra reports ringing, it switches the injected
 * BluetoothProvider to the transfer manager and queues a phone-call command. Injection runs at the
 * start of each onReceive, so the field is set before the try block uses it.
 */
package com.zenvovan.mttx.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.zenvovan.mttx.MttxApplication;
import com.zenvovan.mttx.bluetooth.BluetoothManagerType;
import com.zenvovan.mttx.bluetooth.BluetoothProvider;
import com.zenvovan.mttx.bluetooth.BluetoothProvider.BluetoothCommand;

import javax.inject.Inject;

public class PhoneStateReceiver extends BroadcastReceiver {

    @Inject
    BluetoothProvider mBluetoothProvider;
    @Override
    public void onReceive(Context context, Intent intent) {
        MttxApplication.getComponent(context).inject(this);
        try {
            // A broadcast without the state extra yields null. The equals call below then throws a
            // NullPointerException, which the catch block prints and swallows.
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                // The manager type is set before addCommand, the same order the notification
                // listener uses.
                mBluetoothProvider.setBluetoothManagerType( BluetoothManagerType.TRANSFER_MANAGER );
                mBluetoothProvider.addCommand(BluetoothCommand.PHONE_CALL);
            }
            if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {}
            if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {}
        }
        catch (Exception e) {e.printStackTrace();}
    }
}
