// Stands for AndroidAutoSize's log helper.
package me.jessyan.autosize.utils;

import android.util.Log;

public final class LogUtils {
    public static void d(String message) {
        // Every message is logged, whereas AndroidAutoSize logs only once its logging is turned
        // on.
        Log.d("AndroidAutoSize", message);
    }
}
