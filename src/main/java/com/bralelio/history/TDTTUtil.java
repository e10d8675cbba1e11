/*
 * Wraps an analytics agent (TeaAgent) and its event helpers behind static calls. init must run
 * first: it keeps the context and starts the agent once, and the sInit flag then guards get,
 * onResume and onPause. The set* methods pass straight through to EventUtils, TeaAgent or
 * AppLogNewUtils and do not check that flag.
 */
package com.bralelio.history;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfig;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.common.lib.EventUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TDTTUtil {

    private static Context context;

    /**
     * Set only after TeaAgent.init returns, and never cleared; a second init call replaces the
     * stored context but does not start the agent again.
     */
    private static boolean sInit;

    // 获取TTAdManager实例
    public static TTAdManager get() {
        // Throws instead of returning a manager before init; note that the flag tracks the
        // analytics agent, not TTAdSdk.
        if (!sInit) {
            throw new RuntimeException("TTeaSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
		TDTTUtil.context = context;
		doInit(context);
    }

    private static void doInit(Context context) {
        if (!sInit) {
            TeaAgent.init(buildConfig(context));
            sInit=true;
        }
    }

    private static TeaConfig buildConfig(Context context) {
        return TeaConfigBuilder.create(context)
		.setAppName("tianfangyetan8")
		.setChannel("TFYT_Android")
		.setAid(0)
        .createTeaConfig();
    }

    public static void setRegister(String method,boolean success){
        EventUtils.setRegister(method,success);
    }

    public static void setPurchase(String contentType,String content_name,String currencyType,int currencyAmount,
    String orderId,String paymentType,boolean isSuccess,int errorCode){
        EventUtils.setPurchase(contentType,content_name,currencyType,currencyAmount,orderId,paymentType,isSuccess,errorCode);
    }

    public static void setLogin(String method,boolean success){
        EventUtils.setLogin(method,success);
    }

    public static void setAccessAcount(String description,boolean success){
        EventUtils.setAccessAcount(description,success);
    }

    public static void setUpdateLevel(int level){
        EventUtils.setUpdateLevel(level);
    }	

    public static void setUserUniqueID(String uid){
        TeaAgent.setUserUniqueID(uid);
    } 

	public static void setEvent(String category,String data){
		try {
			// The data string must be JSON object text such as {"stat":"open"}; if parsing throws,
			// the exception is swallowed and no event is sent.
			JSONObject jsonObject = new JSONObject(data);
			AppLogNewUtils.onEventV3(category, jsonObject);
		} catch (JSONException e) {
			
		}
	}

    public static void onResume() {
        // Before init these calls do nothing, because TeaAgent needs the context that init stores.
        if (sInit) {
            TeaAgent.onResume(context);
        }
    }

    public static void onPause() {
        if (sInit) {
            TeaAgent.onPause(context);
        }
    }
}
