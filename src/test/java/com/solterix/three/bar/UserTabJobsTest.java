/*
 * Robolectric tests for the screens reached from the user tab, driven through their real views
 * against the stub server from TestServer. A test usually logs in a seed user, opens a screen,
 * types and clicks, waits with Screens.waitForServer for the request to finish, and then checks
 * both the screen (toasts, labels, finishing) and the server's records (users, codes, reports).
 * SMS codes are never typed by hand: they are read from the server's codes map under the key phone
 * + "|" + SMS type. Seed phones carry the 86 dial code while the screens take the number without
 * it.
 */
package com.solterix.three.bar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.obribex.uimode.widget.MaskImageView;
import com.solterix.three.bar.adapter.ShareRecodeAdapter;
import com.solterix.three.bar.bean.ShareRecodeBean;
import com.solterix.three.bar.ui.classify.ClassifyActivity;
import com.solterix.three.bar.ui.comfirm.ConfirmActivity;
import com.solterix.three.bar.fragment.user.UserFragment;
import com.solterix.three.bar.ui.home.ShareInitActivity;
import com.solterix.three.bar.ui.home.home.HomeActivity;
import com.solterix.three.bar.ui.login.LoginActivity;
import com.solterix.three.bar.ui.person.CustomerActivity;
import com.solterix.three.bar.ui.person.PersonActivity;
import com.solterix.three.bar.ui.person.SettingActivity;
import com.solterix.three.bar.ui.person.code.CodeDownActivity;
import com.solterix.three.bar.ui.person.feedback.FeedBackActivity;
import com.solterix.three.bar.ui.person.opinion.OpinionActivity;
import com.solterix.three.bar.ui.person.phone.ChangePhoneActivity;
import com.solterix.three.bar.ui.person.phone.CheckPhoneActivity;
import com.solterix.three.bar.ui.person.share.ShareRecodeActivity;
import com.solterix.three.bar.ui.person.testnews.SettingTimeActivity;
import com.solterix.three.bar.ui.person.testnews.TestNewsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.time.Duration;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;


import stubserver.StubServer;
import unnamed.AppGlobals;
import unnamed.NightModeUtils;
import unnamed.PreferenceUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user tab: J49 to J59 (profile, phone, password, logout, settings, feedback, reminders, shares, QR, night mode). */
@RunWith(RobolectricTestRunner.class)
public class UserTabJobsTest {
    // Seed users of this issue: profile and the rest, phone change, password change.
    private static final String PROFILE = "8613900000049", MOVER = "8613900000050", RESETTER = "8613900000051";

