// Stand-in for BlurView (eightbitlab.com.blurview.BlurView), the view in item_main_button that
// blurs what lies behind it. This one is a plain FrameLayout: it takes SceneAdapter's setup calls
// and draws no blur.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BlurView setupWith(ViewGroup rootView) {
        return this;
    }

    public BlurView windowBackground(Drawable windowBackground) {
        return this;
    }

    public BlurView blurAlgorithm(RenderScriptBlur algorithm) {
        return this;
    }

    public BlurView blurRadius(float radius) {
        return this;
    }
}
