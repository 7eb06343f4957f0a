/*
 * Callback interface receiving the parsed CodeBean, on top of what BaseView declares.
 */
package unnamed;

import com.solterix.three.bar.bean.CodeBean;

public interface ForgetView extends BaseView {

    void onCodeReceived(CodeBean bean);
}
