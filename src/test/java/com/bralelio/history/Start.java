/*
 * Runs the app once and prints all logs to stdout. The game's calls, the viewer's actions and an
 * optional load error are taken from system properties. Calls are "name message" pairs separated
 * by semicolons, and the looper is idled after each one. A final pause and resume close the
 * session.
 */
package com.bralelio.history;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The app's start, run as the README shows; it acts as the game. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        TTRewardVideoAd.viewer = System.getProperty("viewer", TTRewardVideoAd.viewer);
        // If adError is unset, this gives null, and loads succeed.
        TTAdNative.error = System.getProperty("adError");
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        for (String call : System.getProperty("game", "loadAd player1;showAd player1").split(";")) {
            // The split limit of 2 keeps spaces inside the message. Each call needs a space to
            // split on.
            String[] nameAndMessage = call.trim().split(" ", 2);
            app.get().nativeAndroid.callFromGame(nameAndMessage[0], nameAndMessage[1]);
            shadowOf(Looper.getMainLooper()).idle();
        }
        app.pause().resume();
    }
}
