/*
 * A Dagger members injector that fills the four injected fields of a BaseSetupFragmentViewModel
 * from providers. The providers are stored at construction. Each injectMembers call asks every
 * provider for a value, so whether instances are shared depends on how each provider is bound.
 */
package com.zenvovan.mttx.ui.viewmodel.base;

import com.zenvovan.mttx.data.ApplicationSharedData;
import com.zenvovan.mttx.data.managers.UserManager;
import com.zenvovan.mttx.utils.NavigationController;
import com.zenvovan.mttx.utils.PermissionsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSetupFragmentViewModel_MembersInjector
  implements MembersInjector<BaseSetupFragmentViewModel>
{
  private final Provider<NavigationController> mNavigationControllerProvider;
  private final Provider<UserManager> mUserManagerProvider;
  private final Provider<PermissionsController> mPermissionsControllerProvider;
  private final Provider<ApplicationSharedData> mSharedDataProvider;
  
  public BaseSetupFragmentViewModel_MembersInjector(Provider<NavigationController> navigationControllerProvider, Provider<UserManager> userManagerProvider, Provider<PermissionsController> permissionsControllerProvider, Provider<ApplicationSharedData> sharedDataProvider)
  {
    mNavigationControllerProvider = navigationControllerProvider;
    mUserManagerProvider = userManagerProvider;
    mPermissionsControllerProvider = permissionsControllerProvider;
    mSharedDataProvider = sharedDataProvider;
  }
  
  /**
   * A static factory that does the same as the constructor and takes the providers in the same
   * order.
   */
  public static MembersInjector<BaseSetupFragmentViewModel> create(Provider<NavigationController> navigationControllerProvider, Provider<UserManager> userManagerProvider, Provider<PermissionsController> permissionsControllerProvider, Provider<ApplicationSharedData> sharedDataProvider)
  {
    return new BaseSetupFragmentViewModel_MembersInjector(navigationControllerProvider, userManagerProvider, permissionsControllerProvider, sharedDataProvider);
  }
  
  @Override
  public void injectMembers(BaseSetupFragmentViewModel model)
  {
    // A null target fails at once with a NullPointerException instead of failing on the first
    // field write.
    if (model == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mNavigationController is protected in BaseViewModel and is reachable here because both
    // classes share a package; the other three fields are public.
    model.mNavigationController = mNavigationControllerProvider.get();
    model.mUserManager = mUserManagerProvider.get();
    model.mPermissionsController = mPermissionsControllerProvider.get();
    model.mSharedData = mSharedDataProvider.get();
  }
}
