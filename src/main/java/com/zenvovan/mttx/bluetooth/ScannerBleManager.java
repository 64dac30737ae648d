/*
 * Detects a BLE device named AppConst.MTTX_BLE_DEVICE in two ways. startScanOnMainScreen checks
 * the connected GATT devices at once and then every five seconds, pushing found-or-not into
 * scanResults. startScanOnSetupScreens starts an LE scan, using the new or legacy API by SDK
 * level. The scan callbacks fill temporaryDevices, and the method returns a stream that emits
 * matching devices from snapshots of that set. The first matching scan result also pushes true
 * into scanResults. stopScan ends the polling and the LE scan.
 */
package com.zenvovan.mttx.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;

import com.zenvovan.mttx.AppConst;
import com.zenvovan.mttx.data.errors.ScannerTimeoutException;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class ScannerBleManager {

    private static final int TIME_INTERVAL_SMALL_IN_SECONDS = 3;
    private static final int TIME_INTERVAL_BIG_IN_SECONDS = 5;

    private BluetoothAdapter mAdapter;
    /**
     * Holds the latest found-or-not value, so a new subscriber gets it at once.
     */
    public BehaviorSubject<Boolean> scanResults = BehaviorSubject.create();
    private BluetoothAdapter.LeScanCallback leScanCallback;
    /**
     * Filled from scan callbacks and copied on each tick. Being a set, it keeps each device once
     * however often the device is reported.
     */
    private final Set<BluetoothDevice> temporaryDevices = Collections.synchronizedSet(new HashSet<>());
    private ScanCallback scanCallback;
    private CompositeDisposable timerDisposables;
    /**
     * Lets getInRangeAsFastAsPossible push true only for the first matching scan result; nothing
     * here sets it back to true.
     */
    private boolean isFirstScan = true;

    public ScannerBleManager() {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public void startScanOnMainScreen(Context mContext) {
        BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        // Emits at once, so scanResults has a value before the first five-second tick. With the
        // adapter off, false is emitted afterwards as well.
        scanResults.onNext(searchInConnectedDevice(bluetoothManager).isPresent());

        if (mAdapter.isEnabled()) {
            timerDisposables = new CompositeDisposable();
            timerDisposables.add(Observable.interval(TIME_INTERVAL_BIG_IN_SECONDS, TimeUnit.SECONDS).subscribe(t -> {
                if (bluetoothManager != null) {
                    Optional<BluetoothDevice> devices = searchInConnectedDevice(bluetoothManager);
                    scanResults.onNext(devices.isPresent());
                }
            }));
        } else {
            scanResults.onNext(false);
        }
    }

    private Optional<BluetoothDevice> searchInConnectedDevice(BluetoothManager bluetoothManager) {
        Optional<BluetoothDevice> selectedDevice = Optional.empty();
        if (bluetoothManager != null) {
            selectedDevice = StreamSupport.stream(bluetoothManager.getConnectedDevices(BluetoothProfile.GATT))
                    .filter(device -> isMttxDevice(device)).findFirst();
        }
        return selectedDevice;
    }

    public Observable<BluetoothDevice> startScanOnSetupScreens(int scanTimeout) {
        // Scanning starts when this method is called, not when the returned Observable is
        // subscribed.
        createScanner();
        // The set is copied every three seconds. takeWhile ends the inner stream at the first
        // snapshot with no match, and repeat restarts the interval; so a device first seen at 4 s
        // misses the 3 s tick and is emitted at 6 s. While a match stays present, it is emitted on
        // each tick. get() cannot fail, because only matching snapshots pass takeWhile. The stream
        // errors with ScannerTimeoutException once scanTimeout seconds pass with no emission.
        return Observable.interval(TIME_INTERVAL_SMALL_IN_SECONDS, TimeUnit.SECONDS)
                .map(tick -> new ArrayList<>(temporaryDevices))
                .takeWhile(devices -> StreamSupport.stream(devices).filter(device -> isMttxDevice(device))
                        .findFirst().isPresent())
                .repeat()
                .flatMap(scanResults -> Observable.just(StreamSupport.stream(scanResults)
                        .filter(bluetoothDevice -> isMttxDevice(bluetoothDevice))
                        .findFirst().get()))
                .timeout(scanTimeout, TimeUnit.SECONDS, Observable.error(new ScannerTimeoutException()));
    }

    private void createScanner() {
        if (mAdapter != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BluetoothLeScanner btScanner = mAdapter.getBluetoothLeScanner();
                scanCallback = new ScanCallback() {
                    @Override
                    public void onScanResult(int callbackType, ScanResult result) {
                        BluetoothDevice bluetoothDevice = result.getDevice();
                        getInRangeAsFastAsPossible(bluetoothDevice);
                        temporaryDevices.add(bluetoothDevice);
                    }

                    @Override
                    public void onScanFailed(int errorCode) {
                        super.onScanFailed(errorCode);
                    }
                };
                if (btScanner != null) {
                    btScanner.startScan(scanCallback);
                }
            } else {
                // Legacy callback for SDK levels below Lollipop; it does the same work as
                // onScanResult.
                leScanCallback = (btDevice, rssi, scanRecord) -> {
                    getInRangeAsFastAsPossible(btDevice);
                    temporaryDevices.add(btDevice);
                };
                mAdapter.startLeScan(leScanCallback);
            }
        }
    }

    private void getInRangeAsFastAsPossible(BluetoothDevice bluetoothDevice) {
        if (isFirstScan && bluetoothDevice.getName() != null && bluetoothDevice.getName()
                .equals(AppConst.MTTX_BLE_DEVICE)) {
            scanResults.onNext(true);
            isFirstScan = false;
        }
    }

    public boolean isMttxDevice(BluetoothDevice bluetoothDevice) {
        // getName returns null for a device whose name is unknown, so it is checked before equals.
        return bluetoothDevice.getName() != null && bluetoothDevice.getName().equals(AppConst.MTTX_BLE_DEVICE);
    }

    public void stopScan() {
        // Ends the five-second polling started by startScanOnMainScreen.
        if (timerDisposables != null && !timerDisposables.isDisposed()) {
            timerDisposables.dispose();
        }
        // The LE scan is stopped only while the adapter is on. On Lollipop and later with no
        // scanCallback, the legacy branch is tried instead.
        if (mAdapter.isEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && scanCallback != null) {
                mAdapter.getBluetoothLeScanner().stopScan(scanCallback);
            } else if (leScanCallback != null) {
                mAdapter.stopLeScan(leScanCallback);
            }
        }

    }

    public void clearTemporaryList() {
        temporaryDevices.clear();
    }
}
