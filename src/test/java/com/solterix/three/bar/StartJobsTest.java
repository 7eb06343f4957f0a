/*
 * Robolectric tests that walk the app from the splash screen into HomeActivity, switch its bottom
 * tabs and leave it with the back key. The splash cases cover a permission request that is fully
 * denied, fully granted or mixed, and permissions already held before launch. Tab checks read the
 * fragments placed in the R.id.frag_home container and require exactly one of them to be unhidden.
 * The back-key case waits in real time because the app compares wall-clock presses.
 */
package com.solterix.three.bar;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import com.solterix.three.bar.fragment.FindFragment;
import com.solterix.three.bar.fragment.NewsFragment;
import com.solterix.three.bar.fragment.home.HomeFragment;
import com.solterix.three.bar.fragment.user.UserFragment;
import com.solterix.three.bar.ui.SplashActivity;
import com.solterix.three.bar.ui.home.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppGlobals;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 enter through the permission dialog, J2 switch the main tab, J3 leave the app. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Runs before any activity is built, so the server.url property is already set when the app
     * first reaches its client.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Builds an explicit intent against the Robolectric application, for passing to
     * Screens.launch.
     */
    private static Intent open(Class<? extends Activity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        return new Intent(app, screen);
    }

    @Test
    public void permissionDialogListsFiveRowsAndEntersHomeWhetherGrantedOrDenied() {
        // Each pass launches a fresh splash, so the denied answer and the granted answer each get
        // their own dialog and request.
        for (boolean granted : new boolean[]{false, true}) {
            Activity splash = Screens.launch(open(SplashActivity.class));
            // The list must be read from the dialog that appears on launch, before its button is
            // clicked and it is dismissed.
            RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.permission_list);
            assertEquals(5, rows.getAdapter().getItemCount());

            // Clicking the dialog's button both dismisses it and asks for the whole
            // AppGlobals.PERMISSIONS array in one request.
            Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertArrayEquals(AppGlobals.PERMISSIONS, shadowOf(splash).getLastRequestedPermission().requestedPermissions);

            // Whatever the answer, the next started activity must be HomeActivity and the splash
            // must be finishing.
            Screens.answerPermissions(splash, granted);
            assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void aMixedAnswerEntersHomeOnce() {
        Activity splash = Screens.launch(open(SplashActivity.class));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission));
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // A new int array is all zeros, and PackageManager.PERMISSION_GRANTED is 0, so every
        // answer except index 0 reads as granted.
        int[] answers = new int[asked.length];
        answers[0] = PackageManager.PERMISSION_DENIED;
        // The granted permissions are also granted on the shadow application, so later permission
        // checks in the app agree with the answers passed in.
        shadowOf(splash.getApplication()).grantPermissions(Arrays.copyOfRange(asked, 1, asked.length));
        // Clearing the recorded starts leaves only those made by the result callback, so the two
        // reads below can prove HomeActivity was started exactly once.
        shadowOf(splash).clearNextStartedActivities();
        splash.onRequestPermissionsResult(110, asked, answers);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull("home is opened once", shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void heldPermissionsGoStraightHome() {
        // Granting the full set before launch means the splash starts HomeActivity without going
        // through the permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppGlobals.PERMISSIONS);
        Activity splash = Screens.launch(open(SplashActivity.class));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabsAddTheirFragmentOnceThenShowAndHide() {
        FragmentActivity home = (FragmentActivity) Screens.launch(open(HomeActivity.class));
        assertEquals(HomeFragment.class, visible(home).getClass());

        // Each row holds the tab button, the fragment class it must show and the expected tv_title
        // text, or null where the title is not checked.
        Object[][] tabs = {{R.id.rb_news, NewsFragment.class, "消息"}, {R.id.rb_find, FindFragment.class, "发现"},
                {R.id.rb_user, UserFragment.class, null}, {R.id.rb_home, HomeFragment.class, null}};
        for (Object[] tab : tabs) {
            Screens.click(home.findViewById((Integer) tab[0]));
            Fragment shown = visible(home);
            assertEquals(tab[1], shown.getClass());
            if (tab[2] != null) {
                assertEquals(tab[2], ((TextView) shown.getView().findViewById(R.id.tv_title)).getText().toString());
            }
        }
        Screens.click(home.findViewById(R.id.rb_news));
        assertEquals(NewsFragment.class, visible(home).getClass());
        // Returning to the news tab reuses its fragment, so four tabs still leave exactly four
        // fragments in the container: one per tab, none added twice.
        assertEquals(4, tabs(home).size());
    }

    /**
     * Only fragments in the R.id.frag_home container count, which leaves out any other fragments
     * the manager holds.
     */
    private static List<Fragment> tabs(FragmentActivity activity) {
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.frag_home) {
                tabs.add(fragment);
            }
        }
        return tabs;
    }

    private static Fragment visible(FragmentActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : tabs(activity)) {
            if (!fragment.isHidden()) {
                // Fails the test as soon as a second unhidden tab turns up; returns null if every
                // tab is hidden.
                assertEquals("one tab shows", null, shown);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        Activity home = Screens.launch(open(HomeActivity.class));
        pressBack(home);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // The app reads the wall clock, so the wait is a real one.
        Thread.sleep(2100);
        pressBack(home);
        // 2100 ms is past the two-second window, so this press starts a new window and shows the
        // warning again instead of finishing.
        assertFalse("a press after two seconds only warns again", home.isFinishing());

        // This press comes straight after the previous one, inside the new window, so the activity
        // finishes.
        pressBack(home);
        assertTrue(home.isFinishing());
    }

    private static void pressBack(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
