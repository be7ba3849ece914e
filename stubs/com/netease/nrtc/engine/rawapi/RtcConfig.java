// Stand-in for the NetEase RTC engine's RtcConfig: the audio/video call settings, as the fields that
// com.netease.nimlib.avchat.b.a fills from a configuration JSON (no call is ever made).
package com.netease.nrtc.engine.rawapi;

import java.util.List;

public class RtcConfig {
    public String roomServerToken;
    public List<List<String>> turn;
    public List<String> proxy;
    public boolean grayReleased;
    public boolean p2p;
    public boolean dTunnel;
    public int videoInitBitrateMode;
    public int musicQosMode;
    public boolean gpl;
}
