/*
 * Shows the detail page for one care center, using a native header and bottom bar with an HTML
 * page in a bridge WebView below them. initData reads the list row from the intent, builds the
 * share link and loads the page. When the page finishes loading, the presenter is asked for the
 * details. The presenter's results come back through handlePresenterCallback, keyed by
 * message.what. That method fills the banner and the address, chooses the teacher used for chat
 * and calls the page's initView script. Clicks are routed through click(). A broadcast receiver
 * and the share helper are registered in initViews and released in onDestroy.
 */
package com.evdelia.education.trusteeship.business.agency;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.business.fragment.me.info.ParentInfoActivity;
import com.evdelia.education.trusteeship.business.fragment.me.info.children.AddChildrenActivity;
import com.evdelia.education.trusteeship.business.order.OrderBusinessActivity;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.model.TrusteeshipInfo;
import com.evdelia.education.trusteeship.model.TruteeshipModel;
import com.evdelia.education.trusteeship.model.im.IMToken;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.utils.EncryptUtils;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.utils.weixinshare.OnResponseListener;
import com.evdelia.education.trusteeship.utils.weixinshare.WXShare;
import com.evdelia.education.trusteeship.widget.BannerView;
import com.evdelia.education.trusteeship.widget.dialog.ShareDialog;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IModel so the presenter can deliver results to handlePresenterCallback, and
 * OnResponseListener so the share helper can report the outcome of a share.
 */
