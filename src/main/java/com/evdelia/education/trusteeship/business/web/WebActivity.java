/*
 * Shows a ProgressWebView for a URL passed in the intent. Any URL that doesn't start with "http"
 * gets HttpUtils.HOST_URL put in front of it, and links caught by shouldOverrideUrlLoading get the
 * same treatment. The WebViewClient switches between the page and an error layout using
 * isLoadError and mMainFrameFailed. On the first page from the app's own host, it also pushes
 * session data as JSON into several JavaScript init functions. When the page asks for a file, a
 * SelectImageDialog opens: gallery picks go straight to PHOTO_REQUEST, while camera picks first
 * need storage and then camera permission. onActivityResult then hands the chosen URI to whichever
 * pending ValueCallback the WebChromeClient stored.
 */
package com.evdelia.education.trusteeship.business.web;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IPresenter;
import com.evdelia.education.trusteeship.business.fragment.home.SearchTrusteeshipActivity;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.db.ClassTable;
import com.evdelia.education.trusteeship.network.HeadValue;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.utils.NetUtils;
import com.evdelia.education.trusteeship.utils.PhotoUtils;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.dialog.SelectImageDialog;
import com.evdelia.education.trusteeship.widget.webview.ProgressWebView;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseActivity {

    @BindView(R.id.web_view)
    ProgressWebView webView;
    @BindView(R.id.rl_webview_error)
    RelativeLayout mRlWebviewError;

    private String url;
    private boolean isLoadError;// 是否加载异常
    /**
     * Cleared in onPageStarted and set in onReceivedError. When onPageFinished runs for a load
     * that failed, this is true, so that load can't clear the error layout.
     */
    private boolean mMainFrameFailed;
    private String title;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    private String mStudentId;
    private String mClassId;
    /**
     * Only the value 1 makes a difference: getTranslateData then also adds studentName and
     * clientType.
     */
    private int urlType;
    @BindView(R.id.iv_switch_anency)
    ImageView mIvSwitchAnency;
    /**
     * When true, onPageFinished pushes getTranslateData() into pages from the app host that have
     * no back history.
     */
    private boolean translateData = false;

    /**
     * Pending callback from the older openFileChooser overloads. If both callbacks are set,
     * onActivityResult uses mUploadCallbackAboveL first.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser. onActivityResultAboveL answers it and then clears
     * it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private SelectImageDialog mSelectImageDialog;
    /**
     * Gallery and camera share this request code. onActivityResultAboveL tells them apart only by
     * whether data carries a URI.
     */
    private static final int PHOTO_REQUEST = 100;
    /**
     * Camera output file created by takePhoto. Each capture gets a new name.
     */
    private File fileUri;
    /**
     * Camera output URI: a file URI below API 24 and a FileProvider content URI from 24 on.
     * onActivityResultAboveL returns it when the result carries no data URI and no clip data.
     */
    private Uri imageUri;

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        boolean showTitleView = getIntent().getBooleanExtra("show_title", true);
        translateData = getIntent().getBooleanExtra("translate_data", false);
        mClassId = StringUtils.isStringEmptyInit(getIntent().getStringExtra("classId"));
        // getExtras() is used without a null check, so the intent has to carry extras. A missing
        // URL only means that nothing gets loaded.
        title = getIntent().getExtras().getString("TITLE", "");
        url = getIntent().getExtras().getString("URL");
        mStudentId = getIntent().getExtras().getString("student_id", "");
        urlType = getIntent().getExtras().getInt("urlType", 0);

        setCustomTitle(title, true, showTitleView);

        // With an empty URL, none of the setup below happens: there are no clients, no JavaScript,
        // no load and no handling of the error layout.
        if (!TextUtils.isEmpty(url)) {
            // The switch icon is shown only for URLs that contain this nursery path.
            if (url.contains("appMenu/goToNursery.do?posttype=9")) {
                mIvSwitchAnency.setVisibility(View.VISIBLE);
            } else {
                mIvSwitchAnency.setVisibility(View.GONE);
            }
            webView.setNeedPb(false);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);

            //调出选择器
            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // onDestroy sets webView to null, so progress callbacks that arrive after that
                    // are ignored.
                    if (webView != null) {
                        webView.onProgressChanged(view, newProgress);
                    }
                }

                @Override
                public boolean onShowFileChooser(WebView mWebView,
                                                 ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    // Returning true means this activity now owns filePathCallback. It has to be
                    // answered later through onActivityResultAboveL or cancelCallback.
                    mUploadCallbackAboveL = filePathCallback;
                    selectImageUpload();
                    return true;
                }

                // These overloads have no @Override. Older WebView versions, which came before
                // onShowFileChooser, call them by name.
                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                    mUploadMessage = uploadMsg;
                    selectImageUpload();
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                    mUploadMessage = uploadMsg;
                    selectImageUpload();
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String
                        capture) {
                    mUploadMessage = uploadMsg;
                    selectImageUpload();
                }
            });
            // The prefix is joined as plain text with nothing added in between. For example,
            // "appMenu/goToNursery.do?posttype=9" becomes HttpUtils.HOST_URL directly followed by
            // that text.
            if (url.startsWith("http")) {
                webView.loadUrl(url);
            } else {
                webView.loadUrl(HttpUtils.HOST_URL + url);
            }

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Each caught link is loaded here through getUrl, so relative links get the
                    // host in front. Returning true stops the WebView from also loading the
                    // original link itself.
                    if (Build.VERSION.SDK_INT >= 21) {
                        view.loadUrl(getUrl(request.getUrl().toString()));
                    } else {
                        view.loadUrl(getUrl(request.toString()));
                    }
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // A page can close the activity by going to app:finishActivity. The
                    // isFinishing check below then stops any further changes to the views.
                    if ("app:finishActivity".equals(url)) {
                        finish();
                    }

                    if (isFinishing()) {
                        return;
                    }
                    // Resets the failure flag for each new load, so onReceivedError for this load
                    // decides it again.
                    mMainFrameFailed = false;
                    // While in the error state, the error layout stays visible. onPageFinished
                    // clears it only after a load that did not fail, once the network is available again.
                    if (isLoadError) {
                        return;
                    }

                    // Without an earlier error, each new load makes sure the page, not the error
                    // layout, is visible.
                    mRlWebviewError.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Example: a load fails, so both flags become true and this check skips.
                    // Tapping the error layout reloads the page. onPageStarted clears
                    // mMainFrameFailed but keeps the error layout. If that reload has no error and
                    // the network is available, the page is shown again.
                    if (isLoadError && !mMainFrameFailed) {
                        if (NetUtils.isNetworkAvailable(WebActivity.this)) {
                            mRlWebviewError.setVisibility(View.GONE);
                            webView.setVisibility(View.VISIBLE);
                            isLoadError = false;
                        }
                    }
                    // The data goes only to the app's own host and only to the first page in the
                    // history. Pages reached by navigation, and pages on other hosts, get no
                    // token.
                    if (translateData && isHostUrl(url)) {
                        if (!view.canGoBack()) {
                            final String data = getTranslateData();
                            if (webView != null) {
                                // post runs the four calls later from the view's message queue.
                                // Since data is JSON text, each function gets it as an object
                                // literal argument.
                                webView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        webView.loadUrl("javascript:TeachersList.init(" + data + ");");
                                        webView.loadUrl("javascript:environmentRview.init(" + data + ");");
                                        webView.loadUrl("javascript:config.webview(" + data + ");");
                                        webView.loadUrl("javascript:config.init(" + data + ");");
                                    }
                                });
                            }
                        }
                    }
                }

                @Override
                @RequiresApi(api = Build.VERSION_CODES.M)
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Host lookup failures do not switch to the error layout. Every other main-frame
                    // error hides the page and sets isLoadError.
                    if (request.isForMainFrame() && error.getErrorCode() != ERROR_HOST_LOOKUP) {
                        webView.setVisibility(View.GONE);
                        mRlWebviewError.setVisibility(View.VISIBLE);
                        isLoadError = true;
                        mMainFrameFailed = true;
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery and camera results both arrive here with PHOTO_REQUEST.
        if (requestCode == PHOTO_REQUEST) {
            // If no chooser is waiting, there is nobody to answer.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) {
                return;
            }
            // The older callback gets only data.getData(). Its value is null when the user cancels
            // or when there is no intent.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // If both callbacks are set, only the newer one is answered here.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != PHOTO_REQUEST || mUploadCallbackAboveL == null) {
            return;
        }
        // results stays null unless resultCode is RESULT_OK, and the WebView treats null as a
        // cancelled choice.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            // The camera returns no data URI and no clip data, so this branch gives back the
            // imageUri that takePhoto prepared.
            if (data == null || (data.getData() == null && data.getClipData() == null)) {
                results = new Uri[]{this.imageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // A multiple pick fills the array from the clip items, one URI per item, in order.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // If a data string is also present, it replaces the clip list with a single URI.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Once answered, the callback is cleared so that a later result can't reach a stale
        // callback.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    /**
     * 传递数据
     */
    private String getTranslateData() {
        // A JSONException stops adding keys but still returns the object with the keys put so far.
        JSONObject jo = new JSONObject();
        try {
            jo.put("os", HeadValue.getOs());
            jo.put("token", HeadValue.getToken());
            jo.put("userId", HeadValue.getUserId());
            jo.put("ooss", HeadValue.getOoss());
            jo.put("ip", HeadValue.getIp());
            // Uses the classId from the intent if there is one, otherwise the one from ClassTable.
            jo.put("classId", StringUtils.isStringNotEmpty(mClassId) ? mClassId : ClassTable.getClassId(this));
            if (StringUtils.isStringNotEmpty(mStudentId)) {
                jo.put("studentId", mStudentId);
            } else {
                jo.put("studentId", CommentConstant.getSelectStudentId());// 替代studentId
            }
            // Only when urlType is 1 do the studentName extra and the stored user_type go out.
            // user_type is "1" when nothing has been stored.
            if (urlType == 1) {
                String studentName = getIntent().getExtras().getString("studentName", "");
                jo.put("studentName", studentName);
                String userType = (String) SharedPreferencesUtils.getSharedPreferences(this,
                        "user_type", "1");
                Log.i("clientType","=="+userType);
                jo.put("clientType",userType );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    // 判断页面是否属于本应用服务器
    private boolean isHostUrl(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        // Only hosts are compared, ignoring case, so scheme, port and path don't matter. A URL
        // that gives no host, such as about:blank, fails the check.
        String pageHost = Uri.parse(pageUrl).getHost();
        String serverHost = Uri.parse(HttpUtils.HOST_URL).getHost();
        return pageHost != null && pageHost.equalsIgnoreCase(serverHost);
    }

    // 对链接进行处理，防止链接缺少host的情况
    private String getUrl(String url) {
        // The finish marker starts closing the activity. The text is still turned into a URL
        // below.
        if ("app:finishActivity".equals(url)) {
            finish();
        }
        // Anything not starting with "http" counts as relative, while https URLs pass through
        // unchanged.
        if (!url.startsWith("http")) {
            return HttpUtils.HOST_URL + url;
        }
        return url;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {
        // Tapping the error layout reloads the page. The layout stays up until onPageFinished sees
        // a load that didn't fail.
        mRlWebviewError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back goes through the web history first, and the activity handles it only when there is
        // no page to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    private void selectImageUpload() {
        // The dialog is built once and reused for every later file request, along with its
        // listener.
        if (mSelectImageDialog == null) {
            mSelectImageDialog = new SelectImageDialog(getActivity(), R.style.recharge_pay_dialog, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_select_photo:
                            // The gallery path asks for no permission and returns its result with
                            // PHOTO_REQUEST.
                            PhotoUtils.openPic(getActivity(), PHOTO_REQUEST);
                            mSelectImageDialog.dismiss();
                            break;
                        case R.id.tv_take_photo:
                            // The camera path asks for storage permission, then camera permission,
                            // and only then calls takePhoto.
                            requestSdcardPermissions(getActivity());
                            mSelectImageDialog.dismiss();
                            break;
                        case R.id.tv_dialog_cancel:
                            // Cancelling answers the pending callback with null, so the page
                            // doesn't wait for a file.
                            cancelCallback();
                            mSelectImageDialog.dismiss();
                            break;
                    }
                }
            });
        }
        mSelectImageDialog.show();
    }

    /**
     * 打开照相机
     */
    private void takePhoto() {
        // 创建File对象，用于存储拍照后生成的图像
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tuofu/image";
        // Creates the folder before the file so the camera has somewhere to write to.
        File f = new File(path);

        if (!f.exists()) {
            f.mkdirs();
        }
        // The file name uses SystemClock.currentThreadTimeMillis, which counts this thread's run
        // time, not the time of day.
        fileUri = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/tuofu/image/" + SystemClock.currentThreadTimeMillis() + ".png");

        // 将File对象转换为Uri并启动照相程序
        imageUri = Uri.fromFile(fileUri);
        // 从Android 7.0开始，直接使用本地真实路径的Uri被认为是不安全的，会抛出FileUriExposedException异常
        // 而FileProvider是一种特殊的内容提供器，它使用了和内容提供器类似的机制来对数据进行保护，可以选择性的将封装过的Uri共享给外部，从而提高了应用的安全性
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority is the package name plus ".provider", and it has to match a
            // FileProvider declared for this app.
            imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", fileUri);
        }

        // The camera writes to imageUri and returns no data URI, and onActivityResultAboveL checks
        // for exactly that.
        PhotoUtils.takePicture(getActivity(), imageUri, PHOTO_REQUEST);
    }

    // 请求sdcard权限
    public void requestSdcardPermissions(final Activity activity) {
        // RxPermissions sends one Boolean for this single permission request.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Storage permission only leads on to the camera permission request.
                        if (aBoolean) {//请求成功
                            requestPermissions(getActivity());
                        } else {
                            // If permission is denied, the pending chooser is answered with null
                            // and a toast explains why.
                            cancelCallback();
                            ToastUtils.showToast(R.string.picture_jurisdiction);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is handled like a denial, so the page isn't left waiting.
                        cancelCallback();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 请求权限
    public void requestPermissions(final Activity activity) {
        // The second step in the camera chain, after storage permission has been granted.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {//请求成功
                            // Only when both permissions are granted does the camera actually
                            // start.
                            takePhoto();
                        } else {
                            cancelCallback();
                            ToastUtils.showToast(R.string.camera_jurisdiction);
                            return;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with a denial, an error answers the chooser with null.
                        cancelCallback();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Answers each pending callback with null but leaves both fields set. The next chooser request
     * overwrites them.
     */
    public void cancelCallback() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        if (null != mUploadMessage) {
            mUploadMessage.onReceiveValue(null);
        }
    }

    @OnClick({R.id.iv_switch_anency})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_switch_anency:
                // Opens the search screen with a hint text and switchType 1.
                Intent intent = new Intent(this, SearchTrusteeshipActivity.class);
                intent.putExtra("HINT_TXT", "搜索托管中心");
                intent.putExtra("switchType", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After destroy, the field is set to null so that callbacks arriving later skip their work
        // through the null checks.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
