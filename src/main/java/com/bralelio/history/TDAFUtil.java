/*
 * Sends three fixed analytics events, each with empty JSON parameters, through TDTTUtil.setEvent.
 */
package com.bralelio.history;

public class TDAFUtil {

    public static void pay() {
        TDTTUtil.setEvent("af_pay", "{}");
    }

    public static void EventclickAd() {
        TDTTUtil.setEvent("af_click_ad", "{}");
    }

    public static void EventshowAd() {
        TDTTUtil.setEvent("af_show_ad", "{}");
    }
}
