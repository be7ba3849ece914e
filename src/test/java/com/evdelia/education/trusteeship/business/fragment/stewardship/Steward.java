package com.evdelia.education.trusteeship.business.fragment.stewardship;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.db.ClassTable;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** What the stewardship (2) tests share: who is logged in and selected, seeded rows, picked and shown photos. */
public class Steward {

    /** Logged in as this user (as login stores it), with class c01 of centre ts01 chosen on the tab. */
    public static void login(String userId) {
        new SharedPreferencesUtils<String>().putSharedPreferences(Collections.singletonMap(CommentConstant.USER_ID, userId));
        new ClassTable(RuntimeEnvironment.getApplication()).insertSelectClass(userId, "c01", "一年级午托班", "ts01");
    }

    /** A parent with the child st1 of class c01 chosen on the tab. */
    public static void parent() {
        login("p001");
        CommentConstant.setSelectStudentId("st1", "c01", "ts01", "小明");
    }

    /** A student of class c01, the child of p001. */
    public static void student(Store s, String fid, String name) {
        s.add("student", Store.row("v_fid", fid, "v_name", name, "v_classid", "c01", "v_trusteeshipid", "ts01",
                "v_familyid", "p001", "v_school", "sc01", "v_class", "2班", "v_jobcard_pic", "upload/" + fid + ".png"));
    }

    /** A picture file on the device, as the picker hands it back. */
    public static LocalMedia photo(File dir, String name) throws Exception {
        File f = new File(dir, name);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setPictureType("image/jpeg");
        m.setMimeType(PictureConfig.TYPE_IMAGE);
        return m;
    }

    /** The screen opened the picker; the user picks these photos. */
    public static void pick(Activity a, LocalMedia... medias) {
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(Arrays.asList(medias)));
        idle();
    }

    /** Taps the first picture of a row's picture grid and returns the paths the full-screen preview got. */
    public static List<String> tapPhoto(Activity a, View row, int gridId) {
        RecyclerView grid = row.findViewById(gridId);
        grid.getChildAt(0).performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());
        List<LocalMedia> medias = preview.getParcelableArrayListExtra(PictureConfig.EXTRA_SELECT_LIST);
        String[] paths = new String[medias.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = medias.get(i).getPath();
        }
        return Arrays.asList(paths);
    }

    /** Row position of a list, laid out. */
    public static View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static RecyclerView page(Activity a, int viewPager, int page) {
        ViewPager vp = a.findViewById(viewPager);
        return ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(page).getView().findViewById(R.id.recycle_view);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Chooses an entry of a SpinnerView from its drop-down. */
    public static void choose(View spinner, int position) {
        spinner.findViewById(R.id.spinner_id_rl).performClick();
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        list.performItemClick(null, position, position);
    }

    /** The screen a tap started for a result, built and shown. */
    public static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A file row of an uploaded picture of a business row. */
    public static void file(Store s, String bizType, String bizId, String url) {
        s.add("file", Store.row("v_id", Store.newId(), "v_biztype", bizType, "v_bizid", bizId, "v_type", "1", "v_url", url));
    }
}
