/*
 * Login callback: type "success" with a bean, or "false" with null.
 */
package unnamed;

import com.solterix.three.bar.bean.LoginBean;

public interface LoginView extends BaseView {
    void onLoginSuccess(String type, LoginBean loginBean);
}
