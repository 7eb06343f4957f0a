/*
 * Sets AppCompat's default night mode once per process from NightModeUtils.isNightMode(). The
 * static flag makes every call after the first do nothing.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AppCompatDelegate;

/** Applies the saved day / night choice once, before the first view is built. */
public final class UiModeInit {
    private static boolean done;

    private UiModeInit() {
    }

    public static void init(Context context) {
        if (!done) {
            // Set before the mode is chosen, so the work runs only on the first call.
            done = true;
            AppCompatDelegate.setDefaultNightMode(NightModeUtils.isNightMode()
                    ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
