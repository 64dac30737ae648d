/*
 * Drives the main screen from Bluetooth scan results, switching the bound title, description and
 * Bluetooth icon between the chosen scene and an animated connecting state while the transmitter
 * is out of range. The constructor injects dependencies, shows the disconnected state, starts a
 * chain of permission requests and subscribes to scanner results. The chain asks for phone state,
 * then coarse location, then notification access through a dialog. onResume and onPause start and
 * stop scanning and may show the notification dialogs again. Scene taps from the adapter are
 * applied only while the transmitter is in range.
 */
package com.zenvovan.mttx.ui.viewmodel;

import android.Manifest;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.zenvovan.mttx.AppConst;
import com.zenvovan.mttx.MttxApplication;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.bluetooth.BluetoothManagerType;
import com.zenvovan.mttx.bluetooth.BluetoothProvider;
import com.zenvovan.mttx.bluetooth.BluetoothProvider.BluetoothCommand;
import com.zenvovan.mttx.bluetooth.ScannerBleManager;
import com.zenvovan.mttx.broadcasts.AppsNotificationListenerService3;
import com.zenvovan.mttx.ui.BellmanDialog;
import com.zenvovan.mttx.ui.BellmanDialog.BellmanDialogType;
import com.zenvovan.mttx.ui.activities.MenuActivity;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;
import com.zenvovan.mttx.ui.adapters.SceneAdapter;
import com.zenvovan.mttx.ui.listeners.CustomBellmanDialogOnClick;
import com.zenvovan.mttx.ui.listeners.OnSceneSelectedListener;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;
import com.zenvovan.mttx.utils.PermissionsController;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * View model for the MainActivity.
 */
public class MainActivityViewModel extends BaseViewModel implements OnSceneSelectedListener, CustomBellmanDialogOnClick {

    /**
     * Title, scene description and Bluetooth icon are observable so the bound layout updates when
     * they are set; the layout reads them through the getters below.
     */
    private final ObservableField<String> mScreenTitle = new ObservableField<>();
    private final ObservableField<String> mSceneDesc = new ObservableField<>();
    private final ObservableField<Drawable> mBluetoothConnectionIcon = new ObservableField<>();
    private final ScannerBleManager scannerBleManager;
    /**
     * Last in-range value from the scanner; each new result is compared with it so the screen
     * state changes only on a transition.
     */
    private boolean isTelephoneTransmitterInRange = false;
    /**
     * Suffixes cycled by the connecting animation; the last entry is also used for the static
     * title shown before the first tick.
     */
    private final String[] connectingDot = {"", ".", "..", "..."};
    @Inject
    BluetoothProvider bluetoothProvider;
    private SceneAdapter adapter;
    /**
     * Order matters: askForSinglePermission walks this array by index, and the index after the
     * last entry starts the notification access step.
     */
    private final String[] permissionsList = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Non-null while the connecting animation runs; startConnectingAnimation checks it so a second
     * interval is never started.
     */
    private Disposable animationTimer;
    private final int MAX_NOTIFICATION_MANAGER_COUNT = 3;
    /**
     * Counts notification access dialogs. When it reaches MAX_NOTIFICATION_MANAGER_COUNT, a
     * support dialog is shown once and the counter moves past the limit (3 becomes 4), so neither
     * branch that checks the limit matches again.
     */
    private int notificationRequestCounter = 0;
    /**
     * Set in onPause, so onResume re-prompts only after the user has left the screen following at
     * least one notification request.
     */
    private boolean isAfterFirstNotificationManagerRequest = false;

