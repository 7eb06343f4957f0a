/*
 * Serves the wallet screen with two requests over one HttpRequester. loadWalletDetails fetches
 * wallet details with an empty body, and checkMoney posts the caller's JSON for an amount check.
 * Both replies arrive in onResult, where the tag chooses the Gson bean and the WalletView method.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.MoneyBean;
import com.solterix.three.bar.bean.MyWalletBean;

public class WalletPresenter extends BasePresenter<WalletView, ApiModel> implements ResultListener {
    private HttpRequester requestHelper;

    public WalletPresenter(WalletView view, ApiModel apiModel) {
        super(view, apiModel);
        requestHelper = new HttpRequester(this, getModel());
    }

    public void loadWalletDetails(Activity activity) {
        requestHelper.request(activity, "https://www.quizapp.example/app-api/vn1/wallet/select", "", "获取钱包明细");
    }

    public void checkMoney(Activity activity, String json) {
        requestHelper.request(activity, "https://www.quizapp.example/app-api/vn1/wallet/serviceCharge", json, "校验金额");
    }

    /**
     * The loading callbacks do nothing, so neither request shows a loading state; only errors
     * reach the view.
     */
    @Override
    public void showLoading() {}

    @Override
    public void showError(String msg) { if (getView() != null) getView().showError(msg); }

    @Override
    public void hideLoading() {}

    @Override
    public void onResult(String json, String tag) {
        // The tags here must match the strings used in the two request methods exactly; an unknown
        // tag is ignored.
        switch (tag) {
            case "获取钱包明细":
                MyWalletBean myWalletBean = new Gson().fromJson(json, MyWalletBean.class);
                if (myWalletBean.getMsg().equals("success")) {
                    getView().showWallet(myWalletBean);
                } else {
                    getView().showError("解析："+myWalletBean.getMsg());
                }
                break;
            case "校验金额":
                MoneyBean moneyBean = new Gson().fromJson(json, MoneyBean.class);
                if (moneyBean.getMsg().equals("success")) {
                    getView().showMoney(moneyBean);
                } else {
                    getView().showError("解析："+moneyBean.getMsg());
                }
                break;
        }

    }
}
