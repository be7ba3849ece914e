/*
 * Shows a server-hosted community web page in a WebView and connects it to the app. When the
 * page's first host page finishes loading, the session, student and school data are passed into it
 * through javascript: calls. The page calls back through the JSBridge object to share a link with
 * WXShare or to start a chat; the chat path asks SharePresenter for an IM token, and
 * handlePresenterCallback opens a NimUIKit P2P session with the result. File inputs on the page
 * open a dialog for the gallery or the camera, and the pending WebView callback is answered from
 * onActivityResult or cancelCallback. A broadcast rereads the selected school and reloads the page
 * with a cleared back stack.
 */
package com.evdelia.education.trusteeship.business.fragment.share;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseFragment;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.model.im.IMToken;
import com.evdelia.education.trusteeship.network.HeadValue;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.utils.NetUtils;
import com.evdelia.education.trusteeship.utils.PhotoUtils;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.utils.weixinshare.OnResponseListener;
import com.evdelia.education.trusteeship.utils.weixinshare.WXShare;
import com.evdelia.education.trusteeship.widget.dialog.SelectImageDialog;
import com.evdelia.education.trusteeship.widget.dialog.ShareDialog;
import com.evdelia.education.trusteeship.widget.webview.ProgressWebView;
import com.luck.picture.lib.permissions.RxPermissions;
import com.netease.nim.uikit.api.NimUIKit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 共享
 */

public class ShareFragment extends BaseFragment<SharePresenter> implements OnResponseListener, IModel {
    @BindView(R.id.web_view)
    ProgressWebView webView;
    @BindView(R.id.rl_webview_error)
    RelativeLayout mRlWebviewError;
    private ShareDialog mShareDialog;
    /**
     * Relative path of the community page: it is prefixed with HttpUtils.HOST_URL unless it starts
     * with "http", both in initData and in changeSchoolInfo.
     */
    private String url = "Html5/view/Community/c_community.html";
    private WXShare wxShare;
    private String mShareLink;
    /**
     * Gates the data injection in onPageFinished; nothing in this class sets it to false, so
     * injection depends only on the back-stack and host checks there.
     */
    private boolean translateData = true;
    /**
     * The four school fields are filled from shared preferences by getSchoolInfo, with "" as the
     * default, and are read when getTranslateData builds the JSON for the page.
     */
    private String selectedSchoolId;
    private String selectedSchoolName;
    private String selectedSchoolLongitude;
    private String selectedSchoolLatitude;

    /**
     * Pending file-chooser answer for the single-Uri style, set by the openFileChooser overloads;
     * it must be answered once and then set to null.
     */
    private ValueCallback<Uri> mUploadMessage;// 表单的数据信息
    /**
     * Pending answer for onShowFileChooser; when both are set, onActivityResult answers this one
     * first.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private SelectImageDialog mSelectImageDialog;
    /**
     * One request code is shared by the gallery and camera intents, so the result can only tell
     * them apart by whether an Intent came back.
     */
    private final static int PHOTO_REQUEST = 100;
    /**
     * Set by takePhoto and used as the result when the camera returns RESULT_OK with no Intent.
     */
    private Uri imageUri;
    /**
     * Set by changeSchoolInfo and consumed by the next doUpdateVisitedHistory, which clears the
     * back stack so the reloaded page counts as the root again and receives the injected data.
     */
    private boolean mIsNeedUpdateWebviewHistory; //是否需要更新webview浏览历史记录
    /**
     * Set only by a main-frame error; while true, onPageStarted leaves the error panel up, and
     * only onPageFinished with a working network clears it.
     */
    private boolean isLoadError; //是否网页加载错误

