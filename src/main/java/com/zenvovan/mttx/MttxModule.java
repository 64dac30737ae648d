/*
 * Supplies the objects behind the injection graph, all rooted in the one MttxApplication passed to
 * the constructor. Every provider method is scoped as a singleton, and several build on each
 * other: shared data needs the application and Gson, and the user manager and Bluetooth provider
 * both need that shared data. The component decides when each method runs; a method is called only
 * when something in the graph first needs its result.
 */
package com.zenvovan.mttx;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.zenvovan.mttx.bluetooth.BluetoothProvider;
import com.zenvovan.mttx.bus.BusProvider;
import com.zenvovan.mttx.data.ApplicationSharedData;
import com.zenvovan.mttx.data.managers.UserManager;
import com.zenvovan.mttx.utils.NavigationController;
import com.zenvovan.mttx.utils.PermissionsController;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class MttxModule {
    /**
     * Held for the module's lifetime and returned as the Application binding, so every Application
     * in the graph is this object.
     */
    private final MttxApplication app;
    private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024; //50MB

    public MttxModule(MttxApplication app) {
        this.app = app;
    }

    @Provides @Singleton
    Application provideApplication() {
        return app;
    }

    @Provides
    @Singleton
    AccountManager provideAccountManager(Application application) {
        return AccountManager.get(application);
    }

    @Provides
    @Singleton
    ApplicationSharedData provideApplicationSharedData(Application application, Gson gson) {
        return new ApplicationSharedData(application.getApplicationContext(), gson);
    }

    @Provides
    @Singleton
    BusProvider provideBus() {
        return new BusProvider();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // A default GsonBuilder with no custom settings; the one instance is shared by everything
        // that takes Gson.
        GsonBuilder gsonBuilder = new GsonBuilder();
        return gsonBuilder.create();
    }

    @Provides
    @Singleton
    ConnectivityManager provideConnectivityManager(Application application) {
        // getSystemService returns Object, so the cast is needed.
        return (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    @Singleton
    PermissionsController providePermissionsController() {
        return new PermissionsController();
    }

    @Provides
    @Singleton
    NavigationController provideNavigationController() {
        return new NavigationController();
    }

    @Provides
    @Singleton
    UserManager provideUserManager(ApplicationSharedData data) {
        return new UserManager(data);
    }

    @Provides
    @Singleton
    BluetoothProvider provideBluetoothProvider(Application application, ApplicationSharedData applicationSharedData) {
        return new BluetoothProvider(application, applicationSharedData);
    }
}
