// Stands for Cockroach (crash guard): a default uncaught-exception handler that reports to the callback.
package unnamed;

import android.os.Looper;

public final class ExceptionManager {
    /** Every uncaught exception goes to the callback; one that ended the main thread is also a black screen. */
    public static void install(final ExceptionCallback callback) {
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            callback.onUncaughtException(thread, throwable);
            if (thread == Looper.getMainLooper().getThread()) {
                callback.onBlackScreen(throwable);
            }
        });
    }
}
