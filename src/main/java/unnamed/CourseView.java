package unnamed;

import com.solterix.three.bar.bean.CategoryInfoBean;
import com.solterix.three.bar.bean.CourseBean;

/**
 * Callbacks for the course screen, filled by CoursePresenter with purchased courses and category
 * info; onEmpty is optional.
 */
public interface CourseView extends BaseView {

    void onCourses(CourseBean bean);

    void onCategoryInfo(CategoryInfoBean bean);

    default void onEmpty() {
    }
}
