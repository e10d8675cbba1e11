/*
 * Loads and shows reward video ads for an Egret game page and reports their lifecycle back to it.
 * init stores the bridge, activity and handler and starts the ad SDK once. loadAdtoToutiao
 * requests an ad and attaches listeners to it. showAd either plays an ad that is ready or requests
 * one with auto set, so the cache callback plays it. Load results go straight to the bridge
 * through callExternalInterface, while play events are posted to the handler by sendmsg. All state
 * lives in static fields shared across these callbacks, and closing an ad starts the next load.
 */
package com.bralelio.history;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.json.JSONObject;

@SuppressLint("StaticFieldLeak")
public class TTAdManagerHolder {
    private static boolean sInit;
    private static Activity context;
    private static Handler mHandler;
    private static EgretNativeAndroid nativeAndroid;
    private static String TAG = "TTAdManagerHolder";
    /**
     * User ID for ad requests; each loadAdtoToutiao or showAd call replaces it, and onAdClose
     * reuses it when it preloads the next ad.
     */
    private static String uuid = "111";
	
	/**
	 * Makes the download-start event fire once per download; onIdle clears it.
	 */
	private static boolean mHasShowDownloadActive = false;
	private static TTAdNative mTTAdNative;
	private static TTRewardVideoAd mttRewardVideoAd;
	/**
	 * True while a load started by showAd is pending, so onRewardVideoCached shows the ad as soon
	 * as it is ready.
	 */
	private static boolean auto = false;
	/**
	 * Both timestamps are in whole seconds since the epoch.
	 */
	private static long showTime = 0L;
	private static long closeTime = 0L;

    // 获取TTAdManager实例
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(EgretNativeAndroid _nativeAndroid,Activity _context,Handler _mHandler) {
		nativeAndroid=_nativeAndroid;
		context=_context;
		mHandler=_mHandler;
		doInit();
    }