    @Override
    public void handlePresenterCallback(Message message) {
        // The token request finishes asynchronously, so the fragment may already be detached;
        // without this check getActivity() could be null.
        if (isAdded()) {
            // Only code 9000 is handled; the presenter's failure code 9004 falls through to
            // default and shows nothing.
            switch (message.what) {
                case 9000://获取用户聊天信息成功
                    IMToken imToken = (IMToken) message.obj;
                    if (imToken != null) {
                        String account = StringUtils.isStringEmptyInit(imToken.getV_userid());
                        // Opens a chat with the account from the token's v_userid.
                        NimUIKit.startP2PSession(getActivity(), account);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private File fileUri;

    private ChangeLoadBroadCast mChangeLoadBroadCast;

    /**
     * Fired by the "com.evdelia.education.shareupdateshcool" broadcast. It rereads the selected
     * school and reloads the community page.
     */
    class ChangeLoadBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            changeSchoolInfo();
        }
    }

    /**
     * 注册广播
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the Activity here and unregistered in onDestroy; the two calls must stay
        // paired or the receiver outlives the fragment.
        mChangeLoadBroadCast = new ChangeLoadBroadCast();
        IntentFilter filter = new IntentFilter("com.evdelia.education.shareupdateshcool");
        getActivity().registerReceiver(mChangeLoadBroadCast, filter);
        // With this fragment as listener, share results arrive in onSuccess, onCancel and onFail;
        // register here is matched by unregister in onDestroy.
        wxShare = new WXShare(getActivity());
        wxShare.setListener(this);
        wxShare.register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //微信分享注销
        wxShare.unregister();
        //取消广播注册
        if (mChangeLoadBroadCast != null) {
            getActivity().unregisterReceiver(mChangeLoadBroadCast);
        }
    }

    @Override
    public SharePresenter createPresenter() {
        // The fragment is passed both as model and as view, so responses return through
        // handlePresenterCallback.
        return new SharePresenter(this, this);
    }

    @Override
    public View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_one, container, false);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initEvents() {
        //webview加载错误页面，点击重新加载
        mRlWebviewError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the current URL, which is the page that failed, because the failed load
                // does not change it.
                webView.reload();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //webview提供html与app交互的对象
        webView.addJavascriptInterface(new JavaScriptObject(getActivity()), "JSBridge");
        // Loaded before the page so the school fields are set by the time onPageFinished builds
        // the data.
        getSchoolInfo();
        if (!TextUtils.isEmpty(url)) {
            webView.setNeedPb(false);
            // 支持javascript
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Passes the progress on to ProgressWebView, whose own handling is outside
                    // this class.
                    webView.onProgressChanged(view, newProgress);
                }

                // These three overloads carry no Override: older WebView versions call them by
                // name. Each stores the single-Uri callback and opens the same dialog.
                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                    mUploadMessage = uploadMsg;
                    selectImageUpload();
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                    mUploadMessage = uploadMsg;
                    selectImageUpload();
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                    mUploadMessage = uploadMsg;
                    selectImageUpload();
                }

                @Override
                public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    mUploadCallbackAboveL = filePathCallback;
                    selectImageUpload();
                    // Returning true means the app now owns filePathCallback and must answer it,
                    // either in onActivityResultAboveL or in cancelCallback.
                    return true;
                }
            });

            // A value such as "Html5/view/..." becomes HOST_URL + "Html5/view/..."; any value
            // starting with "http", including "https", is loaded as it is.
            if (url.startsWith("http")) {
                webView.loadUrl(url);
            } else {
                webView.loadUrl(HttpUtils.HOST_URL + url);
            }
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Every navigation is loaded again inside this WebView through getUrl, and
                    // returning true stops the default handling, so links never leave the app's
                    // WebView.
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
                    // The WebView can still report events after the fragment is removed, and the
                    // views may then be unusable.
                    if (!isAdded()) {//碎片是否在当前activity中被移除
                        return;
                    }
                    // While an error is active, the error panel stays up even though a new load
                    // has begun.
                    if (!isLoadError) {
                        mRlWebviewError.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                    super.doUpdateVisitedHistory(view, url, isReload);
                    // Clearing inside this callback removes the entries older than the page just
                    // reloaded by changeSchoolInfo; the flag is reset so later navigation keeps
                    // its history.
                    if (mIsNeedUpdateWebviewHistory) {
                        view.clearHistory();
                        mIsNeedUpdateWebviewHistory = false;
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Recovery from an earlier error happens only once a load finishes and the
                    // network is reachable again.
                    if (isLoadError && NetUtils.isNetworkAvailable(getActivity())) {
                        mRlWebviewError.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        isLoadError = false;
                    }
                    view.canGoBack();
                    //调用h5
                    if (translateData && !view.canGoBack() && isHostPage(url)) {
                        // Built at finish time, so a school change read by getSchoolInfo is
                        // reflected.
                        final String data = getTranslateData();
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The runnable runs later, and the page may have navigated away in
                                // between; the host check is repeated so the token is not sent to
                                // another page.
                                if (!isHostPage(webView.getUrl())) {
                                    return;
                                }
                                // The same JSON object literal goes to four page functions in
                                // turn; a failure in one of these javascript: calls stays inside
                                // the page.
                                webView.loadUrl("javascript:TeachersList.init(" + data + ");");
                                webView.loadUrl("javascript:environmentRview.init(" + data + ");");
                                webView.loadUrl("javascript:config.webview(" + data + ");");
                                webView.loadUrl("javascript:config.init(" + data + ");");
                            }
                        });
                    }
                }

                // This overload with WebResourceRequest exists only from API 23, so older devices
                // never reach this error handling.
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    //断网或网络连接超时 (the page itself failed, not one of its images or scripts)
                    if (request.isForMainFrame()) {
                        isLoadError = true;
                        webView.setVisibility(View.GONE);
                        mRlWebviewError.setVisibility(View.VISIBLE);
                    }
                }

            });
        }
    }

    /**
     * 获得当前入驻的学校信息
     */
    private void getSchoolInfo() {
        //入驻的学校信息
        selectedSchoolId = (String) SharedPreferencesUtils.getSharedPreferences(getActivity(), "selectedSchoolId", "");
        // Values are stored as Strings; each key falls back to "" when it was never saved.
        selectedSchoolName = (String) SharedPreferencesUtils.getSharedPreferences(getActivity(), "selectedSchoolName", "");
        selectedSchoolLongitude = (String) SharedPreferencesUtils.getSharedPreferences(getActivity(), "selectedSchoolLongitude", "");
        selectedSchoolLatitude = (String) SharedPreferencesUtils.getSharedPreferences(getActivity(), "selectedSchoolLatitude", "");
    }

    /**
     * 初始化传给h5的数据
     */
    private String getTranslateData() {
        // Builds the JSON given to the page. If put throws, the fields added before the failure
        // are still returned.
        JSONObject jo = new JSONObject();
        try {
            jo.put("os", HeadValue.getOs());
            jo.put("token", HeadValue.getToken());
            jo.put("ooss", HeadValue.getOoss());
            jo.put("ip", HeadValue.getIp());
            jo.put("studentId", CommentConstant.getSelectStudentId());
            //0：未绑定，1：已绑定
            String hasAuth;
            // A missing user_type defaults to "0", so an unknown user is handled like a parent.
            // For example, a parent with student id "12" but an empty class id gets hasAuth "0";
            // any other user type always gets "1".
            String userType = (String) SharedPreferencesUtils.getSharedPreferences(getActivity(), "user_type", "0");
            if ("0".equals(userType)) {//家长
                //用户是否已绑定，即是否已选择孩子
                if (StringUtils.isStringNotEmpty(CommentConstant.getSelectStudentId()) &&
                        StringUtils.isStringNotEmpty(CommentConstant.getSelectStudentClassId())) {
                    hasAuth = "1";
                } else {
                    hasAuth = "0";
                }
            } else {//老师
                hasAuth = "1";
            }
            jo.put("hasAuth", hasAuth);
            jo.put("userId", HeadValue.getUserId());
            jo.put("longitude", StringUtils.isStringEmptyInit(selectedSchoolLongitude));
            jo.put("latitude", StringUtils.isStringEmptyInit(selectedSchoolLatitude));
            jo.put("schoolId", StringUtils.isStringEmptyInit(selectedSchoolId));
            jo.put("schoolName", StringUtils.isStringEmptyInit(selectedSchoolName));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * 页面是否属于应用服务器
     */
    private boolean isHostPage(String pageUrl) {
        // Compares scheme, host (ignoring case) and port with HOST_URL; the path is ignored.
        if (pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri host = Uri.parse(HttpUtils.HOST_URL);
        return host.getHost() != null && host.getHost().equalsIgnoreCase(page.getHost())
                && host.getScheme() != null && host.getScheme().equalsIgnoreCase(page.getScheme())
                && host.getPort() == page.getPort();
    }

    /**
     * 加载网页地址
     */
    private String getUrl(String url) {
        // Same prefix rule as initData: anything not starting with "http" is joined to HOST_URL as
        // is, with no slash added.
        if (!url.startsWith("http")) {
            url = HttpUtils.HOST_URL + url;
        }
        return url;
    }

    /**
     * 图片上传回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, or with no pending callback, are ignored.
        if (requestCode == PHOTO_REQUEST && (mUploadMessage != null || mUploadCallbackAboveL != null)) {
            // A cancelled or empty result gives null, which tells the page that no file was
            // chosen.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                // The array-style callback takes precedence and is answered there with its own
                // result logic.
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                // Cleared after answering so that a later result does not answer it again.
                mUploadMessage = null;
            }
        }
    }

    /**
     * 图片上传回调
     * Android版本大于5.0，走该回调
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // Repeats the caller's checks so that this method can be called on its own.
        if (requestCode != PHOTO_REQUEST || mUploadCallbackAboveL == null) {
            return;
        }
        // Stays null unless the result is RESULT_OK, so a cancelled pick answers the page with
        // null.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                // No Intent with RESULT_OK is treated as the camera case: the file that takePhoto
                // prepared is returned.
                results = new Uri[]{imageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // A multiple pick comes as ClipData, one URI per item.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // When a single data URI is present, it replaces any list built from ClipData.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Each pending callback is answered exactly once here and then cleared.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    /**
     * 提供给h5的对象
     */
    class JavaScriptObject {

        Context mContxt;

        public JavaScriptObject(Context mContxt) {
            this.mContxt = mContxt;
        }

        /**
         * 点击分享
         */
        @JavascriptInterface
        public void shareToWeixin(String title, String content, final String url) {
            // Called on the WebView's bridge thread: the dialog is opened on the main thread.
            // Only the link is kept; title and content from the page are ignored. The dialog then
            // uses fixed texts.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // Stored in a field because the reused share dialog reads mShareLink when a
                    // button is clicked, not when the dialog is created.
                    mShareLink = StringUtils.isStringEmptyInit(url);
                    share();
                }
            });
        }

        /**
         * 在线咨询
         */
        @JavascriptInterface
        public void chatWithSeller(final String userId, final String userName) {
            // Called on the WebView's bridge thread: the toast and the loading dialog need the main
            // thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // An empty id is rejected here with a toast; getChatInfo checks it again.
                    if (StringUtils.isStringNotEmpty(userId)) {
                        getChatInfo(userId, StringUtils.isStringEmptyInit(userName));
                    } else {
                        ToastUtils.showToast("未获取到咨询人信息");
                    }
                }
            });
        }
    }

    /**
     * Gives callers outside the fragment access to the WebView.
     */
    public ProgressWebView getShareWebView() {
        return webView;
    }

    private void changeSchoolInfo() {
        // Must be set before loadUrl so that the history update from this load clears the back
        // stack.
        mIsNeedUpdateWebviewHistory = true;
        getSchoolInfo();
        // Reloads the base community page, not the current one, so the page restarts with the new
        // school data.
        if (url.startsWith("http")) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(HttpUtils.HOST_URL + url);
        }
    }

    /**
     * 分享弹框初始化
     */
    private void share() {
        // Created once and reused; each show displays the same dialog, and the listener reads the
        // current mShareLink.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(getActivity(), R.style.recharge_pay_dialog, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.ll_share_weixin:
                            // The two buttons differ only in the fixed title, the description and
                            // the last argument, 0 or 1, passed to WXShare.shareLink; success or
                            // failure comes back through the listener methods below.
                            wxShare.shareLink("托父", "共享社区", mShareLink, 0);
                            mShareDialog.dismiss();
                            break;
                        case R.id.ll_share_weixin_friend:
                            wxShare.shareLink("托父-共享社区", "", mShareLink, 1);
                            mShareDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        mShareDialog.show();
    }

    /**
     * 调用网络，获取用户的聊天信息
     */
    private void getChatInfo(String teacherId, String teacherName) {
        if (StringUtils.isStringNotEmpty(teacherId)) {
            // The presenter shows a loading dialog and answers through handlePresenterCallback,
            // which starts the chat on code 9000.
            getPresenter().getUserIMtokenInfo(teacherId, teacherName);
        } else {
            ToastUtils.showToast("未找到可以咨询的老师~");
        }
    }

    /**
     * 分享成功回调
     */
    @Override
    public void onSuccess() {
        // WXShare listener callbacks; each one only shows a toast.
        ToastUtils.showToast("分享成功");
    }

    /**
     * 分享取消回调
     */
    @Override
    public void onCancel() {
        ToastUtils.showToast("已取消分享");
    }

    /**
     * 分享错误回调
     */
    @Override
    public void onFail(String message) {
        // The failure message from WXShare is not shown; the toast text is fixed.
        ToastUtils.showToast("分享失败");
    }

    /**
     * 图片上传
     */
    private void selectImageUpload() {
        // Created once and reused for every file request from the page.
        if (mSelectImageDialog == null) {
            mSelectImageDialog = new SelectImageDialog(getActivity(), R.style.recharge_pay_dialog, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_select_photo:
                            // Gallery result arrives in onActivityResult under PHOTO_REQUEST with
                            // the picked URI in the Intent.
                            PhotoUtils.openPic(getActivity(), PHOTO_REQUEST);
                            mSelectImageDialog.dismiss();
                            break;
                        case R.id.tv_take_photo:
                            // Camera path: storage permission, then camera permission, then
                            // takePhoto; a denial at either step answers the page with null.
                            requestSdcardPermissions(getActivity());
                            mSelectImageDialog.dismiss();
                            break;
                        case R.id.tv_dialog_cancel:
                            // Cancel must still answer the pending callback, otherwise the page's
                            // file input is left without a result.
                            cancelCallback();
                            mSelectImageDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        mSelectImageDialog.show();
    }

    private void takePhoto() {
        String tempPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tuofu/image";
        File temp = new File(tempPath);
        if (!temp.exists()) {
            // Creates the folder for the capture file under external storage, including missing
            // parent folders.
            temp.mkdirs();
        }
        fileUri = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/tuofu/image/" + SystemClock.currentThreadTimeMillis() + ".png");
        imageUri = Uri.fromFile(fileUri);
        if (Build.VERSION.SDK_INT >= 24) {
            String packageName = getActivity().getPackageName();
            imageUri = FileProvider.getUriForFile(getActivity(), packageName + ".provider", fileUri);
        }
        // The result comes back under PHOTO_REQUEST, usually with no Intent, and
        // onActivityResultAboveL then returns imageUri.
        PhotoUtils.takePicture(getActivity(), imageUri, PHOTO_REQUEST);
    }

    /**
     * 请求sd卡权限
     */
    public void requestSdcardPermissions(Activity activity) {
        RxPermissions rxPermission = new RxPermissions(activity);
        // Storage is asked for first because the photo is written to external storage; the camera
        // is asked only after a grant.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            requestPermissions(getActivity());
                        } else {
                            // On denial the pending chooser callback is answered with null before
                            // the toast, so the page does not keep waiting.
                            cancelCallback();
                            ToastUtils.showToast(R.string.picture_jurisdiction);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error in the permission request is handled like a denial, without a
                        // toast.
                        cancelCallback();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 请求相机权限
     */
    public void requestPermissions(Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Second step of the camera path, reached only after storage was granted.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // Only with both permissions granted is the capture file created and the
                    // camera started.
                    takePhoto();
                } else {
                    cancelCallback();
                    ToastUtils.showToast(R.string.camera_jurisdiction);
                }
            }

            @Override
            public void onError(Throwable e) {
                cancelCallback();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 取消选择图片回调
     */
    public void cancelCallback() {
        // Both callbacks get null, so whichever chooser style is pending finishes without a file.
        // They are cleared, so that no later result answers them a second time.
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }

        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

}
