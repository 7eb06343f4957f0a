/*
 * Receives the parsed exchange-coupon response from ExchangeCouponPresenter.
 */
package unnamed;

import com.solterix.three.bar.bean.ExchangeBean;

public interface ExchangeCouponView extends BaseView {
    void showExchangeCoupons(ExchangeBean exchangeBean);
}
