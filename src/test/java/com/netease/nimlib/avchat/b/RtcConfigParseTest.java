/*
 * Robolectric tests that feed lenient JSON text (unquoted keys, single quotes) to a and read an
 * RtcConfig back through b(). One test reads a full configuration. One feeds a second text after
 * the first and checks which values change. One expects false for malformed or wrongly typed
 * input.
 */
package com.netease.nimlib.avchat.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netease.nrtc.engine.rawapi.RtcConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RtcConfigParseTest {

    /**
     * Besides nested objects, this text holds an empty inner turn list and music_qos_mode given as
     * the string '1', which the test expects to come out as the int 1.
     */
    private static final String FULL = "{token:'t1', turnaddrs:[['turn:a','turn:b'],[]], proxyaddrs:['p1','p2'], grey:true,"
            + " net:{p2p:true, dtunnel:true, record:true, video_init_bitrate_mode:2, music_qos_mode:'1'}, sdk:{gpl:true}}";

    @Test
    public void parsesAFullConfiguration() {
        a parser = new a();
        assertTrue(parser.a(FULL));
        RtcConfig config = parser.b();
        assertEquals("t1", config.roomServerToken);
        // The empty inner turn list is dropped.
        assertEquals(Collections.singletonList(Arrays.asList("turn:a", "turn:b")), config.turn);
        assertEquals(Arrays.asList("p1", "p2"), config.proxy);
        assertTrue(config.grayReleased && config.p2p && config.dTunnel && config.gpl);
        assertEquals(2, config.videoInitBitrateMode);
        assertEquals(1, config.musicQosMode);
        assertTrue(parser.a());
    }

    @Test
    public void aSecondCallMergesIntoTheFirst() {
        a parser = new a();
        parser.a(FULL);
        // In this second text, present values replace the earlier ones (token t2, music_qos_mode
        // 3). The empty turn and proxy lists, grey:null and the absent keys leave the first text's
        // values in place, as the assertions below check.
        assertTrue(parser.a("{token:'t2', turnaddrs:[[]], proxyaddrs:[], grey:null, net:{record:false, music_qos_mode:3}}"));
        RtcConfig config = parser.b();
        assertEquals("t2", config.roomServerToken);
        assertEquals(Collections.singletonList(Arrays.asList("turn:a", "turn:b")), config.turn);
        assertEquals(Arrays.asList("p1", "p2"), config.proxy);
        assertTrue(config.grayReleased && config.p2p && config.gpl);
        assertEquals(3, config.musicQosMode);
        assertEquals(2, config.videoInitBitrateMode);
        assertFalse(parser.a());
    }

    @Test
    public void malformedJsonOrAWronglyTypedValueGivesFalse() {
        assertFalse(new a().a("{token:'t1', net:"));
        a parser = new a();
        assertFalse(parser.a("{token:'t1', grey:'perhaps', net:{p2p:true}}"));
        // What came before the bad value stays set; what came after is not read.
        assertEquals("t1", parser.b().roomServerToken);
        assertFalse(parser.b().p2p);
        // A turn entry that is a string rather than a list also gives false.
        assertFalse(new a().a("{turnaddrs:['turn:a']}"));
    }
}
