// Stands for Umeng's PushAgent (push): plain, registers nowhere and calls nothing back.
package com.umeng.message;

import android.content.Context;

public final class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void register(IUmengRegisterCallback callback) {
    }
}
