/*
 * Callback pair for a dialog's negative and positive button presses.
 */
package com.zenvovan.mttx.ui.listeners;

public interface CustomBellmanDialogOnClick {
    void onNegativeClicked();
    void onPositiveClicked();
}
