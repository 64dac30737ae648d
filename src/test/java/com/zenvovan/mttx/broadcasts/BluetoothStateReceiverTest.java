/*
 * Checks that an adapter STATE_OFF broadcast closes the GATT that command 1 holds, connected but
 * with its services not yet discovered, within a second of clock time. A later command must then
 * open a second GATT and be written there.
 */
package com.zenvovan.mttx.broadcasts;

import static com.zenvovan.mttx.broadcasts.FakeTransmitter.APP_CALL;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;

import com.zenvovan.mttx.TestHost;
import com.zenvovan.mttx.bluetooth.BluetoothProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// Instrumented so that the provider's System.currentTimeMillis() follows the Robolectric clock.
@Config(instrumentedPackages = "com.zenvovan.mttx.bluetooth")
@RunWith(RobolectricTestRunner.class)
public class BluetoothStateReceiverTest {

    @Test
    public void adapterStateChangeClosesGattAndNextCommandConnectsAnew() {
        TestHost.phone();
        FakeTransmitter transmitter = new FakeTransmitter();
        BluetoothProvider provider = FakeTransmitter.provider();
        // A GATT open and command 1 in flight: connected, services not yet discovered.
        provider.addCommand(1);
        TestHost.run(800);
        transmitter.connect();
        BluetoothGatt first = transmitter.gatts().get(0);

        // The broadcast goes through the application, so the app's registered receivers get it as
        // they would from the system.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                        .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        TestHost.run(1000);
        assertTrue(shadowOf(first).isClosed());

        // The closed first GATT passes no callbacks on, so command 4 gets its frame only over the
        // new connection, and command 1 is never written.
        provider.addCommand(4);
        transmitter.answer();
        assertEquals(2, transmitter.gatts().size());
        assertEquals(asList(APP_CALL), transmitter.written);
    }
}
