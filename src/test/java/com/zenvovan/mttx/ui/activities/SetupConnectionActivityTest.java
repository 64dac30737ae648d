/*
 * Walks the transmitter search and pairing screens against shadow Bluetooth. A scan result for the
 * named device leads to dialog type 12, whose button starts a GATT connection. A simulated connect
 * and a bond-state broadcast then finish the screen and open the setup screen at position 4. Other
 * tests cover a status 133 drop and reconnect, a device already bonded at start, a failed bond,
 * and the timed screens that end in dialog type 14 and then type 17. setUp names the device before
 * any activity starts, and dialogs are told apart by the type in their arguments.
 */
package com.zenvovan.mttx.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.TestHost;
import com.zenvovan.mttx.ui.BellmanDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetupConnectionActivityTest {

    private BluetoothAdapter adapter;
    private BluetoothDevice transmitter;

    @Before
    public void setUp() {
        TestHost.phone();
        adapter = BluetoothAdapter.getDefaultAdapter();
        transmitter = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(transmitter).setName("Telephone transmitter");
    }

    private static SetupConnectionActivity start() throws Exception {
        return (SetupConnectionActivity) TestHost.start(
                new Intent(RuntimeEnvironment.getApplication(), SetupConnectionActivity.class));
    }

    private ShadowBluetoothLeScanner scanner() {
        return shadowOf(adapter.getBluetoothLeScanner());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The dialog in front, or null. */
    private static BellmanDialog dialog(SetupConnectionActivity activity) {
        // Keeps the last BellmanDialog the manager lists, so the latest one wins when there are
        // several, and null comes back when there are none.
        BellmanDialog shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BellmanDialog) {
                shown = (BellmanDialog) fragment;
            }
        }
        return shown;
    }

    private static int type(BellmanDialog dialog) {
        return dialog.getArguments().getInt("BELLMAN_DIALOG_TYPE");
    }

    /** The transmitter shows up in the scan, the pair dialog comes, and its pair button is pressed. */
    private void findAndPair(SetupConnectionActivity connection) {
        for (ScanCallback callback : scanner().getScanCallbacks()) {
            // Every registered scan callback gets the result: the transmitter with no scan record,
            // RSSI -50 and timestamp 0.
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(transmitter, null, -50, 0));
        }
        // After 3000 ms the pair dialog of type 12 must be showing and every scan callback
        // removed, meaning scanning has stopped.
        TestHost.run(3000);
        assertEquals(12, type(dialog(connection)));
        assertTrue(scanner().getScanCallbacks().isEmpty());
        dialog(connection).getView().findViewById(R.id.positive_button).performClick();
        TestHost.run(1000);
        // The connect is reported on the device as a successful connection.
        shadowOf(transmitter).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
    }

    private static void bondState(BluetoothDevice device, int state) {
        // Sent through the application, so every receiver registered for bond-state changes gets
        // the device and state. The 100 ms run lets them act.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state));
        TestHost.run(100);
    }

    private static void assertTryItOut(Activity next) {
        assertEquals(SetupActivity.class, next.getClass());
        // The -1 default makes a missing extra fail the check.
        assertEquals(4, next.getIntent().getIntExtra("SETUP_FRAGMENT_POSITION", -1));
    }

    @Test
    public void foundTransmitterIsPairedAndOpensTryItOut() throws Exception {
        SetupConnectionActivity connection = start();
        assertEquals("Turn it on", text(connection, R.id.fragment_setup_title));
        assertEquals("Searching for the transmitter…", text(connection, R.id.betterTextView2));
        // Exactly one scan is running once the screen opens.
        assertEquals(1, scanner().getScanCallbacks().size());

        findAndPair(connection);
        assertEquals("Connecting…", text(connection, R.id.betterTextView2));
        bondState(transmitter, BluetoothDevice.BOND_BONDED);

        assertTryItOut(TestHost.next());
        assertTrue(connection.isFinishing());
    }

    @Test
    public void reconnectAfterStatus133LeavesNoBondReceiverBehind() throws Exception {
        SetupConnectionActivity connection = start();
        findAndPair(connection);
        // After the status 133 drop and 1000 ms, the last GATT in the device's list is the new
        // attempt. Its own callback is told directly that it connected.
        shadowOf(transmitter).simulateGattConnectionChange(133, BluetoothProfile.STATE_DISCONNECTED);
        TestHost.run(1000);
        List<BluetoothGatt> gatts = shadowOf(transmitter).getBluetoothGatts();
        BluetoothGatt again = gatts.get(gatts.size() - 1);
        shadowOf(again).getGattCallback()
                .onConnectionStateChange(again, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        bondState(transmitter, BluetoothDevice.BOND_BONDED);

        assertTryItOut(TestHost.next());
        // Once bonded, no receiver for bond-state changes may remain registered.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)).isEmpty());
    }

    @Test
    public void bondedTransmitterSkipsTheSearch() throws Exception {
        // The device is already in the bonded set before start, so the screen must skip straight
        // to setup without registering a scan.
        shadowOf(adapter).setBondedDevices(Collections.singleton(transmitter));
        SetupConnectionActivity connection = start();

        assertTryItOut(TestHost.next());
        assertTrue(connection.isFinishing());
        assertTrue(scanner().getScanCallbacks().isEmpty());
    }

    @Test
    public void failedBondMovesToTheNextScreenAndSearchesAgain() throws Exception {
        SetupConnectionActivity connection = start();
        findAndPair(connection);
        // BOND_NONE starts no activity: the screen moves to "Not working?" and scanning resumes
        // with exactly one callback.
        bondState(transmitter, BluetoothDevice.BOND_NONE);

        assertNull(TestHost.next());
        assertEquals("Not working?", text(connection, R.id.fragment_setup_title));
        assertEquals("Searching for the transmitter…", text(connection, R.id.betterTextView2));
        assertEquals(1, scanner().getScanCallbacks().size());
    }

    @Test
    public void endOfTheScreensOffersSupportAndTellsWhenNoMailAppExists() throws Exception {
        SetupConnectionActivity connection = start();
        // Timeline: 30 s to "Not working?", 30 s more to "Still not working?" with no dialog, then
        // 60 s more to dialog type 14 with the progress bar gone and scanning stopped.
        TestHost.run(30_000);
        assertEquals("Not working?", text(connection, R.id.fragment_setup_title));
        TestHost.run(30_000);
        assertEquals("Still not working?", text(connection, R.id.fragment_setup_title));
        assertNull(dialog(connection));
        TestHost.run(60_000);
        assertEquals(14, type(dialog(connection)));
        assertEquals(View.GONE, connection.findViewById(R.id.progressBar).getVisibility());
        assertTrue(scanner().getScanCallbacks().isEmpty());

        // No app on this phone takes the mail intent.
        dialog(connection).getView().findViewById(R.id.positive_button).performClick();
        TestHost.run(100);
        // With no mail handler, the support dialog gives way to dialog type 17.
        assertEquals(17, type(dialog(connection)));
    }
}
