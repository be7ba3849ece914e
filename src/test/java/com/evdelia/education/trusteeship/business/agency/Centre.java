package com.evdelia.education.trusteeship.business.agency;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.fragment.home.SearchTrusteeshipActivity;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.model.NearSchoolModel;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** What the centre and order tests share: a parent logged in, the way to a centre's page, the next screen. */
public class Centre {

    /** Logged in as this parent, as login stores it. */
    public static void parent(String userId) throws Exception {
        Map<String, String> login = new HashMap<>();
        login.put(CommentConstant.USER_ID, userId);
        login.put(CommentConstant.IS_LOGIN, "yes");
        login.put(CommentConstant.USER_TYPE, "0");
        new SharedPreferencesUtils<String>().putSharedPreferences(login);
    }

    /** Home's search of the centres near a school, then a tap on the first: its page, loaded with its details. */
    public static TrusteeshipAgencyDetailActivity open(String schoolId) throws Exception {
        NearSchoolModel.RowsBean school = new NearSchoolModel.RowsBean();
        school.setId(schoolId);
        SearchTrusteeshipActivity search = Robolectric.buildActivity(SearchTrusteeshipActivity.class, new Intent()
                .putExtra("HINT_TXT", "搜索托管中心").putExtra("SCHOOL_INFO", school)).setup().get();
        final RecyclerView list = search.findViewById(R.id.search_recycle_view);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        idle();
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        TrusteeshipAgencyDetailActivity detail = next(search, TrusteeshipAgencyDetailActivity.class);
        shadowOf(detail.agencyPw).getWebViewClient().onPageFinished(detail.agencyPw, shadowOf(detail.agencyPw).getLastLoadedUrl());
        final TextView address = detail.findViewById(R.id.agency_address_tv);
        TestBackend.idleUntil(() -> address.length() > 0);
        return detail;
    }

    /** The screen that the last tap started, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** A tap, then the main looper idled (ButterKnife takes no second click before that). */
    public static void tap(View v) {
        v.performClick();
        idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
