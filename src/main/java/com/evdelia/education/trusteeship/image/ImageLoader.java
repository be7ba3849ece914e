/*
 * Gives the app a single entry point for image loads. Callers pass a config, and each call is
 * forwarded unchanged to a strategy fixed when the class loads.
 */
package com.evdelia.education.trusteeship.image;

import android.content.Context;

import com.evdelia.education.trusteeship.image.glide.GlideImageLoaderStrategy;

/**
 * Loads every image of the app through one strategy, Glide's.
 */
public class ImageLoader {

    private static final ImageLoader sInstance = new ImageLoader();
    /**
     * Used as a raw type, and the strategy is declared for GlideImageConfig. Configs passed in
     * must therefore be of that class, or the cast inside the strategy fails at run time.
     */
    private final BaseImageLoaderStrategy mStrategy = new GlideImageLoaderStrategy();

    public static ImageLoader get() {
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        mStrategy.loadImage(context, config);
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadVideoThumbnail(Context context, T config) {
        // Same forwarding as loadImage, but for the strategy's video-frame load.
        mStrategy.loadVideoThumbnail(context, config);
    }
}
