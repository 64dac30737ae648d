/*
 * Injects MainActivityViewModel's fields from Dagger Providers: one provider is kept for each
 * injected field. injectMembers calls get() on each provider and assigns the result, so scoping of
 * the instances depends on the providers it was built with.
 */
package com.zenvovan.mttx.ui.viewmodel;

import com.zenvovan.mttx.bluetooth.BluetoothProvider;
import com.zenvovan.mttx.data.ApplicationSharedData;
import com.zenvovan.mttx.data.managers.UserManager;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel_MembersInjector;
import com.zenvovan.mttx.utils.NavigationController;
import com.zenvovan.mttx.utils.PermissionsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityViewModel_MembersInjector implements MembersInjector<MainActivityViewModel> {
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<ApplicationSharedData> mSharedDataProvider;

  private final Provider<BluetoothProvider> bluetoothProvider;

  public MainActivityViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<ApplicationSharedData> mSharedDataProvider,
      Provider<BluetoothProvider> bluetoothProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
    this.mSharedDataProvider = mSharedDataProvider;
    this.bluetoothProvider = bluetoothProvider;
  }

  /**
   * Static factory that just passes the five providers to the constructor.
   */
  public static MembersInjector<MainActivityViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<ApplicationSharedData> mSharedDataProvider,
      Provider<BluetoothProvider> bluetoothProvider) {
    return new MainActivityViewModel_MembersInjector(
        mNavigationControllerProvider,
        mUserManagerProvider,
        mPermissionsControllerProvider,
        mSharedDataProvider,
        bluetoothProvider);
  }

  @Override
  public void injectMembers(MainActivityViewModel instance) {
    // A null target fails fast with an explicit message instead of a later field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The navigation controller goes through the base view model's injector helper; the other
    // fields are assigned directly.
    BaseViewModel_MembersInjector.injectMNavigationController(
        instance, mNavigationControllerProvider);
    instance.mUserManager = mUserManagerProvider.get();
    instance.mPermissionsController = mPermissionsControllerProvider.get();
    instance.mSharedData = mSharedDataProvider.get();
    instance.bluetoothProvider = bluetoothProvider.get();
  }

  /**
   * Injects only bluetoothProvider, leaving the base class fields untouched.
   */
  public static void injectBluetoothProvider(
      MainActivityViewModel instance, Provider<BluetoothProvider> bluetoothProvider) {
    instance.bluetoothProvider = bluetoothProvider.get();
  }
}
