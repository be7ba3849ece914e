/*
 * Robolectric tests of WebActivity that drive its WebView by calling the activity's own
 * WebViewClient and WebChromeClient through the shadow, because the shadow WebView only records
 * loads and never runs a page. open starts the activity with its intent extras. loaded stands in
 * for the end of a page load. request builds the WebResourceRequest that the client callbacks
 * take. The tests cover the host prefix and the session script, following links and closing, the
 * error view and retry, the centre-switch button, and the file chooser's three answers.
 */
package com.evdelia.education.trusteeship.business.web;

import static com.evdelia.education.trusteeship.business.agency.Centre.idle;
import static com.evdelia.education.trusteeship.business.agency.Centre.tap;
import static com.evdelia.education.trusteeship.business.agency.Centre.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.agency.Centre;
import com.evdelia.education.trusteeship.business.fragment.home.HomeFragmentTest;
import com.evdelia.education.trusteeship.business.fragment.home.SearchTrusteeshipActivity;
import com.evdelia.education.trusteeship.business.main.MainActivity;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The app's web pages, opened as the home tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * setup() runs create, start and resume. The TITLE extra is what the first test reads back
     * from the toolbar.
     */
    private static WebActivity open(String url) {
        return Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("URL", url)
                .putExtra("TITLE", "作业习惯").putExtra("translate_data", true)).setup().get();
    }

    private static ShadowWebView web(WebActivity a) {
        return shadowOf(a.webView);
    }

    /**
     * The shadow never finishes a load by itself, so the activity's own client is told that the
     * last loaded URL has finished. idle() is then called before any assertion reads the result.
     */
    private static void loaded(WebActivity a) {
        web(a).getWebViewClient().onPageFinished(a.webView, web(a).getLastLoadedUrl());
        idle();
    }

    /**
     * A fixed main-frame GET with a user gesture and no redirect, for callbacks that take a
     * request rather than a URL string. Its headers are null.
     */
    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void serverPageGetsTheSessionFollowsLinksAndCloses() throws Exception {
        // The id set here is the userId that the finished page is later given.
        Centre.parent("p001");
        WebActivity a = open("Html5/view/article/2.html");
        // A relative URL is loaded under HttpUtils.HOST_URL.
        assertEquals(HttpUtils.HOST_URL + "Html5/view/article/2.html", web(a).getLastLoadedUrl());
        assertEquals("作业习惯", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        loaded(a);
        // After the page finishes, the last load is a javascript: URL that calls config.init with
        // a JSON object.
        String js = web(a).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:config.init({"));
        // The object is cut out between the first '(' and the last ')'. For
        // javascript:config.init({"userId":"p001"}) the parsed text is {"userId":"p001"}.
        assertEquals("p001", new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'))).getString("userId"));

        // A link handed to shouldOverrideUrlLoading is loaded in the same WebView, again with the
        // host prefix.
        web(a).getWebViewClient().shouldOverrideUrlLoading(a.webView, request("Html5/view/article/3.html"));
        assertEquals(HttpUtils.HOST_URL + "Html5/view/article/3.html", web(a).getLastLoadedUrl());
        // A page start on the app:finishActivity URL closes the activity.
        web(a).getWebViewClient().onPageStarted(a.webView, "app:finishActivity", null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageOfAnotherHostGetsNoSession() throws Exception {
        Centre.parent("p001");
        WebActivity a = open("http://elsewhere.example/page.html");
        loaded(a);
        // An absolute URL on another host is loaded as given. Finishing it leaves that URL as the
        // last load, so no config.init script follows.
        assertEquals("http://elsewhere.example/page.html", web(a).getLastLoadedUrl());
    }

    @Test
    public void loadErrorShowsRetryWhichReloads() {
        WebActivity a = open("Html5/view/article/2.html");
        // The error is reported for the main-frame request of the current URL, before
        // onPageFinished. The error view is checked only after that finish.
        web(a).getWebViewClient().onReceivedError(a.webView, request(web(a).getLastLoadedUrl()), new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "connection refused"; }
        });
        loaded(a);
        View error = a.findViewById(R.id.rl_webview_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        tap(error);
        // Tapping the error view reloads the WebView exactly once.
        assertEquals(1, web(a).getReloadInvocations());
        // The reload is simulated as a new page start followed by a finish. After that, the error
        // view is hidden and the WebView is shown again.
        web(a).getWebViewClient().onPageStarted(a.webView, web(a).getLastLoadedUrl(), null);
        loaded(a);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, a.webView.getVisibility());
    }

    @Test
    public void centresPageFromTheHomeTileSwitchesTheCentre() throws Exception {
        // A full MainActivity is set up so that the page is opened from the home tab's tile list
        // rather than from a hand-built intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = HomeFragmentTest.homeOf(main).findViewById(R.id.recycle_view);
        // The tiles come from TestBackend, so the test waits until all four are laid out. Index 3
        // is the fourth tile.
        TestBackend.idleUntil(() -> tiles.getChildCount() == 4);
        tap(tiles.getChildAt(3));
        WebActivity a = Centre.next(main, WebActivity.class);
        assertEquals("我的托管", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(HttpUtils.HOST_URL + "appMenu/goToNursery.do?posttype=9", web(a).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_switch_anency).getVisibility());
        tap(a.findViewById(R.id.iv_switch_anency));
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchTrusteeshipActivity.class.getName(), search.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so a value of 1 shows that the switchType extra was
        // sent.
        assertEquals(1, search.getIntExtra("switchType", 0));
        // An article page opened directly keeps the switch icon hidden.
        assertEquals(View.GONE, open("Html5/view/article/2.html").findViewById(R.id.iv_switch_anency).getVisibility());
    }

    /** The page's file input asks; the user picks in the dialog; returns what the page got (one list per answer). */
    private static List<Uri[]> choose(WebActivity a, int choice) {
        // Every value that the page's callback gets is appended, so answers.size() counts the
        // answers. With the gallery or the camera, the list stays empty until the activity result
        // arrives.
        final List<Uri[]> answers = new ArrayList<>();
        // The chrome client is called as a page's file input would call it, with null
        // FileChooserParams.
        web(a).getWebChromeClient().onShowFileChooser(a.webView, new ValueCallback<Uri[]>() {
            public void onReceiveValue(Uri[] value) {
                answers.add(value);
            }
        }, null);
        // The given option view is tapped in the most recently shown dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(choice));
        return answers;
    }

    @Test
    public void fileInputGetsAGalleryPictureOrAPhotoOrNothing() {
        WebActivity a = open("Html5/view/article/2.html");
        List<Uri[]> answers = choose(a, R.id.tv_select_photo);
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // An OK result whose data is the picked URI reaches the page as a one-element array.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, answers.get(0));

        answers = choose(a, R.id.tv_take_photo);
        assertEquals(1, answers.size());
        // Without the storage permission, taking a photo answers null at once and shows a toast.
        assertNull("no storage permission: nothing", answers.get(0));
        assertEquals("读取相册的权限被拒绝", toast());

        // The permissions are granted on the application, so the same activity's next request
        // finds both.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        answers = choose(a, R.id.tv_take_photo);
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(photo.toString(), photo.toString().startsWith("content://com.evdelia.education.trusteeship.provider/tuofu_image/"));
        // The camera's result carries no data, so the page is given the EXTRA_OUTPUT URI that was
        // chosen before the camera started.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{photo}, answers.get(0));

        answers = choose(a, R.id.tv_dialog_cancel);
        // Cancelling still answers the page once, with null.
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }
}
