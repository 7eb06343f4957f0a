// Stands for Cockroach (crash guard): an exception on the main thread is bandaged (reported, the app goes on); one on
// another thread is reported as uncaught.
package unnamed;

import android.os.Looper;

public final class ExceptionManager {
    public static void install(final ExceptionCallback callback) {
        // Runs only when the throwing thread is already ending, so a main-thread exception still
        // ends the main loop; Cockroach instead reruns Looper.loop inside a catch so the app goes
        // on.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            if (thread == Looper.getMainLooper().getThread()) {
                callback.onException(throwable);
            } else {
                callback.onUncaughtException(thread, throwable);
            }
        });
    }
}
