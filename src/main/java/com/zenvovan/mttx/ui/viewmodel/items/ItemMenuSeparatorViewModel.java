package com.zenvovan.mttx.ui.viewmodel.items;

import android.content.Context;
import android.databinding.ObservableField;

import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;

/**
 * View model for separator menu item.
 */
public class ItemMenuSeparatorViewModel extends BaseViewModel {

    private final ObservableField<String> title = new ObservableField<>();

    private final Context mContext;

    public ItemMenuSeparatorViewModel(final Context context) {
        mContext = context;
    }

    /**
     * Set the separator title.
     *
     * @param adapterPosition - current position in the adapter.
     * @param title           - separator title, ignored when null.
     */
    public void setViewContent(final int adapterPosition, final String title) {
        // A null title keeps the previous one, so a reused separator may still show an older
        // title.
        if (title != null)
            this.title.set(title);
    }

    public ObservableField<String> getTitle() {
        return this.title;
    }
}
