// Stand-in for the support-v13 ActivityCompat (android.support.v13.app.ActivityCompat) that
// BaseActivity uses for runtime permissions. Its static calls are those of
// android.support.v4.app.ActivityCompat of the support library, which does the work.
package android.support.v13.app;

public class ActivityCompat extends android.support.v4.app.ActivityCompat {

    protected ActivityCompat() {
    }
}
