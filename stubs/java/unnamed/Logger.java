// Stands for the orhanobut Logger: writes through android.util.Log when the filter allows.
package unnamed;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";
    private static LogFilter filter;

    public static void setLogFilter(LogFilter logFilter) {
        filter = logFilter;
    }

    public static void d(String message, Object... args) {
        if (filter == null || filter.shouldLog(Log.DEBUG, TAG)) {
            // Writes one plain line per message under the tag "Logger", while orhanobut's Logger
            // frames each message in a box with thread and caller details.
            Log.d(TAG, args.length == 0 ? String.valueOf(message) : String.format(message, args));
        }
    }
}
