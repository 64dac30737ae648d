/*
 * Image button built on the AppCompat image button. Each constructor forwards its arguments to the
 * superclass and then calls initControl, passing null in place of the attribute set.
 */
package com.zenvovan.mttx.utils.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

/**
 * Custom ImageButton based on {@link AppCompatImageButton}
 */

public class BetterImageButton extends AppCompatImageButton {
    public BetterImageButton(Context context) {
        super(context);
        initControl(context, null);
    }

    public BetterImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, null);
    }

    public BetterImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControl(context, null);
    }

    public void initControl(Context context, AttributeSet attrs) {
        // Returns at once when the view is drawn by the layout editor, where isInEditMode is true.
        if (isInEditMode())
            return;


    }
}
