package com.zenvovan.mttx.broadcasts;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvovan.mttx.MttxApplication;
import com.zenvovan.mttx.bluetooth.BluetoothProvider;

import javax.inject.Inject;

/**
 * Drops the cached GATT whenever the Bluetooth adapter changes state, because a connection made
 * before the change is no longer usable.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {

    @Inject
    BluetoothProvider bluetoothProvider;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injected on every broadcast, as in PhoneStateReceiver.
        MttxApplication.getComponent(context).inject(this);
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            bluetoothProvider.removeGattAfterChangeBluetoothState();
        }
    }
}
