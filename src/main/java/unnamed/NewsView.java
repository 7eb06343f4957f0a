/*
 * View of NewsPresenter; each method receives a reply only when its msg was "success".
 */
package unnamed;

import com.solterix.three.bar.bean.CheckBean;
import com.solterix.three.bar.bean.TrainReportBean;

public interface NewsView extends BaseView {

    void showSysConfig(CheckBean bean);

    void showTrainReport(TrainReportBean bean);
}
