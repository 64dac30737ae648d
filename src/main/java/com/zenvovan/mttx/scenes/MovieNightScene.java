package com.zenvovan.mttx.scenes;

import java.util.Arrays;
import java.util.List;

public class MovieNightScene implements ScenesFilter {
  /**
   * Only these command numbers pass. None of them are in the dinner-time list.
   */
  private final List<Integer> allowCommand = Arrays.asList(1, 4, 6, 8, 10);

  @Override public boolean isCommandAllow(int commandNumber) {
    return allowCommand.contains(commandNumber);
  }
}
