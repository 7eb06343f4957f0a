/*
 * Profile callbacks: the head image upload result, and generic results tagged with the caller's
 * method label.
 */
package unnamed;

import com.solterix.three.bar.bean.CheckBean;
import com.solterix.three.bar.bean.OutBean;

public interface UserProfileView extends BaseView {
    void onHeadImageUploaded(CheckBean bean);

    void onOperationResult(OutBean bean, String method);
}
