/*
 * Robolectric tests for the home tab and its shell, run against the shared test server. They cover
 * course switching, banners, course introduction, ranking, free trial, invite sharing, bank and
 * app updates, answer-history sync and coupon reminders. The login state, the local database and
 * static globals outlive a single test, so each test starts logged out with the coupon flag reset.
 * Seeding goes through the app's own stores or through direct server calls. Helpers launch home,
 * find views inside the home fragment, and poll the main looper with short wall-clock sleeps,
 * because much of the work runs on background threads. Taps on home are spaced by half a second.
 */
package com.solterix.three.bar;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solterix.three.bar.bean.DBDownCourse;
import com.solterix.three.bar.bean.DBLoginStateEntity;
import com.solterix.three.bar.bean.DBTestBean;
import com.solterix.three.bar.bean.ImageBanner;
import com.solterix.three.bar.fragment.home.HomeFragment;
import com.solterix.three.bar.ui.classify.ClassifyActivity;
import com.solterix.three.bar.ui.home.PosterActivity;
import com.solterix.three.bar.ui.home.ShareInitActivity;
import com.solterix.three.bar.ui.home.WebActivity;
import com.solterix.three.bar.ui.home.home.BannerActivity;
import com.solterix.three.bar.ui.home.home.CourseSugActivity;
import com.solterix.three.bar.ui.home.home.HomeActivity;
import com.solterix.three.bar.ui.honor.HonorActivity;
import com.solterix.three.bar.ui.login.LoginActivity;
import com.solterix.three.bar.ui.test.TestActivity;
import com.solterix.three.bar.ui.wallet.coupon.CashCouponActivity;
import com.solterix.three.bar.ui.wallet.exchange.ExchangeActivity;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;


