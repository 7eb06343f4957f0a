/*
 * Receives a coupon count as text, plus the request label it answers.
 */
package unnamed;

public interface CouponCountView extends BaseView {
    void showCouponCount(String count,String name);
}
