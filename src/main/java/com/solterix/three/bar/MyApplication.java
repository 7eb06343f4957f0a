/*
 * Tinker entry application that starts MyApplicationLike through the named TinkerLoader, passing
 * flags and a false verify setting.
 */
package com.solterix.three.bar;

import com.tencent.tinker.loader.app.TinkerApplication;

public class MyApplication extends TinkerApplication {
    public MyApplication() {
        super(15, "com.solterix.three.bar.MyApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
