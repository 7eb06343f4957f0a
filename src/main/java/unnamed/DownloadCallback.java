package unnamed;

import com.solterix.three.bar.bean.QuestionBean;

/**
 * Callbacks for the question download: the loaded questions must be handled, while cancel and
 * dismiss are optional.
 */
public interface DownloadCallback extends BaseView {

    void onQuestionsLoaded(QuestionBean bean);

    default void onCancel() {
    }

    default void onDismiss() {
    }
}
