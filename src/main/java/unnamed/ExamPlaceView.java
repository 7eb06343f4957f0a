package unnamed;

import com.solterix.three.bar.bean.SchoolBean;
import com.solterix.three.bar.bean.TestTimeBean;

/**
 * Callbacks for ExamPlacePresenter; this interface extends ResultListener rather than BaseView,
 * unlike the other views here.
 */
public interface ExamPlaceView extends ResultListener {
    void showSchools(SchoolBean data);

    void showTestTimes(TestTimeBean testTimeBean);
}
