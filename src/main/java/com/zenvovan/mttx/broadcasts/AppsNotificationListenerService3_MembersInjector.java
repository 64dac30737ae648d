/*
 * Dagger members injector that sets the BluetoothProvider field of
 * AppsNotificationListenerService3 from a Provider. It works either through an instance built by
 * create and injectMembers, or through the static injectMBluetoothProvider. Each injection asks
 * the provider for a value again, so the provider passed in decides whether instances are shared.
 */
package com.zenvovan.mttx.broadcasts;

import com.zenvovan.mttx.bluetooth.BluetoothProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppsNotificationListenerService3_MembersInjector
    implements MembersInjector<AppsNotificationListenerService3> {
  private final Provider<BluetoothProvider> mBluetoothProvider;

  public AppsNotificationListenerService3_MembersInjector(
      Provider<BluetoothProvider> mBluetoothProvider) {
    this.mBluetoothProvider = mBluetoothProvider;
  }

  public static MembersInjector<AppsNotificationListenerService3> create(
      Provider<BluetoothProvider> mBluetoothProvider) {
    return new AppsNotificationListenerService3_MembersInjector(mBluetoothProvider);
  }

  @Override
  public void injectMembers(AppsNotificationListenerService3 instance) {
    // A null target fails with an explicit NullPointerException message before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBluetoothProvider = mBluetoothProvider.get();
  }

  /**
   * Static variant that takes the provider per call and skips the null check.
   */
  public static void injectMBluetoothProvider(
      AppsNotificationListenerService3 instance, Provider<BluetoothProvider> mBluetoothProvider) {
    instance.mBluetoothProvider = mBluetoothProvider.get();
  }
}
