/*
 * Builds a GlideImageConfig from a URL and an ImageView and passes it to ImageLoader.get() with
 * the application context from AppManager. Remote variants turn a relative path into a full URL on
 * HttpUtils.HOST_URL and set isClearMemory to true. Local variants use the URL as given and set it
 * to false. The trans variants add a circle crop and use a default head image on error.
 */
package com.evdelia.education.trusteeship.image;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.image.glide.GlideImageConfig;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;

public class ImageUtils {

    public static void loadImg(String url, ImageView imageView) {
        loadImg(url, imageView, R.drawable.icon_default_loading);
    }

    public static void loadImg(String url, ImageView imageView, int errorPic) {
        // A null or empty URL returns at once, so the ImageView keeps whatever it was showing.
        if (!TextUtils.isEmpty(url)) {
            // Any value starting with "http", "https" included, is used as is; any other value is
            // treated as a path under HOST_URL.
            if (!url.startsWith("http")) {
                // Avoids a double slash when joining: with a host ending in "/" and the url
                // "/a.png", the leading slash is dropped, giving host + "a.png". A host without a
                // trailing slash is joined unchanged.
                if (HttpUtils.HOST_URL.endsWith("/") && url != null && url.startsWith("/")) {
                    url = url.substring(1, url.length());
                }
                url = HttpUtils.HOST_URL + url;
            }
            GlideImageConfig imageConfig = GlideImageConfig
                    .builder()
                    .url(url)
                    .imageView(imageView)
                    .errorPic(errorPic)
                    .isClearMemory(true)
                    .build();
            ImageLoader.get().loadImage(AppManager.get().getApplication(), imageConfig);
        }
    }

    public static void loadLocalSignImg(String url, ImageView imageView) {
        loadLocalImg(url, imageView, new GlideRoundTransform(AppManager.get().getApplication(), 4));
    }


    public static void loadLocalImg(String url, ImageView imageView) {
        loadLocalImg(url, imageView, null);
    }

    /**
     * Unlike loadImg, this does no empty check and adds no host prefix. A null transformation
     * means the builder gets no transformation call.
     */
    private static void loadLocalImg(String url, ImageView imageView, BitmapTransformation transformation) {
        GlideImageConfig.Builder builder = GlideImageConfig
                .builder()
                .url(url)
                .imageView(imageView)
                .errorPic(R.drawable.icon_default_loading)
                .isClearMemory(false);
        if (null != transformation) {
            builder.transformation(transformation);
        }
        ImageLoader.get().loadImage(AppManager.get().getApplication(), builder.build());
    }

    /**
     * The URL is passed unchanged with no empty check, and the launcher icon is the error image.
     */
    public static void loadVideoThumbnail(String url, ImageView imageView) {
        GlideImageConfig imageConfig = GlideImageConfig
                .builder()
                .url(url)
                .imageView(imageView)
                .errorPic(R.mipmap.ic_launcher)
                .isClearMemory(false)
                .build();
        ImageLoader.get().loadVideoThumbnail(AppManager.get().getApplication(), imageConfig);
    }

    public static void loadImgWithTrans(String url, ImageView imageView) {
        loadImgWithTrans(url, imageView,false);
    }

    public static void loadLocalImgWithTrans(String url, ImageView imageView) {
        loadImgWithTrans(url, imageView,true);
    }

    /**
     * isLocal only skips the host prefix. Both callers get the empty check, the circle crop and
     * the head_img_default error image.
     */
    private static void loadImgWithTrans(String url, ImageView imageView, boolean isLocal) {
        if (!TextUtils.isEmpty(url)) {
            if (!isLocal && !url.startsWith("http")) {
                if (HttpUtils.HOST_URL.endsWith("/") && url != null && url.startsWith("/")) {
                    url = url.substring(1, url.length());
                }
                url = HttpUtils.HOST_URL + url;
                Log.i("headUrl",url);
            }
            GlideImageConfig imageConfig = GlideImageConfig
                    .builder()
                    .url(url)
                    .imageView(imageView)
                    .transformation(new CircleCrop())
                    .errorPic(R.mipmap.head_img_default)
                    .isClearMemory(true)
                    .build();
            ImageLoader.get().loadImage(AppManager.get().getApplication(), imageConfig);
        }
    }
}
