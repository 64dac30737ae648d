// Stand-in for the support RenderScript context (android.support.v8.renderscript.RenderScript)
// that BluarCompat creates. There is no RenderScript runtime behind it: the blur runs in plain
// Java in ScriptIntrinsicBlur.
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void setMessageHandler(RSMessageHandler handler) {
    }

    public void destroy() {
    }

    public static class RSMessageHandler {
    }
}
