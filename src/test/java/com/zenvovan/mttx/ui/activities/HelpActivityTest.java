/*
 * Checks the help screen's list and its two kinds of row click. The expected rows are the help
 * items with four separators inserted. A page row starts the web view activity with the matching
 * URL. The support-mail row shows an error dialog while no app handles mail, and a chooser once a
 * mail app is registered.
 */
package com.zenvovan.mttx.ui.activities;

import static com.zenvovan.mttx.ui.activities.MenuActivityTest.rowText;
import static com.zenvovan.mttx.ui.activities.MenuActivityTest.scrollAwayAndBack;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachRowShowsItsTitleAndOpensItsPageOrTheSupportMail() throws Exception {
        TestHost.phone();
        Activity help = TestHost.start(new Intent(app, HelpActivity.class));
        RecyclerView list = help.findViewById(R.id.activity_help_recyclerview);
        String[] separators = help.getResources().getStringArray(R.array.help_separator_items);
        List<String> rows = new ArrayList<>(
                Arrays.asList(help.getResources().getStringArray(R.array.help_items)));
        // The separators are inserted in rising order, so each index counts those already added.
        // Rows 1 to 6 are items 0 to 5, row 8 is item 6, rows 10 and 11 are items 7 and 8, and
        // rows 13 and 14 are items 9 and 10.
        rows.add(0, separators[0]);
        rows.add(7, separators[1]);
        rows.add(9, separators[2]);
        rows.add(12, separators[3]);
        scrollAwayAndBack(list);
        for (int row = 0; row < rows.size(); row++) {
            assertEquals("row " + row, rows.get(row), rowText(list, row));
        }

        list.findViewHolderForAdapterPosition(14).itemView.performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Row 14 is item 10, so its page is the URL at index 10.
        assertEquals(help.getResources().getStringArray(R.array.help_urls)[10],
                page.getStringExtra("WEBVIEW_URL"));

        rowText(list, 8);
        // Row 8 is item 6, the support-mail row.
        list.findViewHolderForAdapterPosition(8).itemView.performClick();
        // The dialog is added through the fragment manager, so the main looper must run before the
        // dialog can be found.
        TestHost.run(100);
        DialogFragment noMailApp = (DialogFragment) ((AppCompatActivity) help)
                .getSupportFragmentManager().findFragmentByTag("");
        ArrayList<View> title = new ArrayList<>();
        noMailApp.getView().findViewsWithText(title,
                help.getString(R.string.send_mail_intent_error_title), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(title.isEmpty());

        ComponentName mailApp = new ComponentName("mail.app", "mail.app.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("message/rfc822");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
        // A SEND filter for message/rfc822 gives the mail intent a handler, so the same click now
        // starts a chooser instead of the dialog.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, filter);
        list.findViewHolderForAdapterPosition(8).itemView.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The wrapped intent carries the support address from resources as its only recipient.
        assertArrayEquals(new String[] {help.getString(R.string.bellman_mail)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
