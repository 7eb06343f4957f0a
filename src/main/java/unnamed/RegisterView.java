/*
 * Receives the parsed registration reply on success.
 */
package unnamed;

import com.solterix.three.bar.bean.RegisterBean;

public interface RegisterView extends BaseView {
    void showRegister(RegisterBean registerBean);
}
