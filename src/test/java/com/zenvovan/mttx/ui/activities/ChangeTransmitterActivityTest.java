/*
 * Drives the change-transmitter screen twice under Robolectric. With the fake transmitter bonded,
 * the list shows the two step titles from resources, and back finishes the screen without starting
 * anything. With no bonded devices, the up button starts the setup screen as the only activity of
 * a new task and finishes this screen.
 */
package com.zenvovan.mttx.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.broadcasts.FakeTransmitter;
import com.zenvovan.mttx.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ChangeTransmitterActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheStepsAndGoesBackToSetupOnlyOnceTheTransmitterIsUnpaired() throws Exception {
        TestHost.phone();
        // The fake is created only to bond its device to the adapter.
        new FakeTransmitter();

        Activity screen = TestHost.start(new Intent(app, ChangeTransmitterActivity.class));
        RecyclerView list = screen.findViewById(R.id.change_transmitter_recyclerview);
        String[] titles = screen.getResources().getStringArray(R.array.change_transmitter_item_titles);
        // Both rows are laid out at once, so child index and title index match.
        assertEquals(2, list.getChildCount());
        for (int row = 0; row < 2; row++) {
            TextView title = list.getChildAt(row).findViewById(R.id.item_change_transmitter_title);
            assertEquals(titles[row], title.getText().toString());
        }
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Null means back led out of the screen and started no other.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The bonded set is emptied before the second start, so up now leads to setup.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.emptySet());
        screen = TestHost.start(new Intent(app, ChangeTransmitterActivity.class));
        shadowOf(screen).clickMenuItem(android.R.id.home);
        Intent setup = shadowOf(app).getNextStartedActivity();
        assertEquals(SetupConnectionActivity.class.getName(), setup.getComponent().getClassName());
        // Both flags must be set, and the mask picks them out of any other flags the intent
        // carries.
        int onlyActivity = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(onlyActivity, setup.getFlags() & onlyActivity);
        assertTrue(screen.isFinishing());
    }
}
