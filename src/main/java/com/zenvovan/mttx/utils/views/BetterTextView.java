/*
 * Text view built on the AppCompat text view whose text can be underlined from XML. Each
 * constructor calls initControl, which reads the under_line attribute of the BetterTextView
 * styleable and, when it is true, adds the underline flag to the text paint.
 */
package com.zenvovan.mttx.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zenvovan.mttx.R;

public class BetterTextView extends AppCompatTextView {
    public BetterTextView(Context context) {
        super(context);
        initControl(context, null);
    }

    public BetterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    public BetterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControl(context, attrs);
    }

    public void initControl(Context context, AttributeSet attrs) {

        // Views created from code have no attribute set, so they keep their default paint flags.
        if (attrs == null)
            return;
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.BetterTextView, 0, 0);
        try {
            // A missing attribute counts as false, and the OR keeps any paint flags already set.
            if (types.getBoolean(R.styleable.BetterTextView_under_line, false)) {
                setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading it throws.
            types.recycle();
        }
    }
}
