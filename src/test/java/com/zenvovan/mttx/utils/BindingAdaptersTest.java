/*
 * Checks BindingAdapters' image loading and the blur transformation's cache key under Robolectric.
 * Two tests look at the drawable an ImageView holds straight after a load call. The third compares
 * SHA-256 digests of the keys that BackBlurTransformation writes for two radii.
 */
package com.zenvovan.mttx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.zenvovan.mttx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BindingAdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void blurredImageShowsItsPlaceholderWhileItLoads() {
        ImageView view = new ImageView(context);
        BindingAdapters.loadBackBlurImage(view, "file:///android_asset/transmitter.png",
                R.drawable.ic_item_placeholder, 10);

        // Straight after the call the load has not finished, so the view holds the drawable
        // created from the placeholder resource.
        assertEquals(R.drawable.ic_item_placeholder, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void imageWithNoUrlYetShowsNothing() {
        ImageView view = new ImageView(context);
        BindingAdapters.loadImage(view, null);

        assertNull(view.getDrawable());
    }

    @Test
    public void blurSettingsAreInTheDiskCacheKey() throws Exception {
        // Equal digests for radius 10 and 20 would let a cached image blurred with one radius be
        // served for the other.
        assertFalse(Arrays.equals(diskCacheKey(10), diskCacheKey(20)));
    }

    private byte[] diskCacheKey(int radius) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        new BackBlurTransformation(context, new BitmapPoolAdapter(), radius).updateDiskCacheKey(digest);
        return digest.digest();
    }
}
