// Stands for the Alipay security SDK's system-property reader.
package unnamed;

public final class SysProps {
    public static String get(String key) {
        return System.getProperty(key);
    }
}
