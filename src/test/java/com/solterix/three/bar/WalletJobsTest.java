/*
 * Robolectric tests that run the wallet, withdrawal, withdrawal-password, coupon and order-list
 * screens against a stub server, then check both what the screens show and what the server's User
 * and Order objects hold. Each test registers and logs in a new user, then sets server state
 * directly: balance, encrypted payment password, orders through order/init and payment through
 * pay/notify. Only then does it open screens. A click only starts a request, so
 * Screens.waitForServer must come before any toast, dialog, list row or server field is read. The
 * private helpers chain these steps in that order.
 */
package com.solterix.three.bar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solterix.three.bar.ui.buy.BuyCourseActivity;
import com.solterix.three.bar.ui.buy.exchange.ExchangeCourseActivity;
import com.solterix.three.bar.ui.person.order.MyOrderListActivity;
import com.solterix.three.bar.ui.wallet.WalletActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubserver.StubServer;
import unnamed.CryptUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J43 wallet, J44 withdraw, J45 withdrawal password, J46 cash coupons, J47 exchange coupons, J48 my orders. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Counter added to every generated phone number, so two logins in one run get different
     * numbers even if System.nanoTime repeats.
     */
    private static int serial;

    @BeforeClass
    public static void startServer() {
        // Calls TestServer.get() once before any test runs; every test later reads that same
        // instance's orders list and private codes map.
        TestServer.get();
    }

    @Test
    public void walletShowsTheBalanceTheServerKeeps() {
        login(42.5);
        Activity wallet = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        Screens.waitForServer();
        assertEquals("42.5", text(wallet, R.id.tv_money));
    }

    @Test
    public void withdrawShowsTheFeeAndLowersTheBalanceOnlyWithTheWithdrawalPassword() throws Exception {
        StubServer.User user = login(42.5);
        user.payPw = CryptUtil.getInstance().encrypt("654321", "KEY_PLACEHOLDER_", "IV_PLACEHOLDER__");
        Activity put = openPutForward();
        assertEquals("零钱余额￥42.5，", text(put, R.id.tv_money_sh));
        assertEquals(View.GONE, put.findViewById(R.id.tv_money_tip).getVisibility());

        ((EditText) put.findViewById(R.id.edit_zhi_fu)).setText("pay@example.com");
        ((EditText) put.findViewById(R.id.edit_put)).setText("20");
        assertEquals(View.VISIBLE, put.findViewById(R.id.tv_money_tip).getVisibility());
        // With 20 against a balance of 42.5, the tip must not be the over-balance warning.
        assertFalse("shown within the balance", text(put, R.id.tv_money_tip).startsWith("超出"));
        Dialog dialog = askFee(put);
        assertEquals("提现金额¥19.00（已扣除1.00手续费）", ((TextView) dialog.findViewById(R.id.tv_put_money)).getText().toString());

        Screens.click(dialog.findViewById(R.id.tv_put_ok));
        Screens.waitForServer();
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(42.5, user.wallet, 0.001);
        ((EditText) dialog.findViewById(R.id.edit_check_pass)).setText("654321");
        Screens.click(dialog.findViewById(R.id.tv_put_ok));
        Screens.waitForServer();
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // The balance drops by the full 20 (42.5 - 20 = 22.5), not by the 19 paid out after the
        // fee.
        assertEquals(22.5, user.wallet, 0.001);
        assertEquals("pay@example.com", user.log.get(0).get("payeeAccount"));
    }

    @Test
    public void feeIsTheRateAboveItsMinimumAndTheServerRefusesMoreThanTheBalance() {
        StubServer.User user = login(200);
        Activity put = openPutForward();
        ((EditText) put.findViewById(R.id.edit_zhi_fu)).setText("pay@example.com");
        ((EditText) put.findViewById(R.id.edit_put)).setText("150");
        // 150 gives a 3.00 fee, which is 2%; at that rate the 20 in the test above would cost
        // 0.40, yet that test expects 1.00, so the fee never goes below 1.00.
        assertEquals("提现金额¥147.00（已扣除3.00手续费）", ((TextView) askFee(put).findViewById(R.id.tv_put_money)).getText().toString());

        ShadowDialog.reset();
        ((EditText) put.findViewById(R.id.edit_put)).setText("200.01");
        Screens.click(put.findViewById(R.id.tv_put));
        Screens.waitForServer();
        // 200.01 is only one cent over the balance of 200, yet the server refuses it, no fee
        // dialog opens and the balance stays at 200.
        assertEquals("解析：余额不足", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(200, user.wallet, 0.001);

        ((EditText) put.findViewById(R.id.edit_put)).setText(".");
        Screens.click(put.findViewById(R.id.tv_put));
        Screens.waitForServer();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(put.isFinishing());
    }

    @Test
    public void resetWithdrawalPasswordStoresItEncryptedOnlyWithTheSmsCodeSent() throws Exception {
        StubServer.User user = login(0);
        Activity put = openPutForward();
        Screens.click(put.findViewById(R.id.tv_right));
        Activity pass = Screens.next(put);
        assertEquals("重置提现密码", text(pass, R.id.tv_title));
        assertEquals(user.phone, text(pass, R.id.tv_wallet_phone));

        Screens.click(pass.findViewById(R.id.tv_wallet_code));
        Screens.waitForServer();
        ((EditText) pass.findViewById(R.id.edit_wallet_code)).setText(smsCode(user.phone));
        ((EditText) pass.findViewById(R.id.edit_wallet_pass_one)).setText("654321");
        ((EditText) pass.findViewById(R.id.edit_wallet_pass_two)).setText("654321");
        Screens.click(pass.findViewById(R.id.tv_wallet_suc));
        Screens.waitForServer();
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pass.isFinishing());
        // Requests a fresh code, then sends a code that differs from the stored one, to show that
        // the server checks the code.
        TestServer.post(null, "sms/verify", "{\"telephone\":\"" + user.phone + "\",\"smsType\":\"FINDPASSWORD\"}");
        String other = TestServer.anotherCode(smsCode(user.phone));
        assertTrue(TestServer.post(user.token, "wallet/iouCheckPaymentPassword", "{\"paymentPassword\":\"x\",\"code\":\"" + other + "\"}").contains("验证码错误"));

        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec("KEY_PLACEHOLDER_".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("IV_PLACEHOLDER__".getBytes(StandardCharsets.UTF_8)));
        // The stored value is Base64 ciphertext that decrypts to 654321, so the screen saved the
        // password encrypted.
        assertEquals("654321", new String(aes.doFinal(Base64.getDecoder().decode(user.payPw)), StandardCharsets.UTF_8));
    }

    @Test
    public void usableCashCouponOpensBuyingOrAppliesToTheOrder() {
        StubServer.User user = login(0);
        Activity coupons = openFromWallet(R.id.al_cash);
        Screens.waitForServer();
        RecyclerView usable = coupons.findViewById(R.id.rey_cash_0);
        assertEquals("新人代金券", text(Screens.row(usable, 0), R.id.tv_cash_name));
        assertEquals("￥10", text(Screens.row(usable, 0), R.id.tv_cash_money));
        Screens.click(Screens.row(usable, 0));
        // Robolectric records the started intent instead of showing the screen, so only its target
        // class is checked.
        assertEquals(BuyCourseActivity.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());

        StubServer.Order order = order(user);
        Activity pay = openOrder(order);
        Screens.click(pay.findViewById(R.id.tv_cash));
        Activity picker = Screens.next(pay);
        Screens.waitForServer();
        Screens.click(Screens.row(picker.findViewById(R.id.rey_cash_0), 0));
        Screens.waitForServer();
        assertTrue(picker.isFinishing());
        assertEquals("-￥10", text(pay, R.id.tv_cash));
        // The ten-unit coupon lowers the order total by exactly 10 from its original amount.
        assertEquals(order.oamount - 10, order.total, 0.001);
        assertEquals("￥" + order.total, text(pay, R.id.tv_buy_money));
    }

    @Test
    public void cashCouponsListByState() {
        StubServer.User user = login(0);
        StubServer.Order order = order(user);
        // Locks the third coupon of the new user to an unpaid order before any list is read.
        TestServer.call(user.token, "order/couponCashToOrder", "{\"orderid\":" + order.id + ",\"couponCashToUserId\":" + user.coupons.get(2).id + "}");
        assertArrayEquals(new String[]{"", "已锁定 优惠券已锁定", "", "已过期 优惠券已过期"}, cashStates());
        TestServer.call(null, "pay/notify", "{\"orderid\":" + order.id + "}");
        assertArrayEquals(new String[]{"", "", "已使用 优惠券已使用", "已过期 优惠券已过期"}, cashStates());
    }

    @Test
    public void exchangeCouponsShowUsableAndExpiredAndAUsableOneOpensRedeeming() {
        StubServer.User user = login(0);
        Activity exchange = openFromWallet(R.id.al_dui);
        Screens.waitForServer();
        RecyclerView usable = exchange.findViewById(R.id.rey_ex_0);
        RecyclerView expired = exchange.findViewById(R.id.rey_ex_2);
        // Only one exchange coupon is usable, and tapping it passes its id (as a string) and its
        // name to the redeeming screen.
        assertEquals(1, usable.getAdapter().getItemCount());
        assertEquals("7天", text(Screens.row(usable, 0), R.id.tv_cash_money));
        assertEquals("30天课程兑换券", text(Screens.row(expired, 0), R.id.tv_cash_name));

        Screens.click(Screens.row(expired, 0));
        // A tap on an expired coupon only shows a toast; it starts no screen.
        assertEquals("兑换券，已过期", ShadowToast.getTextOfLatestToast());
        Screens.click(Screens.row(usable, 0));
        Intent redeem = shadowOf(exchange).getNextStartedActivity();
        assertEquals(ExchangeCourseActivity.class.getName(), redeem.getComponent().getClassName());
        assertEquals("" + user.coupons.get(0).id, redeem.getStringExtra("id"));
        assertEquals("7天课程兑换券", redeem.getStringExtra("name"));
    }

    @Test
    public void myOrdersReopenAnUnpaidOrderAndDeleteRemovesIt() {
        StubServer.User user = login(0);
        StubServer.Order paid = order(user);
        TestServer.call(null, "pay/notify", "{\"orderid\":" + paid.id + "}");
        StubServer.Order unpaid = order(user);
        Activity list = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class));
        Screens.waitForServer();
        RecyclerView orders = list.findViewById(R.id.rec_order);
        // The newer, unpaid order is row 0 and the paid one is row 1, so the list puts the newest
        // order first.
        assertEquals("订单号 " + unpaid.ocode, text(Screens.row(orders, 0), R.id.tv_order_code));
        assertEquals("继续支付", text(Screens.row(orders, 0), R.id.tv_order_next));
        assertEquals("再次购买", text(Screens.row(orders, 1), R.id.tv_order_next));

        // The paid order offers buying again, which starts BuyCourseActivity. The unpaid one opens
        // the payment screen for that order code.
        Screens.click(Screens.row(orders, 1).findViewById(R.id.tv_order_next));
        assertEquals(BuyCourseActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        Screens.click(Screens.row(orders, 0).findViewById(R.id.tv_order_next));
        assertEquals(unpaid.ocode, text(Screens.next(list), R.id.tv_order_id));

        Screens.click(Screens.row(orders, 0).findViewById(R.id.tv_order_del));
        Screens.waitForServer();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting removes the order from the server's list and from the adapter, which leaves
        // only the paid order.
        assertFalse(TestServer.get().orders.contains(unpaid));
        assertEquals(1, orders.getAdapter().getItemCount());
    }

    @Test
    public void paymentSecurityStoreKeepsEachKeyItWrites() {
        // Two keys are written under one store name and each is read back, so the second write
        // must not replace the first.
        com.alipay.apmobilesecuritysdk.f.a.a("payment.store", "one", "1");
        com.alipay.apmobilesecuritysdk.f.a.a("payment.store", "two", "2");
        assertEquals("1", com.alipay.apmobilesecuritysdk.f.a.a("payment.store", "one"));
        assertEquals("2", com.alipay.apmobilesecuritysdk.f.a.a("payment.store", "two"));
    }

    /** Per list of cash coupons (usable, locked, used, expired) its first row's label and the toast a tap on it shows. */
    private static String[] cashStates() {
        Activity coupons = Screens.launch(new Intent(RuntimeEnvironment.getApplication(),
                com.solterix.three.bar.ui.wallet.coupon.CashCouponActivity.class));
        Screens.waitForServer();
        int[] ids = {R.id.rey_cash_0, R.id.rey_cash_1, R.id.rey_cash_2, R.id.rey_cash_3};
        String[] states = new String[4];
        // Each list is read after the screen's own request has finished. A list with an adapter
        // gives its first row's type label, then a space, then the latest toast after tapping that
        // row.
        for (int i = 0; i < 4; i++) {
            RecyclerView list = coupons.findViewById(ids[i]);
            states[i] = "";
            if (list.getAdapter() != null) {
                Screens.click(Screens.row(list, 0));
                states[i] = text(Screens.row(list, 0), R.id.tv_cash_type) + " " + ShadowToast.getTextOfLatestToast();
            }
        }
        return states;
    }

    private static StubServer.User login(double wallet) {
        // "139" plus at least eight digits made from nanoTime and serial. The user is registered
        // with an "86" prefix but logs in with the bare number.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L + ++serial);
        StubServer.User user = TestServer.register("86" + phone, "secret");
        Screens.logIn(phone, "secret");
        assertTrue(ShadowToast.showedToast("登录成功"));
        // Set after login, straight on the server's User object, so the next wallet request
        // returns this balance.
        user.wallet = wallet;
        return user;
    }

    private static Activity openFromWallet(int id) {
        Activity wallet = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        Screens.waitForServer();
        Screens.click(wallet.findViewById(id));
        // Returns whatever screen the click on that wallet entry started.
        return Screens.next(wallet);
    }

    private static Activity openPutForward() {
        Activity put = openFromWallet(R.id.ll_my_money);
        // The withdrawal screen loads its balance text with its own request, which must finish
        // before tv_money_sh is read.
        Screens.waitForServer();
        return put;
    }

    private static Dialog askFee(Activity put) {
        // The fee dialog appears only after the server answers, so the wait comes before
        // getLatestDialog.
        Screens.click(put.findViewById(R.id.tv_put));
        Screens.waitForServer();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** An unpaid order of one month of the first plan, as BuyCourseActivity creates it. */
    private static StubServer.Order order(StubServer.User user) {
        TestServer.call(user.token, "order/init", "{\"orderItems\":[{\"setmid\":\"" + firstPlan() + "\",\"setmno\":\"1\"}]}");
        // Assumes order/init appends the new order to the end of the server's orders list.
        return TestServer.get().orders.get(TestServer.get().orders.size() - 1);
    }

    private static String firstPlan() {
        String json = TestServer.call(null, "setmeal/all", "");
        // DOTALL with a lazy prefix takes the first id inside "months":[{...}]:
        // {"a":1,"months":[{"id":7,...}]} becomes "7". With no match, replaceAll returns the JSON
        // unchanged.
        return json.replaceAll("(?s).*?\"months\":\\[\\{\"id\":(\\d+).*", "$1");
    }

    private static Activity openOrder(StubServer.Order order) {
        Activity list = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class));
        Screens.waitForServer();
        Screens.click(Screens.row(list.findViewById(R.id.rec_order), 0).findViewById(R.id.tv_order_next));
        Activity pay = Screens.next(list);
        assertEquals(order.ocode, text(pay, R.id.tv_order_id));
        return pay;
    }

    private static String smsCode(String phone) throws ReflectiveOperationException {
        java.lang.reflect.Field codes = StubServer.class.getDeclaredField("codes");
        codes.setAccessible(true);
        // Reads the server's private codes map by reflection under the key phone|FINDPASSWORD. If
        // no such code was sent, get returns null and toString throws NullPointerException.
        return ((Map<?, ?>) codes.get(TestServer.get())).get(phone + "|FINDPASSWORD").toString();
    }


    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

}
