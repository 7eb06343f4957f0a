/*
 * Imports answer records in the background, sorting each list item by its type. An item becomes a
 * new test record, a new review row, or an update to an existing review row. These three lists are
 * written to the database when the task finishes. A progress notification with id 10 is posted by
 * the constructor, refreshed every batchSize items and cancelled at the end. setTotalCount should
 * receive the list size before execute, because it is the divisor for the percentage.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;

import com.solterix.three.bar.MyApplicationLike;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.DBExercisesBean;
import com.solterix.three.bar.bean.DBReviewBean;
import com.solterix.three.bar.bean.DBTestBean;
import com.solterix.three.bar.bean.TrainReportBean;

import java.util.ArrayList;
import java.util.List;

public class ReportWriteTask extends AsyncTask<List, Integer, String> {

    /**
     * Divisor for the notification percentage; stays 0 until setTotalCount is called.
     */
    private int totalCount = 0;

    private String channelId = "write_report";
    private String channelName = "读取答题记录";
    private NotificationManager notificationManager;
    private Notification.Builder  notificationBuilder;
    private Notification notification;
    /**
     * Number of items between notification refreshes: 10 by default, or about one thousandth of
     * the total once it exceeds 10000.
     */
    private int batchSize = 10;

    private List<DBTestBean>  testRecords;
    private List<DBReviewBean> reviews;
    private List<DBReviewBean> reviewUpdates;

    @Override
    protected String doInBackground(List[] lists) {
        return processReport(lists);
    }

    @Override
    protected void onPostExecute(String result) {
        onReportFinished(result);
    }

    @Override
    protected void onProgressUpdate(Integer[] values) {
        updateProgress(values);
    }

    public ReportWriteTask(Activity activity) {
        testRecords = new ArrayList<>();
        reviews = new ArrayList<>();
        reviewUpdates = new ArrayList<>();
        PendingIntent pi = PendingIntent.getBroadcast(activity, 0, new
                Intent(), 0);
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new Notification
                .Builder(activity);
        // On Android O and later the notification needs a channel; its sound is cleared so the
        // repeated progress updates stay silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(null, null);
            notificationBuilder.setChannelId(channelId);
            notificationManager.createNotificationChannel(channel);
        }

        // The later setAutoCancel(true) overrides the earlier false; the bar starts at 0 of 100.
        notificationBuilder.setContentTitle("正在读取做题记录")
                .setSmallIcon(R.mipmap.logo)
                .setLargeIcon(BitmapFactory.decodeResource(MyApplicationLike.getAppContext().getResources(), R.mipmap.logo))
                .setAutoCancel(false)
                .setProgress(100, 0, false)
                .setAutoCancel(true)
                .setContentIntent(pi);
        notification = notificationBuilder.build();
        notificationManager.notify(10, notification);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        // For example, 25000 items gives round(25000 / 1000f) = 25, so the notification refreshes
        // about 1000 times; totals up to 10000 keep the batch of 10.
        if (totalCount > 10000) {
            batchSize = Math.round(totalCount / 1000f);
        }
        if (notificationBuilder != null && notificationManager != null) {
            notificationBuilder.setContentTitle("正在加载做题记录");
            notificationManager.notify(10, notificationBuilder.build());
        }
    }

    /**
     * Each index is published before its item is handled. Items are dispatched by runtime type,
     * and items of any other type are ignored. An item whose handler throws is skipped without
     * stopping the loop.
     */
    protected String processReport(List<Object>... params) {
        for (int i =0;i< params[0].size();i++) {
            publishProgress(i);
            if (params[0].get(i) instanceof TrainReportBean.DataBean.KEYUNCERBean) {
                try {
                    addUnsure((TrainReportBean.DataBean.KEYUNCERBean) params[0].get(i));
                } catch (Exception e) {
                    e.getMessage();
                }
            } else if (params[0].get(i) instanceof TrainReportBean.DataBean.KEYTRAININGITEMBean) {
                try {
                    addTrainingItem((TrainReportBean.DataBean.KEYTRAININGITEMBean) params[0].get(i));
                } catch (Exception e) {
                    e.getMessage();
                }
            } else if (params[0].get(i) instanceof TrainReportBean.DataBean.KEYFAVORITEBean) {
                try {
                    addFavorite((TrainReportBean.DataBean.KEYFAVORITEBean) params[0].get(i));
                } catch (Exception e) {
                    e.getMessage();
                }
            } else if (params[0].get(i) instanceof TrainReportBean.DataBean.KEYWRONGBean) {
                try {
                    addWrong((TrainReportBean.DataBean.KEYWRONGBean) params[0].get(i));
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
        return null;
    }

    protected void updateProgress(Integer... progress) {
        super.onProgressUpdate(progress);
        // Refreshes only on indexes that are multiples of batchSize; with 25000 items and a batch
        // of 25, index 12500 gives round(12500 / 25000 * 100) = 50 percent.
        if (progress[0] % batchSize == 0) {
            int pro = Math.round((progress[0] *1f / totalCount) * 100);
            if (notificationBuilder != null && notificationManager != null) {
                notificationBuilder.setProgress(100, pro, false);
                notificationBuilder.setContentText("下载进度:" + pro + "%");
                notificationManager.notify(10, notificationBuilder.build());
            }
        }
    }

    /**
     * Runs on the main thread after the whole list is processed. Each list is written only when
     * non-empty: test inserts, then review inserts, then review updates.
     */
    protected void onReportFinished(String result) {
        super.onPostExecute(result);
        if (testRecords.size() > 0) {
            TestDbUtil.insertTests(testRecords);
        }
        if (reviews.size() > 0) {
            ReviewDbUtil.insertReviews(reviews);
        }
        if (reviewUpdates.size() > 0) {
            ReviewDbUtil.updateReviews(reviewUpdates);
        }

        // An exercise row whose only set field is the title is saved after the records, before the
        // listener is told.
        DBExercisesBean exercise = new DBExercisesBean();
        exercise.setTitle("记录完毕");
        ExerciseRepository.saveExercise(exercise);
        if (listener != null) {
            listener.onDone();
        }
        if (notificationManager != null) {
            notificationManager.cancel(10);
        }
    }


    public Listener listener;

    public interface Listener {
        public void onDone();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Looks up stored reviews by qid. If one exists, the first match gets collect 2 and is queued
     * for update; otherwise a new review with collect 2, catid and qid is queued for insert. The
     * lookup sees only stored rows, not the pending lists, so a qid repeated in one run takes the
     * same branch each time.
     */
    private void addFavorite(TrainReportBean.DataBean.KEYFAVORITEBean favorite) {
        if (favorite != null) {
            if (ReviewDbUtil.getByQid(favorite.getQid()).size() > 0) {
                DBReviewBean back = ReviewDbUtil.getByQid(favorite.getQid()).get(0);
                back.setCollect(2);
                reviewUpdates.add(back);
            } else {
                DBReviewBean view = new DBReviewBean();
                view.setCollect(2);
                view.setCatid(favorite.getCatid());
                view.setQid(favorite.getQid());
                reviews.add(view);
            }
        }
    }

    /**
     * Same lookup as addFavorite, setting noSure to 3 instead of collect.
     */
    private void addUnsure(TrainReportBean.DataBean.KEYUNCERBean unsure) {
        if (unsure != null) {
            if (ReviewDbUtil.getByQid(unsure.getQid()).size() > 0) {
                DBReviewBean back = ReviewDbUtil.getByQid(unsure.getQid()).get(0);
                back.setNoSure(3);
                reviewUpdates.add(back);
            } else {
                DBReviewBean view = new DBReviewBean();
                view.setNoSure(3);
                view.setCatid(unsure.getCatid());
                view.setQid(unsure.getQid());
                reviews.add(view);
            }
        }
    }

    /**
     * Turns one answered item into a test record holding the chosen and the correct option
     * positions, with A to D mapped to 0 to 3.
     */
    private void addTrainingItem(TrainReportBean.DataBean.KEYTRAININGITEMBean item) {
        if (item != null) {
            int select = 0;
            int answers = 2;
            long id = item.getQuestion().getQid();
            long catid = item.getQuestion().getCatid();
            // A missing or unrecognised chosen option leaves select at 0, the same as A.
            if (item.getOpt() != null) {
                switch (item.getOpt()) {
                    case "A":
                        select = 0;
                        break;
                    case "B":
                        select = 1;
                        break;
                    case "C":
                        select = 2;
                        break;
                    case "D":
                        select = 3;
                        break;
                }
            }
            // The correct answer falls back to 0 when it is null or not A to D, so the initial 2
            // is replaced on every path.
            if (item.getQuestion().getAnswer() != null) {
                switch (item.getQuestion().getAnswer()) {
                    case "A":
                        answers = 0;
                        break;
                    case "B":
                        answers = 1;
                        break;
                    case "C":
                        answers = 2;
                        break;
                    case "D":
                        answers = 3;
                        break;
                    default:
                        answers = 0;
                        break;
                }
            } else {
                answers = 0;
            }
            // A record is queued only for a non-empty qid, a positive catid and no stored test for
            // that qid, so an already imported question is not added twice.
            if (!CommonUtils.isEmptyValue(id) && catid > 0 && TestDbUtil.getByQid(id) != null && TestDbUtil.getByQid(id).size() == 0) {
                DBTestBean test = new DBTestBean();
                // Status 0 stores false and 1 stores true; any other value leaves the new bean's
                // default.
                switch (item.getStatus()) {
                    case 0:
                        test.setStatus(false);
                        break;
                    case 1:
                        test.setStatus(true);
                        break;
                }
                test.setAswerPos(answers);
                test.setSelectPos(select);
                test.setCatid(catid);
                test.setQid(id);
                test.setIsNews(item.getQuestion().getIsnew());
                testRecords.add(test);
            }
        }
    }

    /**
     * Same lookup as addFavorite, setting error to 1 instead of collect.
     */
    private void addWrong(TrainReportBean.DataBean.KEYWRONGBean wrong) {
        if (wrong != null) {
            if (ReviewDbUtil.getByQid(wrong.getQid()).size() > 0) {
                DBReviewBean back = ReviewDbUtil.getByQid(wrong.getQid()).get(0);
                back.setError(1);
                reviewUpdates.add(back);
            } else {
                DBReviewBean view = new DBReviewBean();
                view.setError(1);
                view.setCatid(wrong.getCatid());
                view.setQid(wrong.getQid());
                reviews.add(view);
            }
        }
    }
}
