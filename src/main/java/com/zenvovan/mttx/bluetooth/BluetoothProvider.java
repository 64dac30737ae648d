/*
 * Takes Bluetooth commands from the app, queues them, and drives one connection manager, chosen by
 * bluetoothManagerType, to run each over a cached GATT or a new connection. All GATT events arrive
 * through one callback and go to whichever manager is current. Commands other than the two
 * connection ones pass only if the current scene's filter allows them, and rejected ones are
 * dropped so the next one runs. Managers report back through the listener methods, setting the
 * GATT and advancing the queue.
 */
package com.zenvovan.mttx.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import com.zenvovan.mttx.data.ApplicationSharedData;
import com.zenvovan.mttx.scenes.SceneChooser;
import com.zenvovan.mttx.scenes.ScenesFilter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Serializes Bluetooth commands: only the head of commandQueue is sent to the connection manager,
 * and the next is dispatched when the manager calls getNextCommandIfExist or connectionFailed.
 */
public class BluetoothProvider implements BluetoothStateListener {

  /**
   * These are int command codes; SOURCE retention means the annotation is dropped at compile time
   * and only marks which int parameters take these codes.
   */
  @Retention(RetentionPolicy.SOURCE) public @interface BluetoothCommand {
    int PHONE_CALL = 1;
    int PHONE_MSG = 2;
    int SKYPE_MSG = 3;
    int WHATSAPP_CALL = 4;
    int WHATSAPP_MSG = 5;
    int WECHAT_CALL = 6;
    int WECHAT_MSG = 7;
    int MESSAGER_CALL = 8;
    int MESSAGER_MSG = 9;
    int LINE_CALL = 10;
    int LINE_MSG = 11;
    int CONNECTION_ONLY = 12;
    int CONNECTION_FOR_CREATE_BOND = 13;

  }

  /**
   * Starts at 0, so the first addCommand always clears the queue and opens a new 10-second window.
   */
  private long lastNotificationTime = 0;

  private final List<Integer> commandQueue = new ArrayList<>();
  private BluetoothConnectionManager connectionManager;
  private BluetoothGatt currentGatt;
  private final Context mContext;
  private ScenesFilter scenesFilter;
  private final ApplicationSharedData mApplicationSharedData;

  /**
   * Changes take effect at the next createBluetoothManagerIfNeeded, which replaces a manager of
   * the wrong class.
   */
  private BluetoothManagerType bluetoothManagerType = BluetoothManagerType.TRANSFER_MANAGER;

  /**
   * These connection commands bypass the scene filter in isCommandAllow.
   */
  private final List<Integer> superCommandList =
      Arrays.asList(BluetoothCommand.CONNECTION_ONLY, BluetoothCommand.CONNECTION_FOR_CREATE_BOND);

  public BluetoothProvider(Context context, ApplicationSharedData applicationSharedData) {
    this.mContext = context;
    this.mApplicationSharedData = applicationSharedData;
  }

