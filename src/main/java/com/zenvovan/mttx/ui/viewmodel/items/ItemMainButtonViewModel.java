/*
 * Backs one button on the main screen. setItemInfo takes the item's position and linked state and
 * fills the label, icon, background and blur flag that the layout observes. A click reports the
 * stored position to the listener given at construction. The label comes from one typed array,
 * while makeSelector picks the icon from an active or inactive array at the same index and, as a
 * side effect, also updates the background and blur fields. The blur starts visible, so an item
 * looks unlinked until its info is set.
 */
package com.zenvovan.mttx.ui.viewmodel.items;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.ui.listeners.OnSceneSelectedListener;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;

/**
 * View model for each item on the main screen.
 */
public class ItemMainButtonViewModel extends BaseViewModel {

    private final ObservableField<String> buttonText = new ObservableField<>();
    private final ObservableField<Drawable> buttonIcon = new ObservableField<>();
    private final ObservableField<Drawable> itemBackground = new ObservableField<>();
    private final ObservableBoolean isBlurVisible = new ObservableBoolean(true);

    private final OnSceneSelectedListener mOnSceneSelectedListener;
    /**
     * Stays 0 until setItemInfo runs, so a click before that reports position 0.
     */
    private int mItemPosition;

    public ItemMainButtonViewModel(final OnSceneSelectedListener onSceneSelectedListener) {
        mOnSceneSelectedListener = onSceneSelectedListener;
    }


    /**
     * Set a item text and drawable icon.
     *
     * @param context      - base application context.
     * @param itemPosition - current position of view model.
     * @param isLinked     - whether the item is shown as active.
     */
    public void setItemInfo(final Context context, final int itemPosition, final boolean isLinked) {
        mItemPosition = itemPosition;
        final TypedArray stringsArray = context.getResources().obtainTypedArray(R.array.main_screen_item);
        buttonText.set(stringsArray.getString(mItemPosition));
        // The label has already been read, so this array can be released before the icon lookup
        // opens its own.
        stringsArray.recycle();
        buttonIcon.set(makeSelector(context, isLinked, mItemPosition));
    }

    /**
     * Method for set drawable icon for current item.
     *
     * @param context  - base application context.
     * @param isLinked - whether the item is shown as active.
     */
    public Drawable makeSelector(final Context context, final boolean isLinked, final int position) {
        // Blur and link state are opposites: a linked item at position 2, for example, hides the
        // blur, gets the active background and takes the icon at index 2 of the active array.
        isBlurVisible.set(!isLinked);
        if (isLinked) {
            final TypedArray activeIcons = context.getResources().obtainTypedArray(R.array.drawable_arrays_active);
            final Drawable activeIcon = activeIcons.getDrawable(position);
            activeIcons.recycle();
            itemBackground.set(context.getResources().getDrawable(R.drawable.main_item_background_active));
            return activeIcon;
        }
        final TypedArray idleIcons = context.getResources().obtainTypedArray(R.array.drawable_arrays_inactive);
        final Drawable idleIcon = idleIcons.getDrawable(position);
        idleIcons.recycle();
        itemBackground.set(context.getResources().getDrawable(R.drawable.main_item_background_inactive));
        return idleIcon;
    }

    public ObservableField<String> getButtonText() {
        return buttonText;
    }

    public ObservableField<Drawable> getButtonIcon() {
        return buttonIcon;
    }

    public ObservableField<Drawable> getItemBackground() {
        return itemBackground;
    }

    public void onItemClicked(final View view) {
        mOnSceneSelectedListener.onItemClicked(mItemPosition);
    }

    public ObservableBoolean getIsBlurVisible() {
        return isBlurVisible;
    }
}
