/*
 * Callback for loading the category tree. showError() does nothing by default, so an implementor
 * may leave failures unhandled.
 */
package unnamed;

import com.solterix.three.bar.bean.ClassifyBean;

/**
 * The view of ClassifyPresenter: the category tree, or showError() when it could not be read.
 */
public interface NewsNumCallback extends BaseView {

    void onClassifyLoaded(ClassifyBean bean);

    default void showError() {
    }
}
