// Stand-in for the analytics SDK's config.
package com.ss.android.common.applog;

public class TeaConfig {
    public String appName;
    public String channel;
}
