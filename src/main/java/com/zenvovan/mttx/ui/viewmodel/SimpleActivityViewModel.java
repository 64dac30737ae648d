/*
 * Drives the menu screen. The constructor builds a MenuAdapter from the menu item and icon arrays,
 * with separator titles at fixed positions and this view model as click listener. onItemClicked
 * maps the clicked position to a destination: help, change transmitter, the store page, or a web
 * page whose URL is taken from the menu URL array at that same position.
 */
package com.zenvovan.mttx.ui.viewmodel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.zenvovan.mttx.BundleConst;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.activities.ChangeTransmitterActivity;
import com.zenvovan.mttx.ui.activities.HelpActivity;
import com.zenvovan.mttx.ui.activities.MenuActivity;
import com.zenvovan.mttx.ui.activities.WebViewActivity;
import com.zenvovan.mttx.ui.adapters.MenuAdapter;
import com.zenvovan.mttx.ui.listeners.OnSimpleItemClicked;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;
import com.zenvovan.mttx.utils.Utils;

import java.util.Arrays;
import java.util.List;

public class SimpleActivityViewModel extends BaseViewModel implements OnSimpleItemClicked {

    /**
     * Separators go at positions 4 and 8, paired in order with the separator_items titles. The
     * adapter receives both lists.
     */
    private final List<Integer> separatorPosition = Arrays.asList(4, 8);
    private final MenuAdapter menuAdapter;

    public SimpleActivityViewModel(MenuActivity activity) {
        // Must run first, because the adapter construction below reads mBaseActivity.
        setActivity(activity);
        String[] separatorTitle = activity.getResources().getStringArray(R.array.separator_items);
        menuAdapter = new MenuAdapter(activity,separatorPosition,this, Utils.createMttxMenuItemFromResource(mBaseActivity,R.array.menu_items,R.array.items_icon),Arrays.asList(separatorTitle));
    }

    public MenuAdapter getAdapter(){
        return menuAdapter;
    }

    public void closeWindow(View view){
        mNavigationController.finishActivity();
    }

    @Override
    public void onItemClicked(int position) {
        // Position 1, and any position from 4 up, falls to the default case and opens
        // menu_urls[position]. For example, position 5 loads menu_urls[5], so that array needs an
        // entry at every such index.
        switch (position) {
            case 0:
                mNavigationController.startActivity(HelpActivity.class, false);
                break;
            case 2:
                mNavigationController.startActivity(ChangeTransmitterActivity.class, false);
                break;
            case 3:
                openPlayStoreIfExist();
                break;
            default:
                mNavigationController.startActivityWithExtras(WebViewActivity.class, false, getWebUrl(position));
                break;
        }
    }

    /**
     * Tries a market: URI first. If no app handles it, startActivity throws
     * ActivityNotFoundException and the web page for menu position 3 is opened instead.
     */
    private void openPlayStoreIfExist(){
        final String appPackageName = mBaseActivity.getPackageName();
        try {
            mBaseActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            mNavigationController.startActivityWithExtras(WebViewActivity.class,false,getWebUrl(3));
        }
    }

    /**
     * Reads the URL array on each call and indexes it directly, so a position past its end throws
     * ArrayIndexOutOfBoundsException.
     */
    private Bundle getWebUrl(int position){
        Bundle bundle = new Bundle();
        String[] url =  mBaseActivity.getResources().getStringArray(R.array.menu_urls);
        bundle.putString(BundleConst.WEBVIEW_URL,url[position]);
        return bundle;
    }
}
