// Stand-in for the NetEase IM UIKit's one-to-one chat screen: names the contact and says that messages
// can't be sent here (there is no IM server).
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class P2PMessageActivity extends Activity {
    static final String EXTRA_ACCOUNT = "account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        setTitle(account);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(account + "\n\n聊天服务暂不可用，消息无法发送");
        setContentView(text);
    }
}
