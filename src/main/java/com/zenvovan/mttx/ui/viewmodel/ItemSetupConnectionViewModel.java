/*
 * Row model for a setup troubleshooting list. initView stores the position and screen, picks the
 * title, description and icon arrays for that screen, and fills observable fields; a click reports
 * both values back to the OnSetupItemClicked listener. NOT_WORKING selects the not_working arrays.
 * Any other screen, null included, selects the still_not_working ones.
 */
package com.zenvovan.mttx.ui.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.data.model.SetupScreenHelper.SetupScreen;
import com.zenvovan.mttx.ui.listeners.OnSetupItemClicked;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;

public class ItemSetupConnectionViewModel extends BaseViewModel{

    private int mPosition;
    private SetupScreen mSetupScreen;
    private final Context mContext;
    private final OnSetupItemClicked mOnSetupItemClicked;

    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableField<Spanned> desc = new ObservableField<>();
    private final ObservableField<Drawable> icon = new ObservableField<>();

    public ItemSetupConnectionViewModel(Context context, OnSetupItemClicked onSetupItemClicked) {
        this.mContext = context;
        this.mOnSetupItemClicked = onSetupItemClicked;
    }

    /**
     * Must run before onClicked; otherwise the listener receives position 0 and a null screen.
     */
    public void initView(int position, SetupScreen setupScreen){
        this.mPosition = position;
        this.mSetupScreen = setupScreen;
        // The resource id is chosen by screen and then indexed by position. For example,
        // NOT_WORKING with position 2 reads entry 2 of not_working_items.
        title.set(mContext.getResources().getStringArray(getTitleArray(setupScreen))[position]);
        desc.set(Html.fromHtml(mContext.getResources().getStringArray(getDescArray(setupScreen))[position]));

        TypedArray icons = mContext.getResources().obtainTypedArray(getDrawableArray(setupScreen));
        try {
            icon.set(icons.getDrawable(position));
        } catch (Resources.NotFoundException e) {
            // icon stays unset when the drawable is missing
        }
        // Recycled after the try, so the TypedArray is released even when the drawable is missing.
        // A failed lookup keeps the previous icon if this row model is reused.
        icons.recycle();
    }

    /**
     * The three selectors share one rule, so a new screen value that needs its own texts must be
     * handled in all three. Otherwise it falls through to the still-not-working arrays.
     */
    private int getTitleArray(SetupScreen setupScreen){
        if (setupScreen == SetupScreen.NOT_WORKING){
            return R.array.not_working_items;
        }else {
            return R.array.still_not_working_items;
        }
    }

    private int getDescArray(SetupScreen setupScreen){
        if (setupScreen == SetupScreen.NOT_WORKING){
            return R.array.not_working_item_desc;
        }else {
            return R.array.still_not_working_item_desc;
        }
    }

    private int getDrawableArray(SetupScreen setupScreen){
        if (setupScreen == SetupScreen.NOT_WORKING){
            return R.array.not_working_items_icon;
        }else {
            return R.array.still_not_working_items_icon;
        }
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<Spanned> getDesc() {
        return desc;
    }

    public ObservableField<Drawable> getIcon() {
        return icon;
    }

    /**
     * Forwards the position and screen captured by the latest initView call.
     */
    public void onClicked(View view){
        mOnSetupItemClicked.onItemClicked(mPosition, mSetupScreen);
    }
}
