/*
 * Dialog host callbacks: a dismiss notice plus custom positive and negative actions.
 */
package com.zenvovan.mttx.ui.listeners;

public interface OnDialogClicked {
    void onDissmis();
    void customPositiveClicked();
    void customNegativeClicked();
}
