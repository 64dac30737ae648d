/*
 * Starts crash reporting, plants a logging tree and installs leak watching, then builds the
 * injection component and registers activity lifecycle callbacks. It keeps the component, the leak
 * watcher and a static context so other code can reach them through static helpers.
 */
package com.zenvovan.mttx;

import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import io.fabric.sdk.android.Fabric;

import timber.log.Timber;

public class MttxApplication extends Application {
    private MttxApplicationComponent component;
    private static Context mApplicationContext;
    private RefWatcher mRefWatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // Set only in onCreate, so the static get() returns null if called before the application
        // has been created.
        mApplicationContext = this;
        Timber.plant(new CrashReportingTree());
        mRefWatcher = LeakCanary.install(this);
        buildComponentAndInject();

        registerActivityLifecycleCallbacks(new AppActivityCallbacks());
    }

    // Swallows all log output.
    private static class CrashReportingTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
        }
    }

    public void buildComponentAndInject() {
        // Each call makes a new module and component, so calling it again gives later getComponent
        // callers fresh singletons while objects injected earlier keep the old ones.
        component = DaggerMttxApplicationComponent.builder().mttxModule(new MttxModule(this)).build();
        component.injectApplication(this);
    }

    public static MttxApplicationComponent getComponent(Context context) {
        // Throws ClassCastException if the application context is not an MttxApplication, and
        // returns null if onCreate has not yet built the component.
        return ((MttxApplication) context.getApplicationContext()).component;
    }

    public static MttxApplication get(Context context) {
        return (MttxApplication) context.getApplicationContext();
    }

    /**
     * Needs no Context argument, unlike the other helpers, but depends on onCreate having run
     * first.
     */
    public static Context get() {
        return mApplicationContext;
    }

    public static RefWatcher getRefWatcher(Context context) {
        // Returns the watcher installed in onCreate; it is null if called before onCreate.
        MttxApplication application = (MttxApplication) context.getApplicationContext();
        return application.mRefWatcher;
    }

}
