// Stand-in for BlurView's RenderScript blur algorithm (eightbitlab.com.blurview.RenderScriptBlur),
// which SceneAdapter passes to BlurView.blurAlgorithm. It holds nothing and blurs nothing.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {

    public RenderScriptBlur(Context context) {
    }
}
