/*
 * Dagger members injector for PhoneStateReceiver that copies provider.get() into its
 * mBluetoothProvider field. Use create followed by injectMembers, which rejects a null receiver,
 * or the static injectMBluetoothProvider, which takes the provider per call. Each injection asks
 * the provider again rather than caching a value.
 */
package com.zenvovan.mttx.broadcasts;

import com.zenvovan.mttx.bluetooth.BluetoothProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneStateReceiver_MembersInjector
    implements MembersInjector<PhoneStateReceiver> {
  private final Provider<BluetoothProvider> mBluetoothProvider;

  public PhoneStateReceiver_MembersInjector(Provider<BluetoothProvider> mBluetoothProvider) {
    this.mBluetoothProvider = mBluetoothProvider;
  }

  public static MembersInjector<PhoneStateReceiver> create(
      Provider<BluetoothProvider> mBluetoothProvider) {
    return new PhoneStateReceiver_MembersInjector(mBluetoothProvider);
  }

  @Override
  public void injectMembers(PhoneStateReceiver instance) {
    // A null target fails with an explicit NullPointerException message before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBluetoothProvider = mBluetoothProvider.get();
  }

  /**
   * Static variant with no null check; a null instance throws on the field write.
   */
  public static void injectMBluetoothProvider(
      PhoneStateReceiver instance, Provider<BluetoothProvider> mBluetoothProvider) {
    instance.mBluetoothProvider = mBluetoothProvider.get();
  }
}
