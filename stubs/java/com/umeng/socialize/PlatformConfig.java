// Stands for Umeng share's PlatformConfig: plain, the keys go nowhere.
package com.umeng.socialize;

public final class PlatformConfig {
    public static void setQQZone(String appId, String appKey) {
    }

    public static void setWeixin(String appId, String appSecret) {
    }
}
