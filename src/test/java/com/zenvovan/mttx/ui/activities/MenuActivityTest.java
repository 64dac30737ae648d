/*
 * Checks the text of each menu row and what a tap on a row opens. The expected rows are the menu
 * items with the two separator strings inserted at positions 4 and 8, read after scrolling to the
 * end and back. Taps are checked through the next activity the shadow application saw started.
 * scrollAwayAndBack and rowText are static and work on any RecyclerView.
 */
package com.zenvovan.mttx.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity menu;
    private RecyclerView list;

    @Before
    public void openMenu() throws Exception {
        TestHost.phone();
        menu = TestHost.start(new Intent(app, MenuActivity.class));
        list = menu.findViewById(R.id.menu_activity_recycler_view);
    }

    @Test
    public void eachRowShowsAndOpensItsOwnItemAfterScrollingAwayAndBack() {
        // The inserts happen in order. Rows 0–3 are items 0–3, row 4 is the first separator, rows
        // 5–7 are items 4–6, and row 8 is the second separator.
        List<String> rows = new ArrayList<>(Arrays.asList(strings(R.array.menu_items)));
        rows.add(4, strings(R.array.separator_items)[0]);
        rows.add(8, strings(R.array.separator_items)[1]);
        scrollAwayAndBack(list);
        for (int row = 0; row < rows.size(); row++) {
            assertEquals("row " + row, rows.get(row), rowText(list, row));
        }

        // By that layout row 7 holds menu item 6, so its page must carry menu_urls[6].
        list.findViewHolderForAdapterPosition(7).itemView.performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(strings(R.array.menu_urls)[6], page.getStringExtra("WEBVIEW_URL"));
    }

    @Test
    public void storeLinkOpensTheStoreOrElseItsWebPage() {
        // With checkActivities on, the shadow only resolves intents to registered activities. With
        // no store app, the row at position 3 falls back to the web view with menu_urls[3], since
        // no separator comes before it.
        shadowOf(app).checkActivities(true);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(strings(R.array.menu_urls)[3], page.getStringExtra("WEBVIEW_URL"));

        ComponentName store = new ComponentName("store.app", "store.app.Details");
        // After an activity is registered for market VIEW intents, the same tap sends the market
        // details URI built from the package name.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), market.getData());
    }

    private String[] strings(int id) {
        return menu.getResources().getStringArray(id);
    }

    /** Scrolls the list to its last row and back to its first. */
    static void scrollAwayAndBack(RecyclerView list) {
        // The adapter must not be empty: a count of 0 would scroll to position -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestHost.run(100);
        list.scrollToPosition(0);
        TestHost.run(100);
    }

    /** Brings the row into view and returns the text it shows. */
    static String rowText(RecyclerView list, int row) {
        list.scrollToPosition(row);
        TestHost.run(100);
        // The scroll and run come first so that the view holder for this row exists.
        return text(list.findViewHolderForAdapterPosition(row).itemView);
    }

    /**
     * Searches depth-first in child order and returns the first TextView's text, or null if there
     * is none.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
