/*
 * Opens a centre's detail page the way home's search does, through Centre.open, as a parent logged
 * in only through SharedPreferences. It checks what the page shows and where its buttons lead: the
 * full-screen picture, the route with Baidu Map navigation, the chat with the centre's teacher,
 * the WeChat share and sign-up. Rows come from the backend's seed data; some tests add rows
 * through backend.store() before opening the page. Screens from other libraries are checked only
 * as started intents; the sign-up tests also build the app's own next screen to read its extras.
 */
package com.evdelia.education.trusteeship.business.agency;

import static com.evdelia.education.trusteeship.business.agency.Centre.idle;
import static com.evdelia.education.trusteeship.business.agency.Centre.next;
import static com.evdelia.education.trusteeship.business.agency.Centre.open;
import static com.evdelia.education.trusteeship.business.agency.Centre.parent;
import static com.evdelia.education.trusteeship.business.agency.Centre.tap;
import static com.evdelia.education.trusteeship.business.agency.Centre.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.fragment.me.info.ParentInfoActivity;
import com.evdelia.education.trusteeship.business.fragment.me.info.children.AddChildrenActivity;
import com.evdelia.education.trusteeship.business.order.OrderBusinessActivity;
import com.evdelia.education.trusteeship.model.TruteeshipModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.api.P2PMessageActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import server.Store;

