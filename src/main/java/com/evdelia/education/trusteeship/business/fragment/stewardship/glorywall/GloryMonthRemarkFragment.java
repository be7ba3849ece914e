/*
 * Loads a student's remarks page from the server into a WebView. getInstance stores the student id
 * in the fragment arguments, initData reads it back, and initViews builds the page address from
 * HttpUtils.HOST_URL, getPage and the id. Subclasses change only getPage to show another page for
 * the same student. There is no presenter, and the event and callback hooks are empty.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.glorywall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseFragment;
import com.evdelia.education.trusteeship.base.mvp.IPresenter;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;

/**
 * 荣耀墙 - 月点评: the student's monthly report page (the page teachers open as 月报) in a web view.
 */
public class GloryMonthRemarkFragment extends BaseFragment {

    private WebView mWebView;
    private String studentId;

    public static GloryMonthRemarkFragment getInstance(String studentId) {
        return withStudent(new GloryMonthRemarkFragment(), studentId);
    }

    /**
     * Generic, so a subclass's factory can reuse it and still get its own type back. A fragment
     * built without it has no arguments for initData to read.
     */
    static <F extends GloryMonthRemarkFragment> F withStudent(F f, String studentId) {
        Bundle b = new Bundle();
        b.putString("student_id", studentId);
        f.setArguments(b);
        return f;
    }

    /**
     * The page on HOST_URL that shows the remarks.
     */
    protected String getPage() {
        return "Html5/view/parents/gloryWall.html";
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_glory_remark, container, false);
        mWebView = (WebView) view.findViewById(R.id.remark_web_view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        studentId = StringUtils.isStringEmptyInit(getArguments().getString("student_id"));
    }

    @Override
    public void initViews() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps pages that the view navigates to inside this view instead of
        // handing them to a browser.
        mWebView.setWebViewClient(new WebViewClient());
        // For a student id of 42 the address is HOST_URL followed by
        // Html5/view/parents/gloryWall.html?studentId=42. This needs initData to have set
        // studentId first.
        mWebView.loadUrl(HttpUtils.HOST_URL + getPage() + "?studentId=" + studentId);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void handlePresenterCallback(Message message) {

    }
}
