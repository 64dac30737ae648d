/*
 * Maps a BluetoothManagerType to its connection manager subclass and tells whether the current
 * manager already matches the requested type.
 */
package com.zenvovan.mttx.bluetooth;

import android.bluetooth.BluetoothGattCallback;

public class BluetoothManagerFactory {

  public static BluetoothConnectionManager createBluetoothManager(BluetoothManagerType type,
      BluetoothStateListener bluetoothStateListener, BluetoothGattCallback bluetoothGattCallback) {
    // Any type other than TRANSFER_MANAGER or BOND_MANAGER, null included, yields a simple connect
    // manager.
    if (type == BluetoothManagerType.TRANSFER_MANAGER) {
      return new BluetoothTransferManager(bluetoothStateListener, bluetoothGattCallback);
    } else if (type == BluetoothManagerType.BOND_MANAGER) {
      return new BluetoothBondedManager(bluetoothStateListener, bluetoothGattCallback);
    } else {
      return new BluetoothSimpleConnectManager(bluetoothStateListener, bluetoothGattCallback);
    }
  }

  public static boolean shouldCreateNewManager(BluetoothConnectionManager currentManager,
      BluetoothManagerType requestedManager) {
    // True when the current manager isn't an instance of the requested type's class. A null
    // current manager fails every instanceof, so it gives true for all three types. For example, a
    // BluetoothBondedManager with TRANSFER_MANAGER requested gives true, and a null requested type
    // gives false.
    return (requestedManager == BluetoothManagerType.BOND_MANAGER && !(currentManager
        instanceof BluetoothBondedManager)) || (requestedManager == BluetoothManagerType.TRANSFER_MANAGER
        && !(currentManager instanceof BluetoothTransferManager)) || (
        requestedManager == BluetoothManagerType.SIMPLE_MANAGER && !(currentManager
            instanceof BluetoothSimpleConnectManager));
  }
}
