/*
 * Runs the setup screens that search for the device: each screen is shown for a set number of
 * seconds and then the next one, while a scan runs for the whole series. The timer chain from
 * openFragmentWithTimer and the scan from onResume share fragmentChangeTimer, scanner and the
 * screen position, and finishScan stops both. A found device opens a pairing dialog; accepting it
 * sends a bond command whose result comes back through the subject from bondResults. Success or an
 * existing bonded device goes to the TRY_IT_OUT screen. A pairing failure moves to the next screen
 * and scans again, and reaching TRY_IT_OUT by timer or scan timeout shows the support dialog.
 */
package com.zenvovan.mttx.ui.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;

import com.zenvovan.mttx.BundleConst;
import com.zenvovan.mttx.MttxApplication;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.bluetooth.BluetoothBondedManager;
import com.zenvovan.mttx.bluetooth.BluetoothManagerType;
import com.zenvovan.mttx.bluetooth.BluetoothProvider;
import com.zenvovan.mttx.bluetooth.BluetoothProvider.BluetoothCommand;
import com.zenvovan.mttx.bluetooth.ScannerBleManager;
import com.zenvovan.mttx.data.errors.ScannerTimeoutException;
import com.zenvovan.mttx.data.model.SetupScreenHelper;
import com.zenvovan.mttx.ui.BellmanDialog;
import com.zenvovan.mttx.ui.BellmanDialog.BellmanDialogType;
import com.zenvovan.mttx.ui.activities.SetupActivity;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;
import com.zenvovan.mttx.ui.fragments.SetupConnectionFragment;
import com.zenvovan.mttx.ui.listeners.CustomBellmanDialogOnClick;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;
import com.zenvovan.mttx.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import java8.util.stream.StreamSupport;

import javax.inject.Inject;

public class SetupConnectionActivityViewModel extends BaseViewModel implements CustomBellmanDialogOnClick {
    @Inject
    BluetoothProvider bluetoothProvider;
    private final SetupScreenHelper mSetupScreenHelper;
    /**
     * Position in SetupScreenHelper of the screen on show, starting at 1; each timer tick and each
     * pairing failure adds one.
     */
    private int mCurrentFragmentPosition = 1;
    /**
     * Holds the screen-change timer so finishScan can cancel it; a disposed CompositeDisposable
     * disposes anything added later, so it is replaced before reuse.
     */
    CompositeDisposable fragmentChangeTimer;
    /**
     * Once true, onResume no longer restarts the scan; finishScanAndShowContactDialog sets it when
     * the flow gives up.
     */
    private boolean isScanFinished = false;
    private final ScannerBleManager scannerBleManager;
    private Disposable scanner;
    /**
     * True from the pairing confirmation until a bond result arrives, so an onResume in between
     * does not start a new scan.
     */
    private boolean waitingForBondResults = false;
    private BluetoothDevice deviceToBond = null;
    private SetupConnectionFragment currentFragment;

    public SetupConnectionActivityViewModel(BaseActivity baseActivity) {
        this.fragmentChangeTimer = new CompositeDisposable();
        MttxApplication.getComponent(baseActivity).inject(this);
        setActivity(baseActivity);
        this.mSetupScreenHelper = new SetupScreenHelper();
        scannerBleManager = new ScannerBleManager();
        bluetoothProvider.setBluetoothManagerType(BluetoothManagerType.BOND_MANAGER);

    }

    /**
     * The flag is stored rather than forced, so callers choose whether a later onResume may scan
     * again.
     */
    private void finishScan(Disposable scanner, boolean isScanFinished) {
        if (!fragmentChangeTimer.isDisposed())
            fragmentChangeTimer.dispose();
        scannerBleManager.stopScan();
        if (scanner != null && !scanner.isDisposed())
            scanner.dispose();
        scannerBleManager.clearTemporaryList();
        this.isScanFinished = isScanFinished;
    }


