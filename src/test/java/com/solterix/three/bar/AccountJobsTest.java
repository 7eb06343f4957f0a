/*
 * Drives the account screens through their views against one stub server shared by every test in
 * the class. Each test checks toasts, finished activities, saved preferences and the users and
 * codes the server stored. Screens moves the app forward: launch, click, next, and waitForServer
 * for answers. server() exposes the stub's maps, keyed by dial code plus phone, and by
 * "phone|TYPE" for sent codes. The demo user is expected on the server already. Tests that
 * register use their own phones, so shared state never collides.
 */
package com.solterix.three.bar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.solterix.three.bar.ui.comfirm.ConfirmActivity;
import com.solterix.three.bar.ui.forget.ForgetActivity;
import com.solterix.three.bar.ui.home.home.HomeActivity;
import com.solterix.three.bar.ui.login.LoginActivity;
import com.solterix.three.bar.ui.regist.RegisterActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;
import unnamed.AppGlobals;
import unnamed.LoginSuccessEvent;
import unnamed.PreferenceUtils;
import unnamed.ShareAuthHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J6 password login, J7 QQ / WeChat login and phone binding, J8 SMS-code login, J9 register, J10 forgot password,
 * J11 agreement pages, J12 dial codes, J13 forced re-login; then the rules beneath them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Digits without dial code; the server keys this user as "86" + DEMO.
     */
    private static final String DEMO = "13800138000";

    @BeforeClass
    public static void startServer() {
        // Called first so the server is running before any screen makes a call.
        TestServer.get();
    }

    @After
    public void noSignIn() {
        // With no openid the next third-party sign-in fails to authorise. The binding test relies
        // on that for its first tap, so no openid may carry over from another test.
        ShareAuthHelper.setOpenIdForTest(null);
    }

    /**
     * Counts LoginSuccessEvent posts while registered on the default EventBus.
     */
    public static class Events {
        int logins;

        @Subscribe
        public void onLogin(LoginSuccessEvent event) {
            logins++;
        }
    }

    @Test
    public void passwordLoginSavesTheUserAndCloses() throws Exception {
        Events events = new Events();
        // Registered only around this login, so exactly one event is expected from it.
        EventBus.getDefault().register(events);
        Activity login = Screens.logIn(DEMO, "123456");
        EventBus.getDefault().unregister(events);

        assertTrue(ShadowToast.showedToast("登录成功"));
        assertTrue(login.isFinishing());
        assertEquals(1, events.logins);
        // Users are stored under dial code plus phone.
        StubServer.User user = server().users.get("86" + DEMO);
        assertEquals(user.token, pref("token"));
        assertEquals("飞行学员小林", pref("userName"));
        assertEquals("成都", pref("userCity"));
        // The user record is also cached as a file under FileStore, named by
        // "userInfo".hashCode(). Only its content is checked: it must hold the token.
        String saved = new String(Files.readAllBytes(new File(app().getCacheDir(), "FileStore/" + "userInfo".hashCode()).toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.contains(user.token));
    }

    @Test
    public void thirdPartyLoginBindsAPhoneOnceThenLogsIn() {
        Activity login = open(LoginActivity.class);
        // No openid is set yet, so authorisation fails with a toast and no next screen.
        Screens.click(login.findViewById(R.id.al_login_qq));
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // An openid unknown to the server leads to the bind-phone screen.
        ShareAuthHelper.setOpenIdForTest("qq-7");
        Screens.click(login.findViewById(R.id.al_login_qq));
        Screens.waitForServer();
        // Request code 0: login waits for the bind screen's result.
        assertEquals("opened for its result", 0, shadowOf(login).peekNextStartedActivityForResult().requestCode);
        Activity bind = Screens.next(login);
        assertEquals("绑定手机号", text(bind, R.id.tv_title));
        // Binding the demo phone stores the provider-prefixed openid on that user and logs in.
        enterTheSentCode(bind);
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertTrue(server().users.get("86" + DEMO).openids.contains("QQ:qq-7"));
        assertTrue(AppGlobals.isLoggedIn());
        // The bind screen answers 100. Handing that result back to login is what closes it.
        assertEquals(100, shadowOf(bind).getResultCode());
        shadowOf(login).receiveResult(bind.getIntent(), 100, null);
        assertTrue(login.isFinishing());

        // The openid is now bound, so a second sign-in logs in directly and opens no bind screen.
        Activity again = open(LoginActivity.class);
        Screens.click(again.findViewById(R.id.al_login_qq));
        Screens.waitForServer();
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());

        // The same openid under WeChat is not that user: the bind screen is the whole answer.
        ShadowToast.reset();
        Activity wx = open(LoginActivity.class);
        Screens.click(wx.findViewById(R.id.al_login_wx));
        Screens.waitForServer();
        assertFalse(wx.isFinishing());
        assertEquals("绑定手机号", text(Screens.next(wx), R.id.tv_title));
        // Toasts were reset above, so null means the bind screen opened without any toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void smsCodeLoginLogsIn() {
        Activity login = open(LoginActivity.class);
        // Opens the code-login screen, a ForgetActivity with its own title.
        Screens.click(login.findViewById(R.id.tv_other_login));
        Activity forget = Screens.next(login);
        assertEquals("验证码登录", text(forget, R.id.tv_title));
        // Code login reads the FINDPASSWORD code, the only type enterTheSentCode uses.
        enterTheSentCode(forget);
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertTrue(forget.isFinishing());
        assertEquals(server().users.get("86" + DEMO).token, pref("token"));
    }

    @Test
    public void registerStoresTheUserWhoCanThenLogIn() {
        Activity login = open(LoginActivity.class);
        Screens.click(login.findViewById(R.id.tv_register));
        Activity select = Screens.next(login);
        // Loads the school list from the server; row 1 is the school checked below.
        Screens.click(select.findViewById(R.id.al_study));
        Screens.waitForServer();
        Screens.click(Screens.row(select.findViewById(R.id.rec_school), 1));
        assertEquals("南京航空航天大学", text(select, R.id.tv_study));
        Screens.click(select.findViewById(R.id.al_local));
        Screens.waitForServer();
        // Row 0 locates, then the hot cities: 北京, 成都.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        // Lets the dialog pick reach tv_area before it is read.
        Screens.idle();
        assertEquals("成都", text(select, R.id.tv_area));
        Screens.click(select.findViewById(R.id.tv_next));

        Activity register = Screens.next(select);
        type(register, R.id.edit_rgs_phone, "13900000009");
        Screens.click(register.findViewById(R.id.tv_code));
        Screens.waitForServer();
        // The code the server sent, stored under "phone|REG".
        type(register, R.id.edit_rgs_code, server().codes.get("8613900000009|REG"));
        type(register, R.id.edit_rgs_word, "pw9");
        // The demo user's share code; the server records its owner as the new user's inviter.
        type(register, R.id.edit_rgs_invitation, server().users.get("86" + DEMO).sharecode);
        Screens.click(register.findViewById(R.id.tv_rgs_suc));
        Screens.waitForServer();
        assertEquals("注册完成", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        // Handing register's result back makes the select screen finish too.
        shadowOf(select).receiveResult(register.getIntent(), shadowOf(register).getResultCode(), null);
        assertTrue(select.isFinishing());

        StubServer.User user = server().users.get("8613900000009");
        assertEquals("南京航空航天大学", user.school);
        assertEquals("成都", user.city);
        assertEquals(server().users.get("86" + DEMO), user.inviter);
        // The password set at registration logs the new account in.
        assertTrue(Screens.logIn("13900000009", "pw9").isFinishing());
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        // Registered straight on the server, so the demo user's password stays the same for other
        // tests.
        TestServer.register("8613900000010", "old10");
        Activity login = open(LoginActivity.class);
        Screens.click(login.findViewById(R.id.tv_forget));
        Activity confirm = Screens.next(login);
        assertEquals("忘记密码", text(confirm, R.id.tv_title));
        type(confirm, R.id.edit_suc_phone, "13900000010");
        Screens.click(confirm.findViewById(R.id.tv_code));
        Screens.waitForServer();
        type(confirm, R.id.edit_code, server().codes.get("8613900000010|FINDPASSWORD"));
        type(confirm, R.id.edit_suc_word, "new10");
        type(confirm, R.id.edit_con_word, "new10");
        Screens.click(confirm.findViewById(R.id.tv_suc));
        Screens.waitForServer();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // 120 is the success result of this reset screen. The plain-forget test feeds the same
        // code back.
        assertEquals(120, shadowOf(confirm).getResultCode());
        assertTrue(confirm.isFinishing());

        // The old password now fails: login stays open with the wrong-password toast.
        assertFalse(Screens.logIn("13900000010", "old10").isFinishing());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.logIn("13900000010", "new10").isFinishing());
    }

    @Test
    public void plainForgetScreenHandsTheCheckedPhoneToThePasswordReset() {
        Activity forget = open(ForgetActivity.class);
        assertEquals("忘记密码", text(forget, R.id.tv_title));
        enterTheSentCode(forget);
        // Once the code checks out, the screen opens ConfirmActivity for a result and passes the
        // phone with its dial code.
        Intent reset = shadowOf(forget).getNextStartedActivityForResult().intent;
        assertEquals(ConfirmActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("86" + DEMO, reset.getStringExtra("phone"));
        // A 120 result, ConfirmActivity's success, closes the forget screen.
        shadowOf(forget).receiveResult(reset, 120, null);
        assertTrue(forget.isFinishing());
    }

    @Test
    public void agreementAndPrivacyPagesLoadTheConfiguredUrls() {
        Activity login = open(LoginActivity.class);
        // pages[i] belongs to links[i]: tvUser opens the agreement, tvUserHint the privacy page.
        String[][] pages = {{"用户协议", "/files/agreement.html"}, {"隐私政策", "/files/privacy.html"}};
        int[] links = {R.id.tvUser, R.id.tvUserHint};
        for (int i = 0; i < links.length; i++) {
            Screens.click(login.findViewById(links[i]));
            Activity page = Screens.next(login);
            Screens.waitForServer();
            assertEquals(pages[i][0], text(page, R.id.tv_title));
            WebView web = page.findViewById(R.id.web_agree);
            // The loaded url is the stub's base url plus the path, so the app takes it from the
            // server's answer.
            assertEquals(server().url() + pages[i][1], shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void pickedDialCodeGoesBeforeThePhone() throws Exception {
        // A phone under dial code 852, so the login below can only succeed if 852 is prepended.
        TestServer.register("85261234567", "hk");
        Activity login = open(LoginActivity.class);
        Screens.click(login.findViewById(R.id.al_sel));
        Screens.waitForServer();
        // The dial codes arrive from the server into a PopupWindow list, three rows long.
        RecyclerView nations = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rec_nation);
        assertEquals(3, nations.getAdapter().getItemCount());
        // Tapping row 1's code selects it. The label then changes and the popup closes.
        Screens.click(Screens.row(nations, 1).findViewById(R.id.tv_nation_code));
        assertEquals("中国香港", text(login, R.id.tv_sel));
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());

        type(login, R.id.edit_phone, "61234567");
        type(login, R.id.edit_word, "hk");
        Screens.click(login.findViewById(R.id.tv_login));
        Screens.waitForServer();
        assertTrue(login.isFinishing());
        // Saved phone is dial code plus typed digits: "852" + "61234567".
        assertEquals("85261234567", pref("telephone"));
    }

    @Test
    public void aCallWithAStaleTokenClearsTheUserAndOpensLogin() throws Exception {
        Screens.logIn(DEMO, "123456");
        // The same account logs in on another device: the server drops this device's token.
        TestServer.post(null, "login", "{\"telephone\":\"86" + DEMO + "\",\"passWord\":\"123456\"}");

        // Home's first authorised call carries the dropped token. The refusal sends the app to
        // login.
        Activity home = open(HomeActivity.class);
        Screens.waitForServer();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppGlobals.isLoggedIn());
        // Logging out clears the token preference and empties the FileStore cache directory.
        assertEquals("", pref("token"));
        assertEquals(0, new File(app().getCacheDir(), "FileStore").list().length);
    }

    // ---- rules ----

    @Test
    public void loginWantsBothFieldsAndTheRightPassword() {
        // Each row holds a phone, a password and the expected toast. A one-space password counts
        // as empty, and only the third case reaches the password check.
        String[][] cases = {{"", "123456", "请输入手机号"}, {DEMO, " ", "请输入密码"}, {DEMO, "654321", "手机号或密码错误"}};
        for (String[] c : cases) {
            Activity login = Screens.logIn(c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // No case may close the login screen.
            assertFalse(login.isFinishing());
        }
        assertFalse(AppGlobals.isLoggedIn());
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        Activity login = open(LoginActivity.class);
        Screens.click(login.findViewById(R.id.tv_other_login));
        Activity forget = Screens.next(login);
        type(forget, R.id.edit_forget_phone, DEMO);
        Screens.click(forget.findViewById(R.id.tv_forget_code));
        Screens.waitForServer();
        // The sent code is read so that anotherCode can return one that surely differs.
        String code = server().codes.get("86" + DEMO + "|FINDPASSWORD");
        type(forget, R.id.edit_forget_code, TestServer.anotherCode(code));
        Screens.click(forget.findViewById(R.id.tv_forget_nex));
        Screens.waitForServer();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
        assertFalse(AppGlobals.isLoggedIn());
    }

    @Test
    public void registerResetAndBindAreRefusedWithAnotherCodeThanTheSmsSent() throws Exception {
        String tel = "8613900000012";
        // Each row holds an SMS type, an endpoint, and a body up to the code value. The loop
        // appends a wrong code and closes the JSON.
        String[][] calls = {{"REG", "reg/first", "{\"telephone\":\"" + tel + "\",\"passWord\":\"pw12\",\"code\":\""},
                {"FINDPASSWORD", "user/forgetpasword", "{\"telephone\":\"" + tel + "\",\"password\":\"x\",\"repassword\":\"x\",\"code\":\""},
                {"FINDPASSWORD", "userThirdparty/binding", "{\"providerType\":\"QQ\",\"phone\":\"" + tel + "\",\"openid\":\"qq-12\",\"code\":\""}};
        for (String[] c : calls) {
            // Registers just before the reset call, so the registration call runs while the phone
            // is still free.
            if (c[1].equals("user/forgetpasword")) TestServer.register(tel, "pw12");
            // A real code of this type is sent first; the wrong one must be refused even then.
            TestServer.post(null, "sms/verify", "{\"telephone\":\"" + tel + "\",\"smsType\":\"" + c[0] + "\"}");
            String sent = server().codes.get(tel + "|" + c[0]);
            assertTrue(c[1], TestServer.post(null, c[1], c[2] + TestServer.anotherCode(sent) + "\"}").contains("验证码错误"));
        }
        StubServer.User user = server().users.get(tel);
        // Nothing changed: the password is the one registered, not the reset's, and no openid was
        // bound.
        assertEquals("pw12", user.pw);
        assertTrue(user.openids.isEmpty());
    }

    @Test
    public void aRegisteredPhoneCannotRegisterAgain() {
        // Extras the select screen would pass, so register opens without that step.
        Activity register = Screens.launch(new Intent(app(), RegisterActivity.class)
                .putExtra("tag", "schoolId").putExtra("id", "1").putExtra("cityId", "510100"));
        type(register, R.id.edit_rgs_phone, DEMO);
        Screens.click(register.findViewById(R.id.tv_code));
        Screens.waitForServer();
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        Screens.click(register.findViewById(R.id.tv_rgs_suc));
        // No code was ever sent, so submitting is stopped before any server call; no wait is
        // needed.
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    // ---- helpers ----

    private static StubServer server() {
        return TestServer.get();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Activity open(Class<? extends Activity> screen) {
        return Screens.launch(new Intent(app(), screen));
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String pref(String key) {
        // Preferences the app writes when a user logs in.
        return PreferenceUtils.readString(app(), key);
    }


    /** On a ForgetActivity screen: asks a code for the demo phone, types the code the server sent, and taps next. */
    private static void enterTheSentCode(Activity forget) {
        type(forget, R.id.edit_forget_phone, DEMO);
        Screens.click(forget.findViewById(R.id.tv_forget_code));
        Screens.waitForServer();
        // The send must have succeeded before the code is read from the server.
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        // Every use of this screen reads the FINDPASSWORD code: reset, code login and binding
        // alike.
        type(forget, R.id.edit_forget_code, server().codes.get("86" + DEMO + "|FINDPASSWORD"));
        Screens.click(forget.findViewById(R.id.tv_forget_nex));
        Screens.waitForServer();
    }
}
