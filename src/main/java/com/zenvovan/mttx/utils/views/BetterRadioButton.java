/*
 * Radio button that extends the AppCompat radio button. Its three constructors match the standard
 * view constructors, so it can be created from code or inflated from XML, and they add no setup.
 */
package com.zenvovan.mttx.utils.views;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

public class BetterRadioButton extends AppCompatRadioButton{

    public BetterRadioButton(Context context) {
        super(context);
    }

    public BetterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
