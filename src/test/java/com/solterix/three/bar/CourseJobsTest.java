/*
 * Tests course buying, payment, owned courses, progress reset and coupon redemption. Each test
 * uses a fresh user, registered on the shared stub server and logged in through the login screen.
 * Screens drives the views. Some answers start further calls, or the app works on another thread,
 * so waitFor repeats waitForServer until a condition holds. Server state is read and set directly:
 * a user's courses map an id to [start, end] in millis, alongside orders, coupons and wrong-answer
 * records. Device state is read through TestDbUtil, ReviewDbUtil and ExerciseRepository. Prices
 * are checked as the text on the buy button.
 */
package com.solterix.three.bar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.solterix.three.bar.adapter.ClassifyRightAdapter;
import com.solterix.three.bar.adapter.CourseRightAdapter;
import com.solterix.three.bar.bean.BuyClassifyBean;
import com.solterix.three.bar.bean.ClassifyBean;
import com.solterix.three.bar.bean.DBReviewBean;
import com.solterix.three.bar.bean.DBTestBean;
import com.solterix.three.bar.ui.buy.BuyCourseActivity;
import com.solterix.three.bar.ui.buy.BuyOrderActivity;
import com.solterix.three.bar.ui.course.CourseActivity;
import com.solterix.three.bar.ui.course.CourseResetActivity;
import com.solterix.three.bar.ui.home.home.HomeActivity;
import com.solterix.three.bar.ui.wallet.exchange.ExchangeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.ClassifyItem;
import unnamed.ExerciseRepository;
import unnamed.ReviewDbUtil;
import unnamed.TestDbUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22 buy courses, J23 pay an order, J24 my courses, J25 reset progress, J26 redeem an exchange coupon. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;
    /**
     * Added to the time-derived part of each phone, so two logins in one run differ even if
     * nanoTime repeats its low digits.
     */
    private static int serial;

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void buyingPricesTheCheckedCoursesAndOrdersThem() {
        StubServer.User user = login();
        Activity buy = openBuying();
        RecyclerView categories = buy.findViewById(R.id.rec_course_left);
        // Category 1 is checked by its header text. Category 0 is then chosen again, and its
        // courses are used.
        Screens.click(Screens.row(categories, 1));
        assertEquals("ICAO英语等级(全部)", text(Screens.row(page(buy).findViewById(R.id.rec_course), 0), R.id.cb_buy_head));
        Screens.click(Screens.row(categories, 0));
        RecyclerView courses = Screens.row(page(buy).findViewById(R.id.rec_course), 0).findViewById(R.id.rec_buy);
        Screens.click(Screens.row(courses, 0).findViewById(R.id.cb_course_content));
        Screens.waitForServer();
        Screens.click(Screens.row(courses, 1).findViewById(R.id.cb_course_content));
        // Each check is followed by a wait, so the total is read after the last answer.
        Screens.waitForServer();
        // The two checked courses total 205.2.
        assertEquals("立即购买（总价格：205.2)", text(buy, R.id.tv_buy));

        Screens.click(buy.findViewById(R.id.tv_buy));
        Screens.waitForServer();
        Activity order = Screens.next(buy);
        assertEquals(BuyOrderActivity.class, order.getClass());
        // The newest order in the server's list is the one just placed.
        StubServer.Order stored = TestServer.get().orders.get(TestServer.get().orders.size() - 1);
        assertEquals(user, stored.u);
        assertEquals(stored.ocode, text(order, R.id.tv_order_id));
        // One course title per line.
        assertEquals("航空气象\n航空法规", text(order, R.id.tv_course));
        assertEquals("￥205.2", text(order, R.id.tv_course_money));
        assertEquals("￥205.2", text(order, R.id.tv_buy_money));
        // Enabled while a coupon can still be applied to this order.
        assertTrue("a coupon can still be used", order.findViewById(R.id.tv_cash).isEnabled());
    }

    @Test
    public void priceSumsTheGroupTimesTheCountForQuarterOrMonthLessTheDiscountForTheNumberOfCourses() {
        login();
        Activity buy = openBuying();
        RecyclerView groups = page(buy).findViewById(R.id.rec_course);
        // Checking the header checks every course of the group: 285.6 at count 1.
        Screens.click(Screens.row(groups, 0).findViewById(R.id.cb_buy_head));
        Screens.waitForServer();
        assertEquals("立即购买（总价格：285.6)", text(buy, R.id.tv_buy));
        // Count 2 doubles the total: 285.6 × 2 = 571.2.
        Screens.click(Screens.row(groups, 0).findViewById(R.id.tv_buy_add));
        Screens.waitForServer();
        assertEquals("2", text(Screens.row(groups, 0), R.id.tv_buy_count));
        assertEquals("立即购买（总价格：571.2)", text(buy, R.id.tv_buy));
        // The quarter option reprices the group to 219.2.
        Screens.click(Screens.row(groups, 0).findViewById(R.id.rb_buy_season));
        Screens.waitForServer();
        assertEquals("立即购买（总价格：219.2)", text(buy, R.id.tv_buy));
        RecyclerView courses = Screens.row(groups, 0).findViewById(R.id.rec_buy);
        // Unchecking the first course leaves two, priced at 176.4. The order title lists those
        // two.
        Screens.click(Screens.row(courses, 0).findViewById(R.id.cb_course_content));
        Screens.waitForServer();
        assertEquals("立即购买（总价格：176.4)", text(buy, R.id.tv_buy));

        Screens.click(buy.findViewById(R.id.tv_buy));
        Screens.waitForServer();
        StubServer.Order order = TestServer.get().orders.get(TestServer.get().orders.size() - 1);
        assertEquals("航空法规,领航与飞行计划", order.title);
        // With no coupon, oamount and total both equal the shown price.
        assertEquals(176.4, order.oamount, 0.001);
        assertEquals(176.4, order.total, 0.001);
        assertEquals(60, order.items.get(0)[1]);
    }

    @Test
    public void cashCouponLowersTheOrderAndOnlyAPaidAnswerOpensMyCourses() {
        StubServer.User user = login();
        Activity buy = openBuying();
        RecyclerView courses = Screens.row(page(buy).findViewById(R.id.rec_course), 0).findViewById(R.id.rec_buy);
        Screens.click(Screens.row(courses, 0).findViewById(R.id.cb_course_content));
        Screens.waitForServer();
        Screens.click(buy.findViewById(R.id.tv_buy));
        Screens.waitForServer();
        Activity pay = Screens.next(buy);
        StubServer.Order order = TestServer.get().orders.get(TestServer.get().orders.size() - 1);
        // One course, 航空气象, costs 99.0.
        assertEquals(99.0, order.total, 0.001);

        Screens.click(pay.findViewById(R.id.tv_cash));
        Activity coupons = Screens.next(pay);
        Screens.waitForServer();
        // The first coupon in tab 0 is 10 off. Picking it closes the list and lowers the order on
        // the server: 99.0 − 10 = 89.0.
        Screens.click(Screens.row(coupons.findViewById(R.id.rey_cash_0), 0));
        Screens.waitForServer();
        assertTrue(coupons.isFinishing());
        assertEquals("-￥10", text(pay, R.id.tv_cash));
        assertEquals("￥89.0", text(pay, R.id.tv_buy_money));
        assertEquals(89.0, order.total, 0.001);

        // This option's answer sets wxAppId to the server's value.
        Screens.click(pay.findViewById(R.id.al_wx_pay));
        Screens.waitForServer();
        assertEquals("wx0000000000000000", BuyOrderActivity.wxAppId);
        // Payment answers are unpaid until setPaidForTest is called. The failure toast shows,
        // paystatus stays 0, and no screen opens.
        Screens.click(pay.findViewById(R.id.al_zhi_fu_bao));
        waitFor(() -> ShadowToast.showedToast("支付失败"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, order.paystatus);
        assertNull(shadowOf(buy).getNextStartedActivity());

        // Reset in finally, so later tests see unpaid answers again even if the wait fails.
        PayTask.setPaidForTest(true);
        try {
            Screens.click(pay.findViewById(R.id.al_zhi_fu_bao));
            // The payment answer arrives off the main thread, so the wait repeats until the pay
            // screen finishes.
            waitFor(pay::isFinishing);
        } finally {
            PayTask.setPaidForTest(false);
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        // The order becomes paid only on the server's notify call. My courses, opened by the buy
        // screen, then lists course 111.
        TestServer.post(null, "pay/notify", "{\"orderid\":" + order.id + "}");
        Activity mine = Screens.next(buy);
        assertEquals(CourseActivity.class, mine.getClass());
        Screens.waitForServer();
        assertEquals("航空气象", text(Screens.row(mine.findViewById(R.id.rey_noExpire), 0), R.id.tv_no_expire_title));
        assertTrue(user.courses.containsKey(111L));
    }

    @Test
    public void myCoursesDownloadAndStartARunningOneAndRenewAnExpiredOne() {
        StubServer.User user = login();
        long now = System.currentTimeMillis();
        // Course 112 runs from 30 days ago to 60 days ahead, so 60 days remain. Course 113 ended
        // 10 days ago and is listed as expired.
        user.courses.put(112L, new long[]{now - 30 * DAY, now + 60 * DAY});
        user.courses.put(113L, new long[]{now - 120 * DAY, now - 10 * DAY});
        FragmentActivity home = (FragmentActivity) Screens.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.waitForServer();
        Activity mine = openMyCourses();

        View expired = Screens.row(mine.findViewById(R.id.rey_expire), 0);
        assertEquals("领航与飞行计划", text(expired, R.id.tv_expire_title));
        // Renewing an expired course opens the buy screen.
        Screens.click(expired.findViewById(R.id.tv_renew));
        assertEquals(BuyCourseActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        View running = Screens.row(mine.findViewById(R.id.rey_noExpire), 0);
        assertEquals("航空法规", text(running, R.id.tv_no_expire_title));
        assertEquals("60天", text(running, R.id.tv_no_expire_surplus_time));
        // Starting before a download is refused with a toast, and the screen stays open.
        Screens.click(running.findViewById(R.id.tv_start));
        assertEquals("请先下载", ShadowToast.getTextOfLatestToast());
        assertFalse(mine.isFinishing());

        // The download finishes off the main thread. It stores four exercises for each of catids
        // 1121 and 1122, closes its dialog, and relabels the button.
        Screens.click(running.findViewById(R.id.tv_down));
        waitFor(() -> ShadowToast.showedToast("下载完成"));
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(4, ExerciseRepository.findByCourseId(1121).size());
        assertEquals(4, ExerciseRepository.findByCourseId(1122).size());
        running = Screens.row(mine.findViewById(R.id.rey_noExpire), 0);
        assertEquals("重新下载", text(running, R.id.tv_down));

        Screens.click(running.findViewById(R.id.tv_start));
        // Starting closes my courses; home's fragment now shows the course.
        assertTrue(mine.isFinishing());
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.frag_home);
        assertEquals("航空法规", text(shown.getView(), R.id.tv_title));
    }

    @Test
    public void resetClearsOneChapterThenTheWholeSubjectOnServerAndDevice() {
        StubServer.User user = login();
        // One question in each of two chapters. qid / 100 gives the catid: 112101 → 1121 and
        // 112201 → 1122. Each question gets a server wrong answer, a local test row and a local
        // review row.
        for (long qid : new long[]{112101, 112201}) {
            TestServer.post(user.token, "wrongq/iou", "{\"qid\":" + qid + ",\"opt\":\"A\"}");
            TestDbUtil.insertTest(new DBTestBean(null, true, 0, qid / 100, 0, 0, 0, "Q" + qid, 0, qid));
            ReviewDbUtil.insertReview(new DBReviewBean(null, qid / 100, qid, 1, 0, 0));
        }
        Activity reset = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), CourseResetActivity.class)
                .putExtra("catid", 112L).putExtra("name", "航空法规"));
        Screens.waitForServer();
        assertEquals("航空法规--课程重置", text(reset, R.id.tv_title));
        View chapter = Screens.row(reset.findViewById(R.id.rel_reset), 0);
        assertEquals("空中规则", text(chapter, R.id.tv_reset_title));

        // Resetting chapter row 0 clears only catid 1121. The server keeps 112201, and the device
        // keeps 1122's two rows.
        Screens.click(chapter.findViewById(R.id.tv_reset_now));
        confirm("重置将清空您此章节下的所有做题记录");
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singleton(112201L), user.rec.get("KEY_WRONG").keySet());
        assertEquals(0, TestDbUtil.getDoneByCatId(1121).size() + ReviewDbUtil.getWrongByCatId(1121, 1).size());
        assertEquals(2, TestDbUtil.getDoneByCatId(1122).size() + ReviewDbUtil.getWrongByCatId(1122, 1).size());

        // Resetting the subject empties both the server record and the local tables.
        Screens.click(reset.findViewById(R.id.tv_reset_all));
        confirm("重置将清空您此学科下的所有做题记录");
        assertTrue(user.rec.get("KEY_WRONG").isEmpty());
        assertEquals(0, TestDbUtil.loadAllTests().size() + ReviewDbUtil.loadAllReviews().size());
    }

    @Test
    public void exchangeCouponRedeemsThePickedCourseIntoMyCourses() {
        StubServer.User user = login();
        Activity coupons = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), ExchangeActivity.class));
        Screens.waitForServer();
        Screens.click(Screens.row(coupons.findViewById(R.id.rey_ex_0), 0));
        Activity redeem = Screens.next(coupons);
        // The redeem screen's pager gets its adapter only once the course list has arrived.
        waitFor(() -> redeem.<ViewPager>findViewById(R.id.view_course).getAdapter() != null);
        assertEquals("立即兑换", text(redeem, R.id.tv_buy));
        RecyclerView courses = Screens.row(page(redeem).findViewById(R.id.rec_course), 0).findViewById(R.id.rec_buy_ex);
        Screens.click(Screens.row(courses, 0).findViewById(R.id.cb_course_content));
        Screens.click(redeem.findViewById(R.id.tv_buy));
        // The dialog names the coupon.
        assertEquals("7天课程兑换券", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // Confirming redeems 航空气象. Both lists close, the coupon is marked used, and my courses
        // opens with 7 days left.
        confirm("兑换课程：航空气象");

        assertTrue(coupons.isFinishing());
        assertTrue(redeem.isFinishing());
        assertTrue(user.coupons.get(0).used);
        Activity mine = Screens.next(redeem);
        assertEquals(CourseActivity.class, mine.getClass());
        Screens.waitForServer();
        View running = Screens.row(mine.findViewById(R.id.rey_noExpire), 0);
        assertEquals("航空气象", text(running, R.id.tv_no_expire_title));
        assertEquals("7天", text(running, R.id.tv_no_expire_surplus_time));
    }

    @Test
    public void aCourseIsOwnedFromAPaidOrderOrARedeemedCouponUntilItsEnd() {
        StubServer.User user = login();
        long now = System.currentTimeMillis();
        // Course 111 has 10 days left; course 113 ended 10 days ago.
        user.courses.put(111L, new long[]{now - 20 * DAY, now + 10 * DAY});
        user.courses.put(113L, new long[]{now - 120 * DAY, now - 10 * DAY});
        // An order that stays unpaid until notified below; it grants nothing before that.
        TestServer.post(user.token, "order/init", "{\"orderItems\":[{\"setmid\":\"1133\",\"setmno\":\"1\"}]}");
        StubServer.Order order = TestServer.get().orders.get(TestServer.get().orders.size() - 1);
        Activity mine = openMyCourses();
        // Only 111 is running, so the unpaid order has added nothing.
        assertEquals("10天", text(Screens.row(mine.findViewById(R.id.rey_noExpire), 0), R.id.tv_no_expire_surplus_time));
        assertEquals(1, mine.<RecyclerView>findViewById(R.id.rey_noExpire).getAdapter().getItemCount());
        assertEquals("领航与飞行计划", text(Screens.row(mine.findViewById(R.id.rey_expire), 0), R.id.tv_expire_title));

        // The 7-day coupon extends 111 from its current end: 10 + 7 = 17 days.
        TestServer.post(user.token, "couponToUser/exchange", "{\"catid\":111,\"couponToUserId\":\"" + user.coupons.get(0).id + "\"}");
        // Paying the order makes 113 run again with 90 days left, so the expired list gets no
        // adapter.
        TestServer.post(null, "pay/notify", "{\"orderid\":" + order.id + "}");
        mine = openMyCourses();
        RecyclerView running = mine.findViewById(R.id.rey_noExpire);
        assertEquals("17天", text(Screens.row(running, 0), R.id.tv_no_expire_surplus_time));
        assertEquals("领航与飞行计划", text(Screens.row(running, 1), R.id.tv_no_expire_title));
        assertEquals("90天", text(Screens.row(running, 1), R.id.tv_no_expire_surplus_time));
        assertNull(mine.<RecyclerView>findViewById(R.id.rey_expire).getAdapter());

        Activity buy = openBuying();
        RecyclerView courses = Screens.row(page(buy).findViewById(R.id.rec_course), 0).findViewById(R.id.rec_buy);
        // An owned course cannot be checked on the buy screen; one not owned can.
        assertFalse(Screens.row(courses, 0).findViewById(R.id.cb_course_content).isEnabled());
        assertTrue(Screens.row(courses, 1).findViewById(R.id.cb_course_content).isEnabled());
    }

    @Test
    public void myCoursesCloseTheLoadingWhenTheListFails() {
        StubServer.User user = login();
        user.courses.put(999L, new long[]{0, System.currentTimeMillis() + DAY}); // a course the catalogue no longer has
        Screens.launch(new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class));
        Screens.waitForServer();
        // The server refuses the list, and the loading dialog must still close.
        assertEquals("请求参数错误", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRecycledCategoryRowShowsItsNewCategory() {
        login();
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // Only onSale has isvalid set to 1, and only its header checkbox is enabled.
        BuyClassifyBean owned = new BuyClassifyBean(), onSale = new BuyClassifyBean();
        owned.setCourseInfos(new ArrayList<>());
        onSale.setCourseInfos(new ArrayList<>());
        onSale.setIsvalid(1);
        List<BuyClassifyBean> groups = new ArrayList<>(Collections.singletonList(owned));
        list.setAdapter(new CourseRightAdapter(groups));
        assertFalse(Screens.row(list, 0).findViewById(R.id.cb_buy_head).isEnabled());
        // Rebinding the same row must set the enabled state from the new group, not keep the old
        // one.
        groups.set(0, onSale);
        list.getAdapter().notifyDataSetChanged();
        assertTrue(Screens.row(list, 0).findViewById(R.id.cb_buy_head).isEnabled());

        Gson gson = new Gson();
        // isfree 0 shows iv_kt; after rebinding with isfree 1, it is hidden.
        List<ClassifyItem> rows = new ArrayList<>(Collections.singletonList(new ClassifyItem(
                gson.fromJson("{\"cid\":991,\"cname\":\"A\",\"isfree\":0}", ClassifyBean.DataBean.CAT3Bean.class))));
        list.setAdapter(new ClassifyRightAdapter(rows));
        assertEquals(View.VISIBLE, Screens.row(list, 0).findViewById(R.id.iv_kt).getVisibility());
        rows.set(0, new ClassifyItem(gson.fromJson("{\"cid\":992,\"cname\":\"B\",\"isfree\":1}", ClassifyBean.DataBean.CAT3Bean.class)));
        list.getAdapter().notifyDataSetChanged();
        assertEquals(View.GONE, Screens.row(list, 0).findViewById(R.id.iv_kt).getVisibility());
    }

    /** Agrees to the confirm dialog that shows the title, and waits for the server's answer. */
    private static void confirm(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is checked before agreeing, so the dialog being confirmed is the expected one.
        assertEquals(title, ((TextView) dialog.findViewById(R.id.ext_title)).getText().toString());
        Screens.click(dialog.findViewById(R.id.center_ok));
        Screens.waitForServer();
        assertFalse(dialog.isShowing());
    }

    private static Activity openMyCourses() {
        Activity mine = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class));
        // Either list may be the only one filled. When every course has expired, the running list
        // gets no adapter.
        waitFor(() -> mine.<RecyclerView>findViewById(R.id.rey_noExpire).getAdapter() != null
                || mine.<RecyclerView>findViewById(R.id.rey_expire).getAdapter() != null);
        return mine;
    }

    private static Activity openBuying() {
        Activity buy = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), BuyCourseActivity.class));
        // The pager gets its adapter once the course list has arrived.
        waitFor(() -> buy.<ViewPager>findViewById(R.id.view_course).getAdapter() != null);
        return buy;
    }

    /**
     * Waits for the server until the screen is ready: a call that the app starts from an answer, or
     * work on another thread, may begin after the client looked idle.
     */
    private static void waitFor(BooleanSupplier ready) {
        // At most 50 rounds, then it returns without failing. The assertion after the call reports
        // a screen that never got ready.
        for (int i = 0; i < 50 && !ready.getAsBoolean(); i++) {
            Screens.waitForServer();
        }
    }

    /** The view of the page the pager shows. */
    private static View page(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.view_course);
        // Layout makes the pager create its pages. The fragment at the current index is taken as
        // that page, so the order of getFragments must match the pages.
        layout(activity.getWindow().getDecorView());
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(pager.getCurrentItem()).getView();
    }

    /** A fresh user, registered as a client would, then logged in through the login screen. */
    private static StubServer.User login() {
        // Eight digits from nanoTime plus serial: 12345678 + 1 gives "13712345679".
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000L + ++serial);
        // Registered with dial code 86; the login screen takes the bare phone.
        StubServer.User user = TestServer.register("86" + phone, "secret");
        Screens.logIn(phone, "secret");
        assertTrue(ShadowToast.showedToast("登录成功"));
        return user;
    }



    private static void layout(View view) {
        // An exact 1080 × 1920 size, so views get real bounds without a window.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }


    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
