/*
 * Dagger members injector for BluetoothStateReceiver. It holds a Provider of BluetoothProvider and
 * writes provider.get() into the receiver's bluetoothProvider field on each injection. Either
 * build it with create and call injectMembers, which rejects a null receiver, or call the static
 * injectBluetoothProvider directly.
 */
package com.zenvovan.mttx.broadcasts;

import com.zenvovan.mttx.bluetooth.BluetoothProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothStateReceiver_MembersInjector
    implements MembersInjector<BluetoothStateReceiver> {
  private final Provider<BluetoothProvider> bluetoothProvider;

  public BluetoothStateReceiver_MembersInjector(Provider<BluetoothProvider> bluetoothProvider) {
    this.bluetoothProvider = bluetoothProvider;
  }

  public static MembersInjector<BluetoothStateReceiver> create(
      Provider<BluetoothProvider> bluetoothProvider) {
    return new BluetoothStateReceiver_MembersInjector(bluetoothProvider);
  }

  @Override
  public void injectMembers(BluetoothStateReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bluetoothProvider = bluetoothProvider.get();
  }

  /**
   * This path has no null check, so a null receiver throws when the field is written.
   */
  public static void injectBluetoothProvider(
      BluetoothStateReceiver instance, Provider<BluetoothProvider> bluetoothProvider) {
    instance.bluetoothProvider = bluetoothProvider.get();
  }
}
