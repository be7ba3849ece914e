/*
 * A Glide transformation that rounds a bitmap's corners by a radius fixed at construction. equals,
 * hashCode and the disk cache key are all built from the pixel radius. Glide can therefore reuse a
 * cached result for the same radius and keeps different radii apart.
 */
package com.evdelia.education.trusteeship.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds an image's corners by a radius given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.evdelia.education.trusteeship.image.GlideRoundTransform";
    /**
     * The radius in pixels, not dp; it is converted once in the constructor.
     */
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // Converts dp to pixels, rounding to nearest: 8 dp at density 2.75 gives 22.0 + 0.5,
        // truncated to 22; 5 dp at 1.5 gives 7.5 + 0.5 = 8.
        this.radius = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the bitmap keeps its size and only its corners
        // change.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal radii give equal hashes.
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is the ID followed by the radius, so a different radius gives a different cached
        // entry.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
