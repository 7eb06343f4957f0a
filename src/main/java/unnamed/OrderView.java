/*
 * Callbacks of OrderPresenter, one for each kind of request. All but onOrderInit receive a bean
 * only when its msg was "success", and failures go to showError.
 */
package unnamed;

import com.solterix.three.bar.bean.AliPayBean;
import com.solterix.three.bar.bean.BuyCourseBean;
import com.solterix.three.bar.bean.BuyMoneyBean;
import com.solterix.three.bar.bean.CashOrderBean;
import com.solterix.three.bar.bean.OrderInitBean;
import com.solterix.three.bar.bean.WxPayBean;

public interface OrderView extends BaseView {

    /**
     * Called again after every attach, since attaching a view starts the set-meal request.
     */
    void onCourseLoaded(BuyCourseBean bean);

    void onDiscountLoaded(BuyMoneyBean bean);

    /**
     * Gets the parsed order whatever its msg; the view checks for "success".
     */
    void onOrderInit(OrderInitBean bean);

    void onCashOrderLoaded(CashOrderBean bean);

    void onAliPayLoaded(AliPayBean bean);

    void onWxPayLoaded(WxPayBean bean);
}
