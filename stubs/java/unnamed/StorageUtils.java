// Stands for the Alipay security SDK's storage helper.
package unnamed;

import android.os.Environment;

public final class StorageUtils {
    public static boolean isExternalAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
