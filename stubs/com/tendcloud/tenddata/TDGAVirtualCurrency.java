// Stand-in for the game analytics SDK: a charge request is pending until its success.
package com.tendcloud.tenddata;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the SDK, which reports charges, this stub only logs; an unknown or repeated order id at
 * success logs nothing.
 */
public class TDGAVirtualCurrency {
    private static final Map<String, String> pending = new HashMap<>();

    public static void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType,
            double virtualCurrencyAmount, String paymentType) {
        pending.put(orderId, currencyAmount + " " + currencyType);
        Log.i("TDGAVirtualCurrency", "request " + orderId + " " + iapId + " " + currencyAmount + " "
                + currencyType + " " + virtualCurrencyAmount + " " + paymentType);
    }

    public static void onChargeSuccess(String orderId) {
        String amount = pending.remove(orderId);
        if (amount != null) {
            Log.i("TDGAVirtualCurrency", "success " + orderId + " " + amount);
        }
    }
}