    /**
     * Starts the stub server, or points the property at it again, before any screen in this class
     * builds its client.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void loggedOutEveryRowOpensLogin() {
        ActivityController<HomeActivity> home = userTab();
        // Every row of the user tab that needs an account; each must show the same please-log-in
        // toast and start LoginActivity.
        int[] rows = {R.id.rl_buy, R.id.ll_money, R.id.ll_order, R.id.rl_ke, R.id.rl_header, R.id.rl_test_news, R.id.rl_test_code,
                R.id.rl_test_share, R.id.rl_feed_new, R.id.rl_run, R.id.rl_opinion, R.id.ll_share, R.id.rl_setting};
        for (int row : rows) {
            Screens.click(home.get().findViewById(row));
            assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity consumes the recorded start, so each pass checks the start
            // caused by its own click.
            assertEquals(LoginActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        }
        // Logged out, the night-mode row still shows the day-mode label.
        assertEquals("日间模式", text(home.get(), R.id.tv_run_night));
    }

    @Test
    public void profileEditsReachTheServerAndShowOnTheUserTab() throws Exception {
        login(PROFILE, "490049");
        ActivityController<HomeActivity> home = userTab();
        Screens.click(home.get().findViewById(R.id.rl_header));
        Activity person = Screens.next(home.get());
        // The area label starts from the seed user's city, which shows the profile screen loaded
        // the server's record.
        assertEquals("成都", text(person, R.id.tv_person_area));

        Screens.click(person.findViewById(R.id.rl_person_name));
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edit_change_name)).setText("新昵称");
        Screens.click(name.findViewById(R.id.tv_change_name));
        Screens.waitForServer();
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());

        Screens.click(person.findViewById(R.id.rl_person_area));
        Screens.waitForServer();
        AlertDialog cities = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item is found by its text rather than a fixed index, so a change in the order of the
        // city list does not move the click.
        shadowOf(cities).clickOnItem(Arrays.asList(shadowOf(cities).getItems()).indexOf("广汉"));
        Screens.waitForServer();
        assertEquals("广汉", text(person, R.id.tv_person_area));

        Screens.click(person.findViewById(R.id.rl_person_school));
        Screens.waitForServer();
        // Position 1 of the school popup list is clicked and must give the school checked below.
        Screens.click(Screens.row((RecyclerView) popup().findViewById(R.id.rec_sel_school), 1));
        Screens.waitForServer();
        assertEquals("南京航空航天大学", text(person, R.id.tv_person_school));

        // The head image: camera, crop, upload.
        Screens.click(person.findViewById(R.id.rl_person_header));
        Screens.click(popup().findViewById(R.id.tv_camera));
        // The camera option starts the image picker for a result; the picker in turn starts its
        // own capture activity, which is answered with a 300 by 200 bitmap in the data extra.
        ShadowActivity.IntentForResult pick = shadowOf(person).getNextStartedActivityForResult();
        Activity picker = Screens.launch(pick.intent);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)));
        Intent picked = shadowOf(picker).getResultIntent();
        // The picker's own result code and intent are passed back to the profile screen, which
        // then uploads the image.
        shadowOf(person).receiveResult(pick.intent, shadowOf(picker).getResultCode(), picked);
        Screens.waitForServer();
        assertEquals("头像设置成功", ShadowToast.getTextOfLatestToast());

        StubServer.User me = TestServer.get().users.get(PROFILE);
        assertEquals(Arrays.asList("新昵称", "广汉", "南京航空航天大学"), Arrays.asList(me.name, me.city, me.school));
        // The upload is checked byte for byte: the file the picker produced must equal what the
        // server serves at the user's head URL.
        File image = new File(((List<ImageItem>) picked.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS)).get(0).path);
        try (InputStream stored = new URL(me.head).openStream()) {
            assertArrayEquals(Files.readAllBytes(image.toPath()), stored.readAllBytes());
        }

        person.finish();
        // Pausing and resuming home makes the user tab refresh, so the new nickname must show
        // there and the local image path must be kept in the headImage preference.
        home.pause().resume();
        assertEquals("新昵称", text(home.get(), R.id.tv_head_name));
        assertEquals(image.getPath(), PreferenceUtils.readString(person, "headImage"));
    }

    @Test
    public void changingThePhoneMovesTheAccountAndAsksForLogin() {
        login(MOVER, "500050");
        Activity person = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class));
        Screens.click(person.findViewById(R.id.rl_person_phone));
        Activity check = Screens.next(person);
        Screens.click(check.findViewById(R.id.tv_check_code));
        Screens.waitForServer();
        // The first code is sent for the old phone under the MODIFYINFO type, so it is read from
        // the codes map with that key.
        type(check, R.id.edit_check_code, codes().get(MOVER + "|MODIFYINFO"));
        Screens.click(check.findViewById(R.id.tv_check_next));
        Screens.waitForServer();
        // peek keeps the for-result intent recorded, so Screens.next can still open the change
        // screen and the intent is kept for returning the result later.
        ShadowActivity.IntentForResult toChange = shadowOf(check).peekNextStartedActivityForResult();
        Activity change = Screens.next(check);

        type(change, R.id.edit_change_phone, "13900000150");
        Screens.click(change.findViewById(R.id.tv_change_code));
        Screens.waitForServer();
        // The new number is typed without its dial code, but the server stores its code under the
        // number with 86 in front.
        type(change, R.id.edit_change_code, codes().get("8613900000150|MODIFYINFO"));
        Screens.click(change.findViewById(R.id.tv_change_suc));
        Screens.waitForServer();

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AppGlobals.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        assertTrue(change.isFinishing());
        // The account is moved, not copied: nothing remains under the old phone and the seed name
        // is now found under the new one.
        assertNull(TestServer.get().users.get(MOVER));
        assertEquals("换号学员", TestServer.get().users.get("8613900000150").name);
        // Handing the result back to the check screen with code 111 must make it finish as well.
        shadowOf(check).receiveResult(toChange.intent, 111, null);
        assertTrue(check.isFinishing());
    }

    @Test
    public void changingThePasswordSendsItForTheFilledInPhone() {
        login(RESETTER, "510051");
        Activity person = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class));
        Screens.click(person.findViewById(R.id.rl_person_word));
        Activity confirm = Screens.next(person);
        assertEquals("修改密码", text(confirm, R.id.tv_title));
        // The confirm screen is prefilled with the logged-in phone and the field is disabled, so
        // the new password can only be set for that number.
        assertEquals(RESETTER, text(confirm, R.id.edit_suc_phone));
        assertFalse(confirm.findViewById(R.id.edit_suc_phone).isEnabled());

        Screens.click(confirm.findViewById(R.id.tv_code));
        Screens.waitForServer();
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        // Password codes are sent under the FINDPASSWORD type, not MODIFYINFO.
        type(confirm, R.id.edit_code, codes().get(RESETTER + "|FINDPASSWORD"));
        type(confirm, R.id.edit_suc_word, "777777");
        type(confirm, R.id.edit_con_word, "777777");
        Screens.click(confirm.findViewById(R.id.tv_suc));
        Screens.waitForServer();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        // The server stores the new password in its pw field, so the test reads it there instead
        // of logging in again.
        assertEquals("777777", TestServer.get().users.get(RESETTER).pw);
    }

    @Test
    public void smsCodesAreCheckedBeforeAndByTheServer() {
        login(PROFILE, "490049");
        Activity check = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), CheckPhoneActivity.class));
        // Checks run in order: without a requested code the screen asks for one, then an empty
        // field asks for input, and only then does the server judge the code.
        Screens.click(check.findViewById(R.id.tv_check_next));
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        Screens.click(check.findViewById(R.id.tv_check_code));
        Screens.waitForServer();
        Screens.click(check.findViewById(R.id.tv_check_next));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Appending a digit turns the six-digit code into seven digits, so it can never match the
        // one sent.
        type(check, R.id.edit_check_code, codes().get(PROFILE + "|MODIFYINFO") + "0");
        Screens.click(check.findViewById(R.id.tv_check_next));
        Screens.waitForServer();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A rejected code must not start the change screen.
        assertNull(shadowOf(check).getNextStartedActivity());

        Activity change = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), ChangePhoneActivity.class));
        type(change, R.id.edit_change_phone, "13900000250");
        Screens.click(change.findViewById(R.id.tv_change_code));
        Screens.waitForServer();
        // The code was requested for one number and the field now holds another; the screen
        // rejects this itself, with no server round trip before the toast.
        type(change, R.id.edit_change_phone, "13900000251");
        type(change, R.id.edit_change_code, codes().get("8613900000250|MODIFYINFO"));
        Screens.click(change.findViewById(R.id.tv_change_suc));
        assertEquals("两次输入的手机号不一致", ShadowToast.getTextOfLatestToast());

        ConfirmActivity.start(check, "修改密码", PROFILE);
        Activity confirm = Screens.next(check);
        Screens.click(confirm.findViewById(R.id.tv_code));
        Screens.waitForServer();
        // A code of the wrong shape is rejected on the screen and the confirm screen stays open.
        type(confirm, R.id.edit_code, "x");
        Screens.click(confirm.findViewById(R.id.tv_suc));
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void logoutAfterConfirmClearsTheUser() {
        login(PROFILE, "490049");
        Activity person = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class));
        Screens.click(person.findViewById(R.id.tv_person_out));
        // Logout only happens after the confirm dialog's OK button.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.center_ok));
        Screens.waitForServer();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(person.isFinishing());
        assertFalse(AppGlobals.isLoggedIn());
        // Logout clears the token both in the stored preference and in the server's record for the
        // user.
        assertEquals("", PreferenceUtils.readString(person, "token"));
        assertNull(TestServer.get().users.get(PROFILE).token);
    }

    @Test
    public void settingsShowAndClearTheCacheAndOpenAboutAndCustomer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both cache folders count, nested files too: 1 MB + 0.5 MB.
        new File(app.getCacheDir(), "img").mkdirs();
        // setLength gives each file its size without writing data; "img/a" lies one folder down,
        // so the size count must go into subfolders.
        try (RandomAccessFile a = new RandomAccessFile(new File(app.getCacheDir(), "img/a"), "rw");
             RandomAccessFile b = new RandomAccessFile(new File(app.getExternalCacheDir(), "b"), "rw")) {
            a.setLength(1024 * 1024);
            b.setLength(512 * 1024);
        }
        Activity settings = Screens.launch(new Intent(app, SettingActivity.class));
        // 1024 * 1024 + 512 * 1024 = 1572864 bytes, which is 1.5 times 1048576 and is shown with
        // two decimals as 1.50MB.
        assertEquals("1.50MB", text(settings, R.id.tv_clear_size));

        Screens.click(settings.findViewById(R.id.al_clear));
        Dialog clear = ShadowDialog.getLatestDialog();
        assertEquals("可清理文件共1.50MB,是否清理？", text(clear.findViewById(R.id.tv_content)));
        Screens.click(clear.findViewById(R.id.center_ok));
        // After clearing, the size reads 0.00KB and the nested img folder itself is removed, not
        // only emptied.
        assertEquals("0.00KB", text(settings, R.id.tv_clear_size));
        assertFalse(new File(app.getCacheDir(), "img").exists());

        Screens.click(settings.findViewById(R.id.al_about));
        assertEquals("ExampleApp 1.0", text(Screens.next(settings), R.id.tv_about));
        Screens.click(settings.findViewById(R.id.rl_customer_wx));
        Activity customer = Screens.next(settings);
        assertEquals(CustomerActivity.class, customer.getClass());
        assertEquals("请添加客服微信号exampleapp", text(customer, R.id.tv_name));
    }

    @Test
    public void newQuestionReportCarriesThePickedCourse() {
        login(PROFILE, "490049");
        Activity feedback = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
        Screens.click(feedback.findViewById(R.id.tv_feedback_ok));
        // Sending before a subject is picked only shows a toast and leaves the report list alone.
        assertEquals("请选择科目", ShadowToast.getTextOfLatestToast());

        Screens.click(feedback.findViewById(R.id.rl_select_class));
        pickFirstCourse(feedback, "反馈");
        assertEquals("航空气象", text(feedback, R.id.tv_feedback_class));
        type(feedback, R.id.edit_feedback, "缺少仪表题");
        Screens.click(feedback.findViewById(R.id.tv_feedback_ok));
        Screens.waitForServer();
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        Map<String, Object> report = lastReport();
        assertEquals("fbnq/iou", report.get("route"));
        // The report holds the route and the JSON body exactly as sent, with the picked course's
        // id in catid.
        assertEquals("{\"catid\":111,\"content\":\"缺少仪表题\"}", report.get("body").toString());
    }

    @Test
    public void opinionSendsTextAndContactOfThePickedType() {
        login(PROFILE, "490049");
        Activity opinion = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), OpinionActivity.class));
        Screens.click(opinion.findViewById(R.id.tv_option_lx));
        Screens.click(popup().findViewById(R.id.tv_lx_qq));
        assertEquals("QQ", text(opinion, R.id.tv_option_lx));
        // Picking a contact type from the popup changes both the label and the hint of the contact
        // field.
        assertEquals("请输入QQ", ((EditText) opinion.findViewById(R.id.edit_opinion_lx)).getHint().toString());

        type(opinion, R.id.edit_opinion, "希望增加夜间练习");
        type(opinion, R.id.edit_opinion_lx, "123456789");
        Screens.click(opinion.findViewById(R.id.tv_option_ok));
        Screens.waitForServer();
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(opinion.isFinishing());
        Map<String, Object> report = lastReport();
        assertEquals("feedback/iou", report.get("route"));
        // Opinions go to their own route and carry the contact text beside the content.
        assertEquals("{\"content\":\"希望增加夜间练习\",\"contact\":\"123456789\"}", report.get("body").toString());
    }

    @Test
    public void examRemindersAreAddedChangedAndDeleted() {
        login(PROFILE, "490049");
        // testList is a static field of TestNewsActivity, so it is emptied first to keep rows from
        // earlier tests out of the count.
        TestNewsActivity.testList.clear();
        ActivityController<TestNewsActivity> news = Robolectric.buildActivity(TestNewsActivity.class).setup();
        Screens.waitForServer();
        RecyclerView list = news.get().findViewById(R.id.rec_classify);
        assertEquals(0, list.getAdapter().getItemCount());

        Screens.click(news.get().findViewById(R.id.tv_test_add));
        Activity set = Screens.next(news.get());
        assertEquals("设置考试提醒", text(set, R.id.tv_title));
        Screens.click(set.findViewById(R.id.arl_select_course));
        pickFirstCourse(set, "设置");
        assertEquals("航空气象", text(set, R.id.tv_test_course));
        // The month argument is zero-based as in Calendar, so month 2 shows as 03 in the label
        // below.
        pickDate(set, 2030, 2, 7);
        assertEquals("2030-03-07", text(set, R.id.tv_test_set_time));
        pickPlace(set, 1);
        Screens.click(set.findViewById(R.id.tv_test_set_ok));
        Screens.waitForServer();
        assertEquals("设置考试提醒成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());

        List<Map<String, Object>> reminds = TestServer.get().users.get(PROFILE).reminds;
        // The server is expected to store the exam time as the local midnight of the picked day,
        // in milliseconds, which this calendar gives.
        long midnight = new GregorianCalendar(2030, 2, 7).getTimeInMillis();
        // Picking row 1 of the place list must store placeId 2, and the values come back from the
        // JSON as longs.
        assertEquals(Arrays.asList(111L, 2L, midnight), Arrays.asList(reminds.get(0).get("catid"), reminds.get(0).get("placeId"), reminds.get(0).get("endtime")));
        // Pausing and resuming reloads the list from the server, so the new row must show up in
        // the adapter.
        news.pause().resume();
        Screens.waitForServer();
        View item = Screens.row(list, 0);
        assertEquals("考试时间：2030-03-07", text(item.findViewById(R.id.tv_test_item_time)));
        assertEquals("考试地点：北京首都机场考点", text(item.findViewById(R.id.tv_test_item_address)));

        // Change the place only: the date goes back unchanged.
        Screens.click(item.findViewById(R.id.tv_change_test));
        Activity edit = Screens.next(news.get());
        assertEquals("修改考试提醒", text(edit, R.id.tv_title));
        assertEquals("2030-03-07", text(edit, R.id.tv_test_set_time));
        pickPlace(edit, 0);
        Screens.click(edit.findViewById(R.id.tv_test_set_ok));
        Screens.waitForServer();
        assertEquals("修改考试提醒成功", ShadowToast.getTextOfLatestToast());
        // Still one reminder: an edit replaces the existing record instead of adding a second one.
        assertEquals(1, reminds.size());
        assertEquals(Arrays.asList("广汉考点", midnight), Arrays.asList(reminds.get(0).get("placeName"), reminds.get(0).get("endtime")));

        news.pause().resume();
        Screens.waitForServer();
        Screens.click(Screens.row(list, 0).findViewById(R.id.tv_del_test));
        // Deleting needs the confirm dialog; afterwards both the server list and the screen's
        // adapter must be empty.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.center_ok));
        Screens.waitForServer();
        assertTrue(reminds.isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void reminderNeedsCourseDateAndPlaceInThatOrder() {
        login(PROFILE, "490049");
        Activity set = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), SettingTimeActivity.class));
        // Each missing field is reported one at a time: course first, then date, then place, and
        // the screen stays open.
        Screens.click(set.findViewById(R.id.tv_test_set_ok));
        assertEquals("请设置考试科目", ShadowToast.getTextOfLatestToast());
        Screens.click(set.findViewById(R.id.arl_select_course));
        pickFirstCourse(set, "设置");
        Screens.click(set.findViewById(R.id.tv_test_set_ok));
        assertEquals("请设置考试时间", ShadowToast.getTextOfLatestToast());
        // Month 10 is zero-based, so it shows as 11.
        pickDate(set, 2031, 10, 23);
        assertEquals("2031-11-23", text(set, R.id.tv_test_set_time));
        Screens.click(set.findViewById(R.id.tv_test_set_ok));
        assertEquals("请设置考试地点", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
    }

    @Test
    public void aClosedReminderScreenNoLongerHearsCourseChoices() {
        ActivityController<SettingTimeActivity> set = Robolectric.buildActivity(SettingTimeActivity.class).setup();
        // Leaving through the back button and then running the lifecycle down to destroy must
        // unregister the screen from the default EventBus.
        Screens.click(set.get().findViewById(R.id.rl_left));
        set.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(set.get()));
    }

    @Test
    public void sharesShowCountsByChannelAndInvitedUsers() {
        login(PROFILE, "490049");
        StubServer.User me = TestServer.get().users.get(PROFILE);
        // Making the RESETTER user invited by PROFILE gives the share record list one invited row
        // to show.
        TestServer.get().users.get(RESETTER).inviter = me;
        // Shares to QQ, WeChat and Moments are reported as the page is handed on.
        Activity share = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), ShareInitActivity.class)
                .putExtra("url", TestServer.get().url() + "/files/download.html?code=" + me.sharecode));
        for (int channel : new int[]{R.id.tv_share_qq, R.id.tv_share_wx, R.id.tv_share_wx_fr}) {
            Screens.click(share.findViewById(channel));
            Screens.waitForServer();
        }
        Activity shares = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), ShareRecodeActivity.class));
        Screens.waitForServer();
        // Of the three share clicks, the first counts as one and the two that follow both count
        // under the second channel, leaving 0 for other.
        assertEquals(Arrays.asList("1次", "2次", "0次"), Arrays.asList(text(shares, R.id.tv_share_qq_count),
                text(shares, R.id.tv_share_wx_count), text(shares, R.id.tv_share_other_count)));
        View invited = Screens.row((RecyclerView) shares.findViewById(R.id.rec_share_list), 0);
        assertEquals("改密学员", text(invited.findViewById(R.id.tv_share_recode_name)));
        // The invited user is shown by seed name, with the activated state label.
        assertEquals("已激活", text(invited.findViewById(R.id.tvSate)));

        // The row reused for a record without its invited user names no one.
        RecyclerView list = shares.findViewById(R.id.rec_share_list);
        ((ShareRecodeAdapter) list.getAdapter()).convert((BaseViewHolder) list.getChildViewHolder(invited),
                new Gson().fromJson("{\"ispayment\":1}", ShareRecodeBean.DataBean.SaNotPaysBean.class));
        assertEquals(Arrays.asList("", "已奖励"), Arrays.asList(text(invited.findViewById(R.id.tv_share_recode_name)),
                text(invited.findViewById(R.id.tvSate))));
    }

    @Test
    public void qrCodeRowOpensTheConfiguredImage() {
        login(PROFILE, "490049");
        ActivityController<HomeActivity> home = userTab();
        Screens.click(home.get().findViewById(R.id.rl_test_code));
        Screens.waitForServer();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(CodeDownActivity.class.getName(), intent.getComponent().getClassName());
        // The row passes the image URL as the code extra, built from the server address, and the
        // opened screen uses it with its own title.
        assertEquals(TestServer.get().url() + "/files/share-qrcode.png", intent.getStringExtra("code"));
        assertEquals("软件分享", text(Screens.launch(intent), R.id.tv_title));
    }

    @Test
    public void nightModeRowSwitchesTheModeAndItsLabel() {
        login(PROFILE, "490049");
        ActivityController<HomeActivity> home = userTab();
        HomeActivity day = home.get();
        Screens.click(day.findViewById(R.id.rl_run));
        assertTrue(NightModeUtils.isNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The open screen is recreated in the night configuration: light text on the dark colours.
        HomeActivity night = home.get();
        assertNotSame(day, night);
        assertEquals(1, night.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserFragment).count());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals("夜间模式", text(night, R.id.tv_run_night));
        assertTrue(night.findViewById(R.id.tv_run_night).isShown());
        // At night the color_white resource resolves to a dark colour, and the label text must be
        // light, with a red channel above 0xC0.
        assertEquals(0xFF1E1E1E, night.getResources().getColor(R.color.color_white));
        assertTrue(Color.red(((TextView) night.findViewById(R.id.tv_run_night)).getCurrentTextColor()) > 0xC0);
        // Screens inflate through the ui-mode factory (images mask themselves at night).
        assertTrue(night.findViewById(R.id.iv_header) instanceof MaskImageView);

        // A second tap within half a second is ignored as a double click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.click(night.findViewById(R.id.rl_run));
        assertEquals("日间模式", text(home.get(), R.id.tv_run_night));
        assertFalse(NightModeUtils.isNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // After switching back, color_white resolves to opaque white again.
        assertEquals(0xFFFFFFFF, home.get().getResources().getColor(R.color.color_white));
    }

    // ---- helpers ----

    /** Logs in through LoginActivity as a user does (the seed phones carry the dial code 86). */
    private static void login(String phone, String password) {
        // substring(2) removes the 86 dial code, so "8613900000049" is entered as "13900000049".
        Screens.logIn(phone.substring(2), password);
        assertTrue(AppGlobals.isLoggedIn());
    }

