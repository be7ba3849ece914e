/*
 * Drives the main screen's share tab, whose content is a WebView, by standing in for both the
 * WebView engine and the page. The tests call the tab's WebViewClient and WebChromeClient
 * callbacks and its JSBridge methods directly. They then read from Robolectric's ShadowWebView
 * what the tab loaded, reloaded or navigated. openTheMainScreen logs in as a parent, builds
 * MainActivity, finds the ShareFragment and waits for the home tab to settle on a school, because
 * the context the tab hands the page includes that school. finish turns a page-finished callback
 * into the JSON object passed to config.init, and fromPage runs bridge calls off the main thread
 * before flushing the main looper.
 */
package com.evdelia.education.trusteeship.business.fragment.share;

import static com.evdelia.education.trusteeship.business.account.AccountTest.click;
import static com.evdelia.education.trusteeship.business.account.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.business.account.AccountTest;
import com.evdelia.education.trusteeship.business.main.MainActivity;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.model.NearSchoolModel;
import com.evdelia.education.trusteeship.model.im.IMToken;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;
import com.evdelia.education.trusteeship.widget.dialog.SelectImageDialog;
import com.evdelia.education.trusteeship.widget.dialog.ShareDialog;
import com.netease.nim.uikit.api.P2PMessageActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The share tab in the main screen of a logged-in parent, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ShareFragmentTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own backend and its own
     * main screen.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * The controller is kept so a test can take the screen through pause, stop and destroy.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;
    private ShareFragment share;
    /**
     * The shadow records each loaded URL and counts reload and goBack calls, which the tests read
     * in place of a real engine.
     */
    private ShadowWebView web;
    private String page;

    /**
     * Logs in as the parent and opens the main screen; a school picked on an earlier run gives way to
     * the one the home tab finds near the default point (no location fix yet).
     */
    @Before
    public void openTheMainScreen() throws Exception {
        // A different school is saved first, so the wait below succeeds only if the home tab
        // replaces it with the school it finds itself.
        new SharedPreferencesUtils<String>().putSharedPreference("selectedSchoolId", "sc03");
        new SharedPreferencesUtils<String>().putSharedPreference("selectedSchoolName", "越秀实验小学");
        // AccountTest.next returns the intent the login started, so MainActivity is built the way
        // the login opens it.
        Intent intent = AccountTest.next(AccountTest.logIn("13800000003", "123456"));
        screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = screen.get();
        // The share tab is found by its type among the fragments, not by its index.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareFragment) {
                share = (ShareFragment) f;
            }
        }
        web = shadowOf(share.getShareWebView());
        page = HttpUtils.HOST_URL + "Html5/view/Community/c_community.html";
        TextView school = main.findViewById(R.id.home_title_school_tv);
        TestBackend.idleUntil(() -> "天河第一小学".equals(school.getText().toString()));
    }

    /** Lets the page finish loading and returns what the tab handed to config.init, or null. */
    private JSONObject finish(String url) throws Exception {
        // The last loaded URL is read first so the method can tell whether the callback loaded
        // anything new; when it did not, the tab injected nothing for that URL and null is
        // returned.
        String before = web.getLastLoadedUrl();
        web.getWebViewClient().onPageFinished(share.getShareWebView(), url);
        // Idling the main looper runs any work the tab posted from the callback.
        shadowOf(Looper.getMainLooper()).idle();
        String js = web.getLastLoadedUrl();
        if (js.equals(before)) {
            return null;
        }
        assertTrue(js, js.startsWith("javascript:config.init("));
        // From "javascript:config.init({...});", cutting the prefix and the last two characters,
        // ");", leaves just the JSON object.
        return new JSONObject(js.substring("javascript:config.init(".length(), js.length() - 2));
    }

    /**
     * A minimal request whose only varying parts are the URL and whether it is for the main frame,
     * the property the error test turns on.
     */
    private static WebResourceRequest request(final String url, final boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static WebResourceError error(final int code) {
        return new WebResourceError() {
            public int getErrorCode() { return code; }
            public CharSequence getDescription() { return "net::ERR"; }
        };
    }

    /** The page calls the JSBridge object on the WebView's own thread, not the main thread. */
    private void fromPage(Runnable call) throws Exception {
        // join waits for the bridge call to return on its own thread, and only then is the main
        // looper idled, so work the call posted to the main thread has run before the test checks.
        Thread bridge = new Thread(call);
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShareFragment.JavaScriptObject bridge() {
        // The tab registers its bridge object under the name JSBridge.
        return (ShareFragment.JavaScriptObject) web.getJavascriptInterface("JSBridge");
    }

    @Test
    public void browsesTheCommunityPageWithTheUsersContext() throws Exception {
        assertEquals(page, web.getLastLoadedUrl());
        // The page is served with status 200, so the URL the tab loads is reachable in the test.
        HttpURLConnection served = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, served.getResponseCode());
        JSONObject data = finish(page);
        // The school is sc01, the one found near the default point, not the sc03 saved before the
        // screen opened.
        assertEquals("sc01", data.getString("schoolId"));
        assertEquals("天河第一小学", data.getString("schoolName"));
        assertEquals("p001", data.getString("userId"));
        // With no child chosen yet hasAuth is "0"; it turns to "1" once one is chosen.
        assertEquals("0", data.getString("hasAuth"));
        // a page of another site gets nothing
        assertNull(finish("http://elsewhere.example/c_community.html"));
    }

    @Test
    public void showsTheErrorViewWhenThePageFailsAndReloadsOnATap() throws Exception {
        View error = main.findViewById(R.id.rl_webview_error);
        WebViewClient client = web.getWebViewClient();
        // an image of the page that fails leaves the page shown; the page itself offline does not
        client.onReceivedError(share.getShareWebView(), request(page + "x.png", false), error(WebViewClient.ERROR_CONNECT));
        // The failing image is not for the main frame, so the page stays shown and the error view
        // stays hidden.
        assertEquals(View.GONE, error.getVisibility());
        client.onReceivedError(share.getShareWebView(), request(page, true), error(WebViewClient.ERROR_HOST_LOOKUP));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, share.getShareWebView().getVisibility());
        // Tapping the error view reloads the page exactly once.
        error.performClick();
        assertEquals(1, web.getReloadInvocations());
        // Starting to load again leaves the error view up; only a finished page hides it and
        // brings the WebView back.
        client.onPageStarted(share.getShareWebView(), page, null);
        assertEquals(View.VISIBLE, error.getVisibility());
        finish(page);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, share.getShareWebView().getVisibility());
    }

    @Test
    public void sharesALinkToWeChatWhenThePageAsks() throws Exception {
        // The call comes from a separate thread, as it would from the page, and the share dialog
        // still appears once the main looper runs.
        fromPage(() -> bridge().shareToWeixin("标题", "内容", page + "?post=1"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog);
        assertTrue(dialog.isShowing());
        // Choosing WeChat closes the dialog; the share then fails in this environment and reports
        // this in a toast.
        dialog.findViewById(R.id.ll_share_weixin).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("分享失败", toast());
    }

    @Test
    public void chatsWithASellerWhenThePageAsks() throws Exception {
        // An empty account id starts no chat and shows a toast instead.
        fromPage(() -> bridge().chatWithSeller("", "王老师"));
        assertEquals("未获取到咨询人信息", toast());
        fromPage(() -> bridge().chatWithSeller("t001", "王老师"));
        // With an id, the tab starts a peer-to-peer chat with that account; next takes that intent
        // off the queue.
        Intent chat = AccountTest.next(main);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("t001", chat.getStringExtra("account"));
        // the chat token comes after the main screen closed
        screen.pause().stop().destroy();
        // A token reply is delivered by hand after the screen was destroyed, and the tab must not
        // start a chat from it.
        IMToken token = new IMToken();
        token.setV_userid("t001");
        Message late = Message.obtain(share);
        late.what = 9000;
        late.obj = token;
        share.handlePresenterCallback(late);
        // Drains every intent still queued after the chat was taken and checks that none of them
        // is another chat.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(P2PMessageActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void attachesAnImageFromTheGalleryOrTheCameraOrNothing() throws Exception {
        // Each answer the form receives is collected in order, nulls included, so the list size
        // counts how many times the form was answered.
        final List<Uri[]> answers = new ArrayList<>();
        ValueCallback<Uri[]> form = answers::add;
        // Storage permission is granted up front; camera permission is granted only later, so the
        // refusal can be seen first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // gallery
        web.getWebChromeClient().onShowFileChooser(share.getShareWebView(), form, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectImageDialog);
        dialog.findViewById(R.id.tv_select_photo).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The gallery result's data URI reaches the form as a one-element array.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, answers.get(0)[0]);
        // camera, first without the camera permission
        web.getWebChromeClient().onShowFileChooser(share.getShareWebView(), form, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        // The permission outcome is handled on the main looper, so it is idled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Without camera permission the form is answered with null, and a toast reports the
        // refusal.
        assertNull(answers.get(1));
        assertEquals("拍照的权限被拒绝", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        web.getWebChromeClient().onShowFileChooser(share.getShareWebView(), form, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        // The camera returns no data, so the form gets the output URI the tab put into the capture
        // intent.
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), answers.get(2)[0]);
        // cancel: the form gets nothing, once, even when a late result comes
        web.getWebChromeClient().onShowFileChooser(share.getShareWebView(), form, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        // Cancelling answers the form with null at once.
        assertNull(answers.get(3));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // A result arriving after the cancel adds nothing, leaving four answers, one for each time
        // the chooser opened.
        assertEquals(4, answers.size());
    }

    @Test
    public void followsAChangeOfSchoolOrChild() throws Exception {
        // the home tab: a school picked by hand
        click(main, R.id.home_title_school_tv);
        // The school title opens a school search, whose result is fed back by hand.
        Intent search = shadowOf(main).getNextStartedActivity();
        NearSchoolModel.RowsBean school = new NearSchoolModel.RowsBean();
        school.setId("sc01");
        school.setName("天河第一小学");
        shadowOf(main).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("NEAR_SCHOOL", school));
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a new school reloads the community page.
        assertEquals(page, web.getLastLoadedUrl());
        // When the engine reports the reload to the visited history, the tab clears the WebView
        // history.
        web.getWebViewClient().doUpdateVisitedHistory(share.getShareWebView(), page, false);
        assertTrue(web.wasClearHistoryCalled());
        assertEquals("sc01", finish(page).getString("schoolId"));
        // the stewardship tab: a child chosen
        CommentConstant.setSelectStudentId("st1", "c01", "ts01", "小明");
        main.sendBroadcast(new Intent("com.evdelia.education.shareupdateshcool"));
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject data = finish(page);
        // The injected context now names the child, and hasAuth turns to "1".
        assertEquals("st1", data.getString("studentId"));
        assertEquals("1", data.getString("hasAuth"));
    }

    @Test
    public void backGoesThroughThePageHistoryBeforeAskingToLeave() throws Exception {
        ((ViewGroup) main.findViewById(R.id.main_indicator)).getChildAt(2).performClick();
        // a link of the page opens in the tab
        web.getWebViewClient().shouldOverrideUrlLoading(share.getShareWebView(), request(page + "?post=1", true));
        // A link the page follows is loaded in the tab's own WebView.
        assertEquals(page + "?post=1", web.getLastLoadedUrl());
        // Two history entries let the WebView go back exactly once.
        web.pushEntryToHistory(page);
        web.pushEntryToHistory(page + "?post=1");
        Dialog before = ShadowDialog.getLatestDialog();
        // While the page can go back, the back key goes back in the page, is consumed and shows no
        // dialog.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web.getGoBackInvocations());
        assertSame(before, ShadowDialog.getLatestDialog());
        // With nothing left to go back to, the back key calls goBack no further and shows a dialog
        // asking whether to leave.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
