/*
 * Order view callback that receives the loaded order list.
 */
package unnamed;

import com.solterix.three.bar.bean.MyOrderBean;

public interface MyOrderView extends BaseView {
    void onOrderListLoaded(MyOrderBean orderBean);
}
