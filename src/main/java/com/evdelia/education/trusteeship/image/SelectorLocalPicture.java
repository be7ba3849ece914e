package com.evdelia.education.trusteeship.image;

import android.Manifest;
import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * Opens the picture picker for a screen; the screen gets the pick in onActivityResult with
 * PictureConfig.CHOOSE_REQUEST (188).
 */
public class SelectorLocalPicture {

    /**
     * Up to maxNum images.
     */
    public static void openLocalPicture(Activity activity, int maxNum) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .selectionMode(maxNum == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * One image for a head portrait.
     */
    public static void openHeadIcon(Activity activity) {
        openLocalPicture(activity, 1);
    }

    /**
     * Asks for the storage the picker reads from.
     */
    public static void requestPermissions(Activity activity) {
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                    }
                });
    }
}
