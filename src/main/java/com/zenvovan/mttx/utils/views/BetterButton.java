/*
 * Button that shows its text exactly as written: every constructor calls initControl, which turns
 * off the all-caps transform button styles can apply.
 */
package com.zenvovan.mttx.utils.views;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class BetterButton extends AppCompatButton {

  public BetterButton(Context context) {
    super(context);
    initControl(context, null);
  }

  public BetterButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    initControl(context, null);
  }

  public BetterButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initControl(context, null);
  }

  public void initControl(Context context, AttributeSet attrs) {
    setAllCaps(false);
  }
}
