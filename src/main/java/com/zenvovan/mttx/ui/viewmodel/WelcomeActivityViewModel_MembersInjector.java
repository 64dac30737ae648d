/*
 * Fills a WelcomeActivityViewModel's injectable fields from five providers: navigation, user
 * manager, permissions controller, shared data and Bluetooth. The constructor and create only
 * store them. injectMembers calls get() on each provider per invocation and assigns the result.
 * injectBluetoothProvider lets a caller set the Bluetooth field alone.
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

public final class WelcomeActivityViewModel_MembersInjector
    implements MembersInjector<WelcomeActivityViewModel> {
  /**
   * Handed unresolved to the base injector, which sets the navigation field.
   */
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<ApplicationSharedData> mSharedDataProvider;

  private final Provider<BluetoothProvider> bluetoothProvider;

  public WelcomeActivityViewModel_MembersInjector(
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
   * Static factory equivalent to the constructor; providers are stored, not resolved.
   */
  public static MembersInjector<WelcomeActivityViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<ApplicationSharedData> mSharedDataProvider,
      Provider<BluetoothProvider> bluetoothProvider) {
    return new WelcomeActivityViewModel_MembersInjector(
        mNavigationControllerProvider,
        mUserManagerProvider,
        mPermissionsControllerProvider,
        mSharedDataProvider,
        bluetoothProvider);
  }

  @Override
  public void injectMembers(WelcomeActivityViewModel instance) {
    // Rejects a null target before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields come first: navigation through the base injector, then user manager, permissions
    // controller and shared data by direct assignment.
    BaseViewModel_MembersInjector.injectMNavigationController(
        instance, mNavigationControllerProvider);
    instance.mUserManager = mUserManagerProvider.get();
    instance.mPermissionsController = mPermissionsControllerProvider.get();
    instance.mSharedData = mSharedDataProvider.get();
    // The view model's constructor relies on this being set once its inject call returns, since
    // askForEnableBluetooth later reads it.
    instance.bluetoothProvider = bluetoothProvider.get();
  }

  /**
   * Resolves only the Bluetooth provider; the base fields keep whatever values they had.
   */
  public static void injectBluetoothProvider(
      WelcomeActivityViewModel instance, Provider<BluetoothProvider> bluetoothProvider) {
    instance.bluetoothProvider = bluetoothProvider.get();
  }
}
