// Stand-in for PictureSelector 2.x's PictureFileUtils. The real picker leaves cropped and compressed
// copies in a cache folder; the stand-in picker makes no copies, so there is nothing to delete.
package com.luck.picture.lib.tools;

import android.content.Context;

public final class PictureFileUtils {

    public static void deleteCacheDirFile(Context context) {
    }

    private PictureFileUtils() {
    }
}
