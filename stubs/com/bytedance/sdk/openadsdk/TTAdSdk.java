// Stand-in for the ad SDK's entry point: one ad manager for the process.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init");
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