    private static void doInit() {
        // Only the first call sets up the SDK and creates mTTAdNative; later init calls just
        // replace the stored bridge, activity and handler.
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context));
            sInit=true;
			get().requestPermissionIfNecessary(context);
			get().requestPermissionIfNecessary(context);
			mTTAdNative = get().createAdNative(context.getApplicationContext());
        }
    }

    private static TTAdConfig buildConfig(Context context) {
		return new TTAdConfig.Builder().appId("YOUR_APP_ID").useTextureView(false)
			.allowShowNotify(true).allowShowPageWhenScreenLock(true).debug(false).directDownloadNetworkType(4,
				5).supportMultiProcess(false).appName("吊丝神逆袭").titleBarTheme(1).build();
    }
	
	
    public static void loadAdtoToutiao(String myuid){
        // Before init mTTAdNative is null, so the call returns quietly instead of failing.
        if(!sInit){
            return;
        }
        uuid=myuid;
		AdSlot adSlot = new AdSlot.Builder()
			.setCodeId("YOUR_REWARD_CODE_ID")
			.setSupportDeepLink(true)
			.setImageAcceptedSize(1080, 1920)
			.setRewardName("金币") //奖励的名称
			.setRewardAmount(1)  //奖励的数量
			.setUserID(uuid)//用户id
			.setMediaExtra("media_extra") //附加参数
			.setOrientation(1) //期望视频的播放方向
			.build();
		mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
				@Override
				public void onError(int code, String message) {
					Log.i(TAG, message);
					// JSONObject.quote escapes the message, so the payload stays valid JSON even
					// when the message holds quotes.
					nativeAndroid.callExternalInterface("reward_didloadfail", "{\"cpPlaceId\":\"\",\"message\":"+JSONObject.quote(message)+"}");
				}

				//视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
				@Override
				public void onRewardVideoCached() {
					Log.i(TAG, "rewardVideoAd video cached");
					nativeAndroid.callExternalInterface("reward_didloadsuccess", "{\"cpPlaceId\":\"\",\"message\":\"\"}");
					// The ad is shown from the cached callback rather than onRewardVideoAdLoad, so
					// playback uses the local file; clearing the field stops the same ad from
					// being shown twice.
					if(auto){
						mttRewardVideoAd.showRewardVideoAd(context);
						mttRewardVideoAd = null;
						auto=false;
					}
				}

				//视频广告素材加载到，如title,视频url等，不包括视频文件
				@Override
				public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
					Log.i(TAG, "rewardVideoAd loaded");
					mttRewardVideoAd = ad;
					mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
							//视频广告展示回调
							@Override
							public void onAdShow() {
								Log.i(TAG, "rewardVideoAd show");
								sendmsg("reward_didopen","");
							}

							//视频广告bar条点击回调
							@Override
							public void onAdVideoBarClick() {
								Log.i(TAG, "rewardVideoAd bar click");
								sendmsg("reward_didclick","");
							}

							//视频广告关闭回调
							@Override
							public void onAdClose() {
								Log.i(TAG, "rewardVideoAd close");
								// The close time feeds the five-second limit in showAd, and the
								// reload keeps an ad ready for the next call.
								sendmsg("reward_didclose","");
								closeTime=System.currentTimeMillis()/1000;
								auto=false;
								loadAdtoToutiao(uuid);
							}

							//视频广告视频播放完成回调
							@Override
							public void onVideoComplete() {
								Log.i(TAG, "rewardVideoAd complete");
								TDAFUtil.pay();
								// The id "ad"+showTime matches the one sent to onChargeRequest by the
								// latest showAd.
								TDGAVirtualCurrency.onChargeSuccess("ad"+showTime);
							}

							//视频广告视频播放失败回调
							@Override
							public void onVideoError() {
								Log.i(TAG, "rewardVideoAd error");
								sendmsg("reward_didabandon","");
							}

							//奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
							@Override
							public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
								Log.i(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
								// The data part is the text "true" or "false" taken from
								// rewardVerify.
								sendmsg("reward_didgiven",""+rewardVerify);
								TDTTUtil.setEvent("showAd","{\"stat\":\"close\"}");
							}

							@Override
							public void onSkippedVideo() {
								Log.i(TAG, "rewardVideoAd has onSkippedVideo");
							}
						});
					mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
							@Override
							public void onIdle() {
								mHasShowDownloadActive = false;
							}

							@Override
							public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
								if (!mHasShowDownloadActive) {
									mHasShowDownloadActive = true;
									Log.i(TAG, "下载中，点击下载区域暂停");
									try{
										TDAFUtil.EventclickAd();
										TDTTUtil.setEvent("showAd","{\"stat\":\"down\"}");
									}catch(Exception e){}
								}
							}

							@Override
							public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
								Log.i(TAG, "下载暂停，点击下载区域继续");
							}

							@Override
							public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
								Log.i(TAG, "下载失败，点击下载区域重新下载");
							}

							@Override
							public void onDownloadFinished(long totalBytes, String fileName, String appName) {
								Log.i(TAG, "下载完成，点击下载区域重新下载");
							}

							@Override
							public void onInstalled(String fileName, String appName) {
								Log.i(TAG, "安装完成，点击下载区域打开");
							}
						});
				}
			});
    }

    public static void showAd(String muuid){
        if(!sInit){
            return;
        }
        uuid=muuid;
        if(mttRewardVideoAd!=null){
			// Applies only when an ad is ready. For example, an ad closed at second 100 and a call
			// at second 103 gives 3, which is under 5, so nothing is shown or logged.
			if(System.currentTimeMillis()/1000-closeTime<5){
				Log.i(TAG, "显示广告太频繁");
				return;
			}
			auto=false;
            mttRewardVideoAd.showRewardVideoAd(context);
            mttRewardVideoAd = null;
        }else{
			auto=true;
            loadAdtoToutiao(uuid);
        }
		TDAFUtil.EventshowAd();
		TDTTUtil.setEvent("showAd","{\"stat\":\"open\"}");
		showTime=System.currentTimeMillis()/1000;
		// Registers the view as a 0.1 CNY charge request; onVideoComplete later reports success
		// under the same id.
		TDGAVirtualCurrency.onChargeRequest("ad"+showTime,"showad",0.1,"CNY",0.0,"广告");
    }

    /**
     * Messages carry what=1 and the text "key##data", for example "reward_didgiven##true";
     * mHandler must already be set by init.
     */
    private static void sendmsg(String key,String data){
        Message msg = new Message();
        msg.what = 1;
        msg.obj = key + "##" +data;
        mHandler.sendMessage(msg);
    }
}
