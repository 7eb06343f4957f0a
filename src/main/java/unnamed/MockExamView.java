package unnamed;

import com.solterix.three.bar.bean.MoniBean;
import com.solterix.three.bar.bean.MoniTestBean;

/**
 * Receives the parsed mock exam and question group beans from MockExamPresenter.
 */
public interface MockExamView extends BaseView {
    void showMockExam(MoniBean moniBean);

    void showQuestionGroups(MoniTestBean moniTestBean);
}
