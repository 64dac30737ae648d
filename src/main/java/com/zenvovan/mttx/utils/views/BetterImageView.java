/*
 * Image view built on ForegroundImageView that adds a foreground-enabled flag, true by default and
 * changed only through setForegroundEnabled. Each constructor calls the private init after the
 * superclass has set up the view.
 */
package com.zenvovan.mttx.utils.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Custom ImageView that has default foreground attribute
 */
public class BetterImageView extends ForegroundImageView {
    private boolean mForegroundEnabled = true;

    public BetterImageView(Context context) {
        super(context);
        init(context, null);
    }

    public BetterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BetterImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public boolean isForegroundEnabled() {
        return mForegroundEnabled;
    }

    public void setForegroundEnabled(boolean mForegroundEnabled) {
        this.mForegroundEnabled = mForegroundEnabled;
    }

    /**
     * Receives the attribute set, or null from the code-only constructor, and adds no setup of its
     * own.
     */
    private void init(Context context, AttributeSet attrs) {

    }
}
