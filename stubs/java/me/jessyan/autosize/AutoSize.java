// Stands for AndroidAutoSize's entry: plain, the screen density is left as it is.
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {
    public static void initCompatMultiProcess(Context context) {
    }
}
