/*
 * Saves one file per crash, named by local time down to the millisecond so two crashes in the same
 * second get separate files.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Writes a crash's stack trace to crash/<time>.log in the app's files directory. */
public final class CrashLogger {
    private CrashLogger() {
    }

    public static void log(Context context, Throwable throwable) {
        File dir = new File(context.getFilesDir(), "crash");
        // The result of mkdirs is not used; if the directory cannot be made, opening the writer
        // fails and that failure is caught below.
        dir.mkdirs();
        String name = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(new Date()) + ".log";
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, name)))) {
            throwable.printStackTrace(writer);
        } catch (Exception e) {
            // A failure to write is printed and swallowed, so logging a crash never throws an
            // exception of its own.
            e.printStackTrace();
        }
    }
}
