package com.evdelia.education.trusteeship.image;

import android.widget.ImageView;

/**
 * What to load and where to show it; a loader strategy may add its own options.
 */
public class ImageConfig {
    protected String url;
    protected ImageView imageView;
    protected int errorPic;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getErrorPic() {
        return errorPic;
    }
}
