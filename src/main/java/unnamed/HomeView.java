/*
 * Callbacks through which HomePresenter hands each parsed home-screen reply to the screen. Loading
 * and error display are inherited.
 */
package unnamed;

import com.solterix.three.bar.bean.HomeBean;
import com.solterix.three.bar.bean.ImageBanner;
import com.solterix.three.bar.bean.QuestionBean;
import com.solterix.three.bar.bean.RoomBean;
import com.solterix.three.bar.bean.ShareBean;

public interface HomeView extends BaseView {

    void showHome(HomeBean result);

    void showBanners(ImageBanner bannerBean);

    void showQuestions(QuestionBean bean);

    void showRoom(RoomBean bean);

    void showShare(ShareBean bean);

}
