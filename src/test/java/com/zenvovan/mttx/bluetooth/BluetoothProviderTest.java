/*
 * Tests the app's Bluetooth provider against the fake transmitter, with every frame the app writes
 * recorded as hex. A command added to the provider is queued, a GATT connection is opened 800 ms
 * later, and services are discovered a second after the connection is made. Each test sets up the
 * phone first so RxJava timers follow the Robolectric clock, then moves that clock with
 * TestHost.run or transmitter.answer(). The current scene in the shared data decides which
 * commands pass, and the tests cover scenes, queue order, failed and dropped connections, and the
 * clearing of a stale queue.
 */
package com.zenvovan.mttx.bluetooth;

import static com.zenvovan.mttx.broadcasts.FakeTransmitter.APP_CALL;
import static com.zenvovan.mttx.broadcasts.FakeTransmitter.APP_MSG;
import static com.zenvovan.mttx.broadcasts.FakeTransmitter.PHONE_CALL;
import static com.zenvovan.mttx.broadcasts.FakeTransmitter.PHONE_MSG;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;

import com.zenvovan.mttx.TestHost;
import com.zenvovan.mttx.broadcasts.FakeTransmitter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.List;

import io.reactivex.observers.TestObserver;

// Instrumented so that the provider's System.currentTimeMillis() follows the Robolectric clock.
@Config(instrumentedPackages = "com.zenvovan.mttx.bluetooth")
@RunWith(RobolectricTestRunner.class)
public class BluetoothProviderTest {
    private FakeTransmitter transmitter;
    private BluetoothProvider provider;

    @Before
    public void setUp() {
        // The adapter, the BLE feature and the Rx schedulers are set before the fake device is
        // bonded and the provider is taken from the app's component.
        TestHost.phone();
        transmitter = new FakeTransmitter();
        provider = FakeTransmitter.provider();
    }

    @Test
    public void phoneCallCommandIsWrittenAsFrame() {
        provider.addCommand(1);
        transmitter.answer();

        // A single command goes out as exactly one frame on the first connection.
        assertEquals(asList(PHONE_CALL), transmitter.written);
    }

    @Test
    public void sceneDecidesWhichCommandsPass() {
        provider.addCommand(1);
        transmitter.answer();

        // Commands 1 to 11 map to frames as call, message, message, then call and message in turn.
        // Scene 0 passes all eleven. Scene 1 passes only the six messages (2, 3, 5, 7, 9, 11).
        // Scene 2 passes none. Scene 3 passes only the five calls (1, 4, 6, 8, 10).
        assertEquals(asList(PHONE_CALL, PHONE_MSG, APP_MSG, APP_CALL, APP_MSG, APP_CALL, APP_MSG,
                APP_CALL, APP_MSG, APP_CALL, APP_MSG), framesOfCommands1To11InScene(0));
        assertEquals(asList(PHONE_MSG, APP_MSG, APP_MSG, APP_MSG, APP_MSG, APP_MSG),
                framesOfCommands1To11InScene(1));
        assertEquals(emptyList(), framesOfCommands1To11InScene(2));
        assertEquals(asList(PHONE_CALL, APP_CALL, APP_CALL, APP_CALL, APP_CALL),
                framesOfCommands1To11InScene(3));

        // The connection command passes even the good night scene: the simple manager connects
        // (once the GATT is forgotten, as the splash screen does).
        provider.clearCommandQueue();
        provider.setBluetoothManagerType(BluetoothManagerType.SIMPLE_MANAGER);
        provider.addCommand(12);
        TestHost.run(800);
        // The first GATT is the one command 1 opened, and the second is the one opened for command
        // 12.
        assertEquals(2, transmitter.gatts().size());
        // The observer subscribes before connect(), so it sees the state change that connect()
        // triggers.
        TestObserver<Boolean> connected = ((BluetoothSimpleConnectManager)
                provider.getConnectionManager()).getConnectionStateChange().test();
        transmitter.connect();
        connected.assertValue(true);
    }

    /** Sends commands 1 to 11 over the open connection in the scene; returns the frames written. */
    private List<String> framesOfCommands1To11InScene(int scene) {
        // The list is cleared after the scene is set, so only the frames of this scene are
        // returned.
        FakeTransmitter.sharedData().setCurrentScene(scene);
        transmitter.written.clear();
        for (int command = 1; command <= 11; command++) {
            provider.addCommand(command);
        }
        // This returns the live list, not a copy; the caller compares it before the next call
        // clears it.
        return transmitter.written;
    }

    @Test
    public void crcIsModbus() {
        // The CRC of the ASCII digits 1 to 9 is 0x4B37, checked here low byte first as the frames
        // carry it.
        assertArrayEquals(new byte[] {0x37, 0x4B},
                new CRC16Modbus().calculate("123456789".getBytes(StandardCharsets.US_ASCII)));
    }

    @Test
    public void queuedCommandsGoOutOneAfterTheOther() {
        provider.addCommand(1);
        provider.addCommand(5);
        transmitter.answer();

        // Command 5 waits in the queue while 1 is sent, and both go over the one connection.
        assertEquals(asList(PHONE_CALL, APP_MSG), transmitter.written);
        assertEquals(1, transmitter.gatts().size());
    }

    @Test
    public void forbiddenCommandIsSkippedAndNextSent() {
        // In scene 3, command 5 (an app message) is dropped, and 4 still follows 1 without
        // stalling the queue.
        FakeTransmitter.sharedData().setCurrentScene(3);
        provider.addCommand(1);
        provider.addCommand(5);
        provider.addCommand(4);
        transmitter.answer();

        assertEquals(asList(PHONE_CALL, APP_CALL), transmitter.written);
    }

    @Test
    public void failedCommandGivesWayToTheNext() {
        // The first connection reports its services before it has any: command 1 fails there,
        // and 5 and 4 go out on a fresh connection.
        provider.addCommand(1);
        provider.addCommand(5);
        provider.addCommand(4);
        TestHost.run(800);
        transmitter.connect();
        BluetoothGatt empty = transmitter.gatts().get(0);
        // This calls the recording callback directly, which passes the early success on to the app
        // while the GATT is not closed.
        shadowOf(empty).getGattCallback().onServicesDiscovered(empty, BluetoothGatt.GATT_SUCCESS);
        transmitter.answer();

        assertEquals(asList(APP_MSG, APP_CALL), transmitter.written);
    }

    @Test
    public void dropAfterTheOneReconnectFailsOnlyThatCommand() {
        provider.addCommand(1);
        provider.addCommand(5);
        provider.addCommand(4);
        TestHost.run(800);
        // The first attempt drops with status 133. The provider reconnects once after 800 ms, and
        // that connection drops too, with 19. Command 1 then fails, and 5 and 4 go out on the
        // connection answer() accepts.
        transmitter.drop(133);
        TestHost.run(800);
        transmitter.drop(19);
        transmitter.answer();

        assertEquals(asList(APP_MSG, APP_CALL), transmitter.written);
    }

    @Test
    public void staleQueueIsClearedBeforeAdd() {
        provider.addCommand(1);
        provider.addCommand(5);
        // Ten seconds pass with no connection accepted, so the queue holding 1 and 5 is stale when
        // 4 is added. It is cleared, only APP_CALL is written, and the second GATT is the one
        // opened for 4.
        TestHost.run(10000);
        provider.addCommand(4);
        transmitter.answer();

        assertEquals(2, transmitter.gatts().size());
        assertEquals(asList(APP_CALL), transmitter.written);
    }
}
