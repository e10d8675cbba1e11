// Stand-in for the Egret engine: an empty view, and the external interface both ways.
package org.egret.egretnativeandroid;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.HashMap;
import java.util.Map;

public class EgretNativeAndroid {
    private final FrameLayout rootFrameLayout;
    private final Map<String, INativePlayer.INativeInterface> entries = new HashMap<>();

    public EgretNativeAndroid(Context context) {
        rootFrameLayout = new FrameLayout(context);
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface callback) {
        entries.put(name, callback);
    }

    /**
     * Here the value only goes to the log, while the engine passes it to the game's registered
     * callback.
     */
    public void callExternalInterface(String name, String value) {
        Log.i("EgretNativeAndroid", name + " " + value);
    }

    /** Acts as the game's egret.ExternalInterface.call(name, message). */
    public void callFromGame(String name, String message) {
        entries.get(name).callback(message);
    }
}
