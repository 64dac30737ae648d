/*
 * Checks how long the splash waits and where it leads. Nothing starts at 1900 ms, and at 2000 ms
 * it opens the welcome screen on a first run. Once the welcome flag is set through a
 * BaseViewModel's shared data, a second start of the same intent opens the main screen.
 */
package com.zenvovan.mttx.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zenvovan.mttx.TestHost;
import com.zenvovan.mttx.ui.viewmodel.base.BaseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashOpensWelcomeOnFirstRunAndMainAfterSetup() throws Exception {
        TestHost.phone();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(app, SplashActivity.class);

        Activity splash = TestHost.start(launch);
        TestHost.run(1900);
        // getNextStartedActivity removes the intent it returns, so the check after 100 ms more
        // only sees what started in between.
        assertNull(shadowOf(app).getNextStartedActivity());
        TestHost.run(100);
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The end of the setup marks the welcome screen as shown, in the app's own shared data.
        new BaseViewModel().mSharedData.welcomeScreenWasShowed();
        // The same launch intent is reused, and this splash gets the full 2000 ms.
        splash = TestHost.start(launch);
        TestHost.run(2000);
        assertTrue(TestHost.next() instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }
}
