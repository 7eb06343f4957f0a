/*
 * Receives the parsed cash-coupon response from CashCouponPresenter.
 */
package unnamed;

import com.solterix.three.bar.bean.CashCouponBean;

public interface CashCouponView extends BaseView {
    void showCashCoupons(CashCouponBean cashCouponBean);
}
