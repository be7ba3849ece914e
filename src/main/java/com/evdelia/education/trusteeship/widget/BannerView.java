/*
 * A banner item view that shows either a still image or a video, depending on its type code. For
 * an image, the URL is loaded into the image view at construction. For a video, the image view and
 * a play overlay are shown until the overlay is tapped; the tap swaps in the texture video view
 * and starts playback from the same URL. When playback completes or stopVideo is called, the view
 * returns to that overlay state, so the item can be played again.
 */
package com.evdelia.education.trusteeship.widget;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.business.agency.TrusteeshipAgencyDetailActivity;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.waynell.videolist.widget.TextureVideoView;

/**
 * 描述：轮播图条目，显示图片或视频
 */

public class BannerView extends LinearLayout {

    private ImageView imgView;
    private TextureVideoView textureVideoView;
    private ImageView playVideoImg;
    private String url;
    private int position;
    /**
     * Type code compared against IMG_TYPE and VIDEO_TYPE; it also decides whether resetVideo shows
     * the play overlay.
     */
    private String type;

    private final static String IMG_TYPE = "1";
    private final static String VIDEO_TYPE = "2";

    public BannerView(Context context, String type, int position, String url) {
        super(context);
        this.type = type;
        this.position = position;
        this.url = url;
        // Views must be inflated before initEven runs, because the listeners are attached to the
        // views found in initViews.
        initViews(context);
        initEven();
    }

    private void initViews(Context context) {
        View view = View.inflate(context, R.layout.img_view_item, this);
        textureVideoView = view.findViewById(R.id.texture_video_view);
        imgView = view.findViewById(R.id.img_view);
        playVideoImg = view.findViewById(R.id.play_video_img);
        // A null type throws here because a switch on a String dereferences it. Any code other
        // than the two constants leaves every child at its layout-defined visibility and loads
        // nothing.
        switch (type) {
            case IMG_TYPE:
                resetImg();
                break;
            case VIDEO_TYPE:
                resetVideo();
                break;
        }
    }

    /**
     * The overlay is made visible only for video items, so this click path only runs for them.
     */
    private void initEven() {
        playVideoImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideoImg.setVisibility(GONE);
                imgView.setVisibility(GONE);
                textureVideoView.setVisibility(VISIBLE);
                // The path is set again on each tap, so playing again after completion starts the
                // URL from the beginning.
                textureVideoView.setVideoPath(url);
                textureVideoView.start();
                setPosition(true);
            }
        });

        textureVideoView.setMediaPlayerCallback(new TextureVideoView.MediaPlayerCallback() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the item goes back to the image with its play overlay, the same
                // state it had right after construction.
                textureVideoView.stop();
                resetVideo();
                setPosition(false);
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
            }

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return false;
            }

            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            }
        });
    }

    /**
     * Shows the image view and, for video items, the play overlay, and hides the video view. Unlike resetImg, it loads no
     * image.
     */
    private void resetVideo() {
        playVideoImg.setVisibility(VIDEO_TYPE.equals(type) ? VISIBLE : GONE);
        imgView.setVisibility(VISIBLE);
        textureVideoView.setVisibility(GONE);
    }

    private void resetImg() {
        playVideoImg.setVisibility(GONE);
        imgView.setVisibility(VISIBLE);
        textureVideoView.setVisibility(GONE);
        ImageUtils.loadImg(url, imgView);
    }

    //停止播放视频
    public void stopVideo() {
        // stop is only called when the player reports it is playing, but the views are reset
        // either way; on an image item the reset simply keeps the overlay hidden and the image
        // visible.
        boolean playing = textureVideoView.isPlaying();

        if (playing) {
            textureVideoView.stop();
        }

        resetVideo();
    }

    private void setPosition(boolean b) {
        Activity topActivity = AppManager.get().getTopActivity();
        if (topActivity != null && topActivity instanceof TrusteeshipAgencyDetailActivity) {
            TrusteeshipAgencyDetailActivity activity = (TrusteeshipAgencyDetailActivity) topActivity;
        }
    }
}
