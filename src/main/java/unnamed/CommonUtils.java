/*
 * Static helpers whose only shared state is the last click time. They cover text and time
 * formatting, phone masking, click debouncing, sizing and clearing the cache directories, opening
 * QQ through its URI schemes, and random sampling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.Toast;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class CommonUtils {
    /**
     * Elapsed-realtime millis of the last isDoubleClick call, 0 before the first; it is shared by
     * every caller in the process, so taps on different buttons count against each other.
     */
    private static long lastClickTime;

    private CommonUtils() {
    }

    /** Null or an empty text. */
    public static boolean isEmptyValue(Object value) {
        // && binds tighter than ||, so an object that is not text is never empty, and a string of
        // spaces is not empty either.
        return value == null || value instanceof CharSequence && ((CharSequence) value).length() == 0;
    }

    public static String formatTime(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /** 0 when the text does not match the pattern. */
    public static long parseDateToMillis(String date, String pattern) {
        try {
            // A new format on each call avoids sharing SimpleDateFormat's mutable state; parse
            // stops where the pattern ends, so trailing text is ignored.
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Days since the epoch, counted in the local time zone. */
    public static long toDays(long millis) {
        // Adding the zone offset before dividing makes local midnight the day boundary: at UTC+8,
        // 20:00 UTC falls on the next local day.
        return (millis + TimeZone.getDefault().getOffset(millis)) / (24L * 60 * 60 * 1000);
    }

    /** mm:ss, minutes not wrapped at 60. */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        // For 3,725,000 ms the 3725 seconds give "62:05".
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Two decimals; text that is no number is returned as given. */
    public static String formatPrice(String price) {
        try {
            // Catching RuntimeException makes a null price (NullPointerException) and bad text
            // (NumberFormatException) both return the input; "12.5" becomes "12.50".
            return new DecimalFormat("0.00").format(Double.parseDouble(price));
        } catch (RuntimeException e) {
            return price;
        }
    }

    /** Keeps the first three and the last four digits. */
    public static String maskPhone(String phone) {
        // Shorter text is returned unmasked; "12345678901" becomes "123****8901".
        if (phone == null || phone.length() < 8) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** True when the previous call came less than half a second ago. */
    public static boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // now > lastClickTime rejects a time equal to or before the last one; the time is stored
        // even on a double click, so a steady burst of taps keeps counting as double clicks.
        boolean doubleClick = lastClickTime != 0 && now > lastClickTime && now - lastClickTime < 500;
        lastClickTime = now;
        return doubleClick;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Below 1 MB the size is shown in KB, so 1536 bytes give "1.50KB".
        if (size < 1024 * 1024) {
            return new DecimalFormat("0.00").format(size / 1024.0) + "KB";
        }
        return new DecimalFormat("0.00").format(size / 1024.0 / 1024.0) + "MB";
    }

    public static void clearCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        // getExternalCacheDir() can be null when external storage is not available, and that
        // counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles() returns null for a plain file, so this is the leaf case, which counts the
        // file's length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /** Deletes what the directory holds, the directory itself stays. */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first because File.delete() removes a directory only when it is empty.
            delete(child);
            child.delete();
        }
    }

    public static void openQqChat(Activity activity, String qq) {
        open(activity, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    /** Joins the QQ group whose key is given. */
    public static void openQqQrCode(Activity activity, String key) {
        open(activity, "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key);
    }

    private static void open(Activity activity, String uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (Exception e) {
            // Any failure to start, such as no app handling the scheme, shows a toast asking the
            // user to install QQ.
            Toast.makeText(activity, "请先安装QQ", Toast.LENGTH_SHORT).show();
        }
    }

    /** At most count items in random order. */
    public static <T> List<T> pickRandom(List<T> list, int count) {
        // Shuffling a copy leaves the caller's list untouched, and the sublist is copied so that
        // the result does not depend on the shuffled list.
        List<T> copy = new ArrayList<>(list);
        Collections.shuffle(copy);
        return copy.size() > count ? new ArrayList<>(copy.subList(0, count)) : copy;
    }
}
