/*
 * Walks the month-star screen for one school: it opens on the current month, which the backend has
 * no stars for, so the empty view shows and the refresh layout is gone. Picking October 2024 in
 * the date dialog fetches that month and swaps the two views. A pull to refresh then picks up a
 * row added to the store meanwhile, and tapping a picture starts the picture library's full-screen
 * preview. Every backend wait goes through TestBackend.idleUntil since replies arrive
 * asynchronously.
 */
package com.evdelia.education.trusteeship.business.fragment.home.monthstar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class MonthStarActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void pickMonthRefreshAndOpenPicture() throws Exception {
        // schoolId chooses whose stars are fetched and schoolName becomes the toolbar title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthStarActivity.class)
                .putExtra("schoolId", "sc01").putExtra("schoolName", "天河第一小学");
        MonthStarActivity activity = Robolectric.buildActivity(MonthStarActivity.class, intent).setup().get();
        assertEquals("天河第一小学", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        View empty = activity.findViewById(R.id.rl_list_empty);
        View refresh = activity.findViewById(R.id.start_layout_rl);
        // the seed has no stars for the current month
        TestBackend.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, refresh.getVisibility());

        activity.findViewById(R.id.ll_select_month).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, so OCTOBER with year 2024 shows as 202410 below.
        picker.updateDate(2024, Calendar.OCTOBER, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView grid = activity.findViewById(R.id.start_recycle_view);
        // One star for sc01 in 202410 is in the store before the refresh.
        TestBackend.idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("202410", ((TextView) activity.findViewById(R.id.tv_current_month)).getText().toString());
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());

        // pull to refresh shows a star added meanwhile
        backend.store().add("monthstar", Store.row("monthtid", "m9", "schoolid", "sc01",
                "which_month", "202410", "studentid", "", "url", "/upload/star_new.png"));
        // Reads the private mListener field by reflection so onRefresh runs as after a real swipe
        // gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        TestBackend.idleUntil(() -> grid.getAdapter().getItemCount() == 2);

        // a relative url opens full screen under the server's address
        TestBackend.idleUntil(() -> grid.getChildCount() == 2);
        // Child 1 is the star added above, whose url is relative.
        grid.getChildAt(1).findViewById(R.id.week_cook_img).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());
        List<LocalMedia> media = preview.getParcelableArrayListExtra(PictureConfig.EXTRA_SELECT_LIST);
        // The leading slash of /upload/star_new.png is dropped and HOST_URL put in front, giving
        // HOST_URL + upload/star_new.png.
        assertEquals(HttpUtils.HOST_URL + "upload/star_new.png", media.get(0).getPath());
    }
}
