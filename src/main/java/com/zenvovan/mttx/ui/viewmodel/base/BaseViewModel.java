package com.zenvovan.mttx.ui.viewmodel.base;

import com.zenvovan.mttx.MttxApplication;
import com.zenvovan.mttx.data.ApplicationSharedData;
import com.zenvovan.mttx.data.managers.UserManager;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;
import com.zenvovan.mttx.utils.NavigationController;
import com.zenvovan.mttx.utils.PermissionsController;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Base Model-View class with a commonly used functional.
 */
public class BaseViewModel {

    @Inject
    protected NavigationController mNavigationController;

    @Inject
    public UserManager mUserManager;

    @Inject
    public PermissionsController mPermissionsController;

    @Inject
    public ApplicationSharedData mSharedData;

    protected BaseActivity mBaseActivity;

    public CompositeDisposable disposableObservables = new CompositeDisposable();

    /**
     * Injection runs in the base constructor, so subclass constructors can already use the
     * injected fields.
     */
    public BaseViewModel() {
        MttxApplication.getComponent(MttxApplication.get()).inject(this);
    }

    /**
     * Set current activity to the view model and navigation controller
     *
     * @param activity current base view activity.
     */
    protected void setActivity(final BaseActivity activity) {
        mBaseActivity = activity;
        // The navigation controller needs the same activity; this relies on mNavigationController
        // having been injected in the constructor.
        mNavigationController.setActivity(mBaseActivity);
    }

    /**
     * Disposes all subscriptions and releases the activity.
     */
    public void onDestroy() {
        // After this, getString fails until setActivity is called again, and the disposed
        // container takes no new subscriptions.
        disposableObservables.dispose();
        mBaseActivity = null;
    }

    /**
     * Get the string resource.
     *
     * @param resourceId - input resource identified.
     */
    protected String getString(int resourceId) {
        return mBaseActivity.getString(resourceId);
    }
}
