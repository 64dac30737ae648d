/*
 * Builds a letterboxed image over a blurred backdrop for Glide. The source is scaled to cover the
 * target, which is optionally downsampled, and blurred; then the whole source is drawn on top,
 * scaled to fit. Every constructor chains into the four-argument one, which fixes the pool,
 * context, radius and sampling that transform reads. getId feeds the disk cache key, so each
 * radius and sampling pair is cached separately.
 */
package com.zenvovan.mttx.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.internal.FastBlur;

public class BackBlurTransformation implements Transformation<Bitmap> {

    private final BitmapPool mBitmapPool;
    private final Context mContext;
    private final int mRadius;
    private final int mSampling;

    /**
     * The shorter constructors default to radius 25 and sampling 1, and those without a pool take
     * Glide's shared pool for the context.
     */
    public BackBlurTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool());
    }

    public BackBlurTransformation(Context context, BitmapPool pool) {
        this(context, pool, 25);
    }


    public BackBlurTransformation(Context context, BitmapPool pool, int radius) {
        this(context, pool, radius, 1);
    }

    public BackBlurTransformation(Context context, int radius) {
        this(context, radius, 1);
    }

    public BackBlurTransformation(Context context, int radius, int sampling) {
        this(context, Glide.get(context).getBitmapPool(), radius, sampling);
    }

    /**
     * transform divides the output size by sampling, so it must not be zero; a sampling of 2
     * halves the working bitmap's width and height.
     */
    public BackBlurTransformation(Context context, BitmapPool pool, int radius, int sampling) {
        this.mContext = context;
        mBitmapPool = pool;
        mRadius = radius;
        mSampling = sampling;

    }

    public String getId() {
        return "BackBlurTransformation(radius=" + mRadius + ", sampling=" + mSampling + ")";
    }

    /**
     * Scales w and h by ratio and centres the result in the destination box; a larger scaled size
     * gives a negative left or top.
     */
    private RectF getCenterRect(float w, float h, float ratio, int dstWidth, int dstHeight) {
        w = w * ratio;
        h = h * ratio;
        float left = getLeft(w, dstWidth);
        float top = getTop(h, dstHeight);
        return new RectF(left, top, w + left, h + top);
    }

    @Override
    public Resource<Bitmap> transform(
            Context context,
            Resource<Bitmap> resource,
            int outWidth,
            int outHeight) {
        Bitmap source = resource.get();
        int width = outWidth / mSampling;
        int height = outHeight / mSampling;

        Bitmap bitmap = mBitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        float ratioX = (float) width / (float) source.getWidth();
        float ratioY = (float) height / (float) source.getHeight();
        // Example: a 200x100 source in a 100x100 target gives ratioX 0.5 and ratioY 1.0, so the
        // backdrop is drawn; equal ratios need no backdrop.
        if (ratioX != ratioY) {
            // Fill the whole target with a blurred, cropped copy behind the fitted image
            float ratio = Math.max(ratioX, ratioY);
            // For the example, ratio 1.0 gives the rect (-50, 0, 150, 100), so the source covers
            // the target and its sides are cropped.
            RectF destRect = getCenterRect(source.getWidth(), source.getHeight(), ratio, width, height);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(source, null, destRect, paint);

            // BluarCompat's RenderScript blur accepts radii only up to 25, so larger radii go to
            // FastBlur.
            if (mRadius > 25) {
                bitmap = FastBlur.blur(bitmap, mRadius, true);
            } else {
                bitmap = BluarCompat.blur(mContext, bitmap, mRadius);
            }
        }
        // The smaller ratio fits the whole source: ratio 0.5 gives (0, 25, 100, 75), leaving
        // blurred bands above and below.
        float ratio = Math.min(ratioX, ratioY);
        RectF destRect = getCenterRect(source.getWidth(), source.getHeight(), ratio, width, height);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(source, null, destRect, paint);
        return BitmapResource.obtain(bitmap, mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // CHARSET is inherited from Glide's Key interface; hashing getId's text makes the radius
        // and sampling part of the cache key.
        messageDigest.update(getId().getBytes(CHARSET));
    }

    private float getLeft(float w, int dw) {
        return (dw - w) / 2.0f;
    }

    private float getTop(float h, int dh) {
        return (dh - h) / 2.0f;
    }
}
