/*
 * Row model for one change-transmitter list item. initView reads the title, the HTML message and
 * the icon at the given index from three parallel resource arrays into observable fields for
 * binding.
 */
package com.zenvovan.mttx.ui.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;

public class ItemChangeTransmitterViewModel extends BaseViewModel{

    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableField<Spanned> msg = new ObservableField<>();
    private final ObservableField<Drawable> icon = new ObservableField<>();

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<Spanned> getMsg() {
        return msg;
    }

    public ObservableField<Drawable> getIcon() {
        return icon;
    }

    public void initView(Context context, int position){
        title.set(context.getResources().getStringArray(R.array.change_transmitter_item_titles)[position]);
        msg.set(Html.fromHtml(context.getResources().getStringArray(R.array.change_transmitter_item_descs)[position]));
        // The title and message lookups are unguarded, so an index past their arrays throws. Only
        // the icon lookup catches Resources.NotFoundException.
        TypedArray icons = context.getResources().obtainTypedArray(R.array.change_transmitter_item_icons);
        try {
            icon.set(icons.getDrawable(position));
        } catch (Resources.NotFoundException e) {
            // icon stays unset when the drawable is missing
        }
        // Recycled after the try, so the TypedArray is released whether or not the drawable
        // loaded. A failed icon lookup keeps any icon set by an earlier initView call.
        icons.recycle();
    }
}
