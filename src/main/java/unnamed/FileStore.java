/*
 * Keeps each string in a file under a FileStore folder in the cache directory, named after the
 * key's hashCode. put replaces that file's contents, and clear deletes every file in the folder.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** Strings kept as files, one file a key, in the app's cache directory. */
public class FileStore {
    private final File dir;

    private FileStore(File dir) {
        this.dir = dir;
        // The result of mkdirs is ignored, so a directory that already exists is fine.
        dir.mkdirs();
    }

    public static FileStore get(Context context) {
        return new FileStore(new File(context.getCacheDir(), "FileStore"));
    }

    public void put(String key, String value) {
        // The resource is opened inside the try, so failures are only printed and never thrown,
        // including a null key or a null value.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.valueOf(key.hashCode())))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        // listFiles returns null when the directory cannot be listed, and clear then does nothing.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
