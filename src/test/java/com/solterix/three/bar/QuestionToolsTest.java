/*
 * Drives the tools of a question page through Robolectric against a stub server and checks what
 * the screen shows and what the server or the local review table recorded. Each test registers and
 * logs in a fresh user and opens a chapter's questions the way the list screens do. All taps go
 * through Screens, and the helpers space them so the page's double-tap guard lets them through.
 * Results are awaited with waitForServer or settle. The server starts once for the class, and
 * before each test the user data and the guard's last tap time are cleared. The only state the
 * tests share is the serial counter that keeps phone numbers distinct.
 */
package com.solterix.three.bar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solterix.three.bar.adapter.FragmentAdapter;
import com.solterix.three.bar.adapter.NoteAdapter;
import com.solterix.three.bar.bean.QuestionBean;
import com.solterix.three.bar.fragment.home.HomeFragment;
import com.solterix.three.bar.ui.home.home.HomeActivity;
import com.solterix.three.bar.ui.practice.PracticeActivity;
import com.solterix.three.bar.ui.test.TestActivity;
import com.solterix.three.bar.ui.train.ImageShowActivity;
import com.solterix.three.bar.ui.train.TrainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import stubserver.StubServer;
import uk.co.senab.photoview.PhotoView;
import unnamed.AppGlobals;
import unnamed.CommonUtils;
import unnamed.ReviewDbUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tools of a question page (TestActivity / TrainTestFragment): J33 audio, J34 scratch pad, J35 image zoom,
 * J36 error report, J39 own note, J40 others' notes, J41 favourite and unsure, J42 the wrong list.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionToolsTest {
    /**
     * Added to the clock part of each new phone number, so two users registered close together
     * still get different numbers; it only ever grows.
     */
    private static int serial;

    @BeforeClass
    public static void startServer() {
        // Runs once before any test of the class; the returned server is not kept, and only the
        // call matters.
        TestServer.get();
    }

    /** Each test starts as a fresh install: courses that an earlier test's user owned are not this user's. */
    @Before
    public void freshInstall() {
        AppGlobals.clearUserData();
    }

    /** The page's double-tap guard keeps the time of the last tap, and the clock starts anew with each test. */
    @Before
    public void forgetLastTap() throws ReflectiveOperationException {
        // The field is private and static, so it is reached by reflection and set on no instance;
        // with 0, the first tap of a test is not taken for a double tap.
        Field last = CommonUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
    }

    @Test
    public void questionAudioPlaysUntilTheNextPageAndASpokenAnswerIsRecordedAndPlayedBack() {
        StubServer.User user = register();
        buy(user, 212);
        login(user);
        Screens.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.waitForServer();
        // Every media source reports 3000 ms of length and 100 ms of preparation, so playback can
        // prepare and run on the idled main-looper clock.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 100));
        // Chapter 2122 gives row 2122 % 10 - 1 = 1 of the course's chapter list.
        Activity test = practise(212, 2122);

        View first = page(test);
        assertEquals(View.VISIBLE, first.findViewById(R.id.al_play).getVisibility());
        assertTrue(first.findViewById(R.id.floatVoice).isShown());
        TextView question = first.findViewById(R.id.tv_main_play);
        Screens.click(first.findViewById(R.id.al_voice));
        // Read before any clock time passes, so the player has not finished preparing yet.
        assertEquals("缓冲中...", question.getText().toString());
        // Two seconds of main-looper time let preparation end and the playing label tick.
        later(2);
        assertEquals("播放中...(1s)", question.getText().toString());
        ((ViewPager) test.findViewById(R.id.view_train)).setCurrentItem(1, false);
        later(5);
        // Five more seconds pass, longer than the clip, yet the first page's label stays where it
        // was when the page changed.
        assertEquals("scrolling stopped the playback", "播放中...(1s)", question.getText().toString());

        // page() now returns the second page, because the pager's current item is 1.
        View second = page(test);
        // The first tap on the voice button starts recording and the second ends it, which shows
        // the row that plays the spoken answer.
        Screens.click(second.findViewById(R.id.floatVoice));
        assertEquals("正在录音，再次点击结束", ShadowToast.getTextOfLatestToast());
        Screens.click(second.findViewById(R.id.floatVoice));
        assertEquals(View.VISIBLE, second.findViewById(R.id.ll_speak).getVisibility());
        TextView answer = second.findViewById(R.id.tv_child_play);
        Screens.click(second.findViewById(R.id.al_speak));
        // Five seconds is more than the 3000 ms length, so the recording has played through and
        // its label offers to play again.
        later(5);
        assertEquals("重新播放", answer.getText().toString());
    }

    @Test
    public void aFreeTrialVoiceQuestionTakesASpokenAnswer() {
        StubServer.User user = register();
        login(user);
        // The home screen's trial list, here a course's voice questions, and the trial it opens
        String bank = TestServer.call(user.token, "question/download", "{\"catids\":[2122]}");
        // The parsed list goes into HomeFragment's static field before the trial activity is
        // launched, so this step must come first.
        HomeFragment.questions = new Gson().fromJson(bank, QuestionBean.class).getData();
        Activity trial = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra("catid", 212L).putExtra("name", "免费试用").putExtra("tag", "免费试用"));
        View page = page(trial);
        Screens.click(page.findViewById(R.id.floatVoice));
        // As on a paid page, two taps start and end a recording.
        Screens.click(page.findViewById(R.id.floatVoice));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_speak).getVisibility());
    }

    @Test
    public void scratchPadShowsStrokesClearsAndCloses() {
        login(register());
        View page = openAnalysis(practise(112, 1121));
        // tap() waits a second first, so this tap is not dropped as a double of the analysis
        // click.
        tap(page.findViewById(R.id.tv_draw));
        PopupWindow pad = popup();
        View palette = pad.getContentView().findViewById(R.id.palette);
        // Down, move and up make one stroke from (10,10) to (60,60), inside the 100 by 100 bitmap
        // that strokes() draws onto.
        touch(palette, MotionEvent.ACTION_DOWN, 10, 10);
        touch(palette, MotionEvent.ACTION_MOVE, 60, 60);
        touch(palette, MotionEvent.ACTION_UP, 60, 60);
        assertEquals(1, strokes(palette));

        // Clear and close are buttons in the pad popup's own content view, not on the page.
        Screens.click(pad.getContentView().findViewById(R.id.tv_clear));
        assertEquals(0, strokes(palette));
        Screens.click(pad.getContentView().findViewById(R.id.tv_close));
        assertFalse(pad.isShowing());
    }

    @Test
    public void tappingAQuestionImageZoomsItAndCloseLeaves() {
        login(register());
        Activity test = practise(111, 1112);
        // The question image is the first child of the image title layout.
        ImageView image = (ImageView) ((ViewGroup) page(test).findViewById(R.id.rl_image_title)).getChildAt(0);
        // The placeholder is kept so the test can wait until the loaded image replaces it; settle
        // gives up after its round limit, and the click then goes to whatever is shown.
        Drawable loading = image.getDrawable();
        settle(() -> image.getDrawable() != loading);
        Screens.click(image);
        Intent zoom = shadowOf(test).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), zoom.getComponent().getClassName());
        // The zoom screen gets the full image URL, built on the stub server's address, under the
        // "intentTag" extra.
        assertEquals(TestServer.get().url() + "/files/cloud-cb.png", zoom.getStringExtra("intentTag"));

        // Robolectric only records the started intent, so the zoom screen is launched here by
        // hand.
        Activity shown = Screens.launch(zoom);
        ImageView zoomed = shown.findViewById(R.id.iv_show);
        settle(() -> zoomed.getDrawable() != null);
        assertTrue(zoomed instanceof PhotoView);
        assertNotNull(zoomed.getDrawable());
        Screens.click(shown.findViewById(R.id.al_image_close));
        // The close button finishes the zoom activity rather than hiding a view.
        assertTrue(shown.isFinishing());
    }

    @Test
    public void errorReportSendsTheTypeAndText() {
        StubServer.User user = register();
        login(user);
        View page = openAnalysis(practise(112, 1121));
        tap(page.findViewById(R.id.tv_tip));
        PopupWindow tip = popup();
        // The third report type is chosen, which the body then carries as type 3.
        Screens.click(tip.getContentView().findViewById(R.id.rb_test3));
        ((EditText) tip.getContentView().findViewById(R.id.edit_test)).setText("解析与答案不符");
        Screens.click(tip.getContentView().findViewById(R.id.tv_test_ok));
        Screens.waitForServer();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertFalse(tip.isShowing());
        // The newest report the stub server kept; the server is shared across the class, so
        // earlier ones may belong to other tests.
        Map<String, Object> report = TestServer.get().reports.get(TestServer.get().reports.size() - 1);
        assertEquals(user.id, report.get("userId"));
        // The body is compared as a string, so the field order and spacing must match exactly.
        assertEquals("{\"type\":3,\"qid\":112101,\"content\":\"解析与答案不符\"}", report.get("body").toString());
    }

    @Test
    public void ownNoteIsAddedEditedAndDeleted() {
        StubServer.User user = register();
        login(user);
        View page = openAnalysis(practise(112, 1121));
        TextView edit = page.findViewById(R.id.tv_edit);
        EditText note = page.findViewById(R.id.edit_my_note);
        // writeNote taps edit to open the editor, saves, and waits until the page fills the editor
        // again from the server.
        writeNote(edit, note, "注意高度表拨正时机");
        assertEquals("添加完成", ShadowToast.getTextOfLatestToast());
        assertEquals("编辑", edit.getText().toString());
        assertFalse(note.isEnabled());
        assertEquals("注意高度表拨正时机", note(user, 112101));

        // Saving over an existing note changes the same note on the server rather than adding a
        // second one.
        writeNote(edit, note, "过渡高度层以上用标准气压");
        assertEquals("过渡高度层以上用标准气压", note(user, 112101));

        // Deleting empties the editor, hides the delete button and leaves the server with no note
        // for the question.
        tap(page.findViewById(R.id.tv_edit_del));
        Screens.waitForServer();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", note.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_edit_del).getVisibility());
        assertEquals("", note(user, 112101));
        // After a delete, saving again adds a note anew.
        writeNote(edit, note, "注意高度表拨正时机"); // a new note again
        assertEquals("注意高度表拨正时机", note(user, 112101));
    }

    @Test
    public void anEmptyNoteOnlyEndsEditingAndAnEmptyReportIsRefused() {
        StubServer.User user = register();
        login(user);
        View page = openAnalysis(practise(112, 1121));
        TextView edit = page.findViewById(R.id.tv_edit);
        // Two taps with nothing typed: the first opens editing and the second ends it without a
        // server write.
        tap(edit);
        tap(edit);
        Screens.waitForServer();
        assertEquals("编辑", edit.getText().toString());
        assertFalse(page.findViewById(R.id.edit_my_note).isEnabled());
        assertEquals("", note(user, 112101));

        tap(page.findViewById(R.id.tv_tip));
        PopupWindow tip = popup();
        Screens.click(tip.getContentView().findViewById(R.id.tv_test_ok));
        Screens.waitForServer();
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        assertTrue(tip.isShowing());
        // No report at all may carry this user's id, because other tests' reports stay on the
        // shared server.
        assertTrue(TestServer.get().reports.stream().noneMatch(report -> report.get("userId").equals(user.id)));
    }

    @Test
    public void othersNotesShowInLookModeAndALikeCountsOnce() {
        StubServer.User other = register();
        // The other user's note goes straight to the server with an empty nid, which makes it a
        // new note on question 112102.
        TestServer.call(other.token, "notes/iou", "{\"qid\":112102,\"nid\":\"\",\"content\":\"是非题看清否定词\"}");
        login(register());
        Activity test = practise(112, 1121);
        ((ViewPager) test.findViewById(R.id.view_train)).setCurrentItem(1, false);
        Screens.click(test.findViewById(R.id.cb_more));
        // Look mode is a checkbox inside the popup that the more button opens.
        Screens.click(popup().getContentView().findViewById(R.id.cb_look));
        Screens.waitForServer();
        View page = page(test);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_other_note).getVisibility());
        View note = Screens.row(page.findViewById(R.id.rey_note), 0);
        assertEquals("是非题看清否定词", text(note, R.id.tv_note_content));
        assertEquals(other.name, text(note, R.id.tv_note_name));
        assertEquals("0", text(note, R.id.tv_add_good));

        // A like's answer flags the list shown: its rows show the liked icon and take no more likes, until reset.
        NoteAdapter notes = (NoteAdapter) ((RecyclerView) page.findViewById(R.id.rey_note)).getAdapter();
        // With the flag forced on, the row shows the liked icon and a like tap leaves the count at
        // 0.
        notes.setShowGoodIcon(true);
        Screens.click(Screens.row(page.findViewById(R.id.rey_note), 0).findViewById(R.id.al_add_good));
        Screens.waitForServer();
        assertEquals("0", text(Screens.row(page.findViewById(R.id.rey_note), 0), R.id.tv_add_good));
        // With the flag off again, the rebound row shows the gray icon and takes likes.
        notes.setShowGoodIcon(false);
        note = Screens.row(page.findViewById(R.id.rey_note), 0);
        assertEquals(R.mipmap.gray, shadowOf(note.findViewById(R.id.tv_good).getBackground()).getCreatedFromResId());

        Screens.click(note.findViewById(R.id.al_add_good));
        Screens.waitForServer();
        note = Screens.row(page.findViewById(R.id.rey_note), 0);
        assertEquals("1", text(note, R.id.tv_add_good));
        // A second like by the same user leaves the count at 1.
        Screens.click(note.findViewById(R.id.al_add_good));
        Screens.waitForServer();
        assertEquals("1", text(Screens.row(page.findViewById(R.id.rey_note), 0), R.id.tv_add_good));
    }

    @Test
    public void favouriteAndUnsureToggleOnTheServerAndInTheReviewTable() {
        StubServer.User user = register();
        login(user);
        CheckBox collect = practise(112, 1121).findViewById(R.id.cb_collect);
        Screens.click(collect);
        Screens.waitForServer();
        assertEquals("取消收藏", collect.getText().toString());
        // The server's favourite record is keyed by question id, and the local review table gains
        // a row as well.
        assertTrue(user.rec.get("KEY_FAVORITE").containsKey(112101L));
        assertEquals(1, ReviewDbUtil.getCollectedByQid(112101, 2).size());
        Screens.click(collect);
        Screens.waitForServer();
        assertEquals("收藏", collect.getText().toString());
        assertFalse(collect.isChecked());
        assertTrue(user.rec.get("KEY_FAVORITE").isEmpty());
        assertEquals(0, ReviewDbUtil.getCollectedByQid(112101, 2).size());

        // The unsure box is checked from another entry point: a chapter opened from the course's
        // practice list.
        Activity chapters = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), PracticeActivity.class).putExtra("catid", 112L));
        Screens.waitForServer();
        CheckBox unsure = openRow(chapters, chapters.findViewById(R.id.rcy_practice), 0).findViewById(R.id.cb_no_sure);
        Screens.click(unsure);
        Screens.waitForServer();
        assertEquals("取消不确定", unsure.getText().toString());
        assertEquals(1, user.rec.get("KEY_UNCER").size());
        // The unsure mark is looked up by chapter id, where the favourite was looked up by
        // question id.
        assertEquals(1, ReviewDbUtil.getUnsureByCatId(1121, 3).size());
        Screens.click(unsure);
        Screens.waitForServer();
        assertEquals("不确定", unsure.getText().toString());
        assertTrue(user.rec.get("KEY_UNCER").isEmpty());
        assertEquals(0, ReviewDbUtil.getUnsureByCatId(1121, 3).size());
    }

    @Test
    public void favouriteMarkIsReadBackPerPageAndOnReopening() {
        login(register());
        Activity test = practise(112, 1121);
        CheckBox collect = test.findViewById(R.id.cb_collect);
        Screens.click(collect);
        Screens.waitForServer();
        ViewPager pager = test.findViewById(R.id.view_train);
        // The second page's question is not a favourite, so the shared checkbox shows the plain
        // label there.
        pager.setCurrentItem(1, false);
        Screens.idle();
        assertEquals("收藏", collect.getText().toString());
        // Going back reads the first page's mark back from what was saved.
        pager.setCurrentItem(0, false);
        Screens.idle();
        assertEquals("取消收藏", collect.getText().toString());
        assertTrue(collect.isChecked());

        // A new practice activity on the same chapter shows the mark as well, so it is read from
        // stored data and not from the old screen.
        assertEquals("取消收藏", ((CheckBox) practise(112, 1121).findViewById(R.id.cb_collect)).getText().toString());
    }

    @Test
    public void removingAQuestionFromTheWrongListDropsItThereAndOnTheServer() {
        StubServer.User user = register();
        login(user);
        Activity practice = practise(112, 1121);
        // One answer on each of the first two pages; both end up in the server's wrong record,
        // which then holds two questions.
        answer(practice, 0);
        ((ViewPager) practice.findViewById(R.id.view_train)).setCurrentItem(1, false);
        answer(practice, 1);
        assertEquals(2, user.rec.get("KEY_WRONG").size());

        // Review mode on the same course lists chapters that have wrong questions, and row 0 opens
        // them.
        Activity train = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), TrainActivity.class)
                .putExtra("tag", "复习错题").putExtra("catid", 112L));
        Screens.waitForServer();
        Activity wrong = openRow(train, train.findViewById(R.id.rec_train), 0);
        ViewPager pager = wrong.findViewById(R.id.view_train);
        assertEquals(2, pager.getAdapter().getCount());
        // Removing the shown question drops its page, its server record and its local row, and
        // leaves only 112102.
        Screens.click(wrong.findViewById(R.id.cb_del));
        Screens.waitForServer();
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(Collections.singleton(112102L), user.rec.get("KEY_WRONG").keySet());
        assertEquals(0, ReviewDbUtil.getWrongByQid(112101, 1).size());

        // Removing the last wrong question leaves nothing to show, so the screen finishes.
        Screens.click(wrong.findViewById(R.id.cb_del));
        Screens.waitForServer();
        assertTrue(wrong.isFinishing());
        assertTrue(user.rec.get("KEY_WRONG").isEmpty());
    }

    // helpers

    /** Taps an option of the shown question. */
    private static void answer(Activity test, int option) {
        // The option is a row of the shown page's answer list, and the answer reaches the server
        // before the helper returns.
        Screens.click(Screens.row(page(test).findViewById(R.id.rey_test), option));
        Screens.waitForServer();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Writes the note and saves it; the page then fills the editor again from the server. */
    private static void writeNote(TextView edit, EditText note, String text) {
        // The first tap turns the label into the save label and enables the editor.
        tap(edit);
        assertEquals("完成", edit.getText().toString());
        assertTrue(note.isEnabled());
        note.setText(text);
        // A one-element array, because the anonymous watcher cannot change a local variable.
        int[] fills = {0};
        // The watcher is added after setText, so it counts only the page's own refill after saving
        // and not the text typed here.
        note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                fills[0]++;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tap(edit);
        // Waits for the refill, up to settle's limit.
        settle(() -> fills[0] > 0);
        // The refilled text must equal what was typed, which shows the server kept it.
        assertEquals(text, note.getText().toString());
    }

    /** The user's own note of a question as the server keeps it, "" when there is none. */
    private static String note(StubServer.User user, long qid) {
        // isother is 0, so the server returns the user's own note.
        String json = TestServer.call(user.token, "notes/select", "{\"qid\":" + qid + ",\"isother\":0}");
        // (?s) lets the wildcards cross line breaks. The first branch captures the content inside
        // the "notes" object up to that object's first closing brace. When that fails, the second
        // branch matches the whole text, and the empty group gives "". Example:
        // {"notes":{"nid":"a","content":"x"}} gives "x".
        return json.replaceAll("(?s).*?\"notes\":\\{[^}]*\"content\":\"([^\"]*)\".*|.*", "$1");
    }

    /** Turns on the analysis, which shows the answer, the tools and the notes under the question. */
    private static View openAnalysis(Activity test) {
        Screens.click(test.findViewById(R.id.cb_parse));
        Screens.waitForServer();
        View page = page(test);
        // The bottom area becoming visible is the sign that the analysis opened.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bom).getVisibility());
        return page;
    }

    /** Opens a chapter of a course in 章节练习 the way the home screen does; its questions are downloaded first. */
    private static Activity practise(long course, long chapter) {
        Activity train = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), TrainActivity.class)
                .putExtra("tag", "章节练习").putExtra("catid", course));
        Screens.waitForServer();
        // The row index is the chapter's last digit minus one, so 1121 gives row 0 and 2122 gives
        // row 1; this holds only for chapters 1 to 9.
        return openRow(train, train.findViewById(R.id.rec_train), (int) (chapter % 10) - 1);
    }

    private static Activity openRow(Activity list, RecyclerView rows, int index) {
        Screens.click(Screens.row(rows, index));
        // The click starts the activity after server calls, so the test waits until the list has
        // recorded an intent.
        settle(() -> shadowOf(list).peekNextStartedActivity() != null);
        return Screens.next(list);
    }

    /** Lets the server calls and the download task finish until the condition holds. */
    private static void settle(java.util.function.BooleanSupplier done) {
        // At most 200 rounds, each up to 250 polls of 20 ms; if the condition never holds it
        // returns quietly and the next assertion fails instead.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Screens.waitForServer();
        }
    }

    /** The view of the page the question pager shows. */
    private static View page(Activity test) {
        ViewPager pager = test.findViewById(R.id.view_train);
        PagerAdapter adapter = pager.getAdapter();
        // Pages come from either adapter type; any other adapter throws ClassCastException at this
        // cast.
        return (adapter instanceof FragmentAdapter ? ((FragmentAdapter) adapter).getItem(pager.getCurrentItem())
                : ((FragmentStatePagerAdapter) adapter).getItem(pager.getCurrentItem())).getView();
    }

    private static PopupWindow popup() {
        // The newest popup the application shadow knows of; it must already be showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** A tap a while after the last one: the question page drops a tap that follows another within half a second. */
    private static void tap(View view) {
        // One second of main-looper time passes first, more than the guard's half second.
        later(1);
        Screens.click(view);
    }

    private static void later(int seconds) {
        // Moves the main looper's clock forward and runs every task that falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; only the action and position matter to
        // the board.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** The strokes the board draws. */
    private static int strokes(View palette) {
        // A fresh 100 by 100 canvas each time, so the count covers only the paths drawn in this
        // one frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        palette.draw(canvas);
        // The shadow canvas records each drawPath call, and this is how many it saw.
        return shadowOf(canvas).getPathPaintHistoryCount();
    }

    /** A new user with a password, registered as the app registers. */
    private static StubServer.User register() {
        // "86137" plus eight padded digits: the clock modulo 10^8 plus the serial. For example, 42
        // plus serial 1 gives 8613700000043; a sum of 10^8 or more yields nine digits.
        String phone = "86137" + String.format("%08d", System.nanoTime() % 100000000L + ++serial);
        TestServer.register(phone, "secret");
        // A server login follows the registration, and the user is then read from the server's
        // user map by phone.
        TestServer.call(null, "login", "{\"telephone\":\"" + phone + "\",\"passWord\":\"secret\"}");
        return TestServer.get().users.get(phone);
    }

    /** A month of the course, ordered and paid. */
    private static void buy(StubServer.User user, long course) {
        // setmid is the course times ten plus one, so course 212 orders "2121"; setmno is "1".
        TestServer.call(user.token, "order/init", "{\"orderItems\":[{\"setmid\":\"" + (course * 10 + 1) + "\",\"setmno\":\"1\"}]}");
        // Pays whichever order the server recorded last, so no other order may come between these
        // two calls.
        TestServer.call(null, "pay/notify", "{\"orderid\":" + TestServer.get().orders.get(TestServer.get().orders.size() - 1).id + "}");
    }

    private static void login(StubServer.User user) {
        // The first two characters are dropped, and the login screen's default dial code stands in
        // for them.
        Screens.logIn(user.phone.substring(2), "secret");
        assertTrue(ShadowToast.showedToast("登录成功"));
    }


}
