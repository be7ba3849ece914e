// Stand-in for PictureSelector 2.x's PictureMimeType: the media type codes the app asks for and reads
// back from a picked file's MIME type.
package com.luck.picture.lib.config;

import android.text.TextUtils;

public final class PictureMimeType {

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    /**
     * "video/..." gives TYPE_VIDEO, "audio/..." TYPE_AUDIO, anything else (also none) TYPE_IMAGE.
     */
    public static int pictureToVideo(String pictureType) {
        if (!TextUtils.isEmpty(pictureType)) {
            if (pictureType.startsWith("video")) {
                return PictureConfig.TYPE_VIDEO;
            }
            if (pictureType.startsWith("audio")) {
                return PictureConfig.TYPE_AUDIO;
            }
        }
        return PictureConfig.TYPE_IMAGE;
    }

    private PictureMimeType() {
    }
}
