/*
 * Callback that reports the index of a clicked scene item.
 */
package com.zenvovan.mttx.ui.listeners;

public interface OnSceneSelectedListener {
    void onItemClicked(int position);
}
