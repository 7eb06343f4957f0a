/*
 * Loads cities, schools and companies. Each load method tags its request with a label, and
 * onResult returns early when no view is attached; otherwise it switches on the label. Cities are
 * read by hand with org.json into City and HotCity lists. Schools and companies are parsed with
 * Gson and, on a non-success msg, reported with fixed error text instead of the server's msg.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.SchoolBean;
import com.solterix.three.bar.bean.WorkerBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolCityPresenter extends BasePresenter<SchoolCityView, ApiModel> implements ResultListener {
    private HttpRequester requester;

    public SchoolCityPresenter(SchoolCityView schoolCityView, ApiModel apiModel) {
        super(schoolCityView, apiModel);
        this.requester = new HttpRequester(this, getModel());
    }

    /**
     * 获取学校
     *
     * @param activity
     */
    public void loadSchools(Activity activity) {
        String url = "http://www.server.example/app-api/vn1/school/all";
        requester.request(activity, url, "", "学校");
    }

    /**
     * 获取公司
     *
     * @param activity
     */
    public void loadCompanies(Activity activity) {
        String url = "http://www.server.example/app-api/vn1/company/all";
        requester.request(activity, url, "", "就业者公司");
    }

    /**
     * 获取所有地区
     *
     * @param activity
     */
    public void loadCities(Activity activity) {
        String url = "http://www.server.example/app-api/vn1/cities/select";
        requester.request(activity, url, "", "地区");

    }


    @Override
    public void onResult(String result, String action) {
        if (getView() == null) {
            return;
        }
        switch (action) {
            case "地区":
                List<City> cities = new ArrayList<>();
                List<HotCity> hotCities = new ArrayList<>();
                // Expected shape: data.hotcities is an array of objects with name, provinceId and
                // cityId, and data.cities is an object whose keys each map to an array of objects
                // that also carry firstspellone. A missing field throws JSONException, which stops
                // parsing but keeps the entries already added.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject object = jsonObject.getJSONObject("data");
                    // 解析热门城市
                    JSONArray hotcities = object.getJSONArray("hotcities");
                    // Hot cities are parsed before cities, so a failure here leaves the city list
                    // empty and leads to the error branch.
                    for (int i = 0; i < hotcities.length(); i++) {
                        JSONObject o = hotcities.getJSONObject(i);
                        String name = o.getString("name");
                        String provinceId = o.getString("provinceId");
                        String cityId = o.getString("cityId");
                        HotCity hotCity = new HotCity(name, provinceId, cityId);
                        hotCities.add(hotCity);
                    }
                    // 解析城市
                    JSONObject citiesByKey = object.getJSONObject("cities");
                    Iterator iterator = citiesByKey.keys();
                    while (iterator.hasNext()) {
                        // Each key is turned into a string to fetch its array. The key itself is
                        // then discarded, and all groups are flattened into one list in the order
                        // keys() returns them.
                        JSONArray j = citiesByKey.getJSONArray(iterator.next() + "");
                        for (int i = 0; i < j.length(); i++) {
                            JSONObject cityJson = j.getJSONObject(i);
                            String name = cityJson.getString("name");
                            String provinceId = cityJson.getString("provinceId");
                            String firstSpellOne = cityJson.getString("firstspellone");
                            String cityId = cityJson.getString("cityId");
                            City city = new City(name, provinceId, firstSpellOne, cityId);
                            cities.add(city);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Success depends only on having at least one city: hot cities may be empty, and a
                // partial parse still counts. For example, two groups holding 3 and 2 cities give
                // showCities with 5 cities.
                if (cities.size() > 0) {
                    getView().showCities(cities, hotCities);
                } else {
                    getView().showError("地区获取失败");
                }
                break;
            case "学校":
                SchoolBean schoolBean = new Gson().fromJson(result, SchoolBean.class);
                // On failure, both the school and company cases show fixed text rather than the
                // server's msg.
                if (schoolBean.getMsg().equals("success")) {
                    getView().showSchools(schoolBean);
                } else {
                    getView().showError("学校获取失败");
                }
                break;
            case "就业者公司":
                WorkerBean workerBean = new Gson().fromJson(result, WorkerBean.class);
                if (workerBean.getMsg().equals("success")) {
                    getView().showCompanies(workerBean);
                } else {
                    getView().showError("公司获取失败");
                }
                break;
        }

    }

    /**
     * Forwarded only while a view is attached, like hideLoading and showError.
     */
    @Override
    public void showLoading() {
        if (getView() != null) {
            getView().showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    @Override
    public void showError(String message) {
        if (getView() != null) {
            getView().showError(message);
        }

    }
}
