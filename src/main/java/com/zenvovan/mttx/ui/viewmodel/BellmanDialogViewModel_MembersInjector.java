/*
 * Injector that fills a dialog view model's fields from five Providers. The navigation controller
 * is set through the base-class helper; the user manager, permissions controller, shared data and
 * Bluetooth provider are assigned directly. Each injectMembers call invokes get once on every
 * provider, so the scope of the supplied providers decides whether instances are shared between
 * view models.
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

public final class BellmanDialogViewModel_MembersInjector implements MembersInjector<BellmanDialogViewModel> {
  /**
   * The injector keeps the Providers, not their values, so values are fetched at each injection
   * rather than once at construction.
   */
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<ApplicationSharedData> mSharedDataProvider;

  private final Provider<BluetoothProvider> bluetoothProvider;

  public BellmanDialogViewModel_MembersInjector(Provider<NavigationController> mNavigationControllerProvider, Provider<UserManager> mUserManagerProvider, Provider<PermissionsController> mPermissionsControllerProvider, Provider<ApplicationSharedData> mSharedDataProvider, Provider<BluetoothProvider> bluetoothProvider) {  
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
    this.mSharedDataProvider = mSharedDataProvider;
    this.bluetoothProvider = bluetoothProvider;
  }

  /**
   * Static factory equal to the constructor; it takes the providers in the same order.
   */
  public static MembersInjector<BellmanDialogViewModel> create(Provider<NavigationController> mNavigationControllerProvider, Provider<UserManager> mUserManagerProvider, Provider<PermissionsController> mPermissionsControllerProvider, Provider<ApplicationSharedData> mSharedDataProvider, Provider<BluetoothProvider> bluetoothProvider) {  
      return new BellmanDialogViewModel_MembersInjector(mNavigationControllerProvider, mUserManagerProvider, mPermissionsControllerProvider, mSharedDataProvider, bluetoothProvider);
  }

  @Override
  public void injectMembers(BellmanDialogViewModel instance) {
    // Null is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The navigation field is set through the base class's static helper, while the other three
    // inherited fields are assigned directly.
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider);
    instance.mUserManager = mUserManagerProvider.get();
    instance.mPermissionsController = mPermissionsControllerProvider.get();
    instance.mSharedData = mSharedDataProvider.get();
    // Bluetooth provider comes last; it is the only field declared by the dialog view model
    // itself.
    instance.bluetoothProvider = bluetoothProvider.get();
  }

  /**
   * Sets just the Bluetooth field and skips the null check that injectMembers performs, so a null
   * instance fails on the assignment instead.
   */
  public static void injectBluetoothProvider(BellmanDialogViewModel instance, Provider<BluetoothProvider> bluetoothProvider) {
    instance.bluetoothProvider = bluetoothProvider.get();
  }
}
