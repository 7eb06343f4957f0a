/*
 * Static readers and writers over two private SharedPreferences files: app_config for general
 * settings, and course_vision for course versions by key. course_vision is cleared as a whole by
 * clearCourseVision. Every write uses apply(), which updates the values in memory at once and
 * writes them to disk later, so a read right after a write already sees the new value. Missing
 * keys give fixed defaults: "" for strings, -1 from getInt2, and 0 for long and float.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings in SharedPreferences; course versions sit in a file of their own. */
public final class PreferenceUtils {
    private static final String FILE = "app_config";
    private static final String COURSE_VISION_FILE = "course_vision";

    private PreferenceUtils() {
    }

    /**
     * Android hands back the same instance for a file name, so looking it up on every call costs
     * little.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** "" when nothing is stored. */
    public static String readString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** -1 when nothing is stored. */
    public static int getInt2(Context context, String key) {
        // A stored -1 cannot be told apart from a missing key.
        return prefs(context).getInt(key, -1);
    }

    public static void saveLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        // 0 both when the key is missing and when 0 was stored.
        return prefs(context).getLong(key, 0);
    }

    public static void saveFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key) {
        // Like getLong, 0 also stands for a missing key.
        return prefs(context).getFloat(key, 0);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void saveCourseVisionValue(Context context, String key, String value) {
        context.getSharedPreferences(COURSE_VISION_FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** "" when no version is stored for the key. */
    public static String getCourseVisionValue(String key, Context context) {
        // The key comes before the context here, the reverse of every other method in this class.
        return context.getSharedPreferences(COURSE_VISION_FILE, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void clearCourseVision(Context context) {
        context.getSharedPreferences(COURSE_VISION_FILE, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
