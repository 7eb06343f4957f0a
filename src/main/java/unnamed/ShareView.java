/*
 * Receives the parsed share records on success.
 */
package unnamed;

import com.solterix.three.bar.bean.ShareRecodeBean;

public interface ShareView extends BaseView{
    void showShareRecords(ShareRecodeBean shareRecodeBean);
}
