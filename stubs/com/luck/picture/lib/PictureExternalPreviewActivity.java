// Stand-in for PictureSelector 2.x's preview screens: shows the given images full screen, one page
// each (loaded with Glide from a path or URL; a tap closes it), or plays one video in a VideoView.
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureExternalPreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String videoPath = getIntent().getStringExtra(PictureConfig.EXTRA_VIDEO_PATH);
        if (videoPath != null) {
            // The library plays a video in a separate PictureVideoPlayActivity; this stub plays it
            // in a VideoView inside the same preview screen.
            VideoView videoView = new VideoView(this);
            videoView.setMediaController(new MediaController(this));
            videoView.setVideoPath(videoPath);
            setContentView(videoView);
            videoView.start();
            return;
        }
        final List<LocalMedia> medias = getIntent().getParcelableArrayListExtra(PictureConfig.EXTRA_SELECT_LIST);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A plain ImageView, so pictures here can't be pinched or zoomed, unlike the
                // library's preview, which shows each page in a zoomable PhotoView.
                ImageView image = new ImageView(PictureExternalPreviewActivity.this);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(PictureExternalPreviewActivity.this).load(medias.get(position).getPath()).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(PictureConfig.EXTRA_POSITION, 0));
        setContentView(pager);
    }
}
