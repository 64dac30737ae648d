// Stand-in for Fabric's entry point (io.fabric.sdk.android.Fabric), the crash reporting service
// set up in MttxApplication.onCreate. It starts nothing and sends nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
    }
}
