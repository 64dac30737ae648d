/*
 * Supplies MttxModule's Gson to Dagger without caching: each get() calls provideGson() again.
 */
package com.zenvovan.mttx;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MttxModule_ProvideGsonFactory implements Factory<Gson> {
  private final MttxModule module;

  public MttxModule_ProvideGsonFactory(MttxModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(MttxModule module) {
    return new MttxModule_ProvideGsonFactory(module);
  }

  /** Proxies {@link MttxModule#provideGson()}. */
  public static Gson proxyProvideGson(MttxModule instance) {
    // No null check here.
    return instance.provideGson();
  }
}
