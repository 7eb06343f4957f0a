/*
 * Asks the server for an SMS verification code and passes the parsed CodeBean to the view when msg
 * is "success", or otherwise passes the server's msg as the error text.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.CodeBean;

/**
 * 获取短信验证码
 */
public class CodePresenter extends BasePresenter<ForgetView, ApiModel> implements ResultListener {

    /**
     * Initialized after the super constructor has run, so getModel() returns the constructor's
     * model.
     */
    private HttpRequester request = new HttpRequester(this, getModel());

    public CodePresenter(ForgetView view, ApiModel model) {
        super(view, model);
    }

    /**
     * params 为 {"telephone", "smsType"}（MODIFYINFO 另带 "isNew"），data 带回 smscode 与 telephone
     */
    public void requestCode(Activity activity, String params) {
        request.request(activity, ApiUrls.SMS_VERIFY, params, "验证码");
    }

    @Override
    public void onResult(String result, String action) {
        // action is not checked, because this presenter sends only one kind of request.
        CodeBean codeBean = new Gson().fromJson(result, CodeBean.class);
        if (codeBean.getMsg().equals("success"))
            getView().onCodeReceived(codeBean);
        else
            getView().showError(codeBean.getMsg());
    }
}
