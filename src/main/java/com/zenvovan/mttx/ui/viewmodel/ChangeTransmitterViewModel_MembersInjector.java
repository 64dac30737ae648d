/*
 * Injector for the change-transmitter view model. It keeps five Providers, and on injectMembers it
 * pulls one value from each. The navigation controller is set through the base-class helper and
 * the other four fields are set directly. A separate static helper sets only the Bluetooth field.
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

public final class ChangeTransmitterViewModel_MembersInjector implements MembersInjector<ChangeTransmitterViewModel> {
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<ApplicationSharedData> mSharedDataProvider;

  /**
   * Holds the Provider; the view model's field of the same name holds the BluetoothProvider
   * obtained from it.
   */
  private final Provider<BluetoothProvider> mBluetoothProvider;

  public ChangeTransmitterViewModel_MembersInjector(
    Provider<NavigationController> mNavigationControllerProvider, 
    Provider<UserManager> mUserManagerProvider, 
    Provider<PermissionsController> mPermissionsControllerProvider, 
    Provider<ApplicationSharedData> mSharedDataProvider, 
    Provider<BluetoothProvider> mBluetoothProvider) {  
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
    this.mSharedDataProvider = mSharedDataProvider;
    this.mBluetoothProvider = mBluetoothProvider;
  }

  /**
   * Static factory; its arguments go to the constructor unchanged and in the same order.
   */
  public static MembersInjector<ChangeTransmitterViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider, 
      Provider<UserManager> mUserManagerProvider, 
      Provider<PermissionsController> mPermissionsControllerProvider, 
      Provider<ApplicationSharedData> mSharedDataProvider, 
      Provider<BluetoothProvider> mBluetoothProvider) {  
      return new ChangeTransmitterViewModel_MembersInjector(
          mNavigationControllerProvider, 
          mUserManagerProvider, 
          mPermissionsControllerProvider, 
          mSharedDataProvider, 
          mBluetoothProvider);
  }

  @Override
  public void injectMembers(ChangeTransmitterViewModel instance) {
    // A null target fails fast with a descriptive NullPointerException before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class navigation field is set first through its helper; the next three assignments
    // cover the remaining inherited fields.
    BaseViewModel_MembersInjector.injectMNavigationController(
        instance, mNavigationControllerProvider);
    instance.mUserManager = mUserManagerProvider.get();
    instance.mPermissionsController = mPermissionsControllerProvider.get();
    instance.mSharedData = mSharedDataProvider.get();
    // The subclass's own field is set last, from one get call on its provider.
    instance.mBluetoothProvider = mBluetoothProvider.get();
  }

  /**
   * Sets only the Bluetooth field; callers that also need the base fields must use injectMembers.
   */
  public static void injectMBluetoothProvider(
      ChangeTransmitterViewModel instance, Provider<BluetoothProvider> mBluetoothProvider) {
    instance.mBluetoothProvider = mBluetoothProvider.get();
  }
}
