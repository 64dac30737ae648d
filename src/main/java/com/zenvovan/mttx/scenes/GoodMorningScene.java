/*
 * Scene filter that lets every command through, whatever its number.
 */
package com.zenvovan.mttx.scenes;

public class GoodMorningScene implements ScenesFilter {
  @Override public boolean isCommandAllow(int commandNumber) {
    return true;
  }
}