    /** Home with its user tab shown; the controller drives returns to it. */
    private static ActivityController<HomeActivity> userTab() {
        // setup runs the full lifecycle; the wait lets the home screen's first requests finish
        // before the user tab is chosen.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Screens.waitForServer();
        Screens.click(home.get().findViewById(R.id.rb_user));
        return home;
    }

    /** Picks the first subject (seed cid 111, 航空气象) in ClassifyActivity, opened with the tag. */
    private static void pickFirstCourse(Activity from, String tag) {
        // The course list is a separate activity, and the tag in its intent tells it which screen
        // is asking.
        Activity classify = Screens.next(from);
        assertEquals(ClassifyActivity.class, classify.getClass());
        assertEquals(tag, classify.getIntent().getStringExtra("intentTag"));
        Screens.waitForServer();
        // Row 1 is the first subject; choosing it must close the list and hand the choice back to
        // the opener.
        Screens.click(Screens.row((RecyclerView) classify.findViewById(R.id.rec_course), 1));
        assertTrue(classify.isFinishing());
    }

    private static void pickDate(Activity set, int year, int month, int day) {
        Screens.click(set.findViewById(R.id.arl_select_time));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate only moves the picker; the positive button delivers the date to the screen.
        picker.updateDate(year, month, day);
        Screens.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void pickPlace(Activity set, int position) {
        Screens.click(set.findViewById(R.id.arl_select_address));
        Screens.waitForServer();
        // The place popup reuses the rec_sel_school list id, so the same lookup serves both
        // schools and places.
        Screens.click(Screens.row((RecyclerView) popup().findViewById(R.id.rec_sel_school), position));
    }

    private static View popup() {
        // Reads the newest popup window shown in the application, which is the one the last click
        // opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }


    private static Map<String, String> codes() {
        // Keyed by phone with dial code, a "|" and the SMS type, for example
        // "8613900000050|MODIFYINFO".
        return TestServer.get().codes;
    }

    private static Map<String, Object> lastReport() {
        List<Map<String, Object>> reports = TestServer.get().reports;
        // The last report is the newest; an empty list makes get(-1) throw and fail the test.
        return reports.get(reports.size() - 1);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        // The cast fails the test if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
