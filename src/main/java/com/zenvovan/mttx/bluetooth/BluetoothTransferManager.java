/*
 * Connects to a GATT device and writes one command frame to it. After connecting it waits one
 * second and discovers services. onServicesDiscovered then finds the service whose UUID equals
 * uuid, picks each characteristic in it whose low 64 bits match, and writes the frame that
 * getCommand builds from mCommand. newCommand reuses an open gatt: it stores a new mCommand and
 * rediscovers, so mCommand must be set before discovery runs. After each completed write the
 * listener is asked for the next command.
 */
package com.zenvovan.mttx.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.zenvovan.mttx.bluetooth.BluetoothProvider.BluetoothCommand;
import com.zenvovan.mttx.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class BluetoothTransferManager extends BluetoothConnectionManager {
    /**
     * Four-byte payloads that CommandDataBuilder places after its header; each sets a different
     * single bit of the first byte.
     */
    private static final byte[] PHONE_CALL = {0x01, 0x00, 0x00, 0x00};
    private static final byte[] PHONE_MSG = {0x02, 0x00, 0x00, 0x00};
    private static final byte[] APP_CALL = {0x04, 0x00, 0x00, 0x00};
    private static final byte[] APP_MSG = {0x08, 0x00, 0x00, 0x00};
    /**
     * Services are matched on this full UUID, but characteristics only on its least significant 64
     * bits.
     */
    public static final UUID uuid = UUID.fromString("60a60000-cbb8-44a1-83ef-c68a75b6e87d");

    /**
     * Code from BluetoothCommand, read by getCommand only when services are discovered, so the
     * value stored last before discovery is the one sent.
     */
    private int mCommand;

    public BluetoothTransferManager(BluetoothStateListener listener, BluetoothGattCallback gattCallback) {
        super(listener, gattCallback);
    }

    @Override
    public void startConnection(Context mContext, int command, BluetoothDevice mDevice) {
        // The device and context are kept so the retry in onConnectionStateChange can reconnect
        // without the caller.
        this.mDevice = mDevice;
        this.mContext = mContext;
        this.mCommand = command;
        connectToDevice(mContext, mDevice);
    }

    @Override
    public void newCommand(int command, BluetoothGatt mBluetoothGatt) {
        // With the adapter off, the new command is dropped and mCommand keeps its old value.
        if (mAdapter.isEnabled()) {
            mCommand = command;
            mBluetoothGatt.discoverServices();
        } else {
            Utils.showDebugBluetoothToast("Bluetooth Turn Off");
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        mBluetoothStateListener.setGatt(gatt);

        // Reports failure and clears the gatt. A disconnect with status 19 is left to the retry
        // branch below, so the failure is reported once.
        if (status == 19 && newState != BluetoothGatt.STATE_DISCONNECTED) {
            mBluetoothStateListener.setGatt(null);
            mBluetoothStateListener.connectionFailed();
        }

        if (newState == BluetoothGatt.STATE_DISCONNECTED) {
            Utils.showDebugBluetoothToast("Fail : " + status);

            // reconnectCounter comes from the base class. The first disconnect raises it to one
            // and opens a new connection, so a second disconnect reports failure; nothing here
            // sets it back to zero.
            if (reconnectCounter == 0) {
                reconnectCounter++;
                gatt.disconnect();
                destroyGatt(gatt);
                connectToDevice(mContext, mDevice);
            } else {
                destroyGatt(gatt);
                mBluetoothStateListener.setGatt(null);
                mBluetoothStateListener.connectionFailed();
                Utils.showDebugBluetoothToast("Fail : End of connection");
            }

        } else if (newState == BluetoothGatt.STATE_CONNECTED) {
            Utils.showDebugBluetoothToast("Success : STATE_CONNECTED");
            // Discovery starts one second after connecting, on the io scheduler. The subscription
            // is not kept, so the timer is not cancelled if the connection drops in the meantime.
            Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(aLong -> {
                gatt.discoverServices();
            });
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {

        boolean actionStatus = false;

        for (BluetoothGattService service : gatt.getServices()) {
            if (service.getUuid().compareTo(uuid) == 0) {
                for (BluetoothGattCharacteristic subCharacteristic : service.getCharacteristics()) {
                    if (subCharacteristic.getUuid().getLeastSignificantBits() == uuid.getLeastSignificantBits()) {
                        actionStatus = true;
                        // A fresh frame is built for each matching characteristic. For example,
                        // PHONE_MSG gives header 64 04 03 00, then payload 02 00 00 00, then two
                        // CRC bytes.
                        byte[] command = getCommand();
                        subCharacteristic.setValue(command);
                        gatt.writeCharacteristic(subCharacteristic);
                        Utils.showDebugBluetoothToast("Send command : " + commandForDebug(command));

                    }
                }
            }
        }
        // The status argument is never checked, so a failed discovery shows up here as no matching
        // characteristic.
        if (!actionStatus) mBluetoothStateListener.connectionFailed();
        Utils.showDebugBluetoothToast("Action status : " + ((actionStatus) ? "success" : "fail"));
    }

    /**
     * Formats each byte as two uppercase hex digits and a space, so {0x64, 0x04} becomes "64 04 ".
     */
    private String commandForDebug(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X ", b));
        }
        return sb.toString();
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Runs whatever the write status was.
        mBluetoothStateListener.getNextCommandIfExist();
    }

    @Override
    public void destroy() {

    }

    /**
     * Maps each BluetoothCommand code to one of the four payloads, grouping the app codes by call
     * or message. Any other code returns the four bytes of the text "null", with no header or CRC.
     */
    private byte[] getCommand() {
        CommandDataBuilder commandDataBuilder = new CommandDataBuilder();
        switch (mCommand) {
            case BluetoothCommand.PHONE_CALL:
                return commandDataBuilder.calculate(PHONE_CALL);
            case BluetoothCommand.SKYPE_MSG:
            case BluetoothCommand.WHATSAPP_MSG:
            case BluetoothCommand.WECHAT_MSG:
            case BluetoothCommand.MESSAGER_MSG:
            case BluetoothCommand.LINE_MSG:
                return commandDataBuilder.calculate(APP_MSG);
            case BluetoothCommand.WHATSAPP_CALL:
            case BluetoothCommand.WECHAT_CALL:
            case BluetoothCommand.MESSAGER_CALL:
            case BluetoothCommand.LINE_CALL:
                return commandDataBuilder.calculate(APP_CALL);
            case BluetoothCommand.PHONE_MSG:
                return commandDataBuilder.calculate(PHONE_MSG);
        }
        return "null".getBytes();
    }
}
