/*
 * Checks the welcome screen: its three-page carousel with dots, the start-up checks for Bluetooth
 * LE support and location permission, and the Set up button's path to setup. Most tests start
 * through TestHost and then run 0 ms so that work already posted can run. The carousel test uses
 * an ActivityController instead, so it can pause and resume the screen. Dialogs are found among
 * the fragments, and each must be the only BellmanDialog present.
 */
package com.zenvovan.mttx.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.TestHost;
import com.zenvovan.mttx.ui.BellmanDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private static final String LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestHost.phone();
    }

    @Test
    public void carouselMovesOnByItselfAndSetUpOpensSetup() throws Exception {
        // Location is granted before the screen is built in every test here that goes on to press
        // Set up.
        shadowOf(app).grantPermissions(LOCATION);
        ActivityController<WelcomeActivity> controller =
                Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = controller.get();
        assertPage(welcome, 0, R.string.carousel_first_slide);
        // Worked timing: page 1 at 2000 ms, still page 1 after 3900 ms more, and page 2 after 100
        // ms beyond that, so the second slide stays 4000 ms.
        TestHost.run(2000);
        assertPage(welcome, 1, R.string.carousel_second_slide);
        TestHost.run(3900);
        assertPage(welcome, 1, R.string.carousel_second_slide);
        TestHost.run(100);
        assertPage(welcome, 2, R.string.carousel_third_slide);

        // While paused, 10000 ms pass with no page change. The screen is resumed before Set up is
        // pressed.
        controller.pause();
        TestHost.run(10000);
        assertPage(welcome, 2, R.string.carousel_third_slide);
        controller.resume();

        setUpButton(welcome).performClick();
        assertTrue(TestHost.next() instanceof SetupActivity);
    }

    @Test
    public void withoutBluetoothLeOnlyTheNotSupportedDialogShows() throws Exception {
        // Both setups are checked: no LE feature, then LE present but Bluetooth unsupported. Each
        // shows the not-supported dialog and makes no permission request.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        WelcomeActivity welcome = start();
        assertDialog(welcome, R.string.ble_not_supported_title);
        assertNull(shadowOf(welcome).getLastRequestedPermission());

        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        welcome = start();
        assertDialog(welcome, R.string.ble_not_supported_title);
        assertNull(shadowOf(welcome).getLastRequestedPermission());
    }

    @Test
    public void deniedLocationShowsDialogWhoseButtonAsksAgain() throws Exception {
        WelcomeActivity welcome = start();
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        assertEquals(LOCATION, request.requestedPermissions[0]);

        // After a plain denial Android offers the rationale.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, true);
        // The request's own code and permissions are passed back, so the answer matches what the
        // activity asked.
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        TestHost.run(0);
        assertDialog(welcome, R.string.location_permission_title).findViewById(R.id.positive_button)
                .performClick();
        TestHost.run(0);
        assertNotSame(request, shadowOf(welcome).getLastRequestedPermission());
    }

    @Test
    public void setUpWithBluetoothOffAsksToTurnItOnAndThenOpensSetup() throws Exception {
        shadowOf(app).grantPermissions(LOCATION);
        // With the adapter off, Set up shows the enable dialog. Its button turns the adapter on
        // and opens setup.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        WelcomeActivity welcome = start();
        setUpButton(welcome).performClick();
        TestHost.run(0);
        assertDialog(welcome, R.string.enable_bluetooth_title).findViewById(R.id.positive_button)
                .performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(TestHost.next() instanceof SetupActivity);
    }

    private WelcomeActivity start() throws Exception {
        WelcomeActivity welcome = (WelcomeActivity) TestHost.start(new Intent(app, WelcomeActivity.class));
        TestHost.run(0);
        return welcome;
    }

    /**
     * The pager shows the page at the position with its background and text, and only its dot is
     * selected.
     */
    private static void assertPage(WelcomeActivity welcome, int position, int text) {
        ViewPager pager = welcome.findViewById(R.id.activity_welcome_view_pager);
        assertEquals(position, pager.getCurrentItem());
        // Asks the pager's adapter for the fragment at this position, so the page's view and text
        // can be read.
        Fragment page = (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter())
                .instantiateItem(pager, position);
        assertNotNull(page.getView().getBackground());
        TextView description = (TextView) ((ViewGroup) page.getView()).getChildAt(0);
        assertEquals(welcome.getString(text), description.getText().toString());
        ViewGroup dots = welcome.findViewById(R.id.activity_welcome_container);
        // There must be exactly three dots, and only the dot at the position is selected; for
        // position 1 that is false, true, false.
        assertEquals(3, dots.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(i == position, dots.getChildAt(i).isSelected());
        }
    }

    private static android.view.View setUpButton(WelcomeActivity welcome) {
        ViewGroup dots = welcome.findViewById(R.id.activity_welcome_container);
        // The Set up button is child 1 of the parent that holds the dots container.
        return ((ViewGroup) dots.getParent()).getChildAt(1);
    }

    /** The one dialog on the screen, with the given title; returns its view. */
    private static android.view.View assertDialog(WelcomeActivity welcome, int title) {
        BellmanDialog dialog = null;
        for (Fragment fragment : welcome.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BellmanDialog) {
                // Fails if a second BellmanDialog is found, which keeps the "one dialog" rule.
                assertNull(dialog);
                dialog = (BellmanDialog) fragment;
            }
        }
        assertNotNull(dialog);
        TextView titleView = dialog.getView().findViewById(R.id.title_text_view);
        assertEquals(welcome.getString(title), titleView.getText().toString());
        return dialog.getView();
    }
}
