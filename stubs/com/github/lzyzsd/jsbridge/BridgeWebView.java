// Stand-in for JsBridge's BridgeWebView: a plain WebView that keeps the handler for messages naming no
// handler. The app sets its own WebViewClient (which in the real library takes the bridge's URL channel
// away) and talks to its pages through addJavascriptInterface, so no page message reaches the handler.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {
    private DefaultHandler defaultHandler;

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDefaultHandler(DefaultHandler handler) {
        this.defaultHandler = handler;
    }
}
