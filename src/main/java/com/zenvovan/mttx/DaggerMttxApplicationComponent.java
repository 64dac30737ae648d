/*
 * Builds the app's object graph from one MttxModule and fills the fields of activities, fragments,
 * view models, receivers, a notification listener and an adapter on request. The Builder requires
 * a module, then the constructor runs initialize once. Initialize wraps each module factory in a
 * caching provider and hands those providers to a members injector for each target type. Each
 * inject overload delegates to the injector built for its type, so all callers share one bus, one
 * pair of controllers, one shared-data object, one user manager and one Bluetooth provider for the
 * life of this component. Types with nothing to fill get a no-op injector.
 */
package com.zenvovan.mttx;

import android.app.Application;

import com.zenvovan.mttx.bluetooth.BluetoothProvider;
import com.zenvovan.mttx.broadcasts.AppsNotificationListenerService3;
import com.zenvovan.mttx.broadcasts.AppsNotificationListenerService3_MembersInjector;
import com.zenvovan.mttx.broadcasts.BluetoothStateReceiver;
import com.zenvovan.mttx.broadcasts.BluetoothStateReceiver_MembersInjector;
import com.zenvovan.mttx.broadcasts.PhoneStateReceiver;
import com.zenvovan.mttx.broadcasts.PhoneStateReceiver_MembersInjector;
import com.zenvovan.mttx.bus.BusProvider;
import com.zenvovan.mttx.data.ApplicationSharedData;
import com.zenvovan.mttx.data.managers.UserManager;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;
import com.zenvovan.mttx.ui.activities.base.BaseActivity_MembersInjector;
import com.zenvovan.mttx.ui.adapters.SceneAdapter;
import com.zenvovan.mttx.ui.adapters.SceneAdapter_MembersInjector;
import com.zenvovan.mttx.ui.fragments.base.BaseFragment;
import com.zenvovan.mttx.ui.fragments.base.BaseFragment_MembersInjector;
import com.zenvovan.mttx.ui.viewmodel.BellmanDialogViewModel;
import com.zenvovan.mttx.ui.viewmodel.BellmanDialogViewModel_MembersInjector;
import com.zenvovan.mttx.ui.viewmodel.ChangeTransmitterViewModel;
import com.zenvovan.mttx.ui.viewmodel.ChangeTransmitterViewModel_MembersInjector;
import com.zenvovan.mttx.ui.viewmodel.MainActivityViewModel;
import com.zenvovan.mttx.ui.viewmodel.MainActivityViewModel_MembersInjector;
import com.zenvovan.mttx.ui.viewmodel.SetupConnectionActivityViewModel;
import com.zenvovan.mttx.ui.viewmodel.SetupConnectionActivityViewModel_MembersInjector;
import com.zenvovan.mttx.ui.viewmodel.SetupFragmentViewModel;
import com.zenvovan.mttx.ui.viewmodel.SetupFragmentViewModel_MembersInjector;
import com.zenvovan.mttx.ui.viewmodel.SplashActivityViewModel;
import com.zenvovan.mttx.ui.viewmodel.SplashActivityViewModel_MembersInjector;
import com.zenvovan.mttx.ui.viewmodel.WelcomeActivityViewModel;
import com.zenvovan.mttx.ui.viewmodel.WelcomeActivityViewModel_MembersInjector;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel_MembersInjector;
import com.zenvovan.mttx.utils.NavigationController;
import com.zenvovan.mttx.utils.PermissionsController;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMttxApplicationComponent implements MttxApplicationComponent {
  /**
   * Each Provider field is a DoubleCheck wrapper: the first get() asks the module factory for an
   * object, and every later get() returns that same object, even across threads.
   */
  private Provider<BusProvider> provideBusProvider;

  private Provider<NavigationController> provideNavigationControllerProvider;

  private Provider<PermissionsController> providePermissionsControllerProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<ApplicationSharedData> provideApplicationSharedDataProvider;

  /**
   * Each MembersInjector field holds the providers its target type needs and sets that type's
   * fields when inject is called; it never creates the target object itself.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<UserManager> provideUserManagerProvider;

  private Provider<BluetoothProvider> provideBluetoothProvider;

  private MembersInjector<MainActivityViewModel> mainActivityViewModelMembersInjector;

  private MembersInjector<BaseViewModel> baseViewModelMembersInjector;

  private MembersInjector<AppsNotificationListenerService3>
      appsNotificationListenerService3MembersInjector;

  private MembersInjector<PhoneStateReceiver> phoneStateReceiverMembersInjector;

  private MembersInjector<SplashActivityViewModel> splashActivityViewModelMembersInjector;

  private MembersInjector<SceneAdapter> sceneAdapterMembersInjector;

  private MembersInjector<SetupFragmentViewModel> setupFragmentViewModelMembersInjector;

  private MembersInjector<BluetoothStateReceiver> bluetoothStateReceiverMembersInjector;

  private MembersInjector<SetupConnectionActivityViewModel>
      setupConnectionActivityViewModelMembersInjector;

  private MembersInjector<WelcomeActivityViewModel> welcomeActivityViewModelMembersInjector;

  private MembersInjector<BellmanDialogViewModel> bellmanDialogViewModelMembersInjector;

  private MembersInjector<ChangeTransmitterViewModel> changeTransmitterViewModelMembersInjector;

  /**
   * Reachable only through Builder.build, which has already checked that a module is present, so
   * initialize can read builder.mttxModule without a null check.
   */
  private DaggerMttxApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider fields as they stand at that moment, so
   * a provider must be assigned before any factory or injector that takes it, or a null would be
   * captured instead.
   */
  private void initialize(final Builder builder) {

    // The bus, both controllers, the application and Gson need only the module, so they are built
    // first and can feed the bindings below.
    this.provideBusProvider =
        DoubleCheck.provider(MttxModule_ProvideBusFactory.create(builder.mttxModule));

    this.provideNavigationControllerProvider =
        DoubleCheck.provider(
            MttxModule_ProvideNavigationControllerFactory.create(builder.mttxModule));

    this.providePermissionsControllerProvider =
        DoubleCheck.provider(
            MttxModule_ProvidePermissionsControllerFactory.create(builder.mttxModule));

    this.provideApplicationProvider =
        DoubleCheck.provider(MttxModule_ProvideApplicationFactory.create(builder.mttxModule));

    this.provideGsonProvider =
        DoubleCheck.provider(MttxModule_ProvideGsonFactory.create(builder.mttxModule));

    // Shared data takes the application and Gson providers assigned just above; its first get()
    // pulls both, so those singletons are created lazily along with it.
    this.provideApplicationSharedDataProvider =
        DoubleCheck.provider(
            MttxModule_ProvideApplicationSharedDataFactory.create(
                builder.mttxModule, provideApplicationProvider, provideGsonProvider));

    // Base activities receive the bus, both controllers and shared data, but not the user manager
    // or the Bluetooth provider.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideBusProvider,
            provideNavigationControllerProvider,
            providePermissionsControllerProvider,
            provideApplicationSharedDataProvider);

    // Base fragments receive only the bus.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(provideBusProvider);

    // The user manager and the Bluetooth provider both depend on shared data, so they come after
    // it, and both end up holding the same ApplicationSharedData instance.
    this.provideUserManagerProvider =
        DoubleCheck.provider(
            MttxModule_ProvideUserManagerFactory.create(
                builder.mttxModule, provideApplicationSharedDataProvider));

    this.provideBluetoothProvider =
        DoubleCheck.provider(
            MttxModule_ProvideBluetoothProviderFactory.create(
                builder.mttxModule, provideApplicationProvider, provideApplicationSharedDataProvider));

    // This and the other concrete view model injectors take five providers, including Bluetooth;
    // the BaseViewModel injector below takes only four and leaves Bluetooth out.
    this.mainActivityViewModelMembersInjector =
        MainActivityViewModel_MembersInjector
      .create(
          provideNavigationControllerProvider,
          provideUserManagerProvider,
          providePermissionsControllerProvider,
          provideApplicationSharedDataProvider,
          provideBluetoothProvider);

    // Built with navigation, user manager, permissions and shared data only, so an object injected
    // through this one receives no Bluetooth provider.
    this.baseViewModelMembersInjector =
        BaseViewModel_MembersInjector.create(
            provideNavigationControllerProvider,
            provideUserManagerProvider,
            providePermissionsControllerProvider,
            provideApplicationSharedDataProvider);

    // The notification listener, the phone state receiver and the Bluetooth state receiver each
    // receive only the Bluetooth provider.
    this.appsNotificationListenerService3MembersInjector =
        AppsNotificationListenerService3_MembersInjector.create(provideBluetoothProvider);

    this.phoneStateReceiverMembersInjector =
        PhoneStateReceiver_MembersInjector.create(provideBluetoothProvider);

    this.splashActivityViewModelMembersInjector =
        SplashActivityViewModel_MembersInjector.create(
            provideNavigationControllerProvider,
            provideUserManagerProvider,
            providePermissionsControllerProvider,
            provideApplicationSharedDataProvider,
            provideBluetoothProvider);

    // The scene adapter receives only shared data.
    this.sceneAdapterMembersInjector =
        SceneAdapter_MembersInjector.create(provideApplicationSharedDataProvider);

    this.setupFragmentViewModelMembersInjector =
        SetupFragmentViewModel_MembersInjector
      .create(
          provideNavigationControllerProvider,
          provideUserManagerProvider,
          providePermissionsControllerProvider,
          provideApplicationSharedDataProvider,
          provideBluetoothProvider);

    this.bluetoothStateReceiverMembersInjector =
        BluetoothStateReceiver_MembersInjector.create(
            provideBluetoothProvider);

    this.setupConnectionActivityViewModelMembersInjector =
        SetupConnectionActivityViewModel_MembersInjector
      .create(
          provideNavigationControllerProvider,
          provideUserManagerProvider,
          providePermissionsControllerProvider,
          provideApplicationSharedDataProvider,
          provideBluetoothProvider);

    this.welcomeActivityViewModelMembersInjector =
        WelcomeActivityViewModel_MembersInjector
            .create(
                    provideNavigationControllerProvider,
                    provideUserManagerProvider,
                    providePermissionsControllerProvider,
                    provideApplicationSharedDataProvider,
                    provideBluetoothProvider);

    this.bellmanDialogViewModelMembersInjector =
        BellmanDialogViewModel_MembersInjector
                .create(
                        provideNavigationControllerProvider,
                        provideUserManagerProvider,
                        providePermissionsControllerProvider,
                        provideApplicationSharedDataProvider,
                        provideBluetoothProvider);

    this.changeTransmitterViewModelMembersInjector =
        ChangeTransmitterViewModel_MembersInjector
                .create(
                        provideNavigationControllerProvider,
                        provideUserManagerProvider,
                        providePermissionsControllerProvider,
                        provideApplicationSharedDataProvider,
                        provideBluetoothProvider);


  }

  /**
   * The application has no injected fields, so a no-op injector is used; the call leaves the
   * object unchanged.
   */
  @Override
  public void injectApplication(MttxApplication mttxApplication) {
    MembersInjectors.<MttxApplication>noOp().injectMembers(mttxApplication);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public void inject(MainActivityViewModel mainActivityViewModel) {
    mainActivityViewModelMembersInjector.injectMembers(mainActivityViewModel);
  }

  /**
   * Java picks the overload by the argument's declared type, so a MainActivityViewModel held in a
   * BaseViewModel variable lands here and gets the four-provider injector rather than its own
   * five-provider one.
   */
  @Override
  public void inject(BaseViewModel baseViewModel) {
    baseViewModelMembersInjector.injectMembers(baseViewModel);
  }

  /**
   * Both controllers are created by the module rather than filled in, so their inject calls use
   * no-op injectors and change nothing.
   */
  @Override
  public void inject(NavigationController navigationController) {
    MembersInjectors.<NavigationController>noOp().injectMembers(navigationController);
  }

  @Override
  public void inject(PermissionsController permissionsController) {
    MembersInjectors.<PermissionsController>noOp().injectMembers(permissionsController);
  }

  /**
   * Passing the listener here gives it the same Bluetooth provider instance that the receivers and
   * view models hold.
   */
  @Override
  public void inject(AppsNotificationListenerService3 appsNotificationListenerService) {

    appsNotificationListenerService3MembersInjector.injectMembers(appsNotificationListenerService);
  }

  @Override
  public void inject(PhoneStateReceiver phoneStateReceiver) {

    phoneStateReceiverMembersInjector.injectMembers(phoneStateReceiver);
  }

  @Override
  public void inject(SplashActivityViewModel splashActivityViewModel) {

    splashActivityViewModelMembersInjector.injectMembers(splashActivityViewModel);
  }

  @Override
  public void inject(SceneAdapter sceneAdapter) {

    sceneAdapterMembersInjector.injectMembers(sceneAdapter);
  }

  @Override
  public void inject(SetupFragmentViewModel setupFragmentViewModel) {

    setupFragmentViewModelMembersInjector.injectMembers(setupFragmentViewModel);
  }

  @Override
  public void inject(BluetoothStateReceiver bluetoothStateReceiver) {

    bluetoothStateReceiverMembersInjector.injectMembers(bluetoothStateReceiver);
  }

  @Override
  public void inject(SetupConnectionActivityViewModel setupConnectionActivityViewModel) {

    setupConnectionActivityViewModelMembersInjector.injectMembers(setupConnectionActivityViewModel);
  }

  @Override
  public void inject(WelcomeActivityViewModel welcomeActivityViewModel) {
    welcomeActivityViewModelMembersInjector.injectMembers(welcomeActivityViewModel);
  }

  @Override
  public void inject(BellmanDialogViewModel bellmanDialogViewModel) {
    bellmanDialogViewModelMembersInjector.injectMembers(bellmanDialogViewModel);
  }

  @Override
  public void inject(ChangeTransmitterViewModel changeTransmitterViewModel) {
    changeTransmitterViewModelMembersInjector.injectMembers(changeTransmitterViewModel);
  }

  /**
   * Collects the one required module; for example, builder().build() with no mttxModule call
   * throws IllegalStateException whose message is the module's canonical class name followed by
   * "must be set".
   */
  public static final class Builder {
    private MttxModule mttxModule;

    private Builder() {}

    public MttxApplicationComponent build() {
      if (mttxModule == null) {
        throw new IllegalStateException(MttxModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMttxApplicationComponent(this);
    }

    /**
     * A null module is rejected here at once by Preconditions.checkNotNull; calling this twice
     * keeps only the last module.
     */
    public Builder mttxModule(MttxModule mttxModule) {
      this.mttxModule = Preconditions.checkNotNull(mttxModule);
      return this;
    }
  }
}
