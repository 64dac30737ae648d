/*
 * Lets the graph request a NavigationController by calling MttxModule.provideNavigationController.
 * It needs no inputs and caches nothing, so each get() makes a new controller.
 */
package com.zenvovan.mttx;

import com.zenvovan.mttx.utils.NavigationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MttxModule_ProvideNavigationControllerFactory
    implements Factory<NavigationController> {
  private final MttxModule module;

  public MttxModule_ProvideNavigationControllerFactory(MttxModule module) {
    this.module = module;
  }

  @Override
  public NavigationController get() {  
    // A null from the module fails here with NullPointerException rather than reaching callers.
    return Preconditions.checkNotNull(
        module.provideNavigationController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationController> create(MttxModule module) {
    return new MttxModule_ProvideNavigationControllerFactory(module);
  }

  /** Proxies {@link MttxModule#provideNavigationController()}. */
  public static NavigationController proxyProvideNavigationController(MttxModule instance) {
    // Skips the null check that get() applies.
    return instance.provideNavigationController();
  }
}
