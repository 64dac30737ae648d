/*
 * Callback that reports only the index of a clicked list item.
 */
package com.zenvovan.mttx.ui.listeners;

public interface OnSimpleItemClicked {
    void onItemClicked(int position);
}
