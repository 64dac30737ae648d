/*
 * Injects the shared application data into a SceneAdapter by taking one value from the held
 * provider on each call. The instance path rejects a null target with a NullPointerException,
 * while the static helper assigns straight from a provider the caller passes in and has no null
 * check of its own.
 */
package com.zenvovan.mttx.ui.adapters;

import com.zenvovan.mttx.data.ApplicationSharedData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneAdapter_MembersInjector implements MembersInjector<SceneAdapter> {
  private final Provider<ApplicationSharedData> mApplicationSharedDataProvider;

  public SceneAdapter_MembersInjector(Provider<ApplicationSharedData> mApplicationSharedDataProvider) {
    this.mApplicationSharedDataProvider = mApplicationSharedDataProvider;
  }

  public static MembersInjector<SceneAdapter> create(Provider<ApplicationSharedData> mApplicationSharedDataProvider) {
    return new SceneAdapter_MembersInjector(mApplicationSharedDataProvider);
  }

  @Override
  public void injectMembers(SceneAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() is made on every injection, so whether adapters share one
    // ApplicationSharedData depends on how the provider is scoped.
    instance.mApplicationSharedData = mApplicationSharedDataProvider.get();
  }

  public static void injectMApplicationSharedData(SceneAdapter instance, Provider<ApplicationSharedData> mApplicationSharedDataProvider) {
    instance.mApplicationSharedData = mApplicationSharedDataProvider.get();
  }
}
