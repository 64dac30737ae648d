/*
 * Checks the setup screens by starting SetupActivity with or without a screen position extra, then
 * reading titles, buttons and the activities started. With no extra, the first screen's button
 * starts the connection search for a result. Position 4 is the try-it-out screen, whose button
 * moves on to accessories and then to the main screen as a new task. One test presses the test
 * button with raw touch events and counts the GATT connections recorded on the fake transmitter's
 * device. Another follows an accessory row to its web page.
 */
package com.zenvovan.mttx.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenvovan.mttx.R;
import com.zenvovan.mttx.broadcasts.FakeTransmitter;
import com.zenvovan.mttx.TestHost;
import com.zenvovan.mttx.data.ApplicationSharedData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

    @Before
    public void setUp() {
        TestHost.phone();
    }

    /**
     * A null screen leaves the extra out, so the activity's own default applies rather than a
     * value passed in.
     */
    private static SetupActivity start(Integer screen) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetupActivity.class);
        if (screen != null) {
            intent.putExtra("SETUP_FRAGMENT_POSITION", screen);
        }
        return (SetupActivity) TestHost.start(intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses the view as a finger would: down, held (moving), up. */
    private static void press(View view) {
        // Down, move at 300 ms and up at 600 ms, each 1 px apart, go through the touch path.
        // performClick would not dispatch these events.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, 11, 11, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 11, 11, 0));
    }

    @Test
    public void letsGetStartedOpensTheTransmitterSearch() throws Exception {
        SetupActivity setup = start(null);

        assertEquals("Let's get started", text(setup, R.id.fragment_setup_title));
        assertEquals("Setup", setup.getSupportActionBar().getTitle());
        ViewGroup description = (ViewGroup) ((ViewGroup) setup.findViewById(
                R.id.fragment_setup_description_container)).getChildAt(0);
        assertEquals("You will need:", ((TextView) description.getChildAt(0)).getText().toString());
        // The "You will need:" list inside the description must hold four entries.
        assertEquals(4, ((RecyclerView) description.getChildAt(1)).getAdapter().getItemCount());
        assertEquals("Next", text(setup, R.id.betterButton));

        setup.findViewById(R.id.betterButton).performClick();
        ShadowActivity.IntentForResult started = shadowOf(setup).getNextStartedActivityForResult();
        assertEquals(SetupConnectionActivity.class.getName(), started.intent.getComponent().getClassName());
        // The search is started for a result with request code 200.
        assertEquals(200, started.requestCode);
    }

    @Test
    public void tryItOutLeadsThroughAccessoriesToMain() throws Exception {
        SetupActivity setup = start(4);
        assertEquals("Try it out", text(setup, R.id.fragment_setup_title));
        assertEquals("Telephone transmitter", setup.getSupportActionBar().getTitle());
        assertEquals("Next", text(setup, R.id.betterButton));

        setup.findViewById(R.id.betterButton).performClick();
        TestHost.run(100);
        assertEquals("Install accessories", text(setup, R.id.fragment_setup_title));
        assertEquals("Finish", text(setup, R.id.betterButton));

        setup.findViewById(R.id.betterButton).performClick();
        Activity main = TestHost.next();
        assertEquals(MainActivity.class, main.getClass());
        // Masking keeps other intent flags out of the check, and both flags must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                main.getIntent().getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(setup.isFinishing());
        // A new ApplicationSharedData on the same application reads the stored flag, showing that
        // Finish saved it.
        assertFalse(new ApplicationSharedData(RuntimeEnvironment.getApplication(), new Gson())
                .shouldShowWelcomeScreen());
    }

    @Test
    public void onePressOfTheTestButtonQueuesOneCommand() throws Exception {
        // Only the device of the fake transmitter is used here.
        BluetoothDevice transmitter = new FakeTransmitter().device;
        View testButton = start(4).findViewById(R.id.imageView);
        List<?> connections = shadowOf(transmitter).getBluetoothGatts();

        press(testButton);
        TestHost.run(1000);
        // One press followed by 1000 ms gives exactly one connection.
        assertEquals(1, connections.size());

        // The transmitter ends the link twice: the provider tries once more to connect, then drops
        // the command. With no command left in the queue, the next press connects at once.
        shadowOf(transmitter).simulateGattConnectionChange(19, BluetoothProfile.STATE_DISCONNECTED);
        TestHost.run(1000);
        shadowOf(transmitter).simulateGattConnectionChange(19, BluetoothProfile.STATE_DISCONNECTED);
        // The count is taken after both disconnects, so the retry that follows the first one is
        // not counted against the next press.
        int before = connections.size();
        press(testButton);
        TestHost.run(1000);
        assertEquals(before + 1, connections.size());
    }

    @Test
    public void accessoryTapOpensItsOwnPage() throws Exception {
        SetupActivity setup = start(4);
        setup.findViewById(R.id.betterButton).performClick();
        TestHost.run(100);
        ViewGroup accessories = setup.findViewById(R.id.additional_view_container);
        RecyclerView list = (RecyclerView) accessories.getChildAt(0);
        assertEquals(4, list.getAdapter().getItemCount());

        // Child 1 is the second laid-out row, which must hold exactly one view with the bed shaker
        // name.
        View bedShaker = list.getChildAt(1);
        ArrayList<View> name = new ArrayList<>();
        bedShaker.findViewsWithText(name, "Bed shaker", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, name.size());
        bedShaker.performClick();
        Activity web = TestHost.next();
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals("https://example.com/accessories/bed-shaker", web.getIntent().getStringExtra("WEBVIEW_URL"));
    }
}
