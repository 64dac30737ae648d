/*
 * Blurs a bitmap in place with a RenderScript intrinsic and returns the same bitmap object. The
 * input allocation is backed by the bitmap, the blur writes into a second allocation of the same
 * type, and the result is copied back.
 */
package com.zenvovan.mttx.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;

public class BluarCompat {
    /**
     * Blurs the bitmap in place with RenderScript.
     *
     * @param context context used to create the RenderScript
     * @param bitmap  source
     * @param radius  max 25
     * @return Bitmap after blurred
     * @throws RSRuntimeException if RenderScript fails
     */
    public static Bitmap blur(Context context, Bitmap bitmap, int radius)
            throws RSRuntimeException {

        // Starting every resource as null lets the finally block release only what was actually
        // created.
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;

        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            input = Allocation.createFromBitmap(rs, bitmap,
                    Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(rs, input.getType());
            // U8_4 matches four 8-bit channels per pixel, as in ARGB_8888; setRadius accepts
            // values above 0 and up to 25.
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            blur.setRadius(radius);
            blur.forEach(output);
            output.copyTo(bitmap);
        } finally {
            // The finally block releases native RenderScript resources whether the blur succeeded
            // or threw.
            if (rs != null) {
                rs.destroy();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }

        return bitmap;
    }
}
