/*
 * Wraps Robolectric's activity controllers and main looper so tests can launch screens, tap, log
 * in and wait for network work the way a user's session runs. launch resets cross-test state once
 * per new Application and records each controller so the next test can tear it down. A static
 * RxJava schedule hook counts work in flight for the current test, and waitForServer polls that
 * count and OkHttp's running calls while it runs the main looper. click and idle run the main
 * looper after each action, so its posted work is done before the test looks.
 */
package com.solterix.three.bar;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.solterix.three.bar.ui.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import unnamed.CommonUtils;
import unnamed.DatabaseManager;
import unnamed.HttpRequest;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Starts screens the way the app does and drives them as a user would. */
final class Screens {
    private Screens() {
    }

    /**
     * Controllers of every screen launched in the current test, kept so the next test's start can
     * destroy them.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * The Application seen at the last launch; a different one means a new test has begun.
     */
    private static Application application;

    /** Starts the activity the intent names, through the whole lifecycle up to resumed. */
    static Activity launch(Intent intent) {
        startOfTest();
        try {
            // The activity class is loaded by the intent's component name, and a missing class
            // fails the test as an AssertionError.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            screens.add(controller);
            // setup takes the activity through create, start, resume and visible in the order
            // Android uses.
            Activity activity = controller.setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A new test gets a new Application, but this process keeps the app's static state: the screens of the last test are
     * closed as Android would close them (which ends their event subscriptions), and the database session is opened anew.
     */
    private static void startOfTest() {
        // The same Application means the same test, so there is nothing to reset.
        if (application == RuntimeEnvironment.getApplication()) {
            return;
        }
        application = RuntimeEnvironment.getApplication();
        waitForServer(); // the last test's calls still in flight reach its screens before they close
        for (ActivityController<?> controller : screens) {
            try {
                // Pause, stop, destroy: the order Android closes a screen in.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that had already finished
            }
        }
        screens.clear();
        // The count is zeroed and the generation moves on, so tasks scheduled earlier that finish
        // later no longer lower the new count.
        running.set(0);
        generation.incrementAndGet();
        try {
            setStatic(DatabaseManager.class, "daoMaster", null);
            setStatic(DatabaseManager.class, "daoSession", null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Opens the next screen that the activity started. */
    static Activity next(Activity from) {
        // The shadow hands each started intent out once, so repeated calls walk through them in
        // order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return launch(intent);
    }

    /** A tap by the user; taps in a test are spaced as a person's are, so the app's double-tap guard lets each one through. */
    /** Logs in through LoginActivity as a user does, with the default dial code; returns the login screen. */
    static Activity logIn(String phone, String password) {
        Activity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_word)).setText(password);
        click(login.findViewById(R.id.tv_login));
        waitForServer();
        return login;
    }

    /** The list's row at the position, with the list laid out on a phone-wide screen. */
    static View row(RecyclerView list, int position) {
        // Measured exactly 1080 wide and at most 4000 tall, then laid out so that view holders
        // exist; a row that does not fit has no holder, and itemView then throws
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View view) {
        try {
            // Zeroed before every click, so the app's double-tap guard treats each click as the
            // first.
            setStatic(CommonUtils.class, "lastClickTime", 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    /** The system's answer to the activity's last permission request. */
    static void answerPermissions(Activity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("permissions were requested", request);
        int[] results = new int[request.requestedPermissions.length];
        // Every permission of the request gets the same answer.
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            // Permissions are granted on the application shadow only on a yes, so later permission
            // checks agree with the answer given.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** Work handed to RxJava's schedulers (the app's server calls run on its io thread) and not yet finished. */
    private static final AtomicInteger running = new AtomicInteger();
    /** Counts tests: work left behind by an earlier test (a periodic or stuck task) no longer counts. */
    private static final AtomicInteger generation = new AtomicInteger();

    static {
        RxJavaPlugins.setScheduleHandler(task -> {
            // Each task is counted when it is scheduled, tagged with the generation it was
            // scheduled in.
            final int scheduledIn = generation.get();
            final boolean[] counted = {true};
            running.incrementAndGet();
            return () -> {
                try {
                    task.run();
                } finally {
                    // The wrapper lowers the count once at most, even when a periodic task runs it
                    // again, and only for the generation it was counted in.
                    if (counted[0] && scheduledIn == generation.get()) {
                        running.decrementAndGet();
                    }
                    counted[0] = false;
                }
            };
        });
    }

    /** Lets the calls in flight on RxJava's io thread finish, then runs what they posted to the main thread. */
    static void waitForServer() {
        try {
            Field field = HttpRequest.class.getDeclaredField("client");
            field.setAccessible(true);
            // The OkHttp client is read from the private field of HttpRequest's instance to get at
            // its dispatcher.
            Dispatcher dispatcher = ((OkHttpClient) field.get(HttpRequest.getInstance())).dispatcher();
            int quiet = 0;
            // Polls every 20 ms while running the main looper; it stops after five quiet polls in
            // a row, about 100 ms, or after 250 polls, about five seconds, without failing.
            for (int i = 0; i < 250 && quiet < 5; i++) {
                Thread.sleep(20);
                idle();
                quiet = running.get() == 0 && dispatcher.runningCallsCount() == 0 ? quiet + 1 : 0;
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        // Runs the tasks that are due now without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
