/*
 * Lets the graph request ApplicationSharedData through MttxModule.provideApplicationSharedData,
 * fed by application and Gson providers. Each get() fetches both inputs and calls the module
 * again, so it builds a new object every time; the component wraps it in DoubleCheck to keep one
 * instance.
 */
package com.zenvovan.mttx;

import android.app.Application;

import com.zenvovan.mttx.data.ApplicationSharedData;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MttxModule_ProvideApplicationSharedDataFactory
    implements Factory<ApplicationSharedData> {
  private final MttxModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;

  public MttxModule_ProvideApplicationSharedDataFactory(
      MttxModule module, Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApplicationSharedData get() {
    // Both providers are read on every call; because the component passes caching providers, they
    // return the same Application and Gson each time. A null result from the module fails with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideApplicationSharedData(applicationProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplicationSharedData> create(
      MttxModule module, Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    return new MttxModule_ProvideApplicationSharedDataFactory(
        module, applicationProvider, gsonProvider);
  }

  /** Proxies {@link MttxModule#provideApplicationSharedData(Application, Gson)}. */
  public static ApplicationSharedData proxyProvideApplicationSharedData(
      MttxModule instance, Application application, Gson gson) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideApplicationSharedData(application, gson);
  }
}
