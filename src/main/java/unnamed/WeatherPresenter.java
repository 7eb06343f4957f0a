/*
 * Requests airport weather forecasts and hands the parsed answer to the view. fetchWeather sends
 * the JSON params to the forecasts endpoint through HttpRequester. The answer comes back in
 * onResult, which parses it into a WeatherBean. A msg of "success" shows the weather; any other
 * msg is shown as the error text.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.WeatherBean;

/**
 * 机场天气（METAR、TAF）
 */
public class WeatherPresenter extends BasePresenter<WeatherView, ApiModel> implements ResultListener {

    /**
     * Built with this presenter as its listener, so every answer of this requester arrives in
     * onResult.
     */
    private HttpRequester request = new HttpRequester(this, getModel());

    public WeatherPresenter(WeatherView view, ApiModel model) {
        super(view, model);
    }

    /**
     * params 为 {"stationsCode": 四字机场代码}
     */
    public void fetchWeather(Activity activity, String params) {
        request.request(activity, ApiUrls.SELECT_FORECASTS, params, "天气");
    }

    @Override
    public void onResult(String result, String action) {
        WeatherBean weatherBean = new Gson().fromJson(result, WeatherBean.class);
        // Any msg other than "success" goes to showError unchanged.
        if (weatherBean.getMsg().equals("success"))
            getView().showWeather(weatherBean);
        else
            getView().showError(weatherBean.getMsg());
    }
}
