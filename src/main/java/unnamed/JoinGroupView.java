/*
 * View of JoinGroupPresenter; showGroups receives a contact list only when its msg was "success".
 */
package unnamed;

import com.solterix.three.bar.bean.QQGroupBean;

public interface JoinGroupView extends BaseView {

    void showGroups(QQGroupBean bean);
}
