// Stand-in for the analytics SDK's config builder.
package com.ss.android.common.applog;

import android.content.Context;

public class TeaConfigBuilder {
    private final TeaConfig config = new TeaConfig();

    public static TeaConfigBuilder create(Context context) {
        return new TeaConfigBuilder();
    }

    public TeaConfigBuilder setAppName(String appName) { config.appName = appName; return this; }
    public TeaConfigBuilder setChannel(String channel) { config.channel = channel; return this; }
    /**
     * The aid is dropped here, unlike the SDK's builder, which keeps it.
     */
    public TeaConfigBuilder setAid(int aid) { return this; }
    public TeaConfig createTeaConfig() { return config; }
}