import unnamed.AppGlobals;
import unnamed.AppUpdater;
import unnamed.CacheCleaner;
import unnamed.DataCleaner;
import unnamed.ExerciseRepository;
import unnamed.ReviewDbUtil;
import unnamed.TestDbUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: J14 switch course, J15 banners, J16 course introduction, J17 honor ranking, J18 free trial,
 * J19 share and invite, J20 question-bank update, J21 answer-history sync; the shell's J4 app update and J5 coupon
 * reminders.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * The seeded demo account. The server stores users under this number with the "86" prefix.
     */
    private static final String DEMO = "13800138000";

    @BeforeClass
    public static void startServer() {
        // Ensures the server is running before the first activity sends a request.
        TestServer.get();
    }

    /** The database and the static lists outlive a test in this class loader: start each one logged out. */
    @Before
    public void loggedOut() {
        AppGlobals.clearUserData();
        // Without this reset, coupon reminders shown by an earlier test would stay hidden in later
        // ones.
        AppGlobals.couponDialogShown = false;
    }

    @Test
    public void switchingCourseStoresItInOneRowAndReloadsHome() {
        FragmentActivity home = home();
        // Each pick is the row to tap in the course list, the course id that should be stored, the
        // home title, and the question count shown on home.
        for (Object[] pick : new Object[][]{{2, 112L, "航空法规", "8"}, {3, 113L, "领航与飞行计划", "12"}}) {
            tap(view(home, R.id.rl_left));
            Activity classify = Screens.next(home);
            assertEquals(ClassifyActivity.class, classify.getClass());
            Screens.waitForServer();
            // The course list sits in the first fragment of the classify screen, not in the
            // activity layout.
            RecyclerView courses = ((FragmentActivity) classify).getSupportFragmentManager().getFragments().get(0)
                    .getView().findViewById(R.id.rec_course);
            Screens.click(Screens.row(courses, (Integer) pick[0]));
            Screens.waitForServer();

            // Choosing a course closes the classify screen and sends the user back to home, which
            // reloads.
            assertTrue(classify.isFinishing());
            assertEquals(pick[2], text(view(home, R.id.tv_title)));
            assertEquals(pick[3], text(view(home, R.id.tv_test_count)));
            List<DBLoginStateEntity> rows = DataCleaner.queryAll();
            // Exactly one row after each pick: switching replaces the stored course instead of
            // adding a second one.
            assertEquals(1, rows.size());
            assertEquals(pick[1], rows.get(0).getCid());
        }
        // Both picked courses leave parent id 1 as the stored value.
        assertEquals(1, AppGlobals.getParentId());
    }

    @Test
    public void bannersOpenMessageWebPageAndBrowser() {
        FragmentActivity home = home();
        String url = TestServer.get().url();

        // Launching the intent the banner started lets the test read the opened screen. Banner 0
        // carries a message, banner 1 a page inside the app, and banner 2 an outside link.
        Activity message = Screens.launch(bannerIntent(home, 0));
        assertEquals(BannerActivity.class, message.getClass());
        assertEquals("新版题库上线", text(message.findViewById(R.id.tv_banner_title)));
        assertEquals("航空气象题库已按最新考试大纲更新，欢迎练习。", text(message.findViewById(R.id.banner_content)));

        Activity web = Screens.launch(bannerIntent(home, 1));
        assertEquals(WebActivity.class, web.getClass());
        assertEquals("执照考试指南", text(web.findViewById(R.id.tv_title)));
        assertEquals(url + "/files/guide.html", shadowOf((WebView) web.findViewById(R.id.web_msg)).getLastLoadedUrl());

        Intent browser = bannerIntent(home, 2);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The outside link goes out as a view intent and is not launched, so only its action and
        // address are checked.
        assertEquals(url + "/files/site.html", browser.getDataString());
    }

    @Test
    public void bannersOfReloadsWithoutAHomeAnswerShowEachBannerOnce() {
        FragmentActivity home = home();
        HomeFragment tab = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.frag_home);
        // Feeds the same slider answer to the tab twice, without a fresh home answer in between.
        for (int reload = 0; reload < 2; reload++) {
            tab.showBanners(new Gson().fromJson(TestServer.call(null, "slider/list", "{}"), ImageBanner.class));
        }
        // Three pages after two reloads: reloading replaces the banners instead of appending them.
        assertEquals(3, pager(home).getAdapter().getCount());
    }

    @Test
    public void courseIntroductionShowsTheCourseDescription() {
        FragmentActivity home = home();
        tap(view(home, R.id.iv_course));
        Activity intro = Screens.next(home);
        assertEquals(CourseSugActivity.class, intro.getClass());
        assertEquals("大气、云、降水与航空天气报告，覆盖私照气象理论考试大纲。", text(intro.findViewById(R.id.tv_course_sug)));
    }

    @Test
    public void honorRowOpensTheRankingOfTheCourse() {
        FragmentActivity home = home();
        // The first row of the ranking strip on the home tab opens the full ranking.
        Screens.click(Screens.row((RecyclerView) view(home, R.id.rel_ranking), 0));
        Activity honor = Screens.next(home);
        assertEquals(HonorActivity.class, honor.getClass());
        Screens.waitForServer();
        RecyclerView ranking = honor.findViewById(R.id.rec_honor);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < ranking.getAdapter().getItemCount(); i++) {
            View row = Screens.row(ranking, i);
            // Each row becomes "name score", matching the asserted strings such as "李机长 96.0分".
            rows.add(text(row.findViewById(R.id.tv_honor_name)) + " " + text(row.findViewById(R.id.tv_honor_fen)));
        }
        // The seed's rows of course 111, among any exam scores saved for it.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("李机长 96.0分", "王副驾 88.0分", "张学员 75.0分")));
        // This name is expected to be absent from the list.
        assertFalse(rows.contains("刘教员 92.0分"));
    }

    @Test
    public void freeTrialAsksToLogInThenOpensTheTrialTest() {
        FragmentActivity home = home();
        tap(view(home, R.id.iv_freed));
        assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
        // A logged-out tap toasts and starts the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        logIn(DEMO, "123456");
        // A freshly launched home after login, so the tab reads the logged-in state.
        home = home();
        tap(view(home, R.id.iv_freed));
        Screens.waitForServer();
        Activity test = Screens.next(home);
        assertEquals(TestActivity.class, test.getClass());
        assertEquals("免费试用", test.getIntent().getStringExtra("tag"));
        assertEquals("免费试用", text(test.findViewById(R.id.tv_title)));
        // The trial test is expected to show 8 pages.
        assertEquals(8, ((ViewPager) test.findViewById(R.id.view_train)).getAdapter().getCount());
    }

    @Test
    public void shareShowsTheInviteCodeAndThePosterIsAReadableQrCode() {
        logIn(DEMO, "123456");
        FragmentActivity home = home();
        tap(view(home, R.id.rl_right));
        Screens.waitForServer();
        Activity share = Screens.next(home);
        assertEquals(ShareInitActivity.class, share.getClass());
        // The expected code is read from the server's record of the demo user, so the test does
        // not depend on how the code is generated.
        String code = TestServer.get().users.get("86" + DEMO).sharecode;
        assertEquals("我的邀请码为" + code, text(share.findViewById(R.id.tv_my_code)));

        Screens.click(share.findViewById(R.id.tv_share_wx));
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text ends in the invite code, and the server's code must appear there.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("code=" + code));

        Screens.click(share.findViewById(R.id.tv_share_code));
        Activity poster = Screens.next(share);
        assertEquals(PosterActivity.class, poster.getClass());
        assertEquals("我的邀请码：" + code, text(poster.findViewById(R.id.tv_my_code)));

        ImageView qr = poster.findViewById(R.id.iv_code);
        // The code image is drawn in the background. This waits up to 250 × 20 ms, about five
        // seconds, for it to appear.
        for (int i = 0; i < 250 && qr.getDrawable() == null; i++) {
            sleep(20);
            Screens.idle();
        }
        File saved = new File(Environment.getExternalStorageDirectory(), "晴空航考二维码.png");
        // A long click is expected to read the drawn code back and save it to the named file in
        // external storage. The test passes only if no failure toast appears and the saved file is
        // not empty.
        qr.performLongClick();
        assertFalse(ShadowToast.showedToast("识别失败"));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void newerBankVersionOffersTheUpdateWhichDownloadsTheQuestionsAndStoresTheVersion() {
        logIn(DEMO, "123456");
        // Course 111 (free) was chosen and its bank downloaded at version 1; the server now has version 2.
        DBLoginStateEntity chosen = new DBLoginStateEntity();
        // Seeds the state home compares against: a chosen course row, its free state, stored bank
        // version "1" under the course key, and a downloaded-course record.
        chosen.setCid(111);
        chosen.setCname("航空气象");
        chosen.setCcode("C111");
        DataCleaner.insert(chosen);
        AppGlobals.saveFreeState(111, 0);
        AppGlobals.putString("111", "1");
        DBDownCourse downloaded = new DBDownCourse();
        downloaded.setCatid(111);
        CacheCleaner.saveDownCourse(downloaded);

        home();
        // Finds the update dialog by its confirm button.
        Dialog update = shown(R.id.center_ok);
        assertEquals("航空气象", text(update.findViewById(R.id.ext_title)));
        TextView ok = update.findViewById(R.id.center_ok);
        Screens.click(ok);
        Screens.waitForServer();
        // The download ends on a background thread, and the confirm button then reads "成功".
        until(() -> "成功".equals(text(ok)));

        assertEquals("题库更新完成，祝您答题愉快", text(update.findViewById(R.id.tv_content)));
        assertEquals(View.VISIBLE, update.findViewById(R.id.num_bar).getVisibility());
        // Four questions are stored under each of ids 1111 and 1112.
        assertEquals(4, ExerciseRepository.findByCourseId(1111).size());
        assertEquals(4, ExerciseRepository.findByCourseId(1112).size());
        // The stored bank version for the course is now the server's "2", so the next home start
        // offers no update.
        assertEquals("2", AppGlobals.getString("111"));
        // The second tap on the same button closes the dialog.
        Screens.click(ok);
        assertFalse(update.isShowing());
    }

    @Test
    public void loggingInOnHomeSyncsTheAnswerHistoryIntoTheLocalTables() {
        // The user's answers, recorded on the server from another device.
        String phone = newUser();
        // Pulls the token out of the login reply with a regex. If the reply has no token,
        // replaceAll leaves the whole string, and the following calls go out with that instead.
        String token = TestServer.call("", "login", "{\"telephone\":\"86" + phone + "\",\"passWord\":\"secret\"}")
                .replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        // Records a wrong answer, a favourite, an uncertain mark and a training answer on the
        // server, as another device would.
        TestServer.call(token, "wrongq/iou", "{\"qid\":111101,\"opt\":\"A\"}");
        TestServer.call(token, "favoriteq/iou", "{\"qid\":111102}");
        TestServer.call(token, "uncertainq/iou", "{\"qid\":111102}");
        TestServer.call(token, "trainingItem/iou", "{\"qid\":111103,\"opt\":\"B\",\"status\":1}");

        // Home is opened before logging in, so the sync tested is the one home runs on login.
        FragmentActivity home = home();
        logIn(phone, "secret");
        // The sync runs on background threads. Its finishing toast marks the point where the
        // tables can be read.
        until(() -> ShadowToast.showedToast("记录加载完成"));
        assertFalse(ReviewDbUtil.getWrongByQid(111101, 1).isEmpty());
        assertFalse(ReviewDbUtil.getCollectedByQid(111102, 2).isEmpty());
        assertFalse(ReviewDbUtil.getUnsureByQid(111102, 3).isEmpty());
        DBTestBean answer = TestDbUtil.getByQid(111103).get(0);
        assertTrue(answer.getStatus());
        // Training answer "B" is stored as select position 1 with status true.
        assertEquals(1, answer.getSelectPos());
        assertFalse(ExerciseRepository.needsSync());
        NotificationManager notes = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // The report channel exists, but notification id 10 has not been posted.
        assertNotNull(notes.getNotificationChannel("write_report"));
        assertEquals(null, shadowOf(notes).getNotification(10));
    }

    @Test
    public void newerAppVersionOffersTheDownloadAndTheSameVersionSaysNothing() {
        home();
        // At the app's own version, no update dialog appears.
        assertFalse(showing(R.id.tv_update_ok));

        // Lowering the installed version name to "0.9" makes the server's 1.0.0 newer. This holds
        // for the rest of the test only.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "0.9";
        FragmentActivity home = home();
        Dialog update = shown(R.id.tv_update_ok);
        assertEquals("发现新版本 1.0.0", text(update.findViewById(R.id.tv_update_title)));
        assertEquals("题库与答题体验优化", text(update.findViewById(R.id.tv_update_log)));
        Screens.click(update.findViewById(R.id.tv_update_ok));
        Screens.waitForServer();

        // After the download, home starts a view intent for the package file at the fixed
        // external-storage path and closes the dialog.
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "threeBar/app.apk").getPath(), install.getData().getPath());
        assertTrue(new File(install.getData().getPath()).length() > 0);
        assertFalse(update.isShowing());
    }

    @Test
    public void couponRemindersShowOncePerHomeAndOpenTheCouponScreens() {
        logIn(newUser(), "secret");
        // Built with a controller so the same home instance can be paused and resumed later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app(), HomeActivity.class)).setup();
        Screens.waitForServer();
        Set<String> opened = new HashSet<>();
        // Every showing dialog that holds the confirm image is a coupon reminder. Each tap must
        // dismiss it and start one coupon screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.iv_dui) != null) {
                Screens.click(dialog.findViewById(R.id.iv_dui));
                assertFalse(dialog.isShowing());
                opened.add(shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
            }
        }
        // Exactly the exchange and cash-coupon screens were opened, one per reminder.
        assertEquals(new HashSet<>(Arrays.asList(ExchangeActivity.class.getName(), CashCouponActivity.class.getName())), opened);

        // Pausing and resuming reloads home, but no reminder may show again on the same home.
        controller.pause().resume();
        Screens.waitForServer();
        assertFalse(showing(R.id.iv_dui));
    }

    @Test
    public void onlyRunningCoursesCountAsBought() {
        home();
        // Logged out, no course counts as bought.
        assertFalse(AppGlobals.containsQuestionId(112));

        logIn(DEMO, "123456");
        home();
        // The demo account counts course 112 as bought, while 113 and 111 do not count.
        assertTrue(AppGlobals.containsQuestionId(112));
        assertFalse(AppGlobals.containsQuestionId(113));
        assertFalse(AppGlobals.containsQuestionId(111));
    }

    @Test
    public void versionsCompareNumberByNumber() {
        // Parts compare as numbers: 10 beats 9 in "1.10" against "1.9", though the strings sort
        // the other way. "1.0.0" is not newer than "1.0", and a lower first part decides at once.
        assertTrue(AppUpdater.isNewer("1.0.1", "1.0"));
        assertTrue(AppUpdater.isNewer("1.10", "1.9"));
        assertFalse(AppUpdater.isNewer("1.0.0", "1.0"));
        assertFalse(AppUpdater.isNewer("0.9.9", "1.0"));
    }

    // ---- helpers ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static FragmentActivity home() {
        // Waits for the server before returning, so the tab's content is in place.
        FragmentActivity home = (FragmentActivity) Screens.launch(new Intent(app(), HomeActivity.class));
        Screens.waitForServer();
        return home;
    }

    /** A view of the home tab. */
    private static View view(FragmentActivity home, int id) {
        // Searching inside the home fragment keeps an id shared with another tab from matching the
        // wrong view.
        return home.findViewById(R.id.frag_home).findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }


    /** Taps the banner's page at position and returns what it started. */
    private static Intent bannerIntent(FragmentActivity home, int position) {
        ViewPager pager = pager(home);
        // Without animation, and after idling, the page whose left edge equals the pager's scroll
        // offset is the one on screen, so only that page is clicked.
        pager.setCurrentItem(position, false);
        Screens.idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                Screens.click(pager.getChildAt(i));
            }
        }
        Intent started = shadowOf(home).getNextStartedActivity();
        // Fails here if the click started nothing, before a caller reads a null intent.
        assertNotNull("the banner opened something", started);
        return started;
    }

    private static ViewPager pager(FragmentActivity home) {
        Banner banner = (Banner) view(home, R.id.banner_home);
        ViewPager pager = null;
        // Takes the ViewPager among the Banner's children: the last one if there are several, and
        // null if there are none.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                pager = (ViewPager) banner.getChildAt(i);
            }
        }
        return pager;
    }

    private static boolean showing(int id) {
        // True only for a dialog that is still showing and holds the id; dismissed dialogs stay in
        // the shown list.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return true;
            }
        }
        return false;
    }

    /** The dialog on show that holds the view id. */
    private static Dialog shown(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        // Failing here names the missing view id, rather than leaving a caller with a null dialog.
        throw new AssertionError("no dialog shows " + id);
    }

    /** Runs the main looper until the condition holds (tasks run on background threads too). */
    private static void until(BooleanSupplier condition) {
        // Waits at most 250 × 20 ms, about five seconds, and then asserts, so a condition that
        // never holds fails the test.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            sleep(20);
            Screens.idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A new user on the server, registered as the register screen does it: a REG code, then reg/first. */
    private static String newUser() {
        // "137" plus the last eight digits of nanoTime, zero-padded. For example, 12345678901234
        // gives 78901234 and the phone "13778901234".
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000L);
        // The server keys users by the number with the "86" prefix. The tests keep the bare number
        // for the login screen.
        TestServer.register("86" + phone, "secret");
        return phone;
    }


    private static void logIn(String phone, String password) {
        Screens.logIn(phone, password);
        // Fails at once if the login did not take effect, instead of in a later step.
        assertTrue(AppGlobals.isLoggedIn());
    }

    /** A tap half a second after the last one: the home tab drops double taps (by the wall clock). */
    private static void tap(View view) {
        // The sleep is real time, because the home tab measures double taps by the wall clock.
        sleep(500);
        Screens.click(view);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure, so callers need no checked exception.
            throw new AssertionError(e);
        }
    }
}
