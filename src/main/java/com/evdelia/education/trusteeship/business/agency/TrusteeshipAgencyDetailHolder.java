/*
 * List row that shows a fixed HTML page from the server host in a ProgressWebView; setData ignores
 * its string and position, and on every bind enables JavaScript and loads the same URL.
 */
package com.evdelia.education.trusteeship.business.agency;

import android.view.View;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.widget.webview.ProgressWebView;

public class TrusteeshipAgencyDetailHolder extends BaseHolder<String> {
    @BindView(R.id.agency_pw)
    ProgressWebView agencyPw;

    public TrusteeshipAgencyDetailHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(String data, int position) {
        // 设置与Js交互的权限
        agencyPw.getSettings().setJavaScriptEnabled(true);
        // The path is joined to HttpUtils.HOST_URL with no separator, so the final URL depends on
        // HOST_URL ending in a slash.
        agencyPw.loadUrl(HttpUtils.HOST_URL + "Html5/view/Teachers/HostingDetails.html");
    }

    @Override
    public void onRelease() {

    }
}
