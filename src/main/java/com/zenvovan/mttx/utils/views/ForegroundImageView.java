/*
 * An image view that adds nothing to AppCompatImageView: each of its three constructors passes its
 * arguments unchanged to the matching superclass constructor, so code and layouts can create it
 * like any image view.
 */
package com.zenvovan.mttx.utils.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView based on {@link AppCompatImageView} that {@link BetterImageView} extends.
 */
public class ForegroundImageView extends AppCompatImageView {

    public ForegroundImageView(Context context) {
        super(context);
    }

    public ForegroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForegroundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
