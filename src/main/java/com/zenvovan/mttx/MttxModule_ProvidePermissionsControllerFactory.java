/*
 * Lets the graph request a PermissionsController by calling
 * MttxModule.providePermissionsController. It needs no inputs and caches nothing, so each get()
 * makes a new controller.
 */
package com.zenvovan.mttx;

import com.zenvovan.mttx.utils.PermissionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MttxModule_ProvidePermissionsControllerFactory
    implements Factory<PermissionsController> {
  private final MttxModule module;

  public MttxModule_ProvidePermissionsControllerFactory(MttxModule module) {
    this.module = module;
  }

  @Override
  public PermissionsController get() {  
    // A null from the module fails here with NullPointerException rather than reaching callers.
    return Preconditions.checkNotNull(
        module.providePermissionsController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionsController> create(MttxModule module) {
    return new MttxModule_ProvidePermissionsControllerFactory(module);
  }

  /** Proxies {@link MttxModule#providePermissionsController()}. */
  public static PermissionsController proxyProvidePermissionsController(MttxModule instance) {
    // Skips the null check that get() applies.
    return instance.providePermissionsController();
  }
}
