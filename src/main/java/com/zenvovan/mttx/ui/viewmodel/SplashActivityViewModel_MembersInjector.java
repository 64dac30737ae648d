/*
 * Fills a SplashActivityViewModel's injectable fields from five providers: the four shared with
 * the base view model and one for the Bluetooth field named provider. The constructor and create
 * only store the providers. injectMembers calls get() on every provider each time it runs. The
 * static injectProvider sets just the Bluetooth field, leaving the others untouched.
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

public final class SplashActivityViewModel_MembersInjector
    implements MembersInjector<SplashActivityViewModel> {
  /**
   * Passed whole to the base injector rather than resolved here.
   */
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<ApplicationSharedData> mSharedDataProvider;

  private final Provider<BluetoothProvider> providerProvider;

  public SplashActivityViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<ApplicationSharedData> mSharedDataProvider,
      Provider<BluetoothProvider> providerProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
    this.mSharedDataProvider = mSharedDataProvider;
    this.providerProvider = providerProvider;
  }

  /**
   * Static factory with the same effect as the constructor; no provider is resolved at this point.
   */
  public static MembersInjector<SplashActivityViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<ApplicationSharedData> mSharedDataProvider,
      Provider<BluetoothProvider> providerProvider) {
    return new SplashActivityViewModel_MembersInjector(
        mNavigationControllerProvider,
        mUserManagerProvider,
        mPermissionsControllerProvider,
        mSharedDataProvider,
        providerProvider);
  }

  @Override
  public void injectMembers(SplashActivityViewModel instance) {
    // A null instance fails fast, before any get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The navigation field is set through the base class's injector; the remaining base fields are
    // assigned directly below.
    BaseViewModel_MembersInjector.injectMNavigationController(
        instance, mNavigationControllerProvider);
    instance.mUserManager = mUserManagerProvider.get();
    instance.mPermissionsController = mPermissionsControllerProvider.get();
    instance.mSharedData = mSharedDataProvider.get();
    // Filled last; the splash constructor calls clearCommandQueue on it right after its inject
    // call returns.
    instance.provider = providerProvider.get();
  }

  /**
   * Resolves the provider once and assigns only the provider field.
   */
  public static void injectProvider(
      SplashActivityViewModel instance, Provider<BluetoothProvider> providerProvider) {
    instance.provider = providerProvider.get();
  }
}
