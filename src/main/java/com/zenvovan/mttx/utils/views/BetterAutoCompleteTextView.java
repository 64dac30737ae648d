/*
 * Autocomplete field whose underline tint follows focus, red when focused and gray otherwise. By
 * default its Back key clears focus and hides the keyboard instead of leaving the screen. Every
 * constructor ends in initControl, which sets the starting tint and installs the default callback.
 * setOnBackPressListener replaces that callback, and null restores normal Back handling.
 */
package com.zenvovan.mttx.utils.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.zenvovan.mttx.utils.Utils;

public class BetterAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private OnBackPressCallback mOnBackPressCallback;
    /**
     * The keyboard is hidden only when getContext() is itself an Activity.
     */
    public OnBackPressCallback defaultOnBackPressCallback=new OnBackPressCallback() {
        @Override
        public void onBackPressed() {
            // Clearing focus also turns the tint back to gray through onFocusChanged.
            clearFocus();
            if (getContext() instanceof Activity)
                Utils.hideSoftKeyboard((Activity)getContext());
        }
    };
    public BetterAutoCompleteTextView(Context context) {
        super(context);
        initControl(context, null);
    }

    public BetterAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    public BetterAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initControl(context, attrs);

    }

    private void setLineColor(boolean hasFocus) {
        setSupportBackgroundTintList(ColorStateList.valueOf(hasFocus ? Color.RED : Color.GRAY));
    }

    /**
     * defaultOnBackPressCallback is a field initializer, so it is already set when the constructor
     * body calls this.
     */
    public void initControl(Context context, AttributeSet attrs) {
        setLineColor(this.hasFocus());
        setOnBackPressListener(defaultOnBackPressCallback);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setLineColor(focused);
    }

    public void setOnBackPressListener(OnBackPressCallback onBackPressCallback) {
        mOnBackPressCallback = onBackPressCallback;
    }

    /**
     * onKeyPreIme sees Back before the keyboard does. Returning true consumes it, so neither the
     * IME nor the activity receives that Back. The callback runs once, on release.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mOnBackPressCallback != null) {
                if (event.getAction() == KeyEvent.ACTION_UP)
                    mOnBackPressCallback.onBackPressed();
                return true;
            }
        }

        return super.onKeyPreIme(keyCode, event);
    }
    public interface OnBackPressCallback {

        void onBackPressed();
    }
}
