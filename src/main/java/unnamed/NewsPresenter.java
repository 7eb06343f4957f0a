/*
 * Fetches one system config value, or downloads the answer history, each request under its own
 * action tag. onResult parses the reply according to that tag. It hands the bean on only when msg
 * is "success", and otherwise shows msg as the error.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.CheckBean;
import com.solterix.three.bar.bean.TrainReportBean;

/**
 * 系统配置、答题记录同步
 */
public class NewsPresenter extends BasePresenter<NewsView, ApiModel> implements ResultListener {

    /**
     * Replies to this presenter's requests come back through onResult.
     */
    private HttpRequester request = new HttpRequester(this, getModel());

    public NewsPresenter(NewsView view, ApiModel model) {
        super(view, model);
    }

    /**
     * 获取系统配置，params 为 {"syskey": 配置键}，data 为配置值
     */
    public void loadSysConfig(Activity activity, String params) {
        // params is a JSON string that is sent as given.
        request.request(activity, ApiUrls.SYS_CONFIG_SELECT, params, "系统配置");
    }

    /**
     * 下载答题记录（不确定、练习、收藏、错题）
     */
    public void loadTrainReport(Activity activity) {
        // The download takes no arguments, hence the empty params.
        request.request(activity, ApiUrls.SYNCHRO_DOWNLOAD, "", "同步记录");
    }

    @Override
    public void onResult(String result, String action) {
        switch (action) {
            case "系统配置":
                CheckBean checkBean = new Gson().fromJson(result, CheckBean.class);
                if (checkBean.getMsg().equals("success"))
                    getView().showSysConfig(checkBean);
                else
                    getView().showError(checkBean.getMsg());
                break;
            case "同步记录":
                // The answer history is parsed into a TrainReportBean; storing it is left to the
                // view.
                TrainReportBean reportBean = new Gson().fromJson(result, TrainReportBean.class);
                if (reportBean.getMsg().equals("success"))
                    getView().showTrainReport(reportBean);
                else
                    getView().showError(reportBean.getMsg());
                break;
        }
    }
}
