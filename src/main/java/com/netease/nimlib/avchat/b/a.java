/*
 * Parses a JSON configuration string into a held RtcConfig plus a separate recording flag. Each
 * key is applied only when present and not null, so absent keys keep whatever the config held
 * before, and repeated calls build on the same RtcConfig. b() returns that config and a() returns
 * the flag read from net.record.
 */
package com.netease.nimlib.avchat.b;

import com.netease.nrtc.engine.rawapi.RtcConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 配置解析
 */
public final class a {

    /**
     * The one config that every call to a(String) updates; b() returns this same instance.
     */
    private RtcConfig a = new RtcConfig();

    /**
     * 录制开关
     */
    private boolean b = false;

    public final boolean a() {
        return b;
    }

    /**
     * Returns true when every present key parsed; a JSON or type error is printed and returns
     * false, but fields assigned before the failing key stay changed.
     */
    public final boolean a(String config) {
        try {
            JSONObject json = new JSONObject(config);
            if (!json.isNull("token")) {
                a.roomServerToken = json.getString("token");
            }
            if (!json.isNull("turnaddrs")) {
                JSONArray turnToProcess = json.getJSONArray("turnaddrs");
                List<List<String>> turnConfig = new ArrayList<>();
                // Each entry must itself be an array of strings. Empty inner arrays are dropped,
                // so [["x","y"],[]] becomes [[x, y]]; if all are empty the existing turn list is
                // kept.
                for (int i = 0; i < turnToProcess.length(); i++) {
                    List<String> inner_turn = new ArrayList<>();
                    JSONArray inner_list = turnToProcess.getJSONArray(i);
                    for (int j = 0; j < inner_list.length(); j++) {
                        inner_turn.add(inner_list.getString(j));
                    }
                    if (!inner_turn.isEmpty()) {
                        turnConfig.add(inner_turn);
                    }
                }
                if (!turnConfig.isEmpty()) {
                    a.turn = turnConfig;
                }
            }
            if (!json.isNull("proxyaddrs")) {
                List<String> proxyConfig = new ArrayList<>();
                JSONArray array = json.getJSONArray("proxyaddrs");
                for (int i = 0; i < array.length(); i++) {
                    proxyConfig.add(array.getString(i));
                }
                // An empty proxyaddrs array leaves the previous proxy list in place.
                if (!proxyConfig.isEmpty()) {
                    a.proxy = proxyConfig;
                }
            }
            if (!json.isNull("grey")) {
                a.grayReleased = json.getBoolean("grey");
            }
            if (!json.isNull("net")) {
                JSONObject net = json.getJSONObject("net");
                if (!net.isNull("p2p")) {
                    a.p2p = net.getBoolean("p2p");
                }
                if (!net.isNull("dtunnel")) {
                    a.dTunnel = net.getBoolean("dtunnel");
                }
                if (!net.isNull("record")) {
                    // The record flag lives outside RtcConfig and is readable only through a().
                    b = net.getBoolean("record");
                }
                if (!net.isNull("video_init_bitrate_mode")) {
                    a.videoInitBitrateMode = net.getInt("video_init_bitrate_mode");
                }
                if (!net.isNull("music_qos_mode")) {
                    a.musicQosMode = net.getInt("music_qos_mode");
                }
            }
            if (!json.isNull("sdk")) {
                JSONObject sdk = json.getJSONObject("sdk");
                if (!sdk.isNull("gpl")) {
                    a.gpl = sdk.getBoolean("gpl");
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final RtcConfig b() {
        return a;
    }
}
