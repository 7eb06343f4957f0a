package unnamed;

import com.solterix.three.bar.bean.BuyCourseBean;
import com.solterix.three.bar.bean.OutBean;

/**
 * Callbacks for buying and exchanging a course: onBuyCourseLoaded gets the parsed BuyCourseBean,
 * and onExchangeResult gets the exchange answer.
 */
public interface ExchangeCallback extends BaseView {

    void onBuyCourseLoaded(BuyCourseBean bean);

    /**
     * Gets the parsed answer whatever its msg; the view checks for "success".
     */
    void onExchangeResult(OutBean bean);
}
