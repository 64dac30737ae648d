/*
 * Declares the injection entry points for one application-wide graph built from MttxModule. Each
 * method takes an object created elsewhere and fills its injected fields. Under the Singleton
 * scope, each scoped binding is created at most once per component instance, so every object
 * injected through the same component shares the same instances.
 */
package com.zenvovan.mttx;

import com.zenvovan.mttx.broadcasts.AppsNotificationListenerService3;
import com.zenvovan.mttx.broadcasts.BluetoothStateReceiver;
import com.zenvovan.mttx.broadcasts.PhoneStateReceiver;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;
import com.zenvovan.mttx.ui.adapters.SceneAdapter;
import com.zenvovan.mttx.ui.fragments.base.BaseFragment;
import com.zenvovan.mttx.ui.viewmodel.BellmanDialogViewModel;
import com.zenvovan.mttx.ui.viewmodel.ChangeTransmitterViewModel;
import com.zenvovan.mttx.ui.viewmodel.MainActivityViewModel;
import com.zenvovan.mttx.ui.viewmodel.SetupConnectionActivityViewModel;
import com.zenvovan.mttx.ui.viewmodel.SetupFragmentViewModel;
import com.zenvovan.mttx.ui.viewmodel.SplashActivityViewModel;
import com.zenvovan.mttx.ui.viewmodel.WelcomeActivityViewModel;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;
import com.zenvovan.mttx.utils.NavigationController;
import com.zenvovan.mttx.utils.PermissionsController;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {MttxModule.class})
public interface MttxApplicationComponent {

    /**
     * Inject dependencies to the application.
     */
    void injectApplication(MttxApplication mttxApplication);
    // Overloads are chosen by the declared type at the call site, so a subclass passed through a
    // base-class reference gets only that base type's injection; call inject with the most
    // specific type you hold.
    void inject(BaseActivity baseActivity);
    void inject(BaseFragment baseFragment);
    void inject(MainActivityViewModel mainActivityViewModel);
    void inject(BaseViewModel baseViewModel);
    void inject(NavigationController navigationController);
    void inject(PermissionsController permissionsController);
    void inject(AppsNotificationListenerService3 appsNotificationListenerService);
    void inject(PhoneStateReceiver phoneStateReceiver);
    void inject(SplashActivityViewModel splashActivityViewModel);
    void inject(SceneAdapter sceneAdapter);
    void inject(SetupFragmentViewModel setupFragmentViewModel);
    void inject(BluetoothStateReceiver bluetoothStateReceiver);
    void inject(SetupConnectionActivityViewModel setupConnectionActivityViewModel);
    void inject(WelcomeActivityViewModel welcomeActivityViewModel);
    void inject(BellmanDialogViewModel bellmanDialogViewModel);
    void inject(ChangeTransmitterViewModel changeTransmitterViewModel);

}
