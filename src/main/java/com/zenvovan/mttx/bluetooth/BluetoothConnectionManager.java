/*
 * Base for the connection strategies. It holds the default adapter, the target device and context,
 * and the listener that subclasses report GATT and failures to. One shared BluetoothGattCallback
 * forwards GATT events to the subclass hooks, which decide when to connect, bond or send. The base
 * supplies lookup of a bonded device by name, a delayed GATT connect, and adapter checks.
 */
package com.zenvovan.mttx.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Build;

import com.zenvovan.mttx.AppConst;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class BluetoothConnectionManager {

    protected BluetoothAdapter mAdapter;
    protected Context mContext;
    protected final BluetoothStateListener mBluetoothStateListener;
    protected BluetoothDevice mDevice;
    protected BluetoothGattCallback mBluetoothGattCallback;
    /**
     * The number of reconnects already tried after a disconnect; subclasses read and increment it.
     */
    protected int reconnectCounter = 0;

    public BluetoothConnectionManager(BluetoothStateListener mBluetoothStateListener, BluetoothGattCallback mBluetoothGattCallback) {
        this.mBluetoothGattCallback = mBluetoothGattCallback;
        this.mBluetoothStateListener = mBluetoothStateListener;
        mAdapter = BluetoothAdapter.getDefaultAdapter();
    }


    abstract void destroy();

    abstract void startConnection(Context mContext, int command, BluetoothDevice device);

    abstract void newCommand(int command, BluetoothGatt gatt);

    public abstract void onConnectionStateChange(BluetoothGatt gatt, int status, int newState);

    public abstract void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

    public abstract void onServicesDiscovered(BluetoothGatt gatt, int status);

    /**
     * Returns the first bonded device whose name equals AppConst.MTTX_BLE_DEVICE, skipping devices
     * with a null name, or null if none matches.
     */
    public BluetoothDevice getDeviceFromBondedDevices() {
        Set<BluetoothDevice> bondedDevices = mAdapter.getBondedDevices();
        for (BluetoothDevice bondedDevice : bondedDevices) {
            if (bondedDevice.getName() != null && bondedDevice.getName().equals(AppConst.MTTX_BLE_DEVICE)) {
                return bondedDevice;
            }
        }
        return null;
    }

    void connectToDevice(Context context, BluetoothDevice device) {
        if (isBlEnable() && device != null) {
            // Connects 800 ms later on the main thread, without autoConnect. If Bluetooth is off
            // or the device is null, nothing is scheduled and no GATT callback will follow. From M
            // on, the connection is forced onto the LE transport.
            Observable.timer(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            device.connectGatt(context, false, mBluetoothGattCallback, BluetoothDevice.TRANSPORT_LE);
                        } else {
                            device.connectGatt(context, false, mBluetoothGattCallback);
                        }
                    });
        }
    }

    void destroyGatt(BluetoothGatt gatt) {
        if (gatt != null) {
            gatt.close();
        }
    }

    public boolean isBlEnable() {
        return mAdapter.isEnabled();
    }

    public void turnOnBluetooth() {
        // enable() is requested only when the adapter reports it is off.
        if (!mAdapter.isEnabled()) {
            mAdapter.enable();
        }
    }
}
