/*
 * Starts the web view screen with a page address in the WEBVIEW_URL extra. It checks that this
 * address is loaded and that the progress view, the web view's next sibling, hides once the page
 * has finished. The finish is driven by calling the activity's own WebViewClient directly.
 */
package com.zenvovan.mttx.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheGivenPageAndHidesTheProgressWhenItHasLoaded() throws Exception {
        TestHost.phone();
        String url = "https://example.com/manual";
        Activity screen = TestHost.start(new Intent(RuntimeEnvironment.getApplication(),
                WebViewActivity.class).putExtra("WEBVIEW_URL", url));
        WebView web = screen.findViewById(R.id.activity_web_view);
        // Depends on the layout order: the progress view is child 1 of the web view's parent.
        View progress = ((ViewGroup) web.getParent()).getChildAt(1);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, progress.getVisibility());

        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // The 100 ms run lets any posted hide take effect before the check.
        TestHost.run(100);
        assertEquals(View.GONE, progress.getVisibility());
    }
}
