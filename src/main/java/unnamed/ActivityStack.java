/*
 * Keeps one process-wide stack of activities behind a lazily created singleton, so screens can be
 * pushed, looked up, removed or finished from anywhere. Every method of the one instance acts on
 * the same static stack. exitApp combines finishAll with a package restart, cancelling all
 * notifications and killing the process.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Stack;

/**
 * 描述：Activity栈管理类
 *
 */

public class ActivityStack {

    /**
     * Assigned only by the private constructor, so it stays null until the first getInstance()
     * call.
     */
    private static Stack<Activity> activityStack;

    private static ActivityStack instance = null;

    private ActivityStack() {
        activityStack = new Stack<>();
    }

    public static ActivityStack getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer one from each building a stack.
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void push(Activity activity) {
        activityStack.push(activity);
    }

    /**
     * Returns null on an empty stack, where Stack.pop would throw EmptyStackException.
     */
    public Activity pop() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.pop();
    }

    public Activity peek() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.peek();
    }

    public void clear() {
        while (!activityStack.isEmpty()) {
            activityStack.pop();
        }
    }

    public void remove(Activity activity) {
        // Takes a fast path when the activity is on top. Otherwise Vector.remove drops its first
        // occurrence, and an absent activity leaves the stack unchanged.
        if (activityStack.size() > 0 && activity == activityStack.peek()) {
            activityStack.pop();
        } else {
            activityStack.remove(activity);
        }
    }

    public boolean contains(Activity activity) {
        return activityStack.contains(activity);
    }

    public void finishAll() {
        while (!activityStack.isEmpty()) {
            // Pops before finish(), so a later remove() for this activity finds nothing to remove.
            Activity act = activityStack.pop();
            act.finish();
        }
    }

    /**
     * 完全退出APP
     */
    public void exitApp(Context context) {
        // Any exception is swallowed. A failure in an early step therefore skips the later ones,
        // including the process kill.
        try {
            finishAll();//关闭所有Activity
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            am.restartPackage(context.getPackageName());//结束进程之前可以把你程序的注销或释放的工作放在这里执行
            NotificationManager mNManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNManager.cancelAll();//移除所有通知栏消息
            android.os.Process.killProcess(android.os.Process.myPid());//直接杀死手机的进程
        } catch (Exception e) {
        }
    }
}
