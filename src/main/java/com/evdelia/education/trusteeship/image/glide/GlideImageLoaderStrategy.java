/*
 * Turns a GlideImageConfig into a Glide request bound to the config's view. A shared options
 * method applies the error image, the memory-cache choice and any transformation, so images and
 * video frames get the same treatment.
 */
package com.evdelia.education.trusteeship.image.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdelia.education.trusteeship.image.BaseImageLoaderStrategy;

/**
 * Loads images, and a video's first frames, into their views with Glide.
 */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<GlideImageConfig> {

    @Override
    public void loadImage(Context ctx, GlideImageConfig config) {
        Glide.with(ctx).load(config.getUrl()).apply(options(config)).into(config.getImageView());
    }

    @Override
    public void loadVideoThumbnail(Context ctx, GlideImageConfig config) {
        // frame takes microseconds, so 1000000 asks for the frame at one second into the video,
        // decoded as a bitmap.
        Glide.with(ctx).asBitmap().load(config.getUrl()).apply(options(config).frame(1000000))
                .into(config.getImageView());
    }

    @Override
    public void clear(Context ctx, GlideImageConfig config) {
        // Cancels any pending load for the view and releases what Glide holds for it.
        Glide.with(ctx).clear(config.getImageView());
    }

    private RequestOptions options(GlideImageConfig config) {
        RequestOptions options = new RequestOptions().error(config.getErrorPic())
                .skipMemoryCache(config.isClearMemory());
        // Applied only when one is set, so a null transformation never reaches Glide.
        if (config.getTransformation() != null) {
            options = options.transform(config.getTransformation());
        }
        return options;
    }
}