  /**
   * Forwards each event to whatever connectionManager holds at that moment, so replacing the
   * manager redirects later events.
   */
  private final BluetoothGattCallback mBluetoothGattCallback = new BluetoothGattCallback() {

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
      connectionManager.onConnectionStateChange(gatt, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
      connectionManager.onServicesDiscovered(gatt, status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
      connectionManager.onCharacteristicWrite(gatt, characteristic, status);
    }
  };

  public void addCommand(@BluetoothCommand int command) {
    addCommand(command, null);
  }

  /**
   * Only a command that makes the queue length 1 is dispatched now; the others wait for the head
   * to be removed. For example, adding A to an empty queue dispatches A, then adding B gives [A,
   * B] and waits. The device is used only for an immediate dispatch, and queued commands later
   * fall back to the bonded-device lookup.
   */
  public synchronized void addCommand(@BluetoothCommand int command, BluetoothDevice device) {
    checkIfClearList();
    commandQueue.add(command);
    if (commandQueue.size() == 1) {
      notifyBluetoothManager(command, device);
    }
  }

  /**
   * The timestamp moves only when the queue is cleared. With a reset at t=0, adds at 3 s and 9 s
   * keep the queue, while an add at 10 s first clears everything pending.
   */
  private void checkIfClearList() {
    if ((System.currentTimeMillis() - lastNotificationTime) >= 10000L) {
      lastNotificationTime = System.currentTimeMillis();
      commandQueue.clear();
    }
  }

  public synchronized void clearCommandList() {
    commandQueue.clear();
  }

  /**
   * Closes and forgets the GATT, then drops the queue head and dispatches the next command.
   */
  public synchronized void removeGattAfterChangeBluetoothState() {
    removeGatt();
    this.setGatt(null);
    this.connectionFailed();
  }

  public synchronized void clearCommandQueue() {
    currentGatt = null;
    commandQueue.clear();
  }

  /**
   * Drops the finished head and dispatches the new head; with an empty queue the second removal
   * does nothing.
   */
  @Override public synchronized void getNextCommandIfExist() {
    safelyRemoveCommand();
    if (!commandQueue.isEmpty()) {
      notifyBluetoothManager(commandQueue.get(0), null);
    } else {
      safelyRemoveCommand();
    }
  }

  @Override public void setGatt(BluetoothGatt bluetoothGatt) {
    this.currentGatt = bluetoothGatt;
  }

  public void removeGatt() {
    if (currentGatt != null) {
      currentGatt.close();
    }
  }

  private void safelyRemoveCommand() {
    if (!commandQueue.isEmpty()) {
      commandQueue.remove(0);
    }
  }

  /**
   * A failure is handled like a completion: the head is dropped and the next command runs.
   */
  @Override public synchronized void connectionFailed() {
    getNextCommandIfExist();
  }

  /**
   * A rejected command advances the queue at once, so this method and getNextCommandIfExist
   * recurse through any run of rejected commands.
   */
  private void notifyBluetoothManager(@BluetoothCommand int command, BluetoothDevice device) {
    if (isCommandAllow(command)) {
      createBluetoothManagerIfNeeded();
      // A cached GATT with no services is closed, and the command starts a fresh connection.
      removeGattIfServicesEmpty();
      // With a cached GATT, the command goes straight to the manager. Otherwise a connection
      // starts to the given device or, if none was given, to the bonded device found by name,
      // which may be null.
      if (currentGatt != null) {
        connectionManager.newCommand(command, currentGatt);
      } else {
        final BluetoothDevice mDevice;
        if (device == null) {
          mDevice = getDeviceFromBondedDevice();
        } else {
          mDevice = device;
        }
        connectionManager.startConnection(mContext, command, mDevice);
      }
    } else {
      getNextCommandIfExist();
    }
  }

  private void removeGattIfServicesEmpty() {
    if (currentGatt != null && currentGatt.getServices().isEmpty()) {
      currentGatt.close();
      currentGatt = null;
      Timber.d("Empty service list", "reconnect");
    }
  }

  /**
   * Creates the manager lazily, and destroys and replaces it when its class doesn't match
   * bluetoothManagerType.
   */
  private void createBluetoothManagerIfNeeded() {
    if (connectionManager == null) {
      connectionManager =
          BluetoothManagerFactory.createBluetoothManager(bluetoothManagerType, this, mBluetoothGattCallback);
    } else if (BluetoothManagerFactory.shouldCreateNewManager(connectionManager, bluetoothManagerType)) {
      connectionManager.destroy();
      connectionManager =
          BluetoothManagerFactory.createBluetoothManager(bluetoothManagerType, this, mBluetoothGattCallback);
    }
  }

  private boolean isCommandAllow(@BluetoothCommand int command) {
    if (superCommandList.contains(command)) return true;
    // The filter is rebuilt from the current scene on every check, so scene changes apply to the
    // next command.
    scenesFilter = SceneChooser.scenesFilter(mApplicationSharedData.getCurrentScene());
    return scenesFilter.isCommandAllow(command);
  }

  public BluetoothDevice getDeviceFromBondedDevice() {
    createBluetoothManagerIfNeeded();
    return connectionManager.getDeviceFromBondedDevices();
  }

  public void setBluetoothManagerType(BluetoothManagerType bluetoothManagerType) {
    this.bluetoothManagerType = bluetoothManagerType;
  }

  public BluetoothConnectionManager getConnectionManager() {
    return connectionManager;
  }

  public BluetoothGatt getCurrentGatt() {
    return currentGatt;
  }

  public void turnOnBluetooth() {
    // The manager is created first because the adapter lives in it.
    createBluetoothManagerIfNeeded();
    connectionManager.turnOnBluetooth();
  }

  public boolean isBluetoothTurnOn() {
    // As in turnOnBluetooth, the manager must exist before its adapter is read.
    createBluetoothManagerIfNeeded();
    return connectionManager.mAdapter.isEnabled();
  }
}
