/*
 * Scene filter that blocks every command, whatever its number.
 */
package com.zenvovan.mttx.scenes;

public class GoodNightScene implements ScenesFilter {
  @Override public boolean isCommandAllow(int commandNumber) {
    return false;
  }
}
