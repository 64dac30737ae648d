/*
 * Dagger members injector for MainActivity. It holds one provider per injected field. In
 * injectMembers it first fills the four fields declared in BaseActivity through
 * BaseActivity_MembersInjector, and then the manager field declared in MainActivity. Each call
 * asks the providers for values at that moment, so whether instances are shared is decided by the
 * providers themselves. create is a static factory equivalent to the constructor, and
 * injectManager sets only the manager field.
 */
package com.zenvovan.mttx.ui.activities;

import android.accounts.AccountManager;

import com.zenvovan.mttx.bus.BusProvider;
import com.zenvovan.mttx.data.ApplicationSharedData;
import com.zenvovan.mttx.ui.activities.base.BaseActivity_MembersInjector;
import com.zenvovan.mttx.utils.NavigationController;
import com.zenvovan.mttx.utils.PermissionsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are kept instead of values, so each injection fetches its objects when it runs.
   */
  private final Provider<BusProvider> mDataBusProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<ApplicationSharedData> mApplicationSharedDataProvider;

  private final Provider<AccountManager> managerProvider;

  public MainActivity_MembersInjector(
      Provider<BusProvider> mDataBusProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<ApplicationSharedData> mApplicationSharedDataProvider,
      Provider<AccountManager> managerProvider) {
    this.mDataBusProvider = mDataBusProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
    this.mApplicationSharedDataProvider = mApplicationSharedDataProvider;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<BusProvider> mDataBusProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<ApplicationSharedData> mApplicationSharedDataProvider,
      Provider<AccountManager> managerProvider) {
    return new MainActivity_MembersInjector(
        mDataBusProvider,
        mNavigationControllerProvider,
        mPermissionsControllerProvider,
        mApplicationSharedDataProvider,
        managerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance fails at once with a clear message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first and subclass fields after them, which matches the order
    // Dagger injects a class hierarchy.
    BaseActivity_MembersInjector.injectMDataBus(instance, mDataBusProvider);
    BaseActivity_MembersInjector.injectMNavigationController(
        instance, mNavigationControllerProvider);
    BaseActivity_MembersInjector.injectMPermissionsController(
        instance, mPermissionsControllerProvider);
    BaseActivity_MembersInjector.injectMApplicationSharedData(
        instance, mApplicationSharedDataProvider);
    // The field is package-private, and that is what lets this class in the same package assign it
    // directly.
    instance.manager = managerProvider.get();
  }

  public static void injectManager(MainActivity instance, Provider<AccountManager> managerProvider) {
    instance.manager = managerProvider.get();
  }
}
