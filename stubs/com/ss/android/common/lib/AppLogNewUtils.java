// Stand-in for the analytics SDK's event sender: each event is one log line.
package com.ss.android.common.lib;

import android.util.Log;

import com.ss.android.common.applog.TeaAgent;

import org.json.JSONObject;

public class AppLogNewUtils {
    public static void onEventV3(String event, JSONObject params) {
        Log.i("AppLogNewUtils", TeaAgent.config.appName + " " + TeaAgent.config.channel + " "
                + TeaAgent.userUniqueID + " " + event + " " + params);
    }
}
