/*
 * Hosts the game view and links it to ads and analytics: onCreate hands the engine and a
 * main-looper handler to TTAdManagerHolder, then registers loadAd and showAd for the game to call.
 * Replies posted to the handler go back to the game, and resume and pause are passed to TDTTUtil.
 */
package com.bralelio.history;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.egret.egretnativeandroid.EgretNativeAndroid;

/**
 * Runs the game and passes what TTAdManagerHolder posts (what=1, obj "key##data") on to it.
 */
public class MainActivity extends Activity {
    EgretNativeAndroid nativeAndroid;

    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1) {
            // The split limit of 2 keeps any later "##" in the data, so "k##a##b" gives key k and
            // data "a##b". The obj must contain "##".
            String[] keyAndData = ((String) msg.obj).split("##", 2);
            nativeAndroid.callExternalInterface(keyAndData[0], keyAndData[1]);
        }
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nativeAndroid = new EgretNativeAndroid(this);
        TDTTUtil.init(this);
        TTAdManagerHolder.init(nativeAndroid, this, handler);
        nativeAndroid.setExternalInterface("loadAd", TTAdManagerHolder::loadAdtoToutiao);
        nativeAndroid.setExternalInterface("showAd", TTAdManagerHolder::showAd);
        setContentView(nativeAndroid.getRootFrameLayout());
    }

    @Override
    protected void onResume() {
        super.onResume();
        TDTTUtil.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TDTTUtil.onPause();
    }
}
