/*
 * Fills a SetupFragmentViewModel's injectable fields from five providers: the four the base view
 * model uses and the Bluetooth provider. The constructor and create only store the providers.
 * injectMembers calls get() on each of them every time it runs, so whether instances are shared
 * depends on how each provider is scoped. The static injectBluetoothProvider sets only the
 * Bluetooth field.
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

public final class SetupFragmentViewModel_MembersInjector implements MembersInjector<SetupFragmentViewModel> {
  /**
   * Kept as a provider rather than a value, because the base injector receives the provider
   * itself.
   */
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<ApplicationSharedData> mSharedDataProvider;

  private final Provider<BluetoothProvider> bluetoothProvider;

  public SetupFragmentViewModel_MembersInjector(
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
   * Static factory equivalent to calling the constructor; nothing is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<SetupFragmentViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<ApplicationSharedData> mSharedDataProvider,
      Provider<BluetoothProvider> bluetoothProvider) {
    return new SetupFragmentViewModel_MembersInjector(
        mNavigationControllerProvider,
        mUserManagerProvider,
        mPermissionsControllerProvider,
        mSharedDataProvider,
        bluetoothProvider);
  }

  @Override
  public void injectMembers(SetupFragmentViewModel instance) {
    // A null instance is rejected before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The navigation field goes through the base class's injector. The other base fields are
    // assigned directly here, which requires them to be accessible from this package.
    BaseViewModel_MembersInjector.injectMNavigationController(
        instance, mNavigationControllerProvider);
    instance.mUserManager = mUserManagerProvider.get();
    instance.mPermissionsController = mPermissionsControllerProvider.get();
    instance.mSharedData = mSharedDataProvider.get();
    // The subclass field is set last. The view model's constructor uses it as soon as its inject
    // call returns.
    instance.bluetoothProvider = bluetoothProvider.get();
  }

  /**
   * Sets only the Bluetooth field and leaves the base fields as they are.
   */
  public static void injectBluetoothProvider(
      SetupFragmentViewModel instance, Provider<BluetoothProvider> bluetoothProvider) {
    instance.bluetoothProvider = bluetoothProvider.get();
  }
}
