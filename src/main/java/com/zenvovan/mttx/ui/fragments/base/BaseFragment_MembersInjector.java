/*
 * Sets the bus field of a BaseFragment from a Provider. This happens either through injectMembers
 * on an injector built by create, or through the static injectDataBus helper.
 */
package com.zenvovan.mttx.ui.fragments.base;

import com.zenvovan.mttx.bus.BusProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<BusProvider> dataBusProvider;

  public BaseFragment_MembersInjector(Provider<BusProvider> dataBusProvider) {  
    this.dataBusProvider = dataBusProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<BusProvider> dataBusProvider) {  
      return new BaseFragment_MembersInjector(dataBusProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Rejects null first, so the failure names its cause instead of showing up as a bare
    // field-access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataBus = dataBusProvider.get();
  }

  public static void injectDataBus(BaseFragment instance, Provider<BusProvider> dataBusProvider) {
    instance.dataBus = dataBusProvider.get();
  }
}
