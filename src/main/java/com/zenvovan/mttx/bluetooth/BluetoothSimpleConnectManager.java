/*
 * Opens a GATT connection, discovers services, then hands the GATT to the listener and advances
 * its command queue. The connection result is published once through an AsyncSubject, which
 * delivers true only after onComplete. Disconnects are not handled here.
 */
package com.zenvovan.mttx.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import io.reactivex.subjects.AsyncSubject;

import timber.log.Timber;

public class BluetoothSimpleConnectManager extends BluetoothConnectionManager {

  /**
   * Completed on the first service discovery; an AsyncSubject ignores later onNext calls, so later
   * subscribers receive only that first true.
   */
  private AsyncSubject<Boolean> connectionStateChange = AsyncSubject.create();

  public BluetoothSimpleConnectManager(BluetoothStateListener bluetoothStateListener,
      BluetoothGattCallback bluetoothGattCallback) {
    super(bluetoothStateListener, bluetoothGattCallback);
  }

  @Override
  void destroy() {
  }

  @Override
  void newCommand(int command, BluetoothGatt gatt) {
  }

  @Override
  void startConnection(Context mContext, int command, BluetoothDevice device) {
    this.mDevice = device;
    this.mContext = mContext;
    connectToDevice(this.mContext, this.mDevice);
  }

  @Override
  public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
    if (BluetoothProfile.STATE_CONNECTED == newState) {
      Timber.e("Connected with MTTX");
      gatt.discoverServices();
    }
  }

  @Override
  public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

  }

  @Override
  public void onServicesDiscovered(BluetoothGatt gatt, int status) {
    // The GATT is stored before the queue advances, so the next queued command finds it cached and
    // is sent through newCommand.
    mBluetoothStateListener.setGatt(gatt);
    mBluetoothStateListener.getNextCommandIfExist();
    connectionStateChange.onNext(true);
    connectionStateChange.onComplete();
  }

  public AsyncSubject<Boolean> getConnectionStateChange() {
    return connectionStateChange;
  }
}
