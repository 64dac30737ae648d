/*
 * View model for the help menu. It builds a MenuAdapter from the help item and icon resources,
 * with separator positions and labels, and serves as the adapter's click listener. A click at the
 * email position starts a mail action. Any other position opens the web view with the URL at that
 * index of help_urls.
 */
package com.zenvovan.mttx.ui.viewmodel;

import android.os.Bundle;

import com.zenvovan.mttx.BundleConst;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.activities.HelpActivity;
import com.zenvovan.mttx.ui.activities.WebViewActivity;
import com.zenvovan.mttx.ui.adapters.MenuAdapter;
import com.zenvovan.mttx.ui.listeners.OnSimpleItemClicked;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;
import com.zenvovan.mttx.utils.Utils;

import java.util.Arrays;
import java.util.List;

public class HelpActivityViewModel extends BaseViewModel implements OnSimpleItemClicked{

    private final MenuAdapter menuAdapter;
    /**
     * Clicked index that sends a support mail instead of opening a web page.
     */
    private final static int EMAIL_ACTION_POSITION = 6;

    /**
     * Positions given to MenuAdapter together with the help_separator_items label array.
     */
    private final List<Integer> sepratorPosition = Arrays.asList(0, 7, 9, 12);

    public HelpActivityViewModel(HelpActivity activity) {

        setActivity(activity);

        // This view model is passed in as the OnSimpleItemClicked, so adapter clicks arrive in
        // onItemClicked below.
        menuAdapter = new MenuAdapter(mBaseActivity, sepratorPosition, this,
                Utils.createMttxMenuItemFromResource(mBaseActivity, R.array.help_items, R.array.help_icons),
                Arrays.asList(mBaseActivity.getResources().getStringArray(R.array.help_separator_items)));
    }

    public MenuAdapter getMenuAdapter() {
        return menuAdapter;
    }

    @Override
    public void onItemClicked(int position) {
        if (position == EMAIL_ACTION_POSITION){
            Utils.handleSendMailAction(mBaseActivity);
        }
        else {
            mNavigationController.startActivityWithExtras(WebViewActivity.class, false, getExtras(position));
        }
    }

    private Bundle getExtras(int position){
        Bundle bundle = new Bundle();
        // The position indexes help_urls directly, so that array needs an entry at every clickable
        // index except 6.
        bundle.putString(BundleConst.WEBVIEW_URL, mBaseActivity.getResources().getStringArray(R.array.help_urls)[position]);
        return bundle;
    }
}
