/*
 * Stores the night-mode flag in a private preferences file and applies it to AppCompat's default
 * night mode. isNightMode only reads the flag and applies nothing, so the mode takes effect only
 * through setNightMode.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AppCompatDelegate;

import com.solterix.three.bar.MyApplicationLike;

/** The night-mode switch, kept in the preferences and handed to AppCompat. */
public final class NightModeUtils {
    /**
     * Used both as the name of the preferences file and as the key inside it.
     */
    private static final String KEY = "nightMode";

    private NightModeUtils() {
    }

    public static boolean isNightMode() {
        return MyApplicationLike.getAppContext().getSharedPreferences(KEY, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void setNightMode(boolean night) {
        MyApplicationLike.getAppContext().getSharedPreferences(KEY, Context.MODE_PRIVATE).edit().putBoolean(KEY, night).apply();
        // The default is applied at once; activities already open pick it up only when they are
        // recreated.
        AppCompatDelegate.setDefaultNightMode(night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