    public MainActivityViewModel(BaseActivity baseActivity) {
        // Injection must come first, because the permission controller and shared data come from
        // it and askForSinglePermission below uses them.
        MttxApplication.getComponent(baseActivity).inject(this);
        setActivity(baseActivity);
        scannerBleManager = new ScannerBleManager();

        // The adapter does not exist yet, so this only starts the animation and sets the
        // out-of-range texts.
        changeScreenState(isTelephoneTransmitterInRange);
        mBluetoothConnectionIcon.set(mBaseActivity.getResources().getDrawable(R.drawable.ic_bluetooth_disconnected));

        askForSinglePermission(0);


        // The Disposable is not kept. Results are observed on the main thread because the handler
        // sets bound fields and reads resources.
        scannerBleManager.scanResults.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean isDeviceFound) {
                // The screen is redrawn only when the in-range flag flips; the icon below is set
                // on every result.
                if (isDeviceFound != isTelephoneTransmitterInRange)
                    changeScreenState(isDeviceFound);
                isTelephoneTransmitterInRange = isDeviceFound;

                if (isDeviceFound)
                    mBluetoothConnectionIcon.set(mBaseActivity.getResources().getDrawable(R.drawable.ic_bluetooth_connected));
                else {
                    mBluetoothConnectionIcon.set(mBaseActivity.getResources().getDrawable(R.drawable.ic_bluetooth_disconnected));
                    // Each out-of-range result switches the provider to the simple manager and
                    // queues a connection-only command.
                    bluetoothProvider.setBluetoothManagerType(BluetoothManagerType.SIMPLE_MANAGER);
                    bluetoothProvider.addCommand(BluetoothCommand.CONNECTION_ONLY);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Scene adapter.
     */
    public SceneAdapter getAdapter(View view) {
        // Built once; later calls return the same adapter and ignore the given view. It starts on
        // the stored scene only if the transmitter is already in range, otherwise on NONE_SCENE.
        if (adapter == null) {
            adapter = new SceneAdapter(mBaseActivity, this, view, isTelephoneTransmitterInRange ? mSharedData.getCurrentScene() : AppConst.NONE_SCENE);
        }

        return adapter;
    }

    /**
     * Call from activity onResume.
     */
    public void onResume() {


        // Example: after one or two requests the counter is 1 or 2, so if the listener service is
        // still not running the info dialog is shown again. At exactly 3 the support dialog is
        // shown instead and the counter becomes 4.
        if (isAfterFirstNotificationManagerRequest && notificationRequestCounter < MAX_NOTIFICATION_MANAGER_COUNT && !isNLServiceRunning())
            showDialogForPermission(BellmanDialogType.NOTIFICATION_PERMISSION_INFORMATION);
        else if (isAfterFirstNotificationManagerRequest && notificationRequestCounter == MAX_NOTIFICATION_MANAGER_COUNT) {
            notificationRequestCounter++;
            showDialogForPermission(BellmanDialogType.GET_SUPPORT);
        }

        // Applies the state again on every resume, which also picks up an adapter created after
        // the constructor ran.
        changeScreenState(isTelephoneTransmitterInRange);
        // Scanning runs only between onResume and onPause; stopScan in onPause pairs with this
        // call.
        scannerBleManager.startScanOnMainScreen(mBaseActivity);
    }

    /**
     * Call from activity onPause.
     */
    public void onPause() {
        // Only true once a notification request has been made; read by onResume.
        isAfterFirstNotificationManagerRequest = notificationRequestCounter > 0;
        removeAnimationTimer();
        scannerBleManager.stopScan();
    }

    /**
     * On bluetooth icon clicked.
     */
    public void onBluetoothDeviceIconClicked(View view) {
        // Bluetooth settings open only while out of range; taps while connected do nothing.
        if (!isTelephoneTransmitterInRange)
            mNavigationController.openBluetoothSystemSettings();
    }

    /**
     * Call for removing and disposing the connecting animation string.
     */
    private void removeAnimationTimer() {
        if (animationTimer != null) {
            animationTimer.dispose();
            animationTimer = null;
        }
    }

    /**
     * Requests the permission at the given position from the user.
     * <p><p>
     * Shows to the user a permission dialog only if needed.
     *
     * @param permissionPosition permission order.
     */
    private void askForSinglePermission(final int permissionPosition) {
        // A permission that is already held is skipped, so the chain goes straight on to the next
        // index.
        if (!mPermissionsController.hasPermission(permissionsList[permissionPosition], mBaseActivity)) {
            mPermissionsController.requestPermissions(new String[]{permissionsList[permissionPosition]}).subscribe(new Observer<PermissionsController.PermissionInfo>() {
                private Disposable disposable;

                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                }

                @Override
                public void onNext(PermissionsController.PermissionInfo permissionInfo) {
                    // A plain denial shows the explanation dialog and stops the chain; the
                    // positive button restarts it from index 0. NEVER_ASK_AGAIN is treated like a
                    // grant so the chain can still move on.
                    if (permissionInfo.getGrantedStatus() != PermissionsController.PermissionStatus.GRANTED && permissionInfo.getGrantedStatus() != PermissionsController.PermissionStatus.NEVER_ASK_AGAIN) {
                        showDialogForPermission(getPermissionDialogType(permissionInfo.getPermissionName()));
                        mPermissionsController.clearPermissionSubjects();
                    } else {
                        getNextPermission(permissionPosition + 1);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            getNextPermission(permissionPosition + 1);
        }
    }


    /**
     * Request the next permission.
     *
     * @param permissionPosition permission order.
     */
    private void getNextPermission(int permissionPosition) {
        // With two permissions, index 2 ends the runtime requests and moves to the notification
        // access check.
        if (permissionPosition < permissionsList.length)
            askForSinglePermission(permissionPosition);
        else
            askUserForNotificationSpecialPermission();
    }

    /**
     * Gets the permission dialog type based on the permission name.
     *
     * @param permissionName permission name.
     */
    private int getPermissionDialogType(String permissionName) {
        // Any name other than READ_PHONE_STATE maps to the coarse location dialog.
        if (permissionName.equals(Manifest.permission.READ_PHONE_STATE))
            return BellmanDialogType.READ_PHONE_STATE;
        else
            return BellmanDialogType.ACCESS_COARSE_LOCATION;
    }

    /**
     * Open the custom alert dialog of the given type.
     */
    private void showDialogForPermission(int permissionDialogType) {
        BellmanDialog bellmanDialog = BellmanDialog.newInstance(permissionDialogType);
        bellmanDialog.setCustomBellmanDialogOnClick(this);
        // commitAllowingStateLoss lets the dialog be added even if the activity state has already
        // been saved, for example when a permission result arrives late.
        mBaseActivity.getSupportFragmentManager().beginTransaction().add(bellmanDialog, "").commitAllowingStateLoss();
    }

    /**
     * Check if the notification listener service is running.
     */
    private boolean isNLServiceRunning() {
        ActivityManager manager = (ActivityManager) mBaseActivity.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches running services by class name against AppsNotificationListenerService3.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (AppsNotificationListenerService3.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check the notification manager permission.
     *
     * @return true if the notification manager was granted, otherwise not.
     */
    private boolean isNotificationPermissionGranted() {
        boolean isGranted = false;
        NotificationManager notificationManager = (NotificationManager) mBaseActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Below API 23 isGranted stays false, so only a running listener service can skip the
        // dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            isGranted = notificationManager != null && notificationManager.isNotificationPolicyAccessGranted();

        return isGranted;
    }

    /**
     * Asks the user for the special permissions.
     */
    private void askUserForNotificationSpecialPermission() {

        // Every time the dialog is shown the counter goes up; onResume and onNegativeClicked
        // compare it with the limit.
        if (!isNLServiceRunning() && !isNotificationPermissionGranted()) {
            notificationRequestCounter++;
            showDialogForPermission(BellmanDialogType.NOTIFICATION_PERMISSION);
        }
    }

    /**
     * Refresh the screen when the user selects a scene.
     *
     * @param sceneNumber scene number.
     */
    public void refreshScreen(int sceneNumber) {
        String screenTitle = null;
        String desc = null;
        // Scene numbers not listed, such as NONE_SCENE, leave both strings null, which clears the
        // title and description.
        switch (sceneNumber) {
            case AppConst.GOOD_MORNING_SCENE:
                screenTitle = mBaseActivity.getString(R.string.main_activity_good_morning_title);
                desc = mBaseActivity.getString(R.string.main_activity_good_morning_desc);
                break;
            case AppConst.DINNER_TIME_SCENE:
                screenTitle = mBaseActivity.getString(R.string.main_activity_good_dinner_time_title);
                desc = mBaseActivity.getString(R.string.main_activity_good_dinner_time_desc);
                break;
            case AppConst.GOOD_NIGHT_SCENE:
                screenTitle = mBaseActivity.getString(R.string.main_activity_good_night_title);
                desc = mBaseActivity.getString(R.string.main_activity_good_night_desc);
                break;
            case AppConst.MOVIE_NIGHT_SCENE:
                screenTitle = mBaseActivity.getString(R.string.main_activity_movie_night_title);
                desc = mBaseActivity.getString(R.string.main_activity_movie_night_desc);
                break;
        }

        mScreenTitle.set(screenTitle);
        mSceneDesc.set(desc);
    }

    /**
     * Start connecting animation.
     */
    private void startConnectingAnimation() {
        if (animationTimer == null) {
            // The interval emits 0, 1, 2, … every 800 ms. onSubscribe stores the Disposable, which
            // the null check above and removeAnimationTimer rely on.
            Observable.interval(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    animationTimer = d;
                }

                @Override
                public void onNext(Long position) {
                    // Example: the sixth tick has position 5, and 5 % 4 = 1, so the title gets one
                    // dot.
                    int positionInConnectingDotArray = (int) (position % connectingDot.length);
                    mScreenTitle.set(mBaseActivity.getString(R.string.main_activtiy_none_scene_title) + connectingDot[positionInConnectingDotArray]);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Open the menu screen when the user press on the menu button.
     */
    public void openMenu(View view) {
        mNavigationController.startActivity(MenuActivity.class, false);
    }

    public ObservableField<String> getScreenTitle() {
        return mScreenTitle;
    }

    public ObservableField<String> getSceneDesc() {
        return mSceneDesc;
    }

    public ObservableField<Drawable> getBluetoothConnection() {
        return mBluetoothConnectionIcon;
    }

    /**
     * The parameter shadows the field of the same name; callers pass either the field or the new
     * scan result.
     */
    private void changeScreenState(boolean isTelephoneTransmitterInRange) {
        if (!isTelephoneTransmitterInRange) {
            if (adapter != null)
                adapter.setmCurrentScene(AppConst.NONE_SCENE);
            startConnectingAnimation();
            // The title with the last suffix is shown at once, because the first animation tick
            // comes only after 800 ms.
            mScreenTitle.set(mBaseActivity.getString(R.string.main_activtiy_none_scene_title) + connectingDot[connectingDot.length - 1]);
            mSceneDesc.set(mBaseActivity.getString(R.string.main_activtiy_none_scene_desc));
        } else if (adapter != null) {
            removeAnimationTimer();
            refreshScreen(mSharedData.getCurrentScene());
            adapter.setmCurrentScene(mSharedData.getCurrentScene());
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Taps while out of range are ignored, so the stored scene changes only while connected.
        // The adapter position is used directly as the scene number.
        if (isTelephoneTransmitterInRange) {
            mSharedData.setCurrentScene(position);
            adapter.setmCurrentScene(position);
            refreshScreen(position);
        }
    }

    @Override
    public void onPositiveClicked() {
        // Restarts the chain from the first permission; permissions already held are skipped.
        askForSinglePermission(0);
    }

    @Override
    public void onNegativeClicked() {
        // At the limit the support dialog is shown once and the counter moves past it; otherwise
        // the info dialog is shown again.
        if (notificationRequestCounter == MAX_NOTIFICATION_MANAGER_COUNT) {
            notificationRequestCounter++;
            showDialogForPermission(BellmanDialogType.GET_SUPPORT);
        } else
            showDialogForPermission(BellmanDialogType.NOTIFICATION_PERMISSION_INFORMATION);
    }
}
