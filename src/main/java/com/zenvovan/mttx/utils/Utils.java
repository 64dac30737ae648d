/*
 * Collects stateless static helpers for connectivity checks, keyboard and drawable handling,
 * building menus from resources, starting an email, and setup-screen timer values; no helper keeps
 * anything between calls.
 */
package com.zenvovan.mttx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zenvovan.mttx.AppConst;
import com.zenvovan.mttx.BundleConst;
import com.zenvovan.mttx.MttxApplication;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.data.model.MttxMenuItem;
import com.zenvovan.mttx.data.model.SetupScreenHelper;
import com.zenvovan.mttx.ui.BellmanDialog;
import com.zenvovan.mttx.ui.BellmanDialog.BellmanDialogType;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Utils {

    /**
     * Counts a network that is still connecting as available, unlike isNetworkAvailable, which
     * needs a finished connection; with no active network both return false.
     */
    public static boolean hasInternetConnection(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * With no focused view there is no window token to pass, so nothing is hidden.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }



    /**
     * Below API 23 the drawable is built by VectorDrawableCompat from the resources and the
     * context's theme; from API 23 on, Context.getDrawable loads it.
     */
    public static Drawable getVectorDrawable(@NonNull Context context, int id) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            return VectorDrawableCompat.create(context.getResources(), id, context.getTheme());
        }
        else
        {
            return context.getDrawable(id);
        }
    }

    /**
     * The list is as long as the longer array, and a position missing from one array leaves that
     * property unset: 3 titles and 2 icons give 3 items, the third with a title but no icon. The
     * TypedArray is recycled before returning.
     */
    public static List<MttxMenuItem> createMttxMenuItemFromResource(Context context, int stringId, int iconId) {
        MttxMenuItem mttxMenuItem=null;
        int listLength=0;
        List<MttxMenuItem> menuItemList=new ArrayList<>();
        String[] strings=context.getResources().getStringArray(stringId);
        TypedArray typedArray=context.getResources().obtainTypedArray(iconId);

        listLength=strings.length>=typedArray.length()?strings.length:typedArray.length();
        for (int i = 0; i < listLength; i++) {
            mttxMenuItem=new MttxMenuItem();
            if(i<strings.length&&strings[i]!=null)
                mttxMenuItem.setTitle(strings[i]);
            if(i<typedArray.length()&&typedArray.getDrawable(i)!=null)
                mttxMenuItem.setIcon(typedArray.getDrawable(i));
            menuItemList.add(mttxMenuItem);
        }
        typedArray.recycle();
        return menuItemList;
    }
    /**
     * index must be within menuItemArray, otherwise ArrayIndexOutOfBoundsException is thrown.
     */
    public static Bundle getExtrasForWebView(String[] menuItemArray,int index) {

        Bundle bundle=new Bundle();
        bundle.putString(BundleConst.WEBVIEW_URL, menuItemArray[index]);
        return bundle;
    }

    public static void showDebugBluetoothToast(String msg) {
    }

    private static void showBluetoothToast(String msg) {
        Toast.makeText(MttxApplication.get(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String string, String msg) {
    }

    public static void handleSendMailAction(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(AppConst.MIME_TYPE);
        intent.putExtra(Intent.EXTRA_EMAIL,
                new String[] { context.getString(R.string.bellman_mail) });
        Intent chooser = Intent.createChooser(intent, AppConst.EMAIL_TITLE);
        // The plain send intent is checked rather than the chooser, because the chooser resolves
        // to the system picker even when no mail app is installed.
        if (intent.resolveActivity(context.getPackageManager()) != null){
            context.startActivity(chooser);
        } else {
            // No app can handle the mail intent
            BellmanDialog bellmanDialog = BellmanDialog.newInstance(BellmanDialogType.NO_EMAIL_CLIENT);
            // The cast requires callers to pass a BaseActivity as the context, or a
            // ClassCastException is thrown here.
            bellmanDialog.show(((BaseActivity) context).getSupportFragmentManager(), "");
        }
    }

    /**
     * A new map is built on each call, so callers may change it; a screen not listed maps to null.
     */
    public static HashMap<SetupScreenHelper.SetupScreen, Integer> getTimersForScreen() {
        HashMap<SetupScreenHelper.SetupScreen, Integer> timersMap = new HashMap<>();
        timersMap.put(SetupScreenHelper.SetupScreen.TURN_IT_ON, 30);
        timersMap.put(SetupScreenHelper.SetupScreen.NOT_WORKING, 30);
        timersMap.put(SetupScreenHelper.SetupScreen.STILL_NOW_WORKING, 60);
        return timersMap;
    }
}
