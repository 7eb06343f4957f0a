/*
 * Shows a confirm dialog that refreshes one category's question bank and moves through three
 * states keyed on the OK button's text: update now, updating and success. Pressing OK in the first
 * state deletes the category's stored exercises and posts a JSON body listing that category id.
 * The loaded questions are converted on a worker thread into the shared exercises list. They are
 * then saved on the main thread, and the category is recorded as downloaded. The done callback
 * fires after saving, and a second OK press closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.ArrayBean;
import com.solterix.three.bar.bean.DBDownCourse;
import com.solterix.three.bar.bean.DBExercisesBean;
import com.solterix.three.bar.bean.QuestionBean;
import com.vector.update_app.view.NumberProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirm dialog that reloads one category's questions. The OK button starts the request, the
 * presenter hands the result to onQuestionsLoaded, and QuestionDownloadTask converts and stores it.
 */
public class QuestionBankDialog implements DownloadCallback {
    private ConfirmDialog dialog;
    private NumberProgressBar progressBar;
    /**
     * Set in onQuestionsLoaded before the task runs; it bounds the conversion loop and gives the
     * bar its maximum and final value.
     */
    private int questionCount = 0;
    private long catId;
    private TextView contentView;
    private List<DBExercisesBean> exercises;
    private QuestionPresenter requester;
    private QuestionDownloadTask downloadTask;
    private TextView okButton;
    /**
     * The builder's activity must implement ApiModel, because it is cast for the presenter; the
     * dialog is shown during construction.
     */
    public QuestionBankDialog(Builder builder) {
        catId = builder.catId;
        exercises = new ArrayList<>();
        if (dialog == null) {
            dialog = new ConfirmDialog(false, builder.activity, R.layout.course_vision_item, new int[] {
                    R.id.ext_title, R.id.center_cancel, R.id.center_ok, R.id.num_bar
            });
            requester = new QuestionPresenter(this,(ApiModel) builder.activity);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        progressBar = dialog.findViewById(R.id.num_bar);
        TextView title = dialog.findViewById(R.id.ext_title);
        title.setText(builder.title);
        contentView = dialog.findViewById(R.id.tv_content);
        TextView cancel = dialog.findViewById(R.id.center_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okButton = dialog.findViewById(R.id.center_ok);
        // The action depends on the button's current text. The update-now label starts the request
        // and the success label closes the dialog. While updating, the button is not clickable.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = okButton.getText().toString().trim();
                if (content.equals("立即更新")) {
                    try {
                        // Stored exercises for this category are deleted before the request, so
                        // the download fills an empty set for catId.
                        ExerciseRepository.clearByParentId(catId);
                        ArrayBean array = new ArrayBean();
                        List<Long> ids = new ArrayList<>();
                        ids.add(catId);
                        array.setCatids(ids);
                        // The body is an ArrayBean whose catids list holds only this category id,
                        // serialised with Gson.
                        String body = new Gson().toJson(array);
                        requester.loadQuestions(builder.activity, body);
                        // The UI switches to the updating state only after loadQuestions returns.
                        // If any earlier step throws, the trace is printed and none of these
                        // changes happen.
                        okButton.setText("正在更新");
                        contentView.setText("正在加载数据，请稍后。。。");
                        progressBar.setVisibility(View.VISIBLE);
                        okButton.setBackgroundResource(R.drawable.solid_round_red);
                        okButton.setClickable(false);
                        cancel.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (content.equals("成功")) {
                    dialog.dismiss();
                    if (downloadTask != null) {
                        // This branch runs only once onDownloadFinished has set the success text,
                        // so the task here has already completed.
                        downloadTask.cancel(true);
                    }
                }
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes every key, including back, so the dialog closes only through its
                // buttons.
                return true;
            }
        });
    }

    public void setCallback(DoneListener callback) {
        this.callback = callback;
    }

    @Override
    public void showError(String text) {

    }

    @Override
    public void onQuestionsLoaded(QuestionBean bean) {
        // questionCount must be assigned before execute, since onPreExecute reads it to size the
        // bar.
        List<QuestionBean.DataBean> questions = bean.getData();
        questionCount = questions.size();
        downloadTask = new QuestionDownloadTask();
        downloadTask.execute(questions);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDismiss() {

    }

    public class QuestionDownloadTask extends AsyncTask<List, Integer, String> {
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
         * Loops to questionCount, not the list size, so params[0] must be the list passed to
         * onQuestionsLoaded. Index i is published before each item, so the bar stops at count - 1
         * until onDownloadFinished sets it full.
         */
        protected String downloadQuestions(List<QuestionBean.DataBean>... params) {
            for (int i =0;i< questionCount;i++) {
                publishProgress(i);
                QuestionBean.DataBean question = params[0].get(i);
                // Questions already stored by qid are skipped; new ones get this dialog's catId as
                // parentId.
                if (!ExerciseRepository.exists(question.getQid())) {
                    DBExercisesBean exercise = new DBExercisesBean();
                    exercise.setAnalysis(question.getAnalysis());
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
                    exercise.setUpdatetime(question.getCreatetime());
                    exercise.setParentId(catId);
                    exercise.setQid(question.getQid());
                    exercise.setVoUrl(question.getVoUrl());
                    exercise.setVoicePath("");
                    exercises.add(exercise);
                }
            }
            return "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            contentView.setText("正在下载题库，请稍后。。。");
            // Runs on the main thread before doInBackground, so the maximum is in place before the
            // first index is published.
            progressBar.setMax(questionCount);
        }

        protected void updateProgress(Integer... progress) {
            super.onProgressUpdate(progress);
            progressBar.setProgress(progress[0]);
        }

        /**
         * Fills the bar and saves every collected exercise. It then records the category as
         * downloaded inside a DAO session transaction, and only afterwards switches the button to
         * the clickable success state.
         */
        protected void onDownloadFinished(String result) {
            super.onPostExecute(result);
            progressBar.setProgress(questionCount);
            ExerciseRepository.saveExercises(exercises);
            DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    DBDownCourse course = new DBDownCourse();
                    course.setCatid(catId);
                    CacheCleaner.saveDownCourse(course);
                }
            });
            if (contentView != null) {
                contentView.setText("题库更新完成，祝您答题愉快");
            }
            if (okButton != null) {
                okButton.setBackgroundResource(R.drawable.solid_round_blue);
                okButton.setClickable(true);
                okButton.setText("成功");
            }
            if (callback != null) {
                callback.onDone();
            }
        }
    }

    /**
     * Notified once per finished download, after the rows and the course record are written.
     */
    public DoneListener callback;

    public interface DoneListener {
        public void onDone();
    }

    /**
     * Collects the activity, title and category id; build constructs the dialog, which shows it at
     * once.
     */
    public static class Builder {
        private Activity activity;
        private String title;
        private long catId;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCatId(long id) {
            this.catId = id;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public QuestionBankDialog build() {
            return new QuestionBankDialog(this);
        }
    }
}
