/*
 * Loads three contact lists: the QQ service accounts, the QQ groups and the WeChat service
 * accounts, each from its own endpoint. All three requests share one action tag, so onResult
 * parses every reply as a QQGroupBean. It sends the bean to showGroups, or the msg to showError.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.QQGroupBean;

/**
 * 客服 QQ、QQ 群、客服微信
 */
public class JoinGroupPresenter extends BasePresenter<JoinGroupView, ApiModel> implements ResultListener {

    private HttpRequester request = new HttpRequester(this, getModel());

    public JoinGroupPresenter(JoinGroupView view, ApiModel model) {
        super(view, model);
    }

    public void requestQqService(Activity activity) {
        request.request(activity, ApiUrls.QQ_LIST, "", "联系方式");
    }

    public void requestQqGroups(Activity activity) {
        request.request(activity, ApiUrls.QQ_GROUP_LIST, "", "联系方式");
    }

    public void requestWechatService(Activity activity) {
        request.request(activity, ApiUrls.WX_LIST, "", "联系方式");
    }

    @Override
    public void onResult(String result, String action) {
        QQGroupBean groupBean = new Gson().fromJson(result, QQGroupBean.class);
        // Because the tag is the same for all three, the view cannot tell from this callback which
        // list came back when several requests are in flight.
        if (groupBean.getMsg().equals("success"))
            getView().showGroups(groupBean);
        else
            getView().showError(groupBean.getMsg());
    }
}
