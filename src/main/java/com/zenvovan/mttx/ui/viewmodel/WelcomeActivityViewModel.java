/*
 * Runs the welcome screen. On creation it checks for Bluetooth LE support and, only if present,
 * asks for the coarse location permission. A denial shows a dialog whose positive button asks
 * again and whose negative button finishes the activity. The setup button opens the setup screen
 * only when Bluetooth is on, and shows a turn-on dialog otherwise. The view pager cycles endlessly
 * through three welcome fragments, and getTimerDelay returns a delay in seconds for each position.
 */
package com.zenvovan.mttx.ui.viewmodel;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.zenvovan.mttx.MttxApplication;
import com.zenvovan.mttx.bluetooth.BluetoothProvider;
import com.zenvovan.mttx.ui.BellmanDialog;
import com.zenvovan.mttx.ui.BellmanDialog.BellmanDialogType;
import com.zenvovan.mttx.ui.activities.SetupActivity;
import com.zenvovan.mttx.ui.activities.WelcomeActivity;
import com.zenvovan.mttx.ui.fragments.WelcomeFragment;
import com.zenvovan.mttx.ui.listeners.CustomBellmanDialogOnClick;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;
import com.zenvovan.mttx.utils.PermissionsController;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class WelcomeActivityViewModel extends BaseViewModel implements CustomBellmanDialogOnClick {

    /**
     * Number of distinct welcome pages; getItem wraps every position by it.
     */
    public static final int FRAGMENTS_COUNT = 3;
    /**
     * The single pager position that gets the short delay.
     */
    private static final int FIRST_ELEMENT_WITH_DELAY = 1;
    private static final int SHORT_DELAY_IN_SECONDS = 2;
    private static final int LONG_DELAY_IN_SECONDS = 4;
    private final ViewPagerAdapter viewPagerAdapter;

    @Inject
    BluetoothProvider bluetoothProvider;

    public WelcomeActivityViewModel(WelcomeActivity activity) {
        // Injection runs before setActivity here. Both must finish before checkIfBLEsupport and
        // askForPermission, which read mBaseActivity and mPermissionsController.
        MttxApplication.getComponent(activity).inject(this);
        setActivity(activity);
        viewPagerAdapter = new ViewPagerAdapter(activity.getSupportFragmentManager());
        // When LE is missing, no permission is requested; only the unsupported dialog appears.
        if (checkIfBLEsupport())
            askForPermission();
    }

    public boolean checkIfBLEsupport() {
        // Both a default adapter and the LE system feature are required. Missing either one shows
        // the unsupported dialog and returns false.
        if (BluetoothAdapter.getDefaultAdapter() == null || !mBaseActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            BellmanDialog bellmanDialog = BellmanDialog.newInstance(BellmanDialogType.BLE_NOT_SUPPORT);
            bellmanDialog.show(mBaseActivity.getSupportFragmentManager(), "");
            return false;
        } else {
            return true;
        }
    }

    public void onSetupClicked(View view) {
        askForEnableBluetooth();
    }

    private void askForPermission() {
        // Nothing is requested when the permission is already held. A GRANTED result needs no
        // action in onNext.
        if (!mPermissionsController.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION, mBaseActivity)) {
            mPermissionsController.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})
                    .subscribe(new Observer<PermissionsController.PermissionInfo>() {
                        Disposable disposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(PermissionsController.PermissionInfo permissionInfo) {
                            // The dialog is shown first, and then the permission subjects are cleared.
                            // Its positive button calls askForPermission again.
                            if (permissionInfo.getGrantedStatus() == PermissionsController.PermissionStatus.DENIED) {
                                blockApplicationDialog();
                                mPermissionsController.clearPermissionSubjects();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only printed; no dialog is shown.
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    private void blockApplicationDialog() {
        BellmanDialog bellmanDialog = BellmanDialog.newInstance(BellmanDialogType.ACCESS_COARSE_LOCATION);
        bellmanDialog.setCustomBellmanDialogOnClick(this);
        bellmanDialog.show(mBaseActivity.getSupportFragmentManager(), "");
    }

    private void askForEnableBluetooth() {
        if (!bluetoothProvider.isBluetoothTurnOn()) {
            // Dialogs are shown with an empty tag; navigation happens only when Bluetooth is
            // already on.
            BellmanDialog.newInstance(BellmanDialogType.TURN_ON_BLUETOOTH).show(mBaseActivity.getSupportFragmentManager(), "");
        } else {
            mNavigationController.startActivity(SetupActivity.class, false);
        }
    }

    public ViewPagerAdapter getViewPagerAdapter() {
        return viewPagerAdapter;
    }

    @Override
    public void onPositiveClicked() {
        // Re-runs the permission check after the denial dialog. If the permission was granted
        // meanwhile, nothing is requested.
        askForPermission();
    }

    @Override
    public void onNegativeClicked() {
        mBaseActivity.finish();
    }

    /**
     * Reports Integer.MAX_VALUE pages so paging never reaches an end. getItem maps position 7 to
     * page 7 % 3 = 1 and creates a new fragment each time.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return WelcomeFragment.newInstance(position % FRAGMENTS_COUNT);
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }
    }

    public int getTimerDelay(int currentPosition) {
        // Position 1 returns 2 seconds. Every other position returns 4, including position 4,
        // which also shows page 1.
        if (currentPosition == FIRST_ELEMENT_WITH_DELAY) {
            return SHORT_DELAY_IN_SECONDS;
        } else {
            return LONG_DELAY_IN_SECONDS;
        }
    }
}
