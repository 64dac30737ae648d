/*
 * Dagger MembersInjector for SetupConnectionActivityViewModel that fills its injected fields from
 * the providers it holds. The constructor and the static create factory only store the five
 * providers. injectMembers reads each provider on every call and assigns the results. The
 * navigation controller is passed to BaseViewModel_MembersInjector as a provider, while the other
 * four fields get values.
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

public final class SetupConnectionActivityViewModel_MembersInjector
    implements MembersInjector<SetupConnectionActivityViewModel> {
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<ApplicationSharedData> mSharedDataProvider;

  private final Provider<BluetoothProvider> bluetoothProvider;

  public SetupConnectionActivityViewModel_MembersInjector(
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

  public static MembersInjector<SetupConnectionActivityViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<ApplicationSharedData> mSharedDataProvider,
      Provider<BluetoothProvider> bluetoothProvider) {
    return new SetupConnectionActivityViewModel_MembersInjector(
        mNavigationControllerProvider,
        mUserManagerProvider,
        mPermissionsControllerProvider,
        mSharedDataProvider,
        bluetoothProvider);
  }

  @Override
  public void injectMembers(SetupConnectionActivityViewModel instance) {
    // A null instance fails at once with a NullPointerException rather than partway through the
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's helper receives the provider, not a value, and resolves the navigation
    // controller itself.
    BaseViewModel_MembersInjector.injectMNavigationController(
        instance, mNavigationControllerProvider);
    instance.mUserManager = mUserManagerProvider.get();
    instance.mPermissionsController = mPermissionsControllerProvider.get();
    instance.mSharedData = mSharedDataProvider.get();
    // Sets the field that the view model's constructor uses right after injection to pick the bond
    // manager type.
    instance.bluetoothProvider = bluetoothProvider.get();
  }

  /**
   * Sets only bluetoothProvider, reading its provider once, and leaves the base-class fields
   * untouched.
   */
  public static void injectBluetoothProvider(
      SetupConnectionActivityViewModel instance, Provider<BluetoothProvider> bluetoothProvider) {
    instance.bluetoothProvider = bluetoothProvider.get();
  }
}
