/*
 * Robolectric tests that drive the practice, review, chapter test and mock exam screens end to end
 * against one shared stub server, checking visible text, local database rows and the records the
 * server keeps per user. Each test launches a screen by Intent with a catid and a module tag, then
 * taps rows and buttons through the Screens helpers. The private helpers chain these steps: train
 * or open launches and waits, openRow or chapterTest taps a row, settle waits out background work,
 * next picks up the started activity, and page finds the question fragment on show. App globals,
 * local tables and the server's records for the user are reset before every test. A test that
 * edits the server's seed puts it back in a finally block.
 */
package com.solterix.three.bar;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.solterix.three.bar.bean.DBExercisesBean;
import com.solterix.three.bar.bean.DBTestBean;
import com.solterix.three.bar.bean.DBTestTemporaryBean;
import com.solterix.three.bar.fragment.train_test.TrainTestFragment;
import com.solterix.three.bar.ui.buy.BuyCourseActivity;
import com.solterix.three.bar.ui.home.home.HomeActivity;
import com.solterix.three.bar.ui.login.LoginActivity;
import com.solterix.three.bar.ui.practice.PracticeActivity;
import com.solterix.three.bar.ui.test.CompleteActivity;
import com.solterix.three.bar.ui.test.MoHomeActivity;
import com.solterix.three.bar.ui.test.ReportActivity;
import com.solterix.three.bar.ui.test.TestActivity;
import com.solterix.three.bar.ui.train.TrainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;
import unnamed.AppGlobals;
import unnamed.CryptUtil;
import unnamed.ExerciseRepository;
import unnamed.ReportDbUtil;
import unnamed.ReviewDbUtil;
import unnamed.TemporaryDbUtil;
import unnamed.TestDbUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J27 chapter practice, J28 new questions, J29 reviews, J30 chapter test, J31 mock exam, J32 answering, J37 result
 * page, J38 score report; then the purchase and login gates, the timer's submit, the weighted mock score and the
 * random pick of 50.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeJobsTest {
    /**
     * Key under which the stub server holds the user's records and share counts; login types it
     * without its first two characters.
     */
    private static final String PHONE = "8613800138000";

    @BeforeClass
    public static void startServer() {
        // Touches the shared server once before any test launches a screen; later tests read its
        // users and exams lists through the same get() call.
        TestServer.get();
    }

    /**
     * Local tables, globals and the server outlive a test in this process, and a home screen left open by an earlier
     * test syncs the server's records down at login: each test starts as a fresh install of a user with no history.
     */
    @Before
    public void freshInstall() {
        // Drops the app's stored user state, including globals such as the text size and the
        // auto-next setting that the settings test changes.
        AppGlobals.clearUserData();
        // Empties the server-side record map keyed by names such as KEY_WRONG and KEY_FAVORITE, so
        // nothing answered in an earlier test syncs back down at login.
        TestServer.get().users.get(PHONE).rec.clear();
    }

    // ---- J27 to J32 ----

    @Test
    public void chapterPracticeRowOpensTheChapterWithItsTextDecrypted() {
        login();
        FragmentActivity train = train("章节练习", 111L, 1);
        // Tab 1 is the answered tab; with no history yet, tapping its row only shows the toast and
        // opens nothing.
        Screens.click(Screens.row(list(train, 1), 0));
        assertEquals("请先做该章试题", ShadowToast.getTextOfLatestToast());

        // Switches to tab 0, the unanswered tab, whose first row is the chapter with its four
        // questions.
        Screens.click(train.findViewById(R.id.rg_train_no));
        View first = Screens.row(list(train, 0), 0);
        assertEquals("大气与气压", text(first, R.id.tv_train_name));
        assertEquals("4", text(first, R.id.tv_train_num));
        FragmentActivity test = openRow(train, 0, 0);
        assertEquals("大气与气压", text(test.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("/4", text(page(test), R.id.tv_test_num));
        String plain = "国际标准大气中，海平面气温为：";
        assertEquals(plain, text(page(test), R.id.tv_test_title));
        // The repository keeps the stem encrypted; the page shows it decrypted, so the stored and
        // shown strings must differ and decrypt must map one onto the other.
        String stored = ExerciseRepository.getExercise(111101).getTitle();
        assertNotEquals(plain, stored);
        assertEquals(plain, decrypt(stored));
    }

    @Test
    public void newQuestionsCountFromTheServerAndOpenOnlyTheNewOnes() {
        login();
        FragmentActivity test = openRow(train("章节练习", 111L, 0), 0, 0);
        // Two right answers mark two questions as done; each also moves the pager on, because
        // auto-next is on after the reset.
        answer(test, true);
        answer(test, true);

        FragmentActivity train = train("学习新题", 111L, 0);
        assertEquals("未做题", ((TextView) train.findViewById(R.id.rg_train_no)).getText().toString());
        assertEquals("已做题", ((TextView) train.findViewById(R.id.rg_train_yes)).getText().toString());
        // The row shows one new question, not the four minus two answered here, because the count
        // comes from the server's data.
        assertEquals("1", text(Screens.row(list(train, 0), 0), R.id.tv_train_num));
        test = openRow(train, 0, 0);
        assertEquals("/1", text(page(test), R.id.tv_test_num));
        assertEquals("高度表拨正值QNH表示：", text(page(test), R.id.tv_test_title));
        // A wrong answer still counts as done, so this question leaves the new list for the
        // answered tab.
        answer(test, false);

        train = train("学习新题", 111L, 1);
        assertEquals("1", text(Screens.row(list(train, 1), 0), R.id.tv_train_num));
        test = openRow(train, 1, 0);
        assertEquals("/1", text(page(test), R.id.tv_test_num));
        assertEquals("高度表拨正值QNH表示：", text(page(test), R.id.tv_test_title));
        // The unanswered tab now has nothing left, so its row only toasts instead of opening a
        // test.
        Screens.click(Screens.row(list(train, 0), 0));
        assertEquals("新题已做完", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewsOpenTheFavouriteWrongAndUnsureQuestions() {
        login();
        FragmentActivity test = openRow(train("章节练习", 111L, 0), 0, 0);
        // A wrong answer files 111101 under wrong questions; favouriting it after that files it
        // under favourites too.
        answer(test, false);
        Screens.click(test.findViewById(R.id.cb_collect));
        // Waits for the favourite to reach the server before the review screen reads its counts.
        Screens.waitForServer();

        FragmentActivity train = train("复习收藏", 111L, 0);
        assertEquals("1", text(Screens.row(list(train, 0), 0), R.id.tv_train_num));
        assertReviewOf111101(openRow(train, 0, 0));

        // Wrong-question review is reached from tab 1 of its module, unlike the favourite and
        // unsure reviews, which use tab 0.
        test = openRow(train("复习错题", 111L, 1), 1, 0);
        assertReviewOf111101(test);
        assertEquals(View.VISIBLE, test.findViewById(R.id.tv_test_time).getVisibility());
        Screens.click(test.findViewById(R.id.cb_no_sure));
        Screens.waitForServer();
        // The unsure mark is checked on the server because the unsure review opened next depends
        // on it.
        assertTrue(records("KEY_UNCER").containsKey(111101L));

        assertReviewOf111101(openRow(train("复习不确定", 111L, 0), 0, 0));
    }

    @Test
    public void chapterTestOpensTheChapterTimed() {
        login();
        Activity practice = open(PracticeActivity.class, 111L);
        assertEquals("章节测试", text(practice.getWindow().getDecorView(), R.id.tv_title));
        // The chapter list row counts the four questions of chapter 111, which are also the four
        // the test draws below.
        assertEquals("4", text(Screens.row(practice.findViewById(R.id.rcy_practice), 0), R.id.tv_train_num));
        FragmentActivity test = chapterTest(practice);
        assertEquals("大气与气压--章节测试", text(test.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("59:59", text(test.getWindow().getDecorView(), R.id.tv_test_time));
        // rl_right is the submit button that later tests tap to hand the test in.
        assertEquals(View.VISIBLE, test.findViewById(R.id.rl_right).getVisibility());
        assertEquals("/4", text(page(test), R.id.tv_test_num));
        Set<Long> drawn = new HashSet<>();
        // The drawn questions are kept in the temporary table, so reading it back shows which
        // question ids the test holds.
        for (DBTestTemporaryBean row : TemporaryDbUtil.loadAllTemporary()) {
            drawn.add(row.getQid());
        }
        assertEquals(new HashSet<>(Arrays.asList(111101L, 111102L, 111103L, 111104L)), drawn);
    }

    @Test
    public void mockExamShowsTheStrategyAndStartsTheDrawnExam() {
        FragmentActivity mo = mockExam();
        View screen = mo.getWindow().getDecorView();
        assertEquals("私用驾驶员执照", text(screen, R.id.tv_zhi_wei));
        assertEquals("航空法规", text(screen, R.id.tv_ke_mu));
        // The strategy values come from the server's exam seed for course 112; the clock test
        // further down edits that seed's examtime.
        assertEquals("8道", text(screen, R.id.tv_ex_num));
        assertEquals("30分钟", text(screen, R.id.tv_ex_time));
        assertEquals("60分", text(screen, R.id.tv_he_ge));

        Screens.click(mo.findViewById(R.id.tv_ex_start));
        Screens.waitForServer();
        // Starting asks the server for a drawn exam, then finishes the strategy screen and starts
        // the exam screen.
        assertTrue(mo.isFinishing());
        FragmentActivity test = next(mo);
        assertEquals("航空法规--模拟考试", text(test.getWindow().getDecorView(), R.id.tv_title));
        // The clock starts from the strategy's 30 minutes, where the chapter test starts from 60.
        assertEquals("29:59", text(test.getWindow().getDecorView(), R.id.tv_test_time));
        assertEquals("/8", text(page(test), R.id.tv_test_num));
        StubServer.Exam exam = TestServer.get().exams.get(TestServer.get().exams.size() - 1);
        // The static examId must hold the server exam just created, since the submission is saved
        // against that exam.
        assertEquals(String.valueOf(exam.id), MoHomeActivity.examId);
    }

    @Test
    public void practiceAnswerIsGradedOnceAndRecordedLocallyAndOnTheServer() {
        login();
        FragmentActivity test = openRow(train("章节练习", 111L, 0), 0, 0);
        View page = page(test);
        // For 111101 the right answer is B, so tapping row 0 (A) is a wrong answer: A turns red, B
        // is shown green and the analysis panel opens.
        Screens.click(Screens.row(page.findViewById(R.id.rey_test), 0));
        assertEquals(R.mipmap.red_a, image(page, 0));
        assertEquals(R.mipmap.green_b, image(page, 1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bom).getVisibility());
        // A second tap on the now right option must change nothing, because a page is graded only
        // on its first answer.
        Screens.click(Screens.row(page.findViewById(R.id.rey_test), 1));
        Screens.waitForServer();
        assertEquals(R.mipmap.red_a, image(page, 0));

        // Server records hold the chosen letter and status 0 for wrong; the map values are read
        // back as plain maps, hence the unchecked cast.
        Map<String, Object> item = (Map<String, Object>) records("KEY_TRAINING_ITEM").get(111101L);
        assertEquals("A", item.get("opt"));
        assertEquals(0, item.get("status"));
        assertTrue(records("KEY_WRONG").containsKey(111101L));
        List<DBTestBean> done = TestDbUtil.getByQid(111101);
        assertEquals(1, done.size());
        assertFalse(done.get(0).getStatus());
        // Local tables keep one done row with a false status and one wrong-review row of type 1
        // for this question.
        assertEquals(1, ReviewDbUtil.getWrongByQid(111101, 1).size());

        pager(test).setCurrentItem(1);
        Screens.idle();
        // A right answer on page 1 moves the pager to 2, since auto-next is still on at this
        // point, and stores status 1 for 111102.
        answer(test, true);
        assertEquals(2, pager(test).getCurrentItem());
        assertEquals(1, ((Map<String, Object>) records("KEY_TRAINING_ITEM").get(111102L)).get("status"));
    }

    @Test
    public void toolbarFavouritesShowsAnalysisSetsTheFontAndJumpsFromTheAnswerSheet() {
        login();
        FragmentActivity test = openRow(train("章节练习", 111L, 0), 0, 0);
        Screens.click(test.findViewById(R.id.cb_collect));
        Screens.waitForServer();
        // The favourite box relabels itself as remove-favourite once the favourite is stored.
        assertEquals("取消收藏", ((CheckBox) test.findViewById(R.id.cb_collect)).getText().toString());
        assertTrue(records("KEY_FAVORITE").containsKey(111101L));
        // Favourites go into the same review table as wrong questions, under type 2 instead of
        // type 1.
        assertEquals(1, ReviewDbUtil.getCollectedByQid(111101, 2).size());

        Screens.click(test.findViewById(R.id.cb_parse));
        Screens.waitForServer();
        assertEquals(View.VISIBLE, page(test).findViewById(R.id.ll_bom).getVisibility());
        assertEquals("国际标准大气规定海平面气温15°C、气压1013.25hPa。", text(page(test), R.id.tv_parse_content));

        Screens.click(test.findViewById(R.id.cb_more));
        View settings = popup();
        Screens.click(settings.findViewById(R.id.rb_big));
        // The large-text option sets the global size and resizes the page already shown, not only
        // pages built later.
        assertEquals(9f, AppGlobals.getTextSize(), 0);
        assertEquals(9f, ((TextView) page(test).findViewById(R.id.tv_test_title)).getTextSize(), 0);
        Screens.click(settings.findViewById(R.id.cb_look));
        // Always-show-analysis ticks the toolbar's analysis box and opens the note panel on the
        // page shown.
        assertTrue(((CheckBox) test.findViewById(R.id.cb_parse)).isChecked());
        assertEquals(View.VISIBLE, page(test).findViewById(R.id.ll_other_note).getVisibility());
        Screens.click(settings.findViewById(R.id.cb_next));
        // Clicking the toolbar's more button again closes the settings popup before answering.
        Screens.click(test.findViewById(R.id.cb_more));
        answer(test, true);
        // With auto-next turned off, a right answer leaves the pager on page 0.
        assertEquals("auto-next is off", 0, pager(test).getCurrentItem());

        Screens.click(test.findViewById(R.id.cb_work));
        View sheet = popup();
        // The sheet counts the single right answer and marks position 1 as current.
        assertEquals("正确(1)", text(sheet, R.id.tv_green));
        assertEquals("当前(1)", text(sheet, R.id.tv_cur_now));
        Screens.click(Screens.row(sheet.findViewById(R.id.rec_test_dan), 2).findViewById(R.id.tv_select_pos));
        // The assertion fixes that tapping sheet row 2 leaves the pager on item 3.
        assertEquals(3, pager(test).getCurrentItem());
    }

    @Test
    public void sentencePagesCanHideTheirStemFromTheSettings() {
        login();
        // Chapter 212 holds sentence questions; their stem is English text shown unencrypted on
        // the page.
        FragmentActivity test = openRow(train("章节练习", 212L, 0), 0, 0);
        assertEquals("Cleared for takeoff, runway 36.", text(page(test), R.id.tv_test_title));
        Screens.click(test.findViewById(R.id.cb_more));
        CheckBox stem = popup().findViewById(R.id.cb_them);
        // The hide-stem box appears in the settings popup for this kind of page.
        assertEquals(View.VISIBLE, stem.getVisibility());
        Screens.click(stem);
        // Once ticked, the box relabels itself as tap-to-show-stem and the page's stem is gone.
        assertEquals("点击显示题干", stem.getText().toString());
        assertEquals(View.GONE, page(test).findViewById(R.id.tv_test_title).getVisibility());
    }

    @Test
    public void submittedTestShowsItsCountsAndOpensReviewsRetakeAndShare() {
        login();
        FragmentActivity test = chapterTest(open(PracticeActivity.class, 111L));
        // One wrong, one right, then the unsure mark on the third page, which is left unanswered.
        answer(test, false);
        answer(test, true);
        Screens.click(test.findViewById(R.id.cb_no_sure));
        Screens.waitForServer();
        Screens.click(test.findViewById(R.id.rl_right));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("共4道题", text(dialog, R.id.ext_title));
        // Two of the four are unanswered: the unsure-marked third page and the fourth.
        assertEquals("还有2个未做题，是否现在提交", text(dialog, R.id.tv_content));
        Screens.click(dialog.findViewById(R.id.center_ok));
        assertTrue(test.isFinishing());

        Activity complete = Screens.next(test);
        View screen = complete.getWindow().getDecorView();
        // Score, right, wrong, unsure and undone counts in that order; the unsure question also
        // counts as undone.
        assertEquals(Arrays.asList("1", "1", "1", "1", "2"), Arrays.asList(text(screen, R.id.tv_com_fen),
                text(screen, R.id.tv_com_dui), text(screen, R.id.tv_com_error), text(screen, R.id.tv_com_sure), text(screen, R.id.tv_no_done)));
        // Each row is a button id, the title suffix of the review it opens and the page total of
        // that review.
        Object[][] reviews = {{R.id.ll_look_error, "查看错题", "/1"}, {R.id.ll_hui, "试题回顾", "/4"}, {R.id.ll_look_unsure, "不确定题", "/1"}};
        for (Object[] review : reviews) {
            // The result screen stays open across the three taps, so each review starts from the
            // same complete activity.
            Screens.click(complete.findViewById((Integer) review[0]));
            FragmentActivity shown = next(complete);
            assertEquals("大气与气压--章节测试--" + review[1], text(shown.getWindow().getDecorView(), R.id.tv_title));
            assertEquals(review[2], text(page(shown), R.id.tv_test_num));
        }

        Screens.click(complete.findViewById(R.id.ll_share));
        Screens.waitForServer();
        Intent share = shadowOf(complete).getNextStartedActivity();
        // Share goes through a system chooser wrapping a text intent whose text ends with the
        // server's download page.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(TestServer.get().url() + "/files/download.html"));
        Screens.waitForServer();
        // Share counts on the server are keyed by channel number, and the chooser is counted under
        // channel 2.
        assertEquals("the share board counts as other", Integer.valueOf(1), TestServer.get().users.get(PHONE).shares.get(2));

        Screens.click(complete.findViewById(R.id.ll_setting));
        Intent retake = shadowOf(complete).getNextStartedActivity();
        // Retake starts a new TestActivity tagged as a chapter test and finishes the result
        // screen.
        assertEquals(TestActivity.class.getName(), retake.getComponent().getClassName());
        assertEquals("章节测试", retake.getStringExtra("tag"));
        assertTrue(complete.isFinishing());
    }

    @Test
    public void reportListsTheServersScoresKeepsThemAndDrawsTheLine() throws ReflectiveOperationException {
        login();
        for (StubServer.Exam exam : TestServer.get().exams) {
            // Moves each course 113 exam to 15:30 on its own day in the system zone, so the shown
            // time string is known whatever zone the host uses.
            if (exam.catid == 113) { // taken in the afternoon
                exam.createtime = Instant.ofEpochMilli(exam.createtime).atZone(ZoneId.systemDefault())
                        .withHour(15).withMinute(30).withSecond(0).toInstant().toEpochMilli();
            }
        }
        Activity report = open(ReportActivity.class, 113L);
        assertEquals("成绩报告", text(report.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView rows = report.findViewById(R.id.rec_report);
        // Two rows come from the server's two exams for course 113, highest score first.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("75.0分", text(Screens.row(rows, 0), R.id.tv_report_cj));
        // Time taken is shown as minutes and seconds.
        assertEquals("25:00", text(Screens.row(rows, 0), R.id.tv_report_ys_time));
        assertEquals("55.0分", text(Screens.row(rows, 1), R.id.tv_report_cj));
        assertTrue(text(Screens.row(rows, 0), R.id.tv_report_time).endsWith(" 15:30:00"));
        // The scores fetched from the server are also kept in the local report table.
        assertEquals(2, ReportDbUtil.findByCourseId(113).size());
        Field values = LineChart.class.getDeclaredField("values");
        values.setAccessible(true);
        // The chart's private values field holds the scores oldest first, 55 then 75, the reverse
        // of the list's order.
        assertEquals(Arrays.asList(55f, 75f), values.get(report.findViewById(R.id.line_chart)));
    }

    // ---- the rules beneath ----

    @Test
    public void loggedOutUsersGoToLoginAndUnownedPaidChaptersAndExamsToBuying() {
        // Course 112 entries checked while logged out: a chapter row, a chapter test row and the
        // mock exam start button.
        Activity[] screens = {train("章节练习", 112L, 0), open(PracticeActivity.class, 112L), open(MoHomeActivity.class, 112L)};
        for (Activity screen : screens) {
            tapEntry(screen, 0);
            assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
            // Each entry toasts a login request and starts the login screen instead of the test.
            assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        login();
        screens = new Activity[]{train("章节练习", 113L, 0), open(PracticeActivity.class, 113L), open(MoHomeActivity.class, 113L)};
        for (Activity screen : screens) {
            // Once logged in, row 1 of the unbought course 113 is used to reach the purchase gate.
            tapEntry(screen, 1);
            assertEquals("请购买试题", ShadowToast.getTextOfLatestToast());
            assertEquals(BuyCourseActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void timerRunningOutSubmitsTheTest() {
        login();
        FragmentActivity test = chapterTest(open(PracticeActivity.class, 111L));
        // After 59 minutes the 60-minute clock has not run out, so the test is still open.
        ShadowLooper.idleMainLooper(59, TimeUnit.MINUTES);
        assertFalse(test.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        // The last minute submits with no answers and no confirmation dialog, then opens the
        // result screen.
        assertTrue(test.isFinishing());
        assertEquals(CompleteActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mockScoreWeighsEachRightAnswerByItsTypeAndIsSaved() {
        FragmentActivity mo = mockExam();
        Screens.click(mo.findViewById(R.id.tv_ex_start));
        Screens.waitForServer();
        FragmentActivity test = next(mo);
        // Each right answer also moves to the next page, because auto-next is on after the reset.
        for (int i = 0; i < 8; i++) {
            answer(test, true);
        }
        Screens.click(test.findViewById(R.id.rl_right));
        // Confirms the submit dialog, which here reports nothing unanswered.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.center_ok));
        Screens.waitForServer();

        // 6 choice questions at 10 and 2 true-false ones at 5
        StubServer.Exam exam = TestServer.get().exams.get(TestServer.get().exams.size() - 1);
        assertTrue(exam.saved);
        assertEquals(70.0, exam.score, 0);
        // All eight answers are counted right, while the score follows the weights rather than the
        // count.
        assertEquals(8, exam.rnum);
        Activity complete = Screens.next(test);
        // The result screen shows the same weighted score as the server, with one decimal.
        assertEquals("70.0", text(complete.getWindow().getDecorView(), R.id.tv_com_fen));
    }

    @Test
    public void mockExamWithNoSetLengthUploadsTheTimeTakenOnTheSixtyMinuteClock() throws ReflectiveOperationException {
        // Reaches the server's private seed to set the exam strategy's length to 0 for this test
        // only.
        Field seed = StubServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        JsonObject strategy = ((JsonObject) seed.get(TestServer.get())).getAsJsonObject("exam");
        strategy.addProperty("examtime", 0);
        try {
            FragmentActivity mo = mockExam();
            Screens.click(mo.findViewById(R.id.tv_ex_start));
            Screens.waitForServer();
            FragmentActivity test = next(mo);
            // A zero length falls back to a 60-minute clock, so the exam opens at 59:59 as the
            // chapter test does.
            assertEquals("59:59", text(test.getWindow().getDecorView(), R.id.tv_test_time));
            answer(test, true);
            // Five minutes on the clock before submitting gives a time taken of about 300 seconds.
            ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
            Screens.click(test.findViewById(R.id.rl_right));
            Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.center_ok));
            Screens.waitForServer();
        } finally {
            // Puts back the 30 minutes that the other mock exam tests expect, even if an assertion
            // above fails.
            strategy.addProperty("examtime", 30);
        }
        StubServer.Exam exam = TestServer.get().exams.get(TestServer.get().exams.size() - 1);
        assertTrue(exam.saved);
        // Time taken is uploaded in seconds and allowed two seconds of drift for the ticks around
        // submission.
        assertEquals(300, exam.ctime, 2);
    }

    @Test
    public void chapterTestDownloadPassesOverAQuestionAlreadyHeldAndOpens() {
        login();
        // A bare row for 111101 filed under chapter 1112 is stored before the download.
        DBExercisesBean held = new DBExercisesBean(); // held from the chapter it was filed under before
        held.setQid(111101);
        held.setCatid(1112);
        ExerciseRepository.saveExercises(Collections.singletonList(held));
        FragmentActivity test = chapterTest(open(PracticeActivity.class, 111L));
        // The download skips the id already held, and the held row is not drawn for chapter 111,
        // so four server questions leave three pages.
        assertEquals("/3", text(page(test), R.id.tv_test_num));
    }

    @Test
    public void chapterTestDrawsFiftyOfTheChaptersQuestionsAtRandom() throws Exception {
        login();
        List<DBExercisesBean> bank = new ArrayList<>();
        for (int i = 1; i <= 60; i++) {
            DBExercisesBean q = new DBExercisesBean();
            q.setQid(900000 + i);
            q.setCatid(1111);
            // Titles are stored encrypted with the same key and IV as decrypt below, as the page
            // expects.
            q.setTitle(CryptUtil.getInstance().encrypt("题" + i, "YOUR_AES_KEY_HERE", "0392039203920300"));
            q.setOption1("是");
            q.setOption2("否");
            q.setAnswer("A");
            bank.add(q);
        }
        ExerciseRepository.saveExercises(bank);
        List<List<Long>> draws = new ArrayList<>();
        for (int draw = 0; draw < 2; draw++) {
            // Clearing the temporary table makes the second launch draw anew instead of reloading
            // the first draw.
            TemporaryDbUtil.clearTemporary();
            FragmentActivity test = chapterTest(open(PracticeActivity.class, 111L));
            assertEquals("/50", text(page(test), R.id.tv_test_num));
            List<Long> qids = new ArrayList<>();
            for (DBTestTemporaryBean row : TemporaryDbUtil.loadAllTemporary()) {
                qids.add(row.getQid());
            }
            // Fifty pages with fifty distinct ids: the draw takes no question twice.
            assertEquals(50, new HashSet<>(qids).size());
            draws.add(qids);
        }
        // Two independent random draws of 50 are very unlikely to match in both membership and
        // order.
        assertNotEquals(draws.get(0), draws.get(1));
    }

    // ---- helpers ----

    /** Logs the seed user in through the login screen. */
    private static void login() {
        // The login screen finishes only after a successful login, so isFinishing confirms it.
        assertTrue(Screens.logIn(PHONE.substring(2), "123456").isFinishing());
    }

    /** Logged in, the home screen loads the owned courses; then the mock exam of course 112 as the home icon opens it. */
    private static FragmentActivity mockExam() {
        login();
        // The home screen must load the owned courses before the mock exam screen can start course
        // 112.
        open(HomeActivity.class, null);
        return (FragmentActivity) open(MoHomeActivity.class, 112L);
    }

    private static FragmentActivity open(Class<? extends Activity> screen, Long catid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (catid != null) {
            // The cast selects Intent's long overload; a null catid leaves the extra out, as the
            // home screen needs.
            intent.putExtra("catid", (long) catid);
        }
        FragmentActivity activity = (FragmentActivity) Screens.launch(intent);
        Screens.waitForServer();
        return activity;
    }

    private static FragmentActivity train(String module, long catid, int tab) {
        // The tag picks the module, such as practice, new questions or one of the reviews, and
        // catid picks the course.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainActivity.class).putExtra("tag", module).putExtra("catid", catid);
        FragmentActivity train = (FragmentActivity) Screens.launch(intent);
        Screens.waitForServer();
        // Tab 0 is the unanswered radio button and any other value the answered one.
        Screens.click(train.findViewById(tab == 0 ? R.id.rg_train_no : R.id.rg_train_yes));
        return train;
    }

    private static RecyclerView list(FragmentActivity train, int tab) {
        // Relies on the fragment manager listing the tab fragments in tab order.
        return train.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rec_train);
    }

    /** Taps a chapter row of a TrainActivity tab, waits for the download, and opens the TestActivity it starts. */
    private static FragmentActivity openRow(FragmentActivity train, int tab, int position) {
        Screens.click(Screens.row(list(train, tab), position));
        settle();
        return next(train);
    }

    private static FragmentActivity chapterTest(Activity practice) {
        // Always row 0, the first chapter of the practice list.
        Screens.click(Screens.row(practice.findViewById(R.id.rcy_practice), 0));
        settle();
        return next(practice);
    }

    /** The row of a chapter list, or the start button of the mock exam. */
    private static void tapEntry(Activity screen, int position) {
        // Only the mock exam screen has a start button, so its presence tells the screen kinds
        // apart.
        View start = screen.findViewById(R.id.tv_ex_start);
        if (start != null) {
            Screens.click(start);
        } else if (screen instanceof TrainActivity) {
            Screens.click(Screens.row(list((FragmentActivity) screen, 0), position));
        } else {
            Screens.click(Screens.row(screen.findViewById(R.id.rcy_practice), position));
        }
    }

    private static FragmentActivity next(Activity from) {
        // Screens.next returns the activity the previous one started; settle then lets its
        // download and rendering finish.
        FragmentActivity next = (FragmentActivity) Screens.next(from);
        settle();
        return next;
    }

    /** Server calls, downloads on AsyncTask and LaTeX rendering on Bolts run off the main thread. */
    private static void settle() {
        // Ten rounds of a 20 ms sleep and a server wait, about 200 ms in all, let background
        // threads post their results to the main looper.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of a silently shortened wait.
                throw new AssertionError(e);
            }
            Screens.waitForServer();
        }
    }


    private static ViewPager pager(FragmentActivity test) {
        return test.findViewById(R.id.view_train);
    }

    /** The question page the pager shows. */
    private static View page(FragmentActivity test) {
        for (Fragment fragment : test.getSupportFragmentManager().getFragments()) {
            // The pager keeps neighbouring pages alive, so several fragments exist; their current
            // argument is 1-based, so the pager's item 0 matches current 1.
            if (fragment instanceof TrainTestFragment && fragment.getArguments().getInt("current") == pager(test).getCurrentItem() + 1) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Taps the right option of the page shown (the page holds its answer letter), or the one after it. */
    private static void answer(FragmentActivity test, boolean right) {
        View page = page(test);
        RecyclerView options = page.findViewById(R.id.rey_test);
        // The analysis holds the answer letter, so B gives row 1.
        int answer = text(page, R.id.tv_parse_an).charAt(0) - 'A';
        // A wrong tap takes the next row, wrapping round: with two options and answer B it taps
        // row 0.
        Screens.click(Screens.row(options, right ? answer : (answer + 1) % options.getAdapter().getItemCount()));
        Screens.waitForServer();
        // Runs the delayed step after an answer, such as the auto-next page change, before
        // checking the pager.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        settle();
    }

    private static void assertReviewOf111101(FragmentActivity test) {
        assertEquals("/1", text(page(test), R.id.tv_test_num));
        assertEquals("国际标准大气中，海平面气温为：", text(page(test), R.id.tv_test_title));
    }

    private static int image(View page, int option) {
        // The option's background resource id tells red, green and plain letter images apart.
        return shadowOf(Screens.row(page.findViewById(R.id.rey_test), option).findViewById(R.id.iv_option).getBackground()).getCreatedFromResId();
    }

    private static View popup() {
        // The toolbar's settings and answer sheet are popup windows, so the latest one shown is
        // read from the application shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static Map<Long, Object> records(String key) {
        // The user's server records for one key, keyed by question id.
        return TestServer.get().users.get(PHONE).rec.get(key);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String decrypt(String text) {
        try {
            // Uses the same key and IV strings as the question bank built above; any error fails
            // the test.
            return CryptUtil.getInstance().decrypt(text, "YOUR_AES_KEY_HERE", "0392039203920300");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
