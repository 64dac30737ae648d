/*
 * Pairs the phone with a Bluetooth device and reports the outcome, true or false, on the
 * PublishSubject given through setBondResult. Above Android M, startConnection first opens a GATT
 * connection; once it is connected, the GATT goes to the listener, services are discovered and the
 * bond is requested. On older versions the bond is requested at once. A receiver watches
 * bond-state broadcasts for that device until a final state arrives. A disconnect with status 133
 * gets one reconnect, and any other disconnect ends the attempt. setBondResult must be called
 * before any outcome arrives, since bondResult is dereferenced directly.
 */
package com.zenvovan.mttx.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.zenvovan.mttx.utils.Utils;

import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

public class BluetoothBondedManager extends BluetoothConnectionManager {

    /**
     * The receiver is non-null only while registered, which lets unregisterBondedBroadcast skip a
     * second unregister.
     */
    private BroadcastReceiver bondedBroadcast;
    private PublishSubject<Boolean> bondResult;

    @Override
    public void destroy() {

    }

    @Override
    public void newCommand(int command, BluetoothGatt gatt) {

    }

    public BluetoothBondedManager(BluetoothStateListener bluetoothStateListener, BluetoothGattCallback bluetoothGattCallback) {
        super(bluetoothStateListener, bluetoothGattCallback);
    }

    @Override
    public void startConnection(Context mContext, int command, BluetoothDevice device) {
        this.mDevice = device;
        this.mContext = mContext;
        // Strictly above M (API 23) the bond waits for a GATT connection; at M and below,
        // createBond runs straight away and no GATT is opened.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            connectToDevice(mContext, mDevice);
        } else {
            createBondedBroadcast(mContext, null);
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (BluetoothProfile.STATE_CONNECTED == newState) {
            mBluetoothStateListener.setGatt(gatt);
            gatt.discoverServices();
            createBondedBroadcast(mContext, gatt);
        } else if (BluetoothProfile.STATE_DISCONNECTED == newState) {
            Timber.e("onConnectionStateChange error status : " + status);
            destroyGatt(gatt);
            // reconnectCounter is only ever incremented, so each manager instance retries only its
            // first status-133 disconnect; a second 133 takes the failure branch.
            if (status == 133 && reconnectCounter < 1) {
                reconnectCounter++;
                connectToDevice(mContext, mDevice);
            } else {
                // Any other disconnect is final: the listener drops its GATT and the queue head,
                // and the bond is reported as failed and no longer listened for.
                mBluetoothStateListener.setGatt(null);
                mBluetoothStateListener.connectionFailed();
                unregisterBondedBroadcast();
                bondResult.onNext(false);
            }

        }
    }

    public void setBondResult(PublishSubject<Boolean> bondResult) {
        this.bondResult = bondResult;
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

    }

    private void createBondedBroadcast(Context context, BluetoothGatt gatt) {
        // A reconnect brings a new receiver, so the one from the earlier connection goes.
        unregisterBondedBroadcast();
        mDevice.createBond();
        bondedBroadcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Broadcasts about other devices are ignored, so only the device passed to
                // startConnection can settle the result.
                if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)
                        && mDevice.equals(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE))) {
                    final int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                    // BONDING just waits for the next broadcast. Every other state is final:
                    // BONDED emits true, and NONE, ERROR or any unknown value emits false. In each
                    // final case the receiver unregisters itself.
                    if (state != BluetoothDevice.ERROR) {
                        switch (state) {
                            case BluetoothDevice.BOND_BONDING:
                                Utils.showDebugBluetoothToast("BOND STATUS : BONDING, JUST WAIT");
                                break;
                            case BluetoothDevice.BOND_BONDED:
                                bondResult.onNext(true);
                                unregisterBondedBroadcast();
                                Utils.showDebugBluetoothToast("BOND STATUS : BONDED");
                                break;
                            case BluetoothDevice.BOND_NONE:
                                bondResult.onNext(false);
                                unregisterBondedBroadcast();
                                Utils.showDebugBluetoothToast("BOND STATUS : FAIL, FINISH");
                                break;
                            default:
                                bondResult.onNext(false);
                                unregisterBondedBroadcast();
                                Utils.showDebugBluetoothToast("DEFAULT : " + state);
                                break;
                        }
                    } else {
                        bondResult.onNext(false);
                        unregisterBondedBroadcast();
                        Utils.showDebugBluetoothToast("BOND STATUS : ERROR, FINISH");
                    }
                }
            }
        };
        // Pairing requests are also received, but onReceive acts only on bond-state changes.
        IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        context.registerReceiver(bondedBroadcast, intentFilter);
    }

    /**
     * Unregisters through mContext, the context stored by startConnection, which is also the one
     * both callers pass to createBondedBroadcast.
     */
    private void unregisterBondedBroadcast() {
        if (bondedBroadcast != null) {
            mContext.unregisterReceiver(bondedBroadcast);
            bondedBroadcast = null;
        }
    }
}
