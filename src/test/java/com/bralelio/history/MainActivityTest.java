/*
 * Drives MainActivity as the game would, by calling its registered interfaces and then idling the
 * main looper so that posted ad and handler work finishes. The checks compare the joined logs of
 * the engine, analytics and charge classes, so each expected string lists every callback in order.
 * Static switches and TTAdManagerHolder fields are reset before each test.
 */
package com.bralelio.history;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String LOADED = "reward_didloadsuccess {\"cpPlaceId\":\"\",\"message\":\"\"}\n";
    /**
     * One default play, with viewer words show, complete, reward and close, gives open, reward
     * given and close. "complete" sends the game nothing, and the close triggers a preload that
     * reports LOADED again.
     */
    private static final String PLAYED = "reward_didopen \nreward_didgiven true\nreward_didclose \n" + LOADED;
    /**
     * Events that come before a play: session_start from the resume during setup, then the show's
     * af_show_ad and the showAd open stat.
     */
    private static final String OPEN = "session_start {}\naf_show_ad {}\nshowAd {\"stat\":\"open\"}\n";
    /**
     * The events for one reported download. The viewer test's three download words yield this only
     * twice.
     */
    private static final String DOWN = "af_click_ad {}\nshowAd {\"stat\":\"down\"}\n";
    private ActivityController<MainActivity> app;

    @Before
    public void start() throws Exception {
        // TTAdManagerHolder and the stand-ins keep their static state from earlier tests.
        TTAdNative.error = null;
        TTRewardVideoAd.viewer = "show complete reward close";
        setHolder("mttRewardVideoAd", null);
        // With closeTime at 0, the last close lies far in the past, so the first showAd is not
        // held back by the five-second rule.
        setHolder("closeTime", 0L);
        // setup runs create, start and resume. This registers loadAd and showAd and logs the first
        // session_start.
        app = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Static fields are written with a null receiver. This works for private fields because
     * setAccessible is called first.
     */
    private static void setHolder(String name, Object value) throws Exception {
        Field field = TTAdManagerHolder.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Idling runs every task that is due, including ones posted while running, so loads, plays and
     * handler messages all finish before the asserts.
     */
    private void game(String name) {
        app.get().nativeAndroid.callFromGame(name, "player1");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each logged message ends with a newline and keeps log order, so comparisons see the full
     * sequence for the tag.
     */
    private static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg + "\n").collect(Collectors.joining());
    }

    /** The analytics events, without app name, channel and user id. */
    private static String events() {
        // Drops the first three space-separated fields of every line, so "app chan null showAd {}"
        // becomes "showAd {}".
        return log("AppLogNewUtils").replaceAll("(?m)^\\S+ \\S+ \\S+ ", "");
    }

    @Test
    public void loadAdTellsTheGameItLoadedOrFailed() {
        game("loadAd");
        // The loader reads error when loadAd runs, so only this second load fails. The expected
        // text shows the inner quotes escaped inside the JSON message.
        TTAdNative.error = "no \"fill\"";
        game("loadAd");
        assertEquals(LOADED + "reward_didloadfail {\"cpPlaceId\":\"\",\"message\":\"no \\\"fill\\\"\"}\n",
                log("EgretNativeAndroid"));
    }

    @Test
    public void showAdPlaysTheLoadedAdReportsItAndPreloadsTheNextButNotWithinFiveSecondsOfTheClose()
            throws Exception {
        game("loadAd");
        game("showAd");
        // This comes right after the close, so fewer than five seconds have passed and the
        // expected log holds no second play.
        game("showAd");
        assertEquals(LOADED + PLAYED, log("EgretNativeAndroid"));
        // The order id is generated, so it is taken from the second word of the first charge line
        // and reused.
        String orderId = log("TDGAVirtualCurrency").split(" ")[1];
        // A request and then a success for the same id. Success is logged only for a pending id.
        assertEquals("request " + orderId + " showad 0.1 CNY 0.0 广告\nsuccess " + orderId + " 0.1 CNY\n",
                log("TDGAVirtualCurrency"));
        assertEquals(OPEN + "af_pay {}\nshowAd {\"stat\":\"close\"}\n", events());

        // closeTime is in seconds. Backdating it by exactly five seconds is enough for the next
        // showAd to play, which adds a second PLAYED.
        setHolder("closeTime", System.currentTimeMillis() / 1000 - 5);
        game("showAd");
        assertEquals(LOADED + PLAYED + PLAYED, log("EgretNativeAndroid"));
    }

    @Test
    public void showAdWithNoAdReadyPlaysItOnceCached() {
        game("loadAd");
        app.get().nativeAndroid.callFromGame("showAd", "player1");
        // Only one queued task runs instead of an idle, so the second showAd arrives while the
        // rest of the queue is still pending.
        shadowOf(Looper.getMainLooper()).runOneTask();
        game("showAd");
        assertEquals(LOADED + PLAYED + LOADED + PLAYED, log("EgretNativeAndroid"));
    }

    @Test
    public void whatTheViewerDoesReachesTheGame() {
        TTRewardVideoAd.viewer = "show click download download idle download error close";
        game("loadAd");
        game("showAd");
        // There is no reward word, so no reward_didgiven reaches the game. The download words
        // reach only the analytics events, as DOWN.
        assertEquals(LOADED + "reward_didopen \nreward_didclick \nreward_didabandon \nreward_didclose \n" + LOADED,
                log("EgretNativeAndroid"));
        assertEquals(OPEN + DOWN + DOWN, events());
    }

    @Test
    public void pauseAndResumeReachAnalytics() {
        app.pause().resume();
        // The session_start from setup, then the pause's session_end, then the resume's second
        // session_start.
        assertEquals("session_start {}\nsession_end {}\nsession_start {}\n", events());
    }

    @Test
    public void analyticsCallsReachTheSdkWithTheirValues() {
        // The same manager instance the ad SDK hands out, once setup has initialised TDTTUtil.
        assertSame(TTAdSdk.getAdManager(), TDTTUtil.get());
        TDTTUtil.setUserUniqueID("u");
        TDTTUtil.setRegister("a", true);
        TDTTUtil.setPurchase("c", "d", "e", 1, "f", "g", true, 2);
        TDTTUtil.setUpdateLevel(3);
        // A JSON array rather than an object. The expected events show it never reaches the log,
        // unlike "good".
        TDTTUtil.setEvent("bad", "[1]");
        TDTTUtil.setEvent("good", "{}");
        // The user id "u" set above now fills the third field of each line.
        assertTrue(log("AppLogNewUtils").endsWith("tianfangyetan8 TFYT_Android u good {}\n"));
        assertEquals("session_start {}\nregister {\"method\":\"a\",\"success\":true}\n"
                + "purchase {\"contentType\":\"c\",\"contentName\":\"d\","
                + "\"currencyType\":\"e\",\"currencyAmount\":1,\"orderId\":\"f\",\"paymentType\":\"g\",\"isSuccess\":true,"
                + "\"errorCode\":2}\nupdate_level {\"level\":3}\n"
                + "good {}\n", events());
    }
}
