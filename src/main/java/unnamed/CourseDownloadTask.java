/*
 * Converts a list of downloaded question records into exercise rows for one course in the
 * background, then stores them and marks the course as downloaded. The constructor shows a
 * non-cancelable dialog with a progress view before the task runs. doInBackground publishes each
 * item index to that view. onPostExecute then saves the collected rows, records the course,
 * dismisses the dialog and calls the listener. The questions list is filled on the worker thread
 * and read only afterwards, in onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.DBDownCourse;
import com.solterix.three.bar.bean.DBExercisesBean;
import com.solterix.three.bar.bean.QuestionBean;
import com.solterix.three.bar.view.CompletedView;

import java.util.ArrayList;
import java.util.List;

public class CourseDownloadTask extends AsyncTask<List, Integer, String> {

    /**
     * Course id stamped as parentId on every new exercise and stored as the catid of the
     * downloaded-course record.
     */
    private long courseId = 0L;
    private List<DBExercisesBean> questions;
    private ConfirmDialog dialog;
    private CompletedView progressView;

    @Override
    protected String doInBackground(List[] lists) {
        return downloadQuestions(lists);
    }

    @Override
    protected void onPostExecute(String result) {
        onDownloadFinished(result);
    }

    @Override
    protected void onProgressUpdate(Integer[] values) {
        updateProgress(values);
    }

    /**
     * The dialog is shown here, before execute, and the user cannot cancel it until onFailure
     * makes it cancelable or the task finishes and dismisses it.
     */
    public CourseDownloadTask(Activity activity, long id) {
        courseId = id;
        questions = new ArrayList<>();
        dialog = new ConfirmDialog(true, activity, R.layout.load_item, new int[] {
                R.id.down_load
        });
        dialog.show();
        progressView = dialog.findViewById(R.id.down_load);
        progressView.setLabel("加载网络", R.color.color_black);
        dialog.setCancelable(false);
    }

    /**
     * Keeps the dialog open but lets the user cancel it, and switches the label to the failure
     * text in red.
     */
    public void onFailure() {
        if (dialog != null) {
            dialog.setCancelable(true);
        }
        if (progressView != null) {
            progressView.setLabel("加载失败", R.color.color_red);
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Forwards to setTotalProgress rather than setProgress, so callers use it to give the view its
     * total; per-item values arrive through updateProgress.
     */
    public void setProgress(int progress) {
        if (progressView != null) {
            progressView.setTotalProgress(progress);
        }
    }

    /**
     * Only params[0] is read. Each index is published before its item is handled, so a list of 5
     * reports 0 through 4. Questions whose qid is already stored are skipped, so running again on
     * the same list adds nothing.
     */
    protected String downloadQuestions(List<QuestionBean.DataBean>... params) {
        for (int i =0;i< params[0].size();i++) {
            publishProgress(i);
            QuestionBean.DataBean question = params[0].get(i);
            if (!ExerciseRepository.exists(question.getQid())) {
                DBExercisesBean exercise = new DBExercisesBean();
                exercise.setAnalysis(question.getAnalysis());
                // A blank answer leaves the field unset instead of storing an empty or padded
                // value.
                if (!CommonUtils.isEmptyValue(question.getAnswer())) {
                    exercise.setAnswer(question.getAnswer().trim());
                }
                exercise.setCatcode(question.getCatcode());
                exercise.setCatid(question.getCatid());
                exercise.setCreatetime(question.getCreatetime());
                exercise.setIsnew(question.getIsnew());
                exercise.setIsvalid(question.getIsvalid());
                exercise.setMtype(question.getTopic());
                exercise.setOption1(question.getOptionsMap().getA());
                exercise.setOption2(question.getOptionsMap().getB());
                exercise.setOption3(question.getOptionsMap().getC());
                exercise.setOption4(question.getOptionsMap().getD());
                exercise.setOtype(question.getOtype());
                exercise.setPic(question.getPic());
                exercise.setQcode(question.getQcode());
                exercise.setQorder(question.getQorder());
                exercise.setQuestids("");
                exercise.setTitle(question.getTitle());
                // The update time is copied from the creation time; no other time is read from the
                // question.
                exercise.setUpdatetime(question.getCreatetime());
                exercise.setParentId(courseId);
                exercise.setQid(question.getQid());
                exercise.setVoUrl(question.getVoUrl());
                exercise.setVoicePath("");
                questions.add(exercise);
            }
        }
        return "";
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected void updateProgress(Integer... progress) {
        super.onProgressUpdate(progress);
        progressView.setProgress(progress[0]);
    }

    /**
     * Runs on the main thread after doInBackground, so rows are saved only once the whole list is
     * converted. The course record is written inside a DAO session transaction after that batch
     * save.
     */
    protected void onDownloadFinished(String result) {
        super.onPostExecute(result);
        ExerciseRepository.saveExercises(questions);
        DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                DBDownCourse course = new DBDownCourse();
                course.setCatid(courseId);
                CacheCleaner.saveDownCourse(course);
            }
        });
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onComplete();
        }
    }


    public Listener listener;

    public interface Listener {
        public void onComplete();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
