/*
 * Starts MainActivity on Robolectric with a transmitter that is bonded but has no GATT connection.
 * It then reads the view model back through the data binding of the fragment container. It expects
 * the view model's Bluetooth provider to hold a BluetoothSimpleConnectManager, and exactly one
 * GATT connection opened on that transmitter.
 */
package com.zenvovan.mttx.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.broadcasts.FakeTransmitter;
import com.zenvovan.mttx.TestHost;
import com.zenvovan.mttx.bluetooth.BluetoothSimpleConnectManager;
import com.zenvovan.mttx.databinding.ActivityMainBinding;
import com.zenvovan.mttx.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class MainActivityViewModelTest {

    @Test
    public void outOfRangeQueuesTheConnectionCommandOnTheSimpleManager() throws Exception {
        TestHost.phone();
        // Bonded, but not among the connected GATT devices: out of range.
        BluetoothDevice transmitter = new FakeTransmitter().device;

        MainActivity activity = (MainActivity) TestHost.start(
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TestHost.run(800);

        ActivityMainBinding binding =
                DataBindingUtil.findBinding(activity.findViewById(R.id.fragment_container));
        MainActivityViewModel viewModel = binding.getMainActivity();
        // With the transmitter out of range, the provider is expected to have picked the simple
        // manager.
        assertTrue(viewModel.bluetoothProvider.getConnectionManager()
                instanceof BluetoothSimpleConnectManager);
        // Command 12 connects to the bonded transmitter.
        assertEquals(1, shadowOf(transmitter).getBluetoothGatts().size());
    }
}
