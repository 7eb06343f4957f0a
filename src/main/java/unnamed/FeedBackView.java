/*
 * Feedback view callbacks: BaseView's hooks plus the submit success callback.
 */
package unnamed;

import com.solterix.three.bar.bean.FeedBackBean;

public interface FeedBackView extends BaseView {
    void onFeedBackSubmitted(FeedBackBean feedBackBean);
}
