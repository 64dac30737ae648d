/*
 * Supplies MttxModule's BusProvider to Dagger without caching. Each get() calls provideBus() anew,
 * so whether one bus is shared is up to the module. A null result throws NullPointerException with
 * the message below.
 */
package com.zenvovan.mttx;

import com.zenvovan.mttx.bus.BusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MttxModule_ProvideBusFactory implements Factory<BusProvider> {
  private final MttxModule module;

  public MttxModule_ProvideBusFactory(MttxModule module) {
    this.module = module;
  }

  @Override
  public BusProvider get() {
    return Preconditions.checkNotNull(
        module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BusProvider> create(MttxModule module) {
    return new MttxModule_ProvideBusFactory(module);
  }

  /** Proxies {@link MttxModule#provideBus()}. */
  public static BusProvider proxyProvideBus(MttxModule instance) {
    // Skips the null check that get() applies.
    return instance.provideBus();
  }
}
