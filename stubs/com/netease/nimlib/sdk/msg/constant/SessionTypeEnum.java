// Stand-in for the NetEase IM SDK's SessionTypeEnum: the kind of a session. The stand-in holds
// one-to-one sessions only, so P2P is its one value.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
