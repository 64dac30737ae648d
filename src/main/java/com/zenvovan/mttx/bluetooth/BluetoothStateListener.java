/*
 * Callbacks through which connection managers hand over a GATT and advance or fail the provider's
 * command queue.
 */
package com.zenvovan.mttx.bluetooth;

import android.bluetooth.BluetoothGatt;

public interface BluetoothStateListener {

  void connectionFailed();

  void getNextCommandIfExist();

  void setGatt(BluetoothGatt mGatt);

}
