package com.zenvovan.mttx.utils.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import com.zenvovan.mttx.utils.Utils;

import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * Custom EditText based on {@link TextInputEditText}
 * that tints its underline and cursor and handles the back button.
 */

public class BetterEditText extends TextInputEditText {
    /**
     * Back handler used unless replaced. Focus is always cleared, but the keyboard is hidden only
     * when the context is itself an Activity, so a wrapped context leaves it open.
     */
    public OnBackPressCallback defaultOnBackPressCallback = () -> {
        clearFocus();
        if (getContext() instanceof Activity)
            Utils.hideSoftKeyboard((Activity) getContext());
    };
    /**
     * Color of the line when control don't have focus
     */
    @ColorInt
    private int mDefaultLineColor = Color.GRAY;
    /**
     * Color of the line when control have focus
     */
    @ColorInt
    private int mDefaultFocusedLineColor = Color.RED;
    private static final String FIELD_CURSOR_DRAWABLE_RES = "mCursorDrawableRes";
    private static final String FIELD_EDITOR = "mEditor";
    private static final String FIELD_CURSOR_DRAWABLE = "mCursorDrawable";
    private int primaryColor;
    private OnBackPressCallback mOnBackPressCallback;

    public BetterEditText(Context context) {
        super(context);
        initControl(context, null);
    }

    public BetterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    public BetterEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControl(context, attrs);
    }

    /**
     * Constructors call this after field initializers have run, so the default colors and
     * defaultOnBackPressCallback are already set here.
     */
    public void initControl(Context context, AttributeSet attrs) {
        setLineColor(hasFocus());
        setOnBackPressListener(defaultOnBackPressCallback);
    }

    /**
     * Reads private TextView and editor fields by name. If any of them is missing or not
     * accessible, the exception is logged and the cursor keeps its stock look.
     */
    public void setCursorDrawableColor(int primaryColor) {
        this.primaryColor = primaryColor;
        try {
            Field fCursorDrawableRes = TextView.class.getDeclaredField(FIELD_CURSOR_DRAWABLE_RES);
            fCursorDrawableRes.setAccessible(true);
            int mCursorDrawableRes = fCursorDrawableRes.getInt(this);

            Field fEditor = TextView.class.getDeclaredField(FIELD_EDITOR);
            fEditor.setAccessible(true);
            Object editor = fEditor.get(this);


            Field fCursorDrawable = editor.getClass().getDeclaredField(FIELD_CURSOR_DRAWABLE);
            fCursorDrawable.setAccessible(true);
            // Both slots get the stock cursor resource. SRC_IN keeps each drawable's shape and
            // alpha but paints it in primaryColor.
            Drawable[] drawables = new Drawable[2];
            drawables[0] = ContextCompat.getDrawable(getContext(), mCursorDrawableRes);
            drawables[1] = ContextCompat.getDrawable(getContext(), mCursorDrawableRes);
            drawables[0].setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);

            fCursorDrawable.set(editor, drawables);
        } catch (Exception ignored) {
            Timber.e(ignored, ignored.toString());
        }
    }

    /**
     * Only the underline depends on focus. The cursor always takes the focused line color.
     */
    public void setLineColor(boolean hasFocus) {
        setSupportBackgroundTintList(ColorStateList.valueOf(hasFocus ? getDefaultFocusedLineColor() : getDefaultLineColor()));
        setCursorDrawableColor(mDefaultFocusedLineColor);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setLineColor(focused);
    }

    /**
     * Set callback for when back button is pressed while the focus is on this edittext.
     * Back button will still works by using {@link BetterEditText#defaultOnBackPressCallback}
     * if listener is not set
     *
     * @param mOnBackPressCallback callback
     */
    public void setOnBackPressListener(OnBackPressCallback mOnBackPressCallback) {
        this.mOnBackPressCallback = mOnBackPressCallback;
    }

    /**
     * Runs before the IME sees the key, so back is caught even while the keyboard is open.
     * Returning true stops further handling. With a null callback, back behaves normally. The
     * callback runs once, when the back key is released.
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

    @ColorInt
    public int getDefaultFocusedLineColor() {
        return mDefaultFocusedLineColor;
    }

    /**
     * Re-applies at once so the change shows without waiting for a focus change.
     */
    public void setDefaultFoocusedLineColor(@ColorInt int mDefaultFocusedLineColor) {
        this.mDefaultFocusedLineColor = mDefaultFocusedLineColor;
        setLineColor(hasFocus());
    }

    @ColorInt
    public int getDefaultLineColor() {
        return mDefaultLineColor;
    }

    public void setDefaultLineColor(@ColorInt int mDefaultLineColor) {
        this.mDefaultLineColor = mDefaultLineColor;
        setLineColor(hasFocus());
    }

    public interface OnBackPressCallback {
        /**
         * Handle back button
         */
        void onBackPressed();
    }
}
