/*
 * Drives the main screen on a phone-sized host and checks it through its views and data binding.
 * The scene test taps a card in the scene list and reads the title from the screen fragment. It
 * compares what is shown and stored before and after a GATT device named as the transmitter is
 * listed as connected. The permission tests feed each answer through onRequestPermissionsResult
 * with the activity's request code, then read back the last permission request and the top
 * fragment as a dialog. setUp starts a fresh activity before every test, so no state carries over
 * between tests.
 */
package com.zenvovan.mttx.ui.activities;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvovan.mttx.R;
import com.zenvovan.mttx.TestHost;
import com.zenvovan.mttx.databinding.ActivityMainBinding;
import com.zenvovan.mttx.ui.BellmanDialog;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * The main screen on a phone hosted by Robolectric: the scenes, the transmitter among the
 * connected GATT devices, and the permission chain on start.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestHost.phone();
        app = RuntimeEnvironment.getApplication();
        // The cast relies on TestHost.start handing back the activity built from this intent.
        activity = (MainActivity) TestHost.start(new Intent(app, MainActivity.class));
    }

    @Test
    public void aSceneIsChosenOnlyWhileTheTransmitterIsInRange() {
        // With no transmitter connected, the title shows the none-scene string followed by three
        // dots, and the tap leaves the stored scene at 0.
        String connecting = app.getString(R.string.main_activtiy_none_scene_title) + "...";
        tapScene(2);
        assertEquals(connecting, title());
        assertEquals(0, storedScene());

        // Here the transmitter is listed before the tap, and 5000 ms are run first. The same tap
        // on position 2 then stores scene 2 and shows the good-night title.
        connectTransmitter();
        TestHost.run(5000);
        tapScene(2);
        assertEquals(2, storedScene());
        assertEquals(app.getString(R.string.main_activity_good_night_title), title());
    }

    @Test
    public void permissionChainAsksPhoneStateThenLocationThenShowsNotificationAccess() {
        // Granting phone state leads straight to the location request, and granting that shows the
        // notification access dialog instead of another request.
        assertEquals(READ_PHONE_STATE, lastAsked().requestedPermissions[0]);
        answer(READ_PHONE_STATE, true);
        assertEquals(ACCESS_COARSE_LOCATION, lastAsked().requestedPermissions[0]);
        answer(ACCESS_COARSE_LOCATION, true);
        assertEquals(app.getString(R.string.notification_dialog_title), dialogText(R.id.title_text_view));
    }

    @Test
    public void phoneStateDenialShowsItsDialogWhoseButtonAsksAgain() {
        // Kept so the test can prove that the dialog button makes a new request rather than
        // leaving this one as the last.
        ShadowActivity.PermissionsRequest first = lastAsked();
        // After a plain denial Android offers a rationale; after "never ask again" it does not.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_PHONE_STATE, true);
        answer(READ_PHONE_STATE, false);
        assertEquals(app.getString(R.string.phonecall_permission_title), dialogText(R.id.title_text_view));

        // The positive button yields a new request object that asks for phone state again.
        dialog().getView().findViewById(R.id.positive_button).performClick();
        assertNotSame(first, lastAsked());
        assertEquals(READ_PHONE_STATE, lastAsked().requestedPermissions[0]);
    }

    /**
     * The device gets its name before it is added as connected for the GATT profile, so it is
     * already named when it is listed.
     */
    private void connectTransmitter() {
        BluetoothDevice transmitter =
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(transmitter).setName("Telephone transmitter");
        shadowOf(app.getSystemService(BluetoothManager.class)).addDevice(
                BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, transmitter);
    }

    private void tapScene(int position) {
        RecyclerView scenes = activity.findViewById(R.id.main_activity_recycler_view);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be on screen. The click goes to the card's second child, not to the card
        // itself.
        ViewGroup card = (ViewGroup) scenes.findViewHolderForAdapterPosition(position).itemView;
        card.getChildAt(1).performClick();
        TestHost.run(100);
    }

    /** The screen title: second line of the screen, under the Bluetooth icon and menu row. */
    private String title() {
        ViewGroup container = activity.findViewById(R.id.fragment_container);
        ViewGroup screen = (ViewGroup) container.getChildAt(0);
        return ((TextView) screen.getChildAt(1)).getText().toString();
    }

    private int storedScene() {
        ActivityMainBinding binding =
                DataBindingUtil.findBinding(activity.findViewById(R.id.fragment_container));
        // Reads the scene from the activity's shared data through the binding on the fragment
        // container, so it reports what was stored rather than what is shown.
        return binding.getMainActivity().mSharedData.getCurrentScene();
    }

    private ShadowActivity.PermissionsRequest lastAsked() {
        return shadowOf(activity).getLastRequestedPermission();
    }

    /** Answers the request as Android would, granting the permission first when allowed. */
    private void answer(String permission, boolean granted) {
        // Granting in the shadow application before the callback keeps checkSelfPermission in line
        // with the result passed in.
        if (granted) {
            shadowOf(app).grantPermissions(permission);
        }
        activity.onRequestPermissionsResult(BaseActivity.PERMISSIONS_REQUEST_CODE,
                new String[]{permission}, new int[]{granted
                        ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The 100 ms run gives the activity time to post its next request or dialog before the
        // test checks.
        TestHost.run(100);
    }

    private BellmanDialog dialog() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Takes the last fragment the manager lists. The cast throws ClassCastException if that
        // fragment is not a BellmanDialog.
        return (BellmanDialog) fragments.get(fragments.size() - 1);
    }

    private String dialogText(int id) {
        return ((TextView) dialog().getView().findViewById(id)).getText().toString();
    }
}
