/*
 * Drives the parent's glory wall end to end against TestBackend. One month-star row is seeded for
 * 202409 that lists st01 among its students. The test then filters that row by month through a
 * date picker, opens it full screen, shares it and checks the term-remark page. pickMonth only
 * opens the month picker and confirms a date, so each call is followed by idleUntil on the row
 * count rather than by a fixed wait.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.glorywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.fragment.stewardship.Stew;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.luck.picture.lib.PictureExternalPreviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** Parent: the child's glory wall by month, a picture full screen, sharing the month, the month and term remarks. */
@RunWith(RobolectricTestRunner.class)
public class GloryWallTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void wallByMonthPictureShareAndRemarks() throws Exception {
        Stew.login(Stew.PARENT);
        Stew.addChild(backend.store(), "st01", "小明", "c01", "ts01");
        // st01 chosen here is the studentId that the term remark page is expected to load at the
        // end.
        CommentConstant.setSelectStudentId("st01", "c01", "ts01", "小明");
        backend.store().add("monthstar", Store.row("monthtid", "m9", "schoolid", "sc01", "which_month", "202409",
                "studentid", "st01,st02", "url", "upload/star_st01.png"));
        GloryWallActivity wall = Stew.start(GloryWallActivity.class, new Intent());
        RecyclerView list = wall.findViewById(R.id.recycle_view);
        // The seeded row has to be shown before the share and month steps start.
        TestBackend.idleUntil(() -> Stew.rows(list) == 1);

        wall.findViewById(R.id.iv_share).performClick();
        Stew.idle();
        // Sharing before any month is picked is refused with a toast asking for a month.
        assertEquals("请选择分享的月份", Stew.toast());

        // DatePicker months are zero based, so (2024, 9) is October. The header reads 202410, and
        // since the only row is for 202409 the empty view shows.
        pickMonth(wall, 2024, 9);
        TestBackend.idleUntil(() -> Stew.rows(list) == 0);
        assertEquals("202410", ((TextView) wall.findViewById(R.id.tv_current_month)).getText().toString());
        assertTrue(wall.findViewById(R.id.rl_list_empty).isShown());
        // Month 8 is September, 202409, which brings the seeded row back for the tap that opens it
        // full screen.
        pickMonth(wall, 2024, 8);
        TestBackend.idleUntil(() -> Stew.rows(list) == 1);
        Stew.tapRow(list, 0);
        Intent preview = Stew.nextStarted(wall);
        assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());

        wall.findViewById(R.id.iv_share).performClick();
        Stew.tapInDialog(wall.getString(R.string.share_weixin));
        // Choosing the WeChat option is expected to end with the share-failed toast here.
        assertEquals("分享失败", Stew.toast());

        wall.findViewById(R.id.term_remark_rb).performClick();
        Stew.idle();
        // The term remark radio button moves the glory wall ViewPager to page 2.
        assertEquals(2, ((ViewPager) wall.findViewById(R.id.glory_wall_vp)).getCurrentItem());
        WebView term = null;
        // The WebView is found by scanning the support fragment manager for the
        // GloryTermRemarkFragment instance.
        for (Fragment f : wall.getSupportFragmentManager().getFragments()) {
            if (f instanceof GloryTermRemarkFragment) {
                term = f.getView().findViewById(R.id.remark_web_view);
            }
        }
        assertEquals(backend.server().url() + "Html5/view/parents/periodical.html?studentId=st01", shadowOf(term).getLastLoadedUrl());
    }

    /**
     * Opens the picker from ll_select_month, sets the year, the zero-based month and day 1, then
     * presses the positive button. Callers wait for the reload themselves.
     */
    private static void pickMonth(GloryWallActivity wall, int year, int month) {
        wall.findViewById(R.id.ll_select_month).performClick();
        Stew.idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
