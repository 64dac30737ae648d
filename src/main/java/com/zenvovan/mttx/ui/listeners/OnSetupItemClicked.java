/*
 * Callback that reports a clicked item's index together with its setup screen.
 */
package com.zenvovan.mttx.ui.listeners;

import com.zenvovan.mttx.data.model.SetupScreenHelper;

public interface OnSetupItemClicked {
    void onItemClicked(int position, SetupScreenHelper.SetupScreen screen);
}
