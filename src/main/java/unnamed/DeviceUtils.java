/*
 * Reads a device id and description from the build properties, and the app's version name from the
 * package manager.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.UUID;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** A stable id of this device model and build, the same on every start. */
    public static String getEquipmentId() {
        // Only build properties go in, so every device of the same model and build gets the same
        // id, and an update that changes the fingerprint changes it.
        String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        // nameUUIDFromBytes makes a type 3 UUID from the MD5 of the bytes, so equal input always
        // gives the same id.
        return UUID.nameUUIDFromBytes(build.getBytes()).toString();
    }

    /** Maker, model and Android version. */
    public static String getEquipmentInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty text when the package is not found.
            return "";
        }
    }
}
