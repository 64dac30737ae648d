/*
 * Selects which manager BluetoothManagerFactory builds: transfer, bond or simple connect.
 */
package com.zenvovan.mttx.bluetooth;

public enum BluetoothManagerType {
  TRANSFER_MANAGER, BOND_MANAGER, SIMPLE_MANAGER
}