    public void onResume() {

        // A finished flow or a pending bond leaves the screen as it is.
        if (!isScanFinished && !waitingForBondResults) {
            if (fragmentChangeTimer.isDisposed()) {
                fragmentChangeTimer = new CompositeDisposable();
            }
            // A device that is already bonded skips the search and goes straight to TRY_IT_OUT.
            if (bluetoothProvider.getDeviceFromBondedDevice() != null) {
                finishActivity();
            } else {
                // The scan only starts when a screen was shown; at TRY_IT_OUT the support dialog
                // is already up.
                if (openFragmentWithTimer()) {
                    scannerBleManager
                            .startScanOnSetupScreens(scannerTimer())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BluetoothDevice>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    scanner = d;
                                }

                                @Override
                                public void onNext(BluetoothDevice bluetoothDevice) {
                                    // The first device found ends both the scan and the screen
                                    // timer so the pairing dialog is not replaced.
                                    scanner.dispose();
                                    fragmentChangeTimer.dispose();
                                    showPairDialog(bluetoothDevice);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    // A timeout means no device was found in the sum of all screen
                                    // times, so the support dialog is shown; other errors are only
                                    // logged and leave the screens as they are.
                                    if (throwable instanceof ScannerTimeoutException) {
                                        finishScanAndShowContactDialog();
                                    } else {
                                        throwable.printStackTrace();
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }
        }
    }


    private void showPairDialog(BluetoothDevice bluetoothDevice) {
        this.deviceToBond = bluetoothDevice;
        // Passing false keeps isScanFinished clear, so a pairing failure can resume scanning
        // through onResume.
        finishScan(scanner, false);
        // The dialog is skipped if the activity is gone or closing, since showing it needs a live
        // fragment manager.
        if (mBaseActivity != null && !mBaseActivity.isFinishing()) {
            BellmanDialog bellmanDialog = BellmanDialog.newInstance(BellmanDialogType.PAIR);
            bellmanDialog.setCustomBellmanDialogOnClick(this);
            bellmanDialog.show(mBaseActivity.getSupportFragmentManager(), "");
        }

    }

    /**
     * Returns a subject that acts on the first bond result only and then disposes its own
     * subscription, so later values are ignored. True goes to TRY_IT_OUT; false or an error moves
     * to the next screen. The waiting flag is cleared before that move so the onResume it calls is
     * not blocked.
     */
    private PublishSubject<Boolean> bondResults() {
        PublishSubject<Boolean> bondStatePublishSubject = PublishSubject.create();
        bondStatePublishSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<Boolean>() {
                    Disposable bondStateDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        bondStateDisposable = d;
                    }

                    @Override
                    public void onNext(Boolean isBonded) {
                        waitingForBondResults = false;
                        if (isBonded) {
                            finishActivity();
                        } else {
                            openNewFragmentAfterPairError();
                        }
                        bondStateDisposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        bondStateDisposable.dispose();
                        waitingForBondResults = false;
                        e.printStackTrace();
                        openNewFragmentAfterPairError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return bondStatePublishSubject;
    }

    private boolean openFragmentWithTimer() {
        // Reaching TRY_IT_OUT through the timers means the search failed, so the support dialog
        // ends the flow and false tells onResume not to scan.
        if (mSetupScreenHelper.getSetupScreen(mCurrentFragmentPosition) == SetupScreenHelper.SetupScreen.TRY_IT_OUT) {
            finishScanAndShowContactDialog();
            return false;
        } else {
            if (fragmentChangeTimer.isDisposed())
                fragmentChangeTimer = new CompositeDisposable();
            currentFragment = (SetupConnectionFragment) mSetupScreenHelper.getFragment(mCurrentFragmentPosition);
            mNavigationController.replaceFragment(currentFragment);
            // Each tick adds one to the position and calls this method again, chaining screens
            // until TRY_IT_OUT; the subscription goes into fragmentChangeTimer so finishScan can
            // break the chain.
            Observable.timer(getTimerForScreen(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        mCurrentFragmentPosition++;
                        openFragmentWithTimer();

                    }, Throwable::printStackTrace,
                    () -> {
                    }, disposable -> fragmentChangeTimer.add(disposable));
            return true;
        }

    }

    private void finishScanAndShowContactDialog() {
        // True stops onResume from scanning again.
        finishScan(scanner, true);
        BellmanDialog bellmanDialog = BellmanDialog.newInstance(BellmanDialogType.GET_SUPPORT);
        bellmanDialog.show(mBaseActivity.getSupportFragmentManager(), "");
        if (currentFragment != null)
            currentFragment.viewModel.setProgressVisible(false);
    }

    private void openNewFragmentAfterPairError() {
        mCurrentFragmentPosition++;
        // Works because showPairDialog left isScanFinished false and the bond observer cleared
        // waitingForBondResults first.
        onResume();
    }

    private int getTimerForScreen() {
        // Every screen reached here needs an entry in the map, since unboxing a missing value
        // throws NullPointerException.
        return Utils.getTimersForScreen().
                get(mSetupScreenHelper.getSetupScreen(mCurrentFragmentPosition));
    }

    private int scannerTimer() {
        // The scan timeout is the total of all screen times, so with 10, 20 and 30 seconds it
        // would be 60.
        return StreamSupport.stream(new ArrayList<>(Utils.getTimersForScreen().values())).mapToInt(value -> value).sum();
    }

    public void onPause() {
        // Keeps the current flag, so a scan stopped by pausing starts again on resume unless the
        // flow had already finished.
        finishScan(scanner, isScanFinished);
    }

    private void finishActivity() {
        Bundle bundle = new Bundle();
        // Opens the setup activity at the TRY_IT_OUT position.
        bundle.putInt(BundleConst.SETUP_FRAGMENT_POSITION, SetupScreenHelper.SetupScreen.TRY_IT_OUT.getPosition());
        mNavigationController.startActivityWithExtras(SetupActivity.class, true, bundle);
    }

    @Override
    public void onPositiveClicked() {
        if (deviceToBond != null) {
            // The manager type is set again just before the cast below, which relies on the
            // connection manager being a BluetoothBondedManager. currentFragment is set whenever a
            // scan has run, so it is not null here.
            waitingForBondResults = true;
            bluetoothProvider.setBluetoothManagerType(BluetoothManagerType.BOND_MANAGER);
            bluetoothProvider.addCommand(BluetoothCommand.CONNECTION_FOR_CREATE_BOND, deviceToBond);
            ((BluetoothBondedManager) bluetoothProvider.getConnectionManager())
                    .setBondResult(bondResults());
            currentFragment.changeScreeenStatusName(getString(R.string.connection_setup_connecting));
        }
    }

    @Override
    public void onNegativeClicked() {


    }
}
