/*
 * Supplies the Application from MttxModule to Dagger. get() asks the module again on each call and
 * rejects null, create() wraps a module in a new factory, and the static proxy calls the module
 * with no null check.
 */
package com.zenvovan.mttx;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MttxModule_ProvideApplicationFactory implements Factory<Application> {
  private final MttxModule module;

  public MttxModule_ProvideApplicationFactory(MttxModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(MttxModule module) {
    return new MttxModule_ProvideApplicationFactory(module);
  }

  /** Proxies {@link MttxModule#provideApplication()}. */
  public static Application proxyProvideApplication(MttxModule instance) {
    return instance.provideApplication();
  }
}
