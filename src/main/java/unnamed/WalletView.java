/*
 * Receives the parsed wallet details and the amount-check result from WalletPresenter.
 */
package unnamed;

import com.solterix.three.bar.bean.MoneyBean;
import com.solterix.three.bar.bean.MyWalletBean;

public interface WalletView extends BaseView {
    void showWallet(MyWalletBean myWalletBean);
    void showMoney(MoneyBean moneyBean);
}
