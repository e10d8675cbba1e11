// Stand-in for the analytics SDK's agent: keeps config and user id, records session start and end.
package com.ss.android.common.applog;

import android.content.Context;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

public class TeaAgent {
    public static TeaConfig config;
    public static String userUniqueID;

    public static void init(TeaConfig teaConfig) {
        config = teaConfig;
    }

    public static void setUserUniqueID(String id) {
        userUniqueID = id;
    }

    public static void onResume(Context context) {
        AppLogNewUtils.onEventV3("session_start", new JSONObject());
    }

    public static void onPause(Context context) {
        AppLogNewUtils.onEventV3("session_end", new JSONObject());
    }
}
