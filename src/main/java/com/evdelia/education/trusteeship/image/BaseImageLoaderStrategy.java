/*
 * Contract for a loader that loads an image, loads a video thumbnail or clears, each call driven
 * by a config of type T.
 */
package com.evdelia.education.trusteeship.image;

import android.content.Context;

/**
 * 自定义图片加载需要实现的策略
 */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {

    void loadImage(Context ctx, T config);

    void loadVideoThumbnail(Context ctx, T config);

    void clear(Context ctx, T config);
}
