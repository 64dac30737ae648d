/*
 * Fills the four injected fields of BaseActivity from Providers supplied at construction.
 * injectMembers sets all four fields in one call, and the static inject methods each set a single
 * field. Every assignment calls get() on its provider, so whether instances are shared depends on
 * how each provider is scoped.
 */
package com.zenvovan.mttx.ui.activities.base;

import com.zenvovan.mttx.bus.BusProvider;
import com.zenvovan.mttx.data.ApplicationSharedData;
import com.zenvovan.mttx.utils.NavigationController;
import com.zenvovan.mttx.utils.PermissionsController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements dagger.MembersInjector for BaseActivity; component code calls it when BaseActivity
 * invokes inject(this).
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<BusProvider> mDataBusProvider;

    private final Provider<NavigationController> mNavigationControllerProvider;

    private final Provider<PermissionsController> mPermissionsControllerProvider;

    private final Provider<ApplicationSharedData> mApplicationSharedDataProvider;

    /**
     * Stores the providers unchanged; nothing is fetched until injection time.
     */
    public BaseActivity_MembersInjector(
            Provider<BusProvider> mDataBusProvider,
            Provider<NavigationController> mNavigationControllerProvider,
            Provider<PermissionsController> mPermissionsControllerProvider,
            Provider<ApplicationSharedData> mApplicationSharedDataProvider) {
        this.mDataBusProvider = mDataBusProvider;
        this.mNavigationControllerProvider = mNavigationControllerProvider;
        this.mPermissionsControllerProvider = mPermissionsControllerProvider;
        this.mApplicationSharedDataProvider = mApplicationSharedDataProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<BaseActivity> create(
            Provider<BusProvider> mDataBusProvider,
            Provider<NavigationController> mNavigationControllerProvider,
            Provider<PermissionsController> mPermissionsControllerProvider,
            Provider<ApplicationSharedData> mApplicationSharedDataProvider) {
        return new BaseActivity_MembersInjector(
                mDataBusProvider,
                mNavigationControllerProvider,
                mPermissionsControllerProvider,
                mApplicationSharedDataProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // A null target fails fast with a NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field is assigned directly, which works because BaseActivity declares them
        // protected and this class shares its package.
        instance.mDataBus = mDataBusProvider.get();
        instance.mNavigationController = mNavigationControllerProvider.get();
        instance.mPermissionsController = mPermissionsControllerProvider.get();
        instance.mApplicationSharedData = mApplicationSharedDataProvider.get();
    }

    /**
     * Sets only mDataBus, fetching a value from the given provider, and leaves the other fields
     * untouched.
     */
    public static void injectMDataBus(
            BaseActivity instance, Provider<BusProvider> mDataBusProvider) {
        instance.mDataBus = mDataBusProvider.get();
    }

    public static void injectMNavigationController(
            BaseActivity instance, Provider<NavigationController> mNavigationControllerProvider) {
        instance.mNavigationController = mNavigationControllerProvider.get();
    }

    public static void injectMPermissionsController(
            BaseActivity instance, Provider<PermissionsController> mPermissionsControllerProvider) {
        instance.mPermissionsController = mPermissionsControllerProvider.get();
    }

    public static void injectMApplicationSharedData(
            BaseActivity instance, Provider<ApplicationSharedData> mApplicationSharedDataProvider) {
        instance.mApplicationSharedData = mApplicationSharedDataProvider.get();
    }
}
