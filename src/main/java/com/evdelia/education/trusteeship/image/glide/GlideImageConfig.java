/*
 * Describes one Glide load request assembled with a builder. Each builder method stores one value
 * and returns the builder for chaining, and build copies those values into a new config. Values
 * never set stay at their defaults: null url, view and transformation, errorPic 0 and
 * isClearMemory false.
 */
package com.evdelia.education.trusteeship.image.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.evdelia.education.trusteeship.image.ImageConfig;

/**
 * An image to load with Glide: where from, where to, the picture on error, whether to skip the
 * memory cache, and a transformation.
 */
public class GlideImageConfig extends ImageConfig {

    private boolean isClearMemory;
    private BitmapTransformation transformation;

    /**
     * Private, so configs come only from build. The fields inherited from ImageConfig are filled
     * here as well.
     */
    private GlideImageConfig(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.errorPic = builder.errorPic;
        this.isClearMemory = builder.isClearMemory;
        // May be null; the loader then applies no transformation.
        this.transformation = builder.transformation;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isClearMemory() {
        return isClearMemory;
    }

    public BitmapTransformation getTransformation() {
        return transformation;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        /**
         * Stays 0 unless errorPic is called.
         */
        private int errorPic;
        /**
         * When true, the loader asks Glide to skip its memory cache for this request.
         */
        private boolean isClearMemory;
        private BitmapTransformation transformation;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder isClearMemory(boolean isClearMemory) {
            this.isClearMemory = isClearMemory;
            return this;
        }

        public Builder transformation(BitmapTransformation transformation) {
            this.transformation = transformation;
            return this;
        }

        /**
         * The builder can be reused. Each build copies the builder's current values, so later
         * changes to the builder do not affect configs already built.
         */
        public GlideImageConfig build() {
            return new GlideImageConfig(this);
        }
    }
}
