/*
 * Checkbox whose constructors all route through initControl, which, outside layout-editor
 * previews, obtains the AppCompatTextView styleable attributes for the given attrs from the theme
 * and then recycles the array.
 */
package com.zenvovan.mttx.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import com.zenvovan.mttx.R;

public class BetterCheckbox extends AppCompatCheckBox {

    public BetterCheckbox(Context context) {
        super(context);
        initControl(context, null);
    }

    public BetterCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    public BetterCheckbox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initControl(context, attrs);

    }

    public void initControl(Context context, AttributeSet attrs) {
        // isInEditMode is true in design-time previews, where the theme lookup is skipped
        // entirely.
        if (!isInEditMode()) {
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, 0, 0);

            array.recycle();
        }
    }

}
