/*
 * Supplies a UserManager to Dagger by calling the module's provideUserManager with an
 * ApplicationSharedData taken from its provider on each get. create binds one module and provider
 * into a factory, and proxyProvideUserManager calls the module method directly, without the null
 * check.
 */
package com.zenvovan.mttx;

import com.zenvovan.mttx.data.ApplicationSharedData;
import com.zenvovan.mttx.data.managers.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MttxModule_ProvideUserManagerFactory
    implements Factory<UserManager> {
  private final MttxModule module;

  private final Provider<ApplicationSharedData> applicationSharedDataProvider;

  public MttxModule_ProvideUserManagerFactory(
      MttxModule module, Provider<ApplicationSharedData> applicationSharedDataProvider) {
    this.module = module;
    this.applicationSharedDataProvider = applicationSharedDataProvider;
  }

  @Override
  public UserManager get() {
    // A fresh ApplicationSharedData is fetched on every call, and a null UserManager from the
    // module throws a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideUserManager(applicationSharedDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserManager> create(
      MttxModule module, Provider<ApplicationSharedData> applicationSharedDataProvider) {
    return new MttxModule_ProvideUserManagerFactory(module, applicationSharedDataProvider);
  }

  /** Proxies {@link MttxModule#provideUserManager(ApplicationSharedData)}. */
  public static UserManager proxyProvideUserManager(
      MttxModule instance, ApplicationSharedData applicationSharedData) {
    return instance.provideUserManager(applicationSharedData);
  }
}
