// Stand-in for the support-v13 ActivityCompat (android.support.v13.app.ActivityCompat) that
// BaseActivity uses for runtime permissions. It hands both calls on to
// android.support.v4.app.ActivityCompat of the support library, which does the work.
package android.support.v13.app;

import android.app.Activity;

public final class ActivityCompat {

    private ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        android.support.v4.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
