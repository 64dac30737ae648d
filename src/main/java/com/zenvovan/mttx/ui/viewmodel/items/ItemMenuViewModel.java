/*
 * Binds one row of a menu list from an MttxMenuItem. setViewContent copies the item's title and
 * icon into observable fields, records the row position for clicks and hides the top separator on
 * the first row. Clicks forward that position to the listener supplied at construction.
 */
package com.zenvovan.mttx.ui.viewmodel.items;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.zenvovan.mttx.data.model.MttxMenuItem;
import com.zenvovan.mttx.ui.listeners.OnSimpleItemClicked;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;

/**
 * View model for a menu item.
 */
public class ItemMenuViewModel extends BaseViewModel {

    private final ObservableField<String> itemName = new ObservableField<>();
    private final ObservableField<Drawable> itemIcon = new ObservableField<>();
    private final ObservableBoolean isTopSeparatorVisible = new ObservableBoolean();

    private final Context mContext;
    private final OnSimpleItemClicked mOnSimpleItemClicked;

    private int mPosition;

    public ItemMenuViewModel(final Context context,
                             final OnSimpleItemClicked onSimpleItemClicked) {
        mContext = context;
        mOnSimpleItemClicked = onSimpleItemClicked;
    }

    public void setViewContent(final int adapterPosition, final boolean isFirstItem, final MttxMenuItem menuItem) {
        mPosition = adapterPosition;

        // A null icon or title leaves the field as it was, so a view model reused for another row
        // keeps the previous row's value.
        if (menuItem.getIcon() != null)
            this.itemIcon.set(menuItem.getIcon());

        if (menuItem.getTitle() != null)
            this.itemName.set(menuItem.getTitle());

        // Every row except the first draws a separator above itself.
        isTopSeparatorVisible.set(!isFirstItem);
    }

    /**
     * Reports the position stored by the last setViewContent call, or 0 if there has been none.
     */
    public void onItemClicked(final View view) {
        mOnSimpleItemClicked.onItemClicked(mPosition);
    }

    public ObservableField<String> getItemName() {
        return this.itemName;
    }

    public ObservableField<Drawable> getItemIcon() {
        return this.itemIcon;
    }

    public ObservableBoolean getIsTopSeparatorVisible() {
        return isTopSeparatorVisible;
    }
}
