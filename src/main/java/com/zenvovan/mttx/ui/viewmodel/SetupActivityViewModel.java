/*
 * Setup screen view model: binds to the setup activity and, on request, replaces the current
 * fragment with a SetupFragment chosen by number.
 */
package com.zenvovan.mttx.ui.viewmodel;

import com.zenvovan.mttx.ui.activities.SetupActivity;
import com.zenvovan.mttx.ui.fragments.SetupFragment;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;

/**
 * View model of Setup activity.
 */

public class SetupActivityViewModel extends BaseViewModel {

    public SetupActivityViewModel(SetupActivity setupActivity) {
        setActivity(setupActivity);
    }

    public void openNewFragment(int requestedFragment) {
        mNavigationController.replaceFragment(SetupFragment.newInstance(requestedFragment));
    }
}
