// Stands for the orhanobut Logger's adapter check (isLoggable).
package unnamed;

public interface LogFilter {
    boolean shouldLog(int priority, String tag);
}
