/*
 * Lets NewsNumPresenter hand the parsed new-question count to the screen.
 */
package unnamed;

import com.solterix.three.bar.bean.NewsNumBean;

public interface NewsNumView extends BaseView {

    void showNewsNum(NewsNumBean bean);

}
