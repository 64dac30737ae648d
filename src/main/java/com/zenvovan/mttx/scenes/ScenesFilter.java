/*
 * Contract each scene implements to decide whether a command number may pass.
 */
package com.zenvovan.mttx.scenes;

public interface ScenesFilter {
  boolean isCommandAllow(int commandNumber);
}
