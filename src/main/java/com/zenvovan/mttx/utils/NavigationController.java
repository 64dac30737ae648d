/*
 * Routes navigation through one stored BaseActivity: it launches activities (optionally finishing
 * the current one), returns results, swaps fragments in R.id.fragment_container, and opens the
 * dialer or Bluetooth settings. setActivity must run before anything else. Methods with an
 * explicit check throw RuntimeException when it has not, and the rest use the field directly.
 * Fragments are tagged with their class's simple name, which is the same tag
 * removeFragmentIfExists looks up.
 */
package com.zenvovan.mttx.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvovan.mttx.MttxApplication;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;

public class NavigationController {

  private BaseActivity mActivity;

  /**
   * Injection needs the application component, so the application must already exist when this
   * runs.
   */
  public NavigationController() {
    MttxApplication.getComponent(MttxApplication.get()).inject(this);
  }

  public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }

  public void startActivity(Class aClass, boolean noHistory) {
    startActivityWithExtras(aClass, noHistory, null);
  }

  /**
   * With noHistory the current activity finishes right after the launch, so Back from the new
   * screen does not return to it.
   */
  public void startActivityWithExtras(Class aClass, boolean noHistory, Bundle extras) {
    if (mActivity == null) {
      throw new RuntimeException("Activity is null in NavigationController");
      }
    Intent intent = new Intent(mActivity, aClass);
    if (extras != null) {
      intent.putExtras(extras);
    }
    mActivity.startActivity(intent);
    if (noHistory) {
      mActivity.finish();
    }
  }

  /**
   * CLEAR_TASK only takes effect together with NEW_TASK; the pair empties the task so the target
   * becomes its only activity, and finish() ends the current one too.
   */
  public void startActivityWithClearTop(Class aClass) {
    if (mActivity == null) {
      throw new RuntimeException("Activity is null in NavigationController");
    }

    Intent intent = new Intent(mActivity, aClass);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    mActivity.startActivity(intent);
    mActivity.finish();
  }

  public void finishActivity() {
    if (mActivity == null) {
      throw new RuntimeException("Activity is null in NavigationController");
    }
    mActivity.finish();
  }

    public void finishActivityWithExtras(Bundle data) {
        if (mActivity == null) {
            throw new RuntimeException("Activity is null in NavigationController");
        }
        Intent intent = new Intent();
        intent.putExtras(data);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

  /**
   * commit() throws IllegalStateException once the activity has saved its state; the back-stack
   * entry lets Back bring the replaced fragment back.
   */
  public void replaceFragmentWithBackStack(Fragment fragment) {
    mActivity.getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
            .addToBackStack("")
            .commit();
    }

  /**
   * With no back-stack entry, Back cannot return to the replaced fragment; commitAllowingStateLoss
   * may drop this change if the activity is recreated.
   */
  public void replaceFragment(Fragment fragment) {
    mActivity.getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
            .commitAllowingStateLoss();
  }

  /**
   * add, unlike replace, leaves the existing fragment in the container underneath; Back then
   * removes only the added one.
   */
  public void addFragment(Fragment fragment) {
    mActivity.getSupportFragmentManager()
            .beginTransaction()
            .setCustomAnimations(android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right)
            .add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
            .addToBackStack("")
            .commitAllowingStateLoss();
    }

    /**
     * Starting from the fragment delivers the result to that fragment's onActivityResult.
     */
    public void startActivityFromFragmentForResult(Fragment fragment, Class aClass, int requestCode) {
        fragment.startActivityForResult(new Intent(mActivity, aClass), requestCode);
    }

  public void startActivityForResultFromFragmentWithExtras(Fragment fragment, Class aClass, int requestCode, Bundle data) {
    Intent intent = new Intent(mActivity, aClass);
    intent.putExtras(data);
    fragment.startActivityForResult(intent, requestCode);
  }

    public void startActivityForResults(Class aClass, int requestCode) {
        Intent intent = new Intent(mActivity, aClass);
    mActivity.startActivityForResult(intent, requestCode);
  }

    public void onBackPressed() {
        mActivity.onBackPressed();
    }

  private void removeFragmentIfExists(Class fragmentClass) {
    Fragment prevFragmentOnUi = mActivity.getSupportFragmentManager()
            .findFragmentByTag(fragmentClass.getSimpleName());
        if (prevFragmentOnUi != null) {
            mActivity.getSupportFragmentManager()
                    .beginTransaction()
                    .remove(prevFragmentOnUi)
                    .commitAllowingStateLoss();
    }
    }

  /**
   * The whole string is parsed as a URI, so it needs a tel: scheme; ACTION_DIAL only fills in the
   * dialer and places no call.
   */
  public void openPhoneDialer(String phoneNumber) {
    Intent intent = new Intent(Intent.ACTION_DIAL);
    intent.setData(Uri.parse(phoneNumber));
    mActivity.startActivity(intent);
  }

    public void openBluetoothSystemSettings() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
        mActivity.startActivity(intent);
  }
}
