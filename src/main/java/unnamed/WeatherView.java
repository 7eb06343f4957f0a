/*
 * The screen a WeatherPresenter drives; errors come through BaseView.
 */
package unnamed;

import com.solterix.three.bar.bean.WeatherBean;

public interface WeatherView extends BaseView {

    void showWeather(WeatherBean bean);
}
