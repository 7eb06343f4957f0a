// Stands for Cockroach's ExceptionHandler (crash guard callback).
package unnamed;

public interface ExceptionCallback {
    void onUncaughtException(Thread thread, Throwable throwable);

    void onException(Throwable throwable);

    void onFinish();

    void onBlackScreen(Throwable throwable);
}
