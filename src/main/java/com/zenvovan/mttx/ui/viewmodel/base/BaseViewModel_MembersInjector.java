/*
 * A Dagger members injector for BaseViewModel. It keeps one provider per injected field, and on
 * each injectMembers call it pulls a value from every provider into the target. Because it accepts
 * any BaseViewModel, a subclass passed to it receives the same four fields.
 */
package com.zenvovan.mttx.ui.viewmodel.base;

import com.zenvovan.mttx.data.ApplicationSharedData;
import com.zenvovan.mttx.data.managers.UserManager;
import com.zenvovan.mttx.utils.NavigationController;
import com.zenvovan.mttx.utils.PermissionsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector
  implements MembersInjector<BaseViewModel>
{
  private final Provider<NavigationController> mNavigationControllerProvider;
  private final Provider<UserManager> mUserManagerProvider;
  private final Provider<PermissionsController> mPermissionsControllerProvider;
  private final Provider<ApplicationSharedData> mSharedDataProvider;
  
  public BaseViewModel_MembersInjector(Provider<NavigationController> navigationControllerProvider, Provider<UserManager> userManagerProvider, Provider<PermissionsController> permissionsControllerProvider, Provider<ApplicationSharedData> sharedDataProvider)
  {
    mNavigationControllerProvider = navigationControllerProvider;
    mUserManagerProvider = userManagerProvider;
    mPermissionsControllerProvider = permissionsControllerProvider;
    mSharedDataProvider = sharedDataProvider;
  }
  
  public static MembersInjector<BaseViewModel> create(Provider<NavigationController> navigationControllerProvider, Provider<UserManager> userManagerProvider, Provider<PermissionsController> permissionsControllerProvider, Provider<ApplicationSharedData> sharedDataProvider)
  {
    return new BaseViewModel_MembersInjector(navigationControllerProvider, userManagerProvider, permissionsControllerProvider, sharedDataProvider);
  }
  
  @Override
  public void injectMembers(BaseViewModel model)
  {
    // Rejects a null target before touching any field.
    if (model == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are the same four assignments as in the setup view model injector, since each injector
    // lists the injected fields separately.
    model.mNavigationController = mNavigationControllerProvider.get();
    model.mUserManager = mUserManagerProvider.get();
    model.mPermissionsController = mPermissionsControllerProvider.get();
    model.mSharedData = mSharedDataProvider.get();
  }
  
  /**
   * Sets only the navigation controller and leaves the other three fields untouched; the provider
   * is queried once per call.
   */
  public static void injectMNavigationController(BaseViewModel model, Provider<NavigationController> provider)
  {
    model.mNavigationController = provider.get();
  }
}
