// Stand-in for the Crashlytics kit (com.crashlytics.android.Crashlytics) that MttxApplication
// hands to Fabric.with. It records and sends nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
