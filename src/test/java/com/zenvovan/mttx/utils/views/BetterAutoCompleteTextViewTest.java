/*
 * Checks that a BetterAutoCompleteTextView built in the app's themed context consumes a back key
 * before the input method sees it.
 */
package com.zenvovan.mttx.utils.views;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.KeyEvent;

import com.zenvovan.mttx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BetterAutoCompleteTextViewTest {

    @Test
    public void backInAThemedContextIsTaken() {
        BetterAutoCompleteTextView field = new BetterAutoCompleteTextView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

        // Both the press and the release must return true, so that neither half of the back key
        // reaches the input method.
        assertTrue(field.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(field.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
    }
}
