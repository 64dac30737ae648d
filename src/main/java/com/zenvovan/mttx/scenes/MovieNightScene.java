/*
 * Lets only incoming calls through: a command passes when its number equals one of the five call
 * constants below, so messages and other commands are blocked.
 */
package com.zenvovan.mttx.scenes;

import com.zenvovan.mttx.bluetooth.BluetoothProvider.BluetoothCommand;
import java.util.Arrays;
import java.util.List;

public class MovieNightScene implements ScenesFilter {
  private final List<Integer> allowCommand = Arrays.asList(BluetoothCommand.PHONE_CALL,
      BluetoothCommand.WHATSAPP_CALL, BluetoothCommand.WECHAT_CALL, BluetoothCommand.MESSAGER_CALL,
      BluetoothCommand.LINE_CALL);

  @Override public boolean isCommandAllow(int commandNumber) {
    return allowCommand.contains(commandNumber);
  }
}
