/*
 * Serves as a shared base activity. onCreate injects the navigation, permission, bus and
 * shared-data collaborators and registers the activity with the navigation controller and the bus;
 * onDestroy unregisters it from the bus. onResume and onPause toggle isResumed and register or
 * unregister the activity as the permission handler, so permission requests are only issued while
 * it is in the foreground. Grant results for PERMISSIONS_REQUEST_CODE are translated per
 * permission into GRANTED, DENIED or NEVER_ASK_AGAIN and reported back to the
 * PermissionsController. Subclasses must call super.onCreate before touching the injected fields.
 */
package com.zenvovan.mttx.ui.activities.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v13.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.zenvovan.mttx.MttxApplication;
import com.zenvovan.mttx.bus.BusProvider;
import com.zenvovan.mttx.data.ApplicationSharedData;
import com.zenvovan.mttx.utils.NavigationController;
import com.zenvovan.mttx.utils.PermissionsController;

import javax.inject.Inject;

public class BaseActivity extends AppCompatActivity {

    /**
     * onRequestPermissionsResult ignores results carrying any other request code.
     */
    public static final int PERMISSIONS_REQUEST_CODE = 42;

    @Inject
    protected NavigationController  mNavigationController;
    @Inject
    protected PermissionsController mPermissionsController;
    @Inject
    protected BusProvider           mDataBus;
    @Inject
    protected ApplicationSharedData mApplicationSharedData;

    /**
     * True only between onResume and onPause; it gates permission requests and backs isActive.
     */
    private boolean isResumed = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the next two lines dereference injected fields.
        MttxApplication.getComponent(this).inject(this);
        mNavigationController.setActivity(this);
        mDataBus.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDataBus.unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        mPermissionsController.unRegisterMeAsPermissionHandler(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on each resume, so the navigation controller points at whichever
        // activity is in the foreground.
        mNavigationController.setActivity(this);
        isResumed = true;
        mPermissionsController.registerMeAsPermissionHandler(this);
    }

    @SuppressWarnings("unused")
    public void handleRequestForPermission(final String[] permisions) {
        // A request that arrives while the activity is not resumed is dropped, not queued.
        if (isResumed) {
            ActivityCompat.requestPermissions(this, permisions, PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // permissions and grantResults are parallel arrays, so index i pairs a name with its
            // result.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    mPermissionsController.notifyPermissionInfo(permissions[i],
                            PermissionsController.PermissionStatus.GRANTED);
                } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // A denial for which Android offers no rationale is reported as
                    // NEVER_ASK_AGAIN; a denial that still offers one is reported as plain DENIED.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        mPermissionsController.notifyPermissionInfo(permissions[i],
                                PermissionsController.PermissionStatus.NEVER_ASK_AGAIN);
                    } else {
                        mPermissionsController.notifyPermissionInfo(permissions[i],
                                PermissionsController.PermissionStatus.DENIED);
                    }
                }
            }
        }
    }

    public boolean isActive() {
        return isResumed;
    }
}
