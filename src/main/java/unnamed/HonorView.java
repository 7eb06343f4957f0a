/*
 * Honor view callback that receives the loaded ranking data, beside BaseView's hooks.
 */
package unnamed;

import com.solterix.three.bar.bean.HonorBean;

public interface HonorView extends BaseView {
    void onHonorLoaded(HonorBean honorBean);
}
