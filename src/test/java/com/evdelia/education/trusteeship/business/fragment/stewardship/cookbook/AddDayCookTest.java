/*
 * Exercises the teacher's form for a new daily dish. Submitting checks the description first and
 * the photo second, each failing with its own toast. A photo is then chosen through the picture
 * library's picker, whose result the test delivers itself, and a valid submit finishes the screen
 * with RESULT_OK. Afterwards the backend must hold a dish for class c01 released by teacher t001,
 * plus exactly one file row of type dailydish_pic.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.cookbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.fragment.stewardship.Stew;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Teacher: publish a daily dish with a photo; text and photo are required. */
@RunWith(RobolectricTestRunner.class)
public class AddDayCookTest {

    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void publishADishWithAPhoto() throws Exception {
        Stew.login(Stew.TEACHER);
        Stew.chooseClass("c01", "一年级午托班", "ts01");
        AddDayCookActivity add = Stew.start(AddDayCookActivity.class, new Intent());
        // With the form empty, the description check fires first.
        add.findViewById(R.id.aadc_submit_layout).performClick();
        Stew.idle();
        assertEquals("请填写菜式说明", Stew.toast());
        ((EditText) add.findViewById(R.id.aadc_cook_content)).setText("番茄炒蛋");
        // With text but no photo, the photo check fires next.
        add.findViewById(R.id.aadc_submit_layout).performClick();
        Stew.idle();
        assertEquals("请添加菜式图片", Stew.toast());

        // Tapping row 0 of the image grid starts the picker for a result with CHOOSE_REQUEST.
        Stew.tapRow((RecyclerView) add.findViewById(R.id.add_day_cook_img_rv), 0);
        assertEquals(PictureConfig.CHOOSE_REQUEST, shadowOf(add).getNextStartedActivityForResult().requestCode);
        // The picked photo is a real three-byte file in the temporary folder, which is removed
        // after the test.
        File photo = tmp.newFile("dish.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The picker's answer is delivered by hand as RESULT_OK with one LocalMedia.
        shadowOf(add).receiveResult(new Intent(add, com.luck.picture.lib.PictureSelectorActivity.class), Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(media)));
        add.findViewById(R.id.aadc_submit_layout).performClick();
        // Uploading and saving run through the backend, so the test waits until the screen
        // finishes.
        TestBackend.idleUntil(add::isFinishing);
        assertEquals("发布成功!", Stew.toast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonObject dish = backend.store().first("dish", "v_release_content", "番茄炒蛋");
        assertEquals("c01", Store.get(dish, "v_class_id"));
        assertEquals("t001", Store.get(dish, "v_release_teacher_id"));
        assertEquals(1, backend.store().find("file", f -> Store.get(f, "v_biztype").equals("dailydish_pic")).size());
    }
}