/** A centre's page, from home's search: details, picture, route, chat, share, sign-up. */
@RunWith(RobolectricTestRunner.class)
public class CentreJobsTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void login() throws Exception {
        parent("p001");
    }

    @Test
    public void viewCentreDetails() throws Exception {
        TrusteeshipAgencyDetailActivity d = open("sc01");
        assertEquals("天河区体育西路12号", ((TextView) d.findViewById(R.id.agency_address_tv)).getText().toString());
        assertEquals(HttpUtils.HOST_URL + "Html5/view/Teachers/HostingDetails.html", shadowOf(d.agencyPw).getLastLoadedUrl());
        // Centre.open called onPageFinished by hand; the page answered by evaluating this script,
        // which passes the centre id ts01.
        assertEquals("javascript:HostingDetails.initView('ts01')", shadowOf(d.agencyPw).getLastEvaluatedJavascript());
        // Centre ts01 has exactly one banner picture.
        assertEquals(1, d.bannerGuideContent.getItemCount());
        assertEquals(View.VISIBLE, d.findViewById(R.id.bottom_rl).getVisibility());
    }

    @Test
    public void bannerTapShowsThePictureFullScreen() throws Exception {
        TrusteeshipAgencyDetailActivity d = open("sc01");
        // Runs whatever the page posted after loading, so the banner item is laid out before it is
        // tapped.
        idle();
        tap(d.bannerGuideContent.getItemView(0));
        Intent preview = shadowOf(d).getNextStartedActivity();
        assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview screen receives the pictures as a LocalMedia list under
        // PictureConfig.EXTRA_SELECT_LIST.
        LocalMedia picture = preview.<LocalMedia>getParcelableArrayListExtra(PictureConfig.EXTRA_SELECT_LIST).get(0);
        // The picture path is the backend host joined with the upload path, so it follows
        // HOST_URL's port.
        assertEquals(HttpUtils.HOST_URL + "upload/ts01.png", picture.getPath());
    }

    @Test
    public void routeShowsDistanceAndNavigatesWithBaiduMap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions let the route screen ask for a fix without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ComponentName baidu = new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Nav");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Registers an activity for a VIEW intent with the baidumap scheme, so an intent with such
        // a URI resolves to an installed app.
        pm.addActivityIfNotPresent(baidu);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("baidumap");
        pm.addIntentFilterForActivity(baidu, filter);

        TrusteeshipAgencyDetailActivity d = open("sc01");
        tap(d.findViewById(R.id.agency_address_tv));
        RoutePlanActivity route = next(d, RoutePlanActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the first location fix
        assertEquals("阳光托管中心", ((TextView) route.findViewById(R.id.agency_name_tv)).getText().toString());
        assertEquals("6.25km", ((TextView) route.findViewById(R.id.agency_distance_tv)).getText().toString());
        // The rating row holds four child views for this centre.
        assertEquals(4, ((LinearLayout) route.findViewById(R.id.ll_trusteeshipe_evaluate)).getChildCount());

        tap(route.findViewById(R.id.route_line_tv));
        // The route-line tap shows a popup window; its Baidu Map option starts the navigation
        // intent directly.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_baidu_map).performClick();
        String nav = shadowOf(route).getNextStartedActivity().getDataString();
        // Only the prefix is fixed: the destination is the centre's latitude and longitude. The
        // rest of the URI is not checked.
        assertTrue(nav, nav.startsWith("baidumap://map/direction?destination=latlng:23.137,113.325|"));
    }

    @Test
    public void chatWithTheCentresTeacher() throws Exception {
        TrusteeshipAgencyDetailActivity d = open("sc01");
        tap(d.findViewById(R.id.consultation_tv));
        // The teacher is looked up through the backend, so the test waits for the intent; peek
        // leaves it queued for the next line.
        TestBackend.idleUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent chat = shadowOf(d).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens with the centre teacher's account t001.
        assertEquals("t001", chat.getStringExtra("account"));

        TrusteeshipAgencyDetailActivity other = open("sc03");
        tap(other.findViewById(R.id.consultation_tv));
        // sc03's centre has no teacher, so the tap shows a toast instead of opening a chat.
        assertEquals("未找到可以咨询的老师~", toast());
    }

    @Test
    public void shareToWeChatSaysWhenThereIsNoWeChat() throws Exception {
        TrusteeshipAgencyDetailActivity d = open("sc01");
        tap(d.findViewById(R.id.iv_anency_detail_share));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_weixin).performClick();
        // No WeChat app is installed in the test environment, so the share fails with a toast and
        // the dialog closes.
        assertEquals("分享失败", toast());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void signUpAddsTheMissingChildThenGoesOnToTheOrder() throws Exception {
        TrusteeshipAgencyDetailActivity d = open("sc01");
        tap(d.findViewById(R.id.sign_up_rl));
        TestBackend.idleUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        // p001 has no child in the seed data, so sign-up goes to the add-child screen in sign-up
        // mode.
        assertTrue(next(d, AddChildrenActivity.class).getIntent().getBooleanExtra("isSignUp", false));

        // What AddChildrenActivity sends once the child is saved in sign-up mode
        d.sendBroadcast(new Intent("com.evdelia.education.switchorder"));
        // The detail page's receiver runs on the main looper, so the test idles before reading
        // what it started.
        idle();
        Intent order = shadowOf(d).getNextStartedActivity();
        assertEquals(OrderBusinessActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("ts01", ((TruteeshipModel.TruteeshipListRowsBean) order.getSerializableExtra("MODEL")).getTrusteeshipid());
        // After handing the centre to the order screen, the detail page finishes itself.
        assertTrue(d.isFinishing());
    }

    @Test
    public void signUpOutcomesFollowTheFamilyInfo() throws Exception {
        // With a child row for family p001, sign-up skips adding a child and goes directly to the
        // order screen.
        backend.store().add("student", Store.row("v_fid", "st1", "v_name", "小明", "v_familyid", "p001"));
        TrusteeshipAgencyDetailActivity d = open("sc01");
        tap(d.findViewById(R.id.sign_up_rl));
        TestBackend.idleUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        next(d, OrderBusinessActivity.class);

        // Rewriting the preferences switches the logged-in parent without a new login.
        parent("p002");   // no parent info yet
        TrusteeshipAgencyDetailActivity p = open("sc01");
        tap(p.findViewById(R.id.sign_up_rl));
        TestBackend.idleUntil(() -> shadowOf(p).peekNextStartedActivity() != null);
        Intent info = next(p, ParentInfoActivity.class).getIntent();
        // These are the extras the parent-info screen receives when it is opened from sign-up.
        assertEquals(50, info.getIntExtra("RESULT_CODE", 0));
        assertTrue(info.getBooleanExtra("isSignUp", false));
    }
}
