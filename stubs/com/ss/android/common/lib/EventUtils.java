// Stand-in for the analytics SDK's predefined events: each is sent with its arguments as values.
package com.ss.android.common.lib;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike the SDK, each event is only logged through AppLogNewUtils, with its arguments paired as
 * name then value, in order.
 */
public class EventUtils {
    public static void setRegister(String method, boolean success) {
        send("register", "method", method, "success", success);
    }

    public static void setLogin(String method, boolean success) {
        send("login", "method", method, "success", success);
    }

    public static void setPurchase(String contentType, String contentName, String currencyType, int currencyAmount,
            String orderId, String paymentType, boolean isSuccess, int errorCode) {
        send("purchase", "contentType", contentType, "contentName", contentName, "currencyType", currencyType,
                "currencyAmount", currencyAmount, "orderId", orderId, "paymentType", paymentType,
                "isSuccess", isSuccess, "errorCode", errorCode);
    }

    public static void setAccessAcount(String description, boolean success) {
        send("access_account", "description", description, "success", success);
    }

    public static void setUpdateLevel(int level) {
        send("update_level", "level", level);
    }

    private static void send(String event, Object... namesAndValues) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            values.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        AppLogNewUtils.onEventV3(event, new JSONObject(values));
    }
}
