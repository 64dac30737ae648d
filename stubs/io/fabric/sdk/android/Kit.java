// Stand-in for Fabric's kit type (io.fabric.sdk.android.Kit), only so that Fabric.with can take
// the Crashlytics stand-in. It has no behaviour.
package io.fabric.sdk.android;

public abstract class Kit {
}
