/*
 * Binding model for one accessory row. initData reads the name, description and icon at one index
 * from three parallel resource arrays into observable fields. A click forwards that index to the
 * listener given at construction. initData must run before any click, or the listener receives
 * index 0.
 */
package com.zenvovan.mttx.ui.viewmodel;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.listeners.OnSimpleItemClicked;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;

public class AccessoryItemViewModel extends BaseViewModel{

    private final OnSimpleItemClicked mOnSimpleItemClicked;
    private final Context mContext;
    private int mPosition;

    private final ObservableField<String> itemName = new ObservableField<>();
    private final ObservableField<String> itemDesc = new ObservableField<>();
    private final ObservableField<Drawable> itemIcon = new ObservableField<>();
    public AccessoryItemViewModel(Context context, OnSimpleItemClicked onSimpleItemClicked) {
        this.mContext = context;
        this.mOnSimpleItemClicked = onSimpleItemClicked;
    }

    public void initData(int position){
        mPosition = position;
        // With a null context nothing is loaded and the fields stay null, but the position is
        // still stored for clicks.
        if (mContext != null) {
            // All three arrays are read at the same index, so they must line up entry for entry.
            itemName.set(mContext.getResources().getStringArray(R.array.accesories_name_list)[mPosition]);
            itemDesc.set(mContext.getResources().getStringArray(R.array.accesories_desc_list)[mPosition]);
            TypedArray icons = mContext.getResources().obtainTypedArray(R.array.accesories_icon_list);
            itemIcon.set(icons.getDrawable(mPosition));
            // Recycling returns the TypedArray to the pool, so it must come after getDrawable and
            // the array must not be read again.
            icons.recycle();
        }
    }

    public void onItemClicked(View view){
        mOnSimpleItemClicked.onItemClicked(mPosition);
    }

    public ObservableField<String> getItemName() {
        return itemName;
    }

    public ObservableField<String> getItemDesc() {
        return itemDesc;
    }

    public ObservableField<Drawable> getItemIcon() {
        return itemIcon;
    }
}
