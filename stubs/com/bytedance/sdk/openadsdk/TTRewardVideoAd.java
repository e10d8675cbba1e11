// Stand-in for the ad SDK's ad: showing it plays what the viewer does, one word a callback.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTRewardVideoAd {
    public static String viewer = "show complete reward close";

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
        void onSkippedVideo();
    }

    private final AdSlot slot;
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * The activity is ignored and no ad appears, unlike the SDK. Instead, each word of viewer
     * fires its callback in order within one posted task.
     */
    public void showRewardVideoAd(Activity activity) {
        Log.i("TTRewardVideoAd", "show: " + viewer);
        String[] words = viewer.split(" ");
        new Handler(Looper.getMainLooper()).post(() -> {
            for (String word : words) {
                switch (word) {
                    case "show": listener.onAdShow(); break;
                    case "click": listener.onAdVideoBarClick(); break;
                    case "download": downloadListener.onDownloadActive(100, 50, "app.apk", "app"); break;
                    case "idle": downloadListener.onIdle(); break;
                    case "error": listener.onVideoError(); break;
                    case "skip": listener.onSkippedVideo(); break;
                    case "complete": listener.onVideoComplete(); break;
                    case "reward": listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName); break;
                    case "close": listener.onAdClose(); break;
                }
            }
        });
    }
}
