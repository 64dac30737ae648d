package com.zenvovan.mttx.broadcasts;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.zenvovan.mttx.MttxApplication;
import com.zenvovan.mttx.TestHost;
import com.zenvovan.mttx.bluetooth.BluetoothProvider;
import com.zenvovan.mttx.data.ApplicationSharedData;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The "Telephone transmitter" played with Robolectric's Bluetooth shadows: a bonded device whose
 * GATT offers the transmitter service with a writable characteristic. Every frame the app writes
 * is kept in {@link #written} as hex, e.g. "64 04 03 00 01 00 00 00 03 DF".
 */
public final class FakeTransmitter {
    static final UUID SERVICE = UUID.fromString("60a60000-cbb8-44a1-83ef-c68a75b6e87d");
    static final UUID CHARACTERISTIC = UUID.fromString("60a60001-cbb8-44a1-83ef-c68a75b6e87d");

    /** The frames the transmitter expects: 64 04 03 00, command, CRC-16/MODBUS low byte first. */
    public static final String PHONE_CALL = "64 04 03 00 01 00 00 00 03 DF";
    public static final String PHONE_MSG = "64 04 03 00 02 00 00 00 03 9B";
    public static final String APP_CALL = "64 04 03 00 04 00 00 00 03 13";
    public static final String APP_MSG = "64 04 03 00 08 00 00 00 00 43";

    public final BluetoothDevice device;
    public final List<String> written = new ArrayList<>();

    public FakeTransmitter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("Telephone transmitter");
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService service =
                    new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(CHARACTERISTIC,
                    BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
            shadowOf(gatt).addDiscoverableService(service);
            BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
            shadowOf(gatt).setGattCallback(new Recorder(app));
        });
    }

    /** The GATT connections the app opened to the transmitter, oldest first. */
    public List<BluetoothGatt> gatts() {
        return shadowOf(device).getBluetoothGatts();
    }

    /** The transmitter accepts the newest connection the app opened. */
    public void connect() {
        shadowOf(newest()).notifyConnection(device.getAddress());
    }

    /** The newest connection the app opened drops with the status before it is made. */
    public void drop(int status) {
        BluetoothGatt gatt = newest();
        shadowOf(gatt).getGattCallback()
                .onConnectionStateChange(gatt, status, BluetoothProfile.STATE_DISCONNECTED);
    }

    private BluetoothGatt newest() {
        List<BluetoothGatt> gatts = gatts();
        return gatts.get(gatts.size() - 1);
    }

    /**
     * The transmitter answers the connection the app is opening: the app connects 800 ms after a
     * command and discovers the services 1 s after the connection is made.
     */
    public void answer() {
        TestHost.run(800);
        connect();
        TestHost.run(1000);
    }

    /** The app's Bluetooth provider: the singleton of its Dagger component. */
    public static BluetoothProvider provider() {
        PhoneStateReceiver receiver = new PhoneStateReceiver();
        MttxApplication.getComponent(RuntimeEnvironment.getApplication()).inject(receiver);
        return receiver.mBluetoothProvider;
    }

    /** The app's shared data (which holds the current scene): the component's singleton. */
    public static ApplicationSharedData sharedData() {
        return new BaseViewModel().mSharedData;
    }

    /**
     * Passes every callback on to the app's callback, keeping the bytes of each write. As on
     * Android, a closed GATT calls the app back no more.
     */
    private final class Recorder extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Recorder(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (!shadowOf(gatt).isClosed()) {
                app.onConnectionStateChange(gatt, status, newState);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (!shadowOf(gatt).isClosed()) {
                app.onServicesDiscovered(gatt, status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                BluetoothGattCharacteristic characteristic, int status) {
            if (!shadowOf(gatt).isClosed()) {
                written.add(hex(characteristic.getValue()));
                app.onCharacteristicWrite(gatt, characteristic, status);
            }
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(sb.length() == 0 ? "" : " ").append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
