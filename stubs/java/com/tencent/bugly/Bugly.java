// Stands for Tencent Bugly (crash report): plain, reports nothing.
package com.tencent.bugly;

import android.content.Context;

public final class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
    }
}
