/*
 * Starts the app from the manifest's launcher intent and walks from the splash screen to home. It
 * prints the visible texts of each screen, and of any dialog showing, and saves home as a PNG
 * under target. Native graphics mode makes Robolectric draw real pixels, which the screenshot
 * needs. The stub server is started first and its url printed, so the app's calls have somewhere
 * to go.
 */
package com.solterix.three.bar;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start: the Application from the manifest, then the launcher intent, as Android does it. Prints what each screen
 * shows. Run it with {@code mvn -q test -Dtest=AppStartTest -Dredirect.output=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @BeforeClass
    public static void startServer() {
        System.out.println("stub server at " + TestServer.get().url());
    }

    @Test
    public void startsFromTheLauncherAndOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // The app context is set only if the delegate's onCreate ran when the Application started.
        assertNotNull("MyApplicationLike.onCreate ran", MyApplicationLike.getAppContext());

        // The same intent the launcher would use, resolved from the manifest.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Screens.launch(launch);
        print(splash);

        // The user agrees in the permission dialog and grants what the system asks.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission));
        // Grants every permission the splash asked for; next then finds home.
        Screens.answerPermissions(splash, true);
        Activity home = Screens.next(splash);
        Screens.waitForServer();
        print(home);
        screenshot(home, new File("target/start-home.png"));
        assertEquals("com.solterix.three.bar.ui.home.home.HomeActivity", home.getClass().getName());
    }

    /** Draws the screen as it shows into a PNG beside the printout. */
    static void screenshot(Activity activity, File file) {
        View root = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view. A zero width or height makes createBitmap throw, so
        // the screen must be drawn first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // An I/O failure fails the test instead of being lost.
            throw new AssertionError(e);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        // Dialog texts are printed first, under their own heading, and only while the dialog
        // shows.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("-- dialog");
            printTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "   ");
            System.out.println("-- screen");
        }
        printTexts(activity.getWindow().getDecorView(), "   ");
    }

    private static void printTexts(View view, String indent) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. The indent stays the same at every depth, so the output is
        // flat.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
