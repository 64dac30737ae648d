/*
 * Lets the graph request an AccountManager by calling MttxModule.provideAccountManager. Its get()
 * fetches the application from the provider and asks the module each time, keeping no cached
 * instance of its own.
 */
package com.zenvovan.mttx;

import android.accounts.AccountManager;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MttxModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final MttxModule module;
  private final Provider<Application> applicationProvider;

  public MttxModule_ProvideAccountManagerFactory(
      MttxModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountManager get() {  
    // A null from the module fails here with a NullPointerException carrying the message below,
    // instead of being handed to callers.
    return Preconditions.checkNotNull(
        module.provideAccountManager(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountManager> create(
      MttxModule module, Provider<Application> applicationProvider) {
    return new MttxModule_ProvideAccountManagerFactory(module, applicationProvider);
  }

  /** Proxies {@link MttxModule#provideAccountManager(Application)}. */
  public static AccountManager proxyProvideAccountManager(
      MttxModule instance, Application application) {
    // Calls the module directly and skips the null check that get() applies.
    return instance.provideAccountManager(application);
  }
}
