/*
 * Callbacks for SchoolCityPresenter: the flattened city list with the hot cities, plus the school
 * and company beans.
 */
package unnamed;

import com.solterix.three.bar.bean.SchoolBean;
import com.solterix.three.bar.bean.WorkerBean;

import java.util.List;

public interface SchoolCityView extends BaseView {
    void showCities(List<City> cities, List<HotCity> hotCities);

    void showSchools(SchoolBean schoolBean);

    void showCompanies(WorkerBean workerBean);
}
