/*
 * Lets the graph request a BluetoothProvider through MttxModule.provideBluetoothProvider, fed by
 * application and shared-data providers. Each get() fetches both inputs and asks the module again,
 * making a new BluetoothProvider each time; the component's DoubleCheck wrapper is what keeps a
 * single instance.
 */
package com.zenvovan.mttx;

import android.app.Application;

import com.zenvovan.mttx.bluetooth.BluetoothProvider;
import com.zenvovan.mttx.data.ApplicationSharedData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MttxModule_ProvideBluetoothProviderFactory
    implements Factory<BluetoothProvider> {
  private final MttxModule module;
  private final Provider<Application> appProvider;
  private final Provider<ApplicationSharedData> applicationSharedDataProvider;

  public MttxModule_ProvideBluetoothProviderFactory(
      MttxModule module,
      Provider<Application> appProvider,
      Provider<ApplicationSharedData> applicationSharedDataProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.applicationSharedDataProvider = applicationSharedDataProvider;
  }

  @Override
  public BluetoothProvider get() {  
    // Getting shared data here may build it on first use, which in turn pulls the application and
    // Gson. A null result from the module fails with NullPointerException and the message below.
    return Preconditions.checkNotNull(
        module.provideBluetoothProvider(appProvider.get(), applicationSharedDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BluetoothProvider> create(
      MttxModule module,
      Provider<Application> appProvider,
      Provider<ApplicationSharedData> applicationSharedDataProvider) {
    return new MttxModule_ProvideBluetoothProviderFactory(
        module, appProvider, applicationSharedDataProvider);
  }

  /** Proxies {@link MttxModule#provideBluetoothProvider(Application, ApplicationSharedData)}. */
  public static BluetoothProvider proxyProvideBluetoothProvider(
      MttxModule instance,
      Application app,
      ApplicationSharedData applicationSharedData) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideBluetoothProvider(app, applicationSharedData);
  }
}
