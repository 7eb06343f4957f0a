// Stands for Bugly's Beta (hot fix delivery): plain, installs nothing.
package com.tencent.bugly.beta;

public final class Beta {
    public static void installTinker(Object applicationLike) {
    }
}
