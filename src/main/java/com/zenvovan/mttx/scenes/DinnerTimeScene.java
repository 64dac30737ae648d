/*
 * Lets only message notifications through: a command passes when its number equals one of the six
 * message constants listed below, so calls and every other command are blocked.
 */
package com.zenvovan.mttx.scenes;

import com.zenvovan.mttx.bluetooth.BluetoothProvider.BluetoothCommand;
import java.util.Arrays;
import java.util.List;

public class DinnerTimeScene implements ScenesFilter {
  private final List<Integer> allowCommand = Arrays.asList(BluetoothCommand.PHONE_MSG,
      BluetoothCommand.WHATSAPP_MSG, BluetoothCommand.WECHAT_MSG, BluetoothCommand.SKYPE_MSG,
      BluetoothCommand.MESSAGER_MSG, BluetoothCommand.LINE_MSG);

  @Override public boolean isCommandAllow(int commandNumber) {
    return allowCommand.contains(commandNumber);
  }
}
