package com.zenvovan.mttx.scenes;

import java.util.Arrays;
import java.util.List;

public class DinnerTimeScene implements ScenesFilter {
  /**
   * Only these command numbers pass. Any other number is rejected.
   */
  private final List<Integer> allowCommand = Arrays.asList(2, 5, 7, 3, 9, 11);

  @Override public boolean isCommandAllow(int commandNumber) {
    return allowCommand.contains(commandNumber);
  }
}
