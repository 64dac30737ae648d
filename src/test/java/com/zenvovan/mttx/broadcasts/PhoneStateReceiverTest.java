/*
 * Sends the system's phone-state broadcast to the app's manifest receivers and checks what the
 * fake transmitter gets. A ringing call in scene 0 writes the phone-call frame, the good night
 * scene 2 opens no connection at all, and a broadcast with no state or an off-hook state queues
 * nothing.
 */
package com.zenvovan.mttx.broadcasts;

import static com.zenvovan.mttx.broadcasts.FakeTransmitter.PHONE_CALL;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.telephony.TelephonyManager;

import com.zenvovan.mttx.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// Instrumented so that the provider's System.currentTimeMillis() follows the Robolectric clock.
@Config(instrumentedPackages = "com.zenvovan.mttx.bluetooth")
@RunWith(RobolectricTestRunner.class)
public class PhoneStateReceiverTest {
    private FakeTransmitter transmitter;

    @Before
    public void setUp() {
        TestHost.phone();
        transmitter = new FakeTransmitter();
    }

    /** The system's PHONE_STATE broadcast, delivered to the receivers of the manifest. */
    private void phoneState(String state) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        if (state != null) {
            intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Running the looper for zero time handles what is already due, so the receiver has acted
        // before the caller goes on.
        TestHost.run(0);
    }

    @Test
    public void ringingCallIsWrittenToTransmitter() {
        FakeTransmitter.sharedData().setCurrentScene(0);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        transmitter.answer();

        assertEquals(asList(PHONE_CALL), transmitter.written);
    }

    @Test
    public void goodNightWritesNothing() {
        FakeTransmitter.sharedData().setCurrentScene(2);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        // Two seconds is past the 800 ms after which a queued command would open a GATT, so an
        // empty list shows nothing was queued.
        TestHost.run(2000);

        assertEquals(emptyList(), transmitter.gatts());
        assertEquals(emptyList(), transmitter.written);
    }

    @Test
    public void broadcastWithoutRingingQueuesNothing() {
        phoneState(null);
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK);
        TestHost.run(2000);
        assertEquals(emptyList(), transmitter.gatts());

        // Nothing was left in the queue: the next ringing call goes straight out.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        // A single PHONE_CALL frame shows that no earlier command was waiting ahead of it.
        transmitter.answer();
        assertEquals(asList(PHONE_CALL), transmitter.written);
    }
}