public class TrusteeshipAgencyDetailActivity extends BaseActivity<TrusteeshipAgencyDetailPresenter> implements
        IModel, OnResponseListener {
    /**
     * 获取托管中心详情
     */
    private static final int TRUSTEESHIP_AGENCY_DETAIL_SUCCESS = 3;
    /**
     * 获取监护人信息成功
     */
    private static final int GET_PARENT_INFO_SUCCESS = 49;
    /**
     * 获取监护人信息失败
     */
    private static final int GET_PARENT_INFO_FAILED = 50;
    /**
     * 获取宝宝信息失败
     */
    private static final int GET_CHILD_INFO_FAILED = 51;
    @BindView(R.id.banner_guide_content)
    BGABanner bannerGuideContent;
    @BindView(R.id.agency_address_tv)
    TextView agencyAddressTv;
    @BindView(R.id.agency_pw)
    BridgeWebView agencyPw;
    @BindView(R.id.black_img)
    ImageView blackImg;
    @BindView(R.id.sign_up_tv)
    TextView signUpTv;
    @BindView(R.id.sign_up_rl)
    RelativeLayout signUpRl;
    @BindView(R.id.bottom_rl)
    LinearLayout mBottomRl;

    /**
     * Banner items. The list is created in initData, before the page loads, so a detail callback
     * fired from onPageFinished never finds it null.
     */
    private List<View> views;
    /**
     * The row passed in as the "TRUSTEESHIP_MODEL" extra. When it is null, no detail request is
     * made, the share link gets no v_id and sign-up never reaches the order screen.
     */
    private TruteeshipModel.TruteeshipListRowsBean truteeshipListRowsBean;
    //托管中心信息
    private TrusteeshipInfo.TruteeshipInfoBean truteeshipInfoBean;

    /**
     * Either the head teacher from the server, or one built from the first entry of the teacher
     * list when no head teacher id is present.
     */
    private TrusteeshipInfo.headTeacher headteacher;

    private String trusteeshipName;
    private String webJsonStr;

    private int playBannerVideoPos = -1;
    private WXShare wxShare;
    private ShareDialog mShareDialog;
    private ShowOrderBroadCast mShowOrderBroadCast;
    /**
     * Stays empty until a detail callback supplies a teacher. Once it is set, later detail
     * callbacks keep it, because the selection only runs while it is empty.
     */
    private String mCurrentTeacherId = "";          //当前的老师
    private String mCurrentTeacherName = "";        //当前的老师
    /**
     * Ends in "?" so that initData can append the query. For example, a row id of "12" turns the
     * tail into "shareHostingDetails.html?v_id=12".
     */
    private String mShareLink = HttpUtils.HOST_URL + "Html5/view/Teachers/shareHostingDetails.html?";

    @Override
    public TrusteeshipAgencyDetailPresenter createPresenter() {
        return new TrusteeshipAgencyDetailPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_trusteeship_agency_detail;
    }

    @Override
    public void initData() {

        // A missing extra yields null here, and every later use of the row checks for that.
        truteeshipListRowsBean = (TruteeshipModel.TruteeshipListRowsBean) getIntent().getSerializableExtra("TRUSTEESHIP_MODEL");

        if (truteeshipListRowsBean != null) {
            String v_id = StringUtils.isStringEmptyInit(truteeshipListRowsBean.getId());
            mShareLink = mShareLink + "v_id=" + v_id;

            //获取托管中心名字
            trusteeshipName = truteeshipListRowsBean.getName();
            // Used as the share description and title, so an empty name is replaced by a fixed
            // title.
            if (StringUtils.isEmpty(trusteeshipName)) {
                trusteeshipName = "托管中心详情";
            }
        }

        agencyPw.setDefaultHandler(new DefaultHandler());
        agencyPw.getSettings().setDefaultTextEncodingName("utf-8");
        agencyPw.getSettings().setDomStorageEnabled(true);
        // JavaScript must be enabled both for the evaluateJavascript call in
        // handlePresenterCallback and for the injected interface.
        agencyPw.getSettings().setJavaScriptEnabled(true);
        agencyPw.getSettings().setDatabaseEnabled(true);
        agencyPw.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE fetches the HTML page fresh on every load instead of serving a cached
        // copy.
        agencyPw.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置JavaScript的接口，以及对应接口的名字
        agencyPw.addJavascriptInterface(new JavaScriptObject(getActivity()), "JSBridge");

        views = new ArrayList<>();
        agencyPw.loadUrl(HttpUtils.HOST_URL + "Html5/view/Teachers/HostingDetails.html");
        // The detail request waits for onPageFinished so that the page's HostingDetails object
        // exists when the result arrives and initView is called. onPageFinished runs once per
        // finished page load, so navigating back inside the WebView sends another request.
        agencyPw.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //页面加载完成后再请求详情数据，数据返回后调用h5的方法
                if (truteeshipListRowsBean != null) {
                    getPresenter().getTruteeshipListById(truteeshipListRowsBean.getId());
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });

    }

    @Override
    public void initViews() {

        // Registration here is paired with unregister in onDestroy.
        wxShare = new WXShare(getActivity());
        wxShare.setListener(this);
        wxShare.register();

        mShowOrderBroadCast = new ShowOrderBroadCast();
        IntentFilter filter = new IntentFilter("com.evdelia.education.switchorder");
        // This receiver must be unregistered in onDestroy, or the activity would leak through it.
        registerReceiver(mShowOrderBroadCast, filter);

        //用户类型为0时显示底部栏
        String userType = (String) SharedPreferencesUtils.getSharedPreferences(this, "user_type", "0");
        if ("0".equals(userType)) {
            mBottomRl.setVisibility(View.VISIBLE);
        } else {
            mBottomRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvents() {
        // The click ignores the position and always previews the center's icon image. Nothing
        // happens until the detail bean has arrived.
        bannerGuideContent.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {

                if (truteeshipInfoBean != null) {
                    List<LocalMedia> picList = new ArrayList<>();
                    String url = truteeshipInfoBean.getV_iconurl();
                    if (url == null) url = "";
                    LocalMedia localMedia = new LocalMedia();

                    // Relative paths are prefixed with HOST_URL, and a double slash is avoided.
                    // When HOST_URL ends with "/", "/img/a.png" becomes HOST_URL + "img/a.png" and
                    // "img/a.png" gives the same result. A null or empty URL becomes HOST_URL
                    // itself.
                    if (!url.startsWith("http")) {     //不完整添加域名
                        if (HttpUtils.HOST_URL.endsWith("/") && url.startsWith("/")) {
                            url = url.substring(1, url.length());
                        }
                        url = HttpUtils.HOST_URL + url;
                    }

                    localMedia.setPath(url);
                    localMedia.setMimeType(PictureMimeType.ofImage());
                    picList.add(localMedia);

                    //放大
                    PictureSelector.create(getActivity())
                            .externalPicturePreview(0, picList);

                }
            }
        });


    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature only takes effect before the content view is set, so both window
        // steps run before super.onCreate. The translucent status flag exists from KITKAT onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Each id is wired to this method through the generated binding, and each case decides its own
     * guard.
     */
    @OnClick({R.id.agency_address_tv, R.id.black_img, R.id.consultation_tv, R.id.sign_up_rl, R.id.iv_anency_detail_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.agency_address_tv:
                //路径规划
                if (truteeshipInfoBean != null) {
                    getActivity().startActivity(new Intent(getActivity(), RoutePlanActivity
                            .class).putExtra("TRUSTEESHIP_INFO", truteeshipInfoBean));
                }
                break;
            case R.id.black_img:
                // Matches onKeyDown: web history is unwound first, and the activity closes only
                // when the WebView cannot go back.
                if (null != agencyPw && agencyPw.canGoBack()) {
                    agencyPw.goBack();
                } else {
                    finish();
                }

                break;
            case R.id.consultation_tv:
                // Uses the teacher chosen in the detail callback. With an empty id, getChatInfo
                // shows a toast instead of asking for a token.
                getChatInfo(mCurrentTeacherId, mCurrentTeacherName);
                break;
            case R.id.iv_anency_detail_share:
                share();
                break;
            case R.id.sign_up_rl:
                // The result returns through handlePresenterCallback, where the parent-info and
                // child-info codes decide which screen opens next.
                getPresenter().getFamilyInfo();
                break;
        }
    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Results that arrive while the activity is finishing are dropped, so no screens are
        // started and no views are updated.
        if (!isFinishing()) {
            switch (message.what) {
                case TRUSTEESHIP_AGENCY_DETAIL_SUCCESS:
                    TrusteeshipInfo trusteeshipInfo = (TrusteeshipInfo) message.obj;
                    // The bean is stored before initIconBanner runs, because that method reads it
                    // from the field.
                    this.truteeshipInfoBean = trusteeshipInfo.getTruteeshipInfo();

                    initIconBanner();


                    headteacher = trusteeshipInfo.getHeadteacher();
                    // Teacher choice works in order: keep the current teacher, else use the head
                    // teacher if its id is non-empty, else use the first listed teacher. If none
                    // of these applies, the id stays empty and consulting only shows a toast.
                    if (StringUtils.isEmpty(mCurrentTeacherId)) {       //当前没有老师信息

                        if (headteacher != null && StringUtils.isStringNotEmpty(headteacher.getTeacherid())) {
                            mCurrentTeacherId = StringUtils.isStringEmptyInit(headteacher.getTeacherid());
                            mCurrentTeacherName = StringUtils.isStringEmptyInit(headteacher.getTeachername());
                        } else {
                            //读取其他
                            List<TrusteeshipInfo.TeacherListRowsBean> teacherListRows = trusteeshipInfo.getTeacherListRows();          //老师列表
                            if (teacherListRows != null && teacherListRows.size() > 0) {

                                TrusteeshipInfo.TeacherListRowsBean teacherListRowsBean = teacherListRows.get(0);
                                headteacher = new TrusteeshipInfo.headTeacher();

                                mCurrentTeacherId = StringUtils.isStringEmptyInit(teacherListRowsBean.getFid());
                                mCurrentTeacherName = StringUtils.isStringEmptyInit(teacherListRowsBean.getName());
                                headteacher.setTeacherid(mCurrentTeacherId);
                                headteacher.setTeachername(mCurrentTeacherName);
                                Log.i("token", "=0=" + mCurrentTeacherId);
                                Log.i("token", "=0=" + mCurrentTeacherName);
                            }

                        }

                    }


                    agencyAddressTv.setText(truteeshipInfoBean.getV_address());
                    //base64编码
                    String intro = EncryptUtils.base64Encode(trusteeshipInfo.getTruteeshipInfo().getV_introduction());
                    String envir = EncryptUtils.base64Encode(trusteeshipInfo.getTruteeshipInfo().getV_environment());
                    trusteeshipInfo.getTruteeshipInfo().setV_introduction(intro);
                    trusteeshipInfo.getTruteeshipInfo().setV_environment(envir);

                    Gson gson = new Gson();
                    webJsonStr = gson.toJson(trusteeshipInfo);
                    String truteeshipId = "";
                    if (null != truteeshipListRowsBean) {
                        truteeshipId = truteeshipListRowsBean.getId();
                    }

                    // Calls the page's HostingDetails.initView with the row id as a single-quoted
                    // string, or with '' when no row exists. The returned value is ignored.
                    this.agencyPw.evaluateJavascript("javascript:HostingDetails.initView('" + truteeshipId + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                    break;

                // Parent info exists, so the order screen opens with the same row.
                case GET_PARENT_INFO_SUCCESS:
                    getActivity().startActivity(new Intent(getActivity(), OrderBusinessActivity.class)
                            .putExtra("MODEL", truteeshipListRowsBean));
                    break;
                case GET_PARENT_INFO_FAILED:                                                            //用户信息获取不成功
                    FamilyInfoModel familyInfoModel = (FamilyInfoModel) message.obj;
                    // The model may be null, since the ternary passes message.obj whether or not
                    // it is null. isSignUp tells the info screen that it was reached from sign-up.
                    getActivity().startActivity(new Intent(getActivity(), ParentInfoActivity.class).putExtra("RESULT_CODE", GET_PARENT_INFO_FAILED)
                            .putExtra("MODEL", familyInfoModel == null ? null : (FamilyInfoModel) message.obj).putExtra("isSignUp", true));
                    break;
                case GET_CHILD_INFO_FAILED:         //用户宝宝信息获取失败
                    // Opens the child form in add mode with request code 1.
                    getActivity().startActivityForResult(new Intent(getActivity(), AddChildrenActivity.class).putExtra("TITLE", "添加孩子信息").putExtra("IS_MODIFY", true)
                            .putExtra("IS_ADD", true).putExtra("TYPE", 2).putExtra("isSignUp", true), 1);

                    break;
                // message.obj is cast to IMToken. A null token opens nothing, and otherwise
                // NimUIKit starts a one-to-one session with the token's user id.
                case 9000:                  //获取用户IM信息

                    final IMToken imToken = (IMToken) message.obj;
                    //跳转聊天界面
                    if (imToken != null) {
                        String account = StringUtils.isStringEmptyInit(imToken.getV_userid());
                        NimUIKit.startP2PSession(this, account);
                    }
                    break;

            }

        }

    }

    /**
     * 初始化轮播图
     *
     * @param trusteeshipInfo 托管中心详情
     */
    private void initBanner(TrusteeshipInfo trusteeshipInfo) {
        //动态添加数据源，自定义View
        List<TrusteeshipInfo.TrusteeshipPicRowsBean> picRowsBeans = trusteeshipInfo.getTrusteeshipPicRows();
        // Adds one BannerView per picture row, with its index, to views without clearing it first.
        // An empty or null list leaves the banner untouched.
        if (picRowsBeans != null && picRowsBeans.size() > 0) {
            for (int i = 0; i < picRowsBeans.size(); i++) {
                TrusteeshipInfo.TrusteeshipPicRowsBean bean = picRowsBeans.get(i);
                BannerView bannerView = new BannerView(this, "1", i, bean.getV_url());
                views.add(bannerView);
            }

            bannerGuideContent.setData(views);
        }
    }


    /**
     * 测试轮播图
     */
    private void initIconBanner() {
        // Nothing is shown until the detail bean exists. Each call replaces the contents of views.
        if (this.truteeshipInfoBean != null) {
            //动态添加数据源，自定义View
            BannerView bannerView = new BannerView(this, "1", 0, truteeshipInfoBean.getV_iconurl());
            views.clear();
            views.add(bannerView);
            bannerGuideContent.setData(views);
        }
    }

    //跳转在线聊天界面
    private void getChatInfo(String mCurrentTeacherId, String mCurrentTeacherName) {

        // The parameters shadow the fields of the same name. The token request's result comes back
        // through the 9000 case of handlePresenterCallback.
        if (StringUtils.isStringNotEmpty(mCurrentTeacherId)) {
            getPresenter().getUserIMtokenInfo(mCurrentTeacherId, mCurrentTeacherName);
        } else {
            ToastUtils.showToast("未找到可以咨询的老师~");
        }

    }

    @Override
    public void onSuccess() {
        // The three share callbacks only show a toast for the outcome.
        ToastUtils.showToast("分享成功");
    }

    @Override
    public void onCancel() {
        ToastUtils.showToast("已取消分享");
    }

    @Override
    public void onFail(String message) {
        ToastUtils.showToast("分享失败");
    }

    /**
     * 分享
     */
    private void share() {
        // The dialog is built once and reused. The listener reads trusteeshipName and mShareLink
        // when a button is clicked, so it always uses their current values.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(getActivity(), R.style.recharge_pay_dialog, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.ll_share_weixin:
                            // One target uses a fixed title with the center name as the
                            // description. The other joins both into the title and leaves the
                            // description empty.
                            wxShare.shareLink("托父", trusteeshipName, mShareLink, 0);
                            mShareDialog.dismiss();
                            break;
                        case R.id.ll_share_weixin_friend:
                            wxShare.shareLink("托父-" + trusteeshipName, "", mShareLink, 1);
                            mShareDialog.dismiss();

                            break;
                    }
                }
            });
        }

        mShareDialog.show();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover the case where the activity is destroyed before initViews has
        // assigned these fields.
        super.onDestroy();
        if (mShowOrderBroadCast != null) {
            unregisterReceiver(mShowOrderBroadCast);
        }

        if (wxShare != null) {
            wxShare.unregister();
        }
    }

    /**
     * 监听返回键，网页可后退时先后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first unwinds the WebView history and reports the key as handled. Otherwise the key
        // falls through to the default handling, which closes the activity.
        boolean isPreventBack = false;

        if (keyCode == KeyEvent.KEYCODE_BACK && null != agencyPw && agencyPw.canGoBack()) {
            agencyPw.goBack();
            isPreventBack = true;
        } else {
            isPreventBack = super.onKeyDown(keyCode, event);
        }
        return isPreventBack;
    }


    /**
     * 广播，切换订单界面
     */
    class ShowOrderBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (truteeshipListRowsBean != null) {
                getActivity().startActivity(new Intent(getActivity(), OrderBusinessActivity.class)
                        .putExtra("MODEL", truteeshipListRowsBean));
                finish();
            }
        }
    }

    /**
     * 自定义一个JavaScript对象
     */
    class JavaScriptObject {

        Context mContxt;

        public JavaScriptObject(Context mContxt) {
            this.mContxt = mContxt;
        }

        @JavascriptInterface
        public void chatWithTeacher(String teacherId, String teacherName) {
        }

    }

}
