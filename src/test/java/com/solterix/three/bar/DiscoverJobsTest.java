/*
 * Robolectric tests that drive the discover and message tabs of the home screen, the group and
 * contact list screen, the weather screen and the page screen against the shared test server. Each
 * test checks the texts shown and what each tap starts. A test launches its screens through the
 * Screens helpers and waits for server replies before it reads any view. It learns where a tap led
 * from the shadow of the activity that was tapped, or from the latest toast or dialog.
 */
package com.solterix.three.bar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solterix.three.bar.ui.buy.BuyCourseActivity;
import com.solterix.three.bar.ui.find.FindActivity;
import com.solterix.three.bar.ui.find.WeatherActivity;
import com.solterix.three.bar.ui.home.chat.JoinAndChatActivity;
import com.solterix.three.bar.ui.home.home.HomeActivity;
import com.solterix.three.bar.ui.home.news.MessageActivity;
import com.solterix.three.bar.ui.login.LoginActivity;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J60 discover, J61 system messages, J62 customer QQ / WeChat / QQ group, J63 chat room, J64 weather, J65 web page. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {

    @BeforeClass
    public static void startServer() {
        // Getting the server here makes it exist before any activity sends its first request, and
        // later tests reuse the same instance for its URL.
        TestServer.get();
    }

    private static Activity open(Class<? extends Activity> screen) {
        // An explicit intent built on the application context, so no activity has to exist
        // beforehand.
        return Screens.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Home with its index loaded, on the given tab. */
    private static Activity home(int tab) {
        Activity home = open(HomeActivity.class);
        // The tab buttons work on the index answer, so the first wait comes before the click and
        // the second lets the chosen tab load its own data.
        Screens.waitForServer();
        Screens.click(home.findViewById(tab));
        Screens.waitForServer();
        return home;
    }


    private static String text(Activity screen, int id) {
        // Searching from the decor view finds ids anywhere in the window, including views inside
        // fragments.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Gives the class name for an explicit intent, the data string for an implicit one such as
        // a chat-app link, and null when nothing was started. Each call consumes the intent it
        // reads, so a later call sees only later starts.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void discoverEntryOpensBuyCourse() {
        Activity home = home(R.id.rb_find);
        // Row 0 of the discover list is the course purchase entry.
        View entry = Screens.row((RecyclerView) home.findViewById(R.id.rec_find), 0);
        assertEquals("购买课程", text(entry, R.id.tv_find_title));
        Screens.click(entry);
        assertEquals(BuyCourseActivity.class.getName(), started(home));
    }

    @Test
    public void messagesTabShowsTheNewestMessageAndTheListOpensFromIt() throws InterruptedException {
        Activity home = home(R.id.rb_news);
        assertEquals("题库更新通知", text(home, R.id.tv_news));
        ImageView image = home.findViewById(R.id.iv_news_bom);
        // The image loads off the main thread, so this polls up to 100 times at 20 ms, about two
        // seconds, running posted main-looper tasks after each sleep.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            Screens.idle();
        }
        assertNotNull("the image from sysconfig/select shows", image.getDrawable());

        Screens.click(home.findViewById(R.id.al_news));
        Activity messages = Screens.next(home);
        assertEquals(MessageActivity.class, messages.getClass());
        RecyclerView list = messages.findViewById(R.id.rec_message);
        // The list holds two messages, and row 1 is the second one.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("新学员福利", text(Screens.row(list, 1), R.id.tv_msg_title));
    }

    @Test
    public void customerQqWechatAndGroupListsOpenTheirChat() {
        Activity home = home(R.id.rb_news);
        // Each row holds the entry to tap, the expected screen title, the first group name, and
        // the link the join button should start, or null where it opens a dialog instead.
        Object[][] rows = {{R.id.al_im, "客服QQ", "客服小飞", "mqqwpa://im/chat?chat_type=wpa&uin=800000001"},
                {R.id.al_join, "加入QQ群", "私照备考群", "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DqqgroupkeyPPL001"},
                {R.id.al_join_wx, "客服微信", "客服微信", null}};
        for (Object[] r : rows) {
            Screens.click(home.findViewById((Integer) r[0]));
            // Every entry opens the same screen class, which then loads the group list for that
            // entry.
            Activity screen = Screens.next(home);
            assertEquals(JoinAndChatActivity.class, screen.getClass());
            Screens.waitForServer();
            assertEquals(r[1], text(screen, R.id.tv_title));
            View row = Screens.row((RecyclerView) screen.findViewById(R.id.rec_group), 0);
            assertEquals(r[2], text(row, R.id.tv_group_name));
            Screens.click(row.findViewById(R.id.tv_join));
            if (r[3] != null) {
                assertEquals(r[3], started(screen));
            } else {
                // The row without a link shows a code dialog, and its close button must dismiss
                // it.
                Dialog qr = ShadowDialog.getLatestDialog();
                assertTrue(qr.isShowing());
                Screens.click(qr.findViewById(R.id.iv_wx_close));
                assertFalse(qr.isShowing());
            }
        }
    }

    @Test
    public void chatRoomAsksLoggedOutUsersToLogIn() {
        Activity home = home(R.id.rb_news);
        Screens.click(home.findViewById(R.id.al_room));
        assertEquals(LoginActivity.class.getName(), started(home));
        assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());

        // Logs in through a separately launched login screen, which finishes once the server
        // accepts the account.
        Activity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.edit_word)).setText("123456");
        Screens.click(login.findViewById(R.id.tv_login));
        Screens.waitForServer();
        assertTrue(login.isFinishing());

        Screens.click(home.findViewById(R.id.al_room));
        // Once logged in, the row no longer sends the user to login, so nothing is started.
        assertNull("logged in, the row opens nothing", started(home));
    }

    @Test
    public void weatherQueriesFourLetterCodesByItselfAndOnSearch() {
        Activity weather = open(WeatherActivity.class);
        EditText code = weather.findViewById(R.id.edit_search);
        code.setText("ZBAA");
        // No search tap: typing a four-letter code is expected to query on its own.
        Screens.waitForServer();
        assertEquals("METAR ZBAA 010300Z 36004MPS 9999 FEW030 25/12 Q1012 NOSIG=", text(weather, R.id.tv_met));
        assertTrue(text(weather, R.id.tv_taf).startsWith("TAF ZBAA "));

        // Lower case with a trailing space, sent by the search button, still asks for the
        // upper-case code without the space.
        code.setText("zuuu ");
        Screens.click(weather.findViewById(R.id.al_search));
        Screens.waitForServer();
        assertTrue(text(weather, R.id.tv_met).startsWith("METAR ZUUU "));
        assertTrue(text(weather, R.id.tv_taf).startsWith("TAF ZUUU "));

        // A station that issues no forecast: the last station's forecast goes.
        code.setText("ZSJN");
        Screens.waitForServer();
        assertTrue(text(weather, R.id.tv_met).startsWith("METAR ZSJN "));
        // The forecast view is emptied rather than keeping the forecast of the previous station.
        assertEquals("", text(weather, R.id.tv_taf));
    }

    @Test
    public void weatherNeedsACodeAndTheServerSaysWhenItKnowsNoStation() throws IOException {
        Activity weather = open(WeatherActivity.class);
        // Searching with an empty field only shows the toast.
        Screens.click(weather.findViewById(R.id.al_search));
        assertEquals("请输入机场代码", ShadowToast.getTextOfLatestToast());

        ((EditText) weather.findViewById(R.id.edit_search)).setText("KXYZ");
        Screens.waitForServer();
        // For an unknown station the screen shows nothing. The server's message is therefore
        // checked by posting the same JSON body straight to the forecast endpoint.
        assertEquals("", text(weather, R.id.tv_met));
        Request ask = new Request.Builder().url(TestServer.get().url() + "/vn1/apiThirdparty/selectForecasts")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"stationsCode\":\"KXYZ\"}")).build();
        assertTrue(new OkHttpClient().newCall(ask).execute().body().string().contains("暂无机场KXYZ的天气信息"));
    }

    @Test
    public void discoverPageLoadsItsUrl() {
        String url = TestServer.get().url() + "/files/guide.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindActivity.class).putExtra("url", url);
        Activity page = Screens.launch(intent);
        // The page screen takes its address from the "url" extra and loads it into its WebView.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_find)).getLastLoadedUrl());
    }
}
