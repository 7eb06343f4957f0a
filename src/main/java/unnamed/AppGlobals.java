/*
 * Holds process-wide state and storage helpers for a quiz app. Static fields carry the current
 * selection, exam length, login flag and a list of question ids between screens, while the methods
 * route values to PreferenceUtils, FileStore and several Db util classes. User details are stored
 * by saveUserInfo and wiped, together with every table and cache, by clearUserData. Answer
 * progress uses temporary rows: saveTemporaryQuestion inserts one per question, then
 * setTemporarySure and the updateTemporaryAnswer methods look it up by qid and change it. Review
 * marks, test records and reports are inserted only when no matching row already exists.
 */
package unnamed;

import android.Manifest;

import com.solterix.three.bar.MyApplicationLike;
import com.solterix.three.bar.bean.BuyClassifyBean;
import com.solterix.three.bar.bean.BuyCourseBean;
import com.solterix.three.bar.bean.ClassifyBean;
import com.solterix.three.bar.bean.DBReportBean;
import com.solterix.three.bar.bean.DBReviewBean;
import com.solterix.three.bar.bean.DBTestBean;
import com.solterix.three.bar.bean.DBTestTemporaryBean;

import java.util.ArrayList;
import java.util.List;

public final class AppGlobals {
    /**
     * Request codes for the runtime permission request and for the return from the settings
     * screen; they only need to differ so the two results can be told apart.
     */
    public static final int REQUEST_CODE_PERMISSION = 110;
    public static final String PERMISSION_TIP_MESSAGE = "为了正常使用，请获取所需权限!";
    public static final int REQUEST_CODE_PERMISSION_SETTING = 111;
    /**
     * Permissions requested together under REQUEST_CODE_PERMISSION: storage read and write,
     * camera, phone state and audio recording.
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO};

    /**
     * Storage keys for the user profile: saveUserInfo writes KEY_USER_INFO to FileStore and the
     * rest to PreferenceUtils, while KEY_PARENT_ID and KEY_TEXT_SIZE have their own save and get
     * pairs.
     */
    public static final String KEY_USER_INFO="userInfo";
    public static final String KEY_HEAD_IMAGE="headImage";
    public static final String KEY_ID="id";
    public static final String KEY_SHARE_CODE="sharecode";
    public static final String KEY_TELEPHONE="telephone";
    public static final String KEY_TIME="time";
    public static final String KEY_TOKEN="token";
    public static final String KEY_UCODE="ucode";
    public static final String KEY_USER_NAME="userName";
    public static final String KEY_USER_SCHOOL="userSchool";
    public static final String KEY_USER_CITY="userCity";
    public static final String KEY_PARENT_ID="parentId";
    public static final String KEY_TEXT_SIZE="textSize";

    /**
     * Shared selection state with no initial value, so these stay null until some screen assigns
     * them; nothing in this class resets them.
     */
    public static BuyCourseBean selectedCourse;
    public static ClassifyBean selectedClassify;
    public static List<BuyClassifyBean> buyClassifies;
    /**
     * Exam length in minutes, read by getExamMillis; 0 means no length was set and gives the
     * 60-minute default.
     */
    public static long examMinutes=0;
    /**
     * In-memory login flag, set to false by clearUserData; it is separate from the isLoggedIn()
     * method, which judges login from the stored user name instead.
     */
    public static boolean isLoggedIn=false;
    public static boolean couponDialogShown=false;
    /**
     * Ids checked by containsQuestionId; the list starts empty and clearUserData empties it again.
     */
    public static List<Long> questionIds = new ArrayList<>();
    /**
     * Linear scan that unboxes each Long and compares by value; e.g. with [3, 8], qid 8 returns
     * true and 5 returns false, and an empty list returns false without looping.
     */
    public static boolean containsQuestionId(long qid) {
        if (questionIds.size() != 0) {
            for (int i = 0; i < questionIds.size(); i++) {
                if (qid == questionIds.get(i)) {
                    return true;
                }
            }
            return false;
        }else {
            return false;
        }
    }

    /**
     * Reads from the course-vision store, which putString writes and clearUserData wipes through
     * clearCourseVision.
     */
    public static String getString(String key) {
        return PreferenceUtils.getCourseVisionValue(key, MyApplicationLike.getAppContext());
    }

    public static void putString(String key, String value) {
        PreferenceUtils.saveCourseVisionValue(MyApplicationLike.getAppContext(), key, value);
    }

    /**
     * True when the int stored under the id's decimal string equals 0; saveQuestionIndex and
     * saveFreeState write that same key.
     */
    public static boolean isQuestionNew(long id) {
        return PreferenceUtils.getInt2(MyApplicationLike.getAppContext(), String.valueOf(id)) == 0;
    }

    /**
     * 保存题目停留的index
     */
    public static void saveQuestionIndex(long id,int index){
        // Keyed only by the id's decimal string, the same key saveFreeState uses, so for an equal
        // id the later write replaces the earlier value.
        PreferenceUtils.saveInt(MyApplicationLike.getAppContext(), String.valueOf(id), index);
    }

    /**
     * Stores a course's free state under its id (0 = free); isQuestionNew reads it back.
     */
    public static void saveFreeState(long cid, int isfree) {
        PreferenceUtils.saveInt(MyApplicationLike.getAppContext(), String.valueOf(cid), isfree);
    }

    public static void saveParentId(long parentId) {
        PreferenceUtils.saveLong(MyApplicationLike.getAppContext(), KEY_PARENT_ID, parentId);
    }

    /** The mock exam's length in ms: examMinutes, or 60 minutes when it is 0. */
    public static long getExamMillis() {
        // Example: examMinutes 90 gives 90 * 60 * 1000 = 5,400,000 ms; the arithmetic is done in
        // long because examMinutes is a long.
        return (examMinutes == 0 ? 60 : examMinutes) * 60 * 1000;
    }

    public static long getParentId() {
        return PreferenceUtils.getLong(MyApplicationLike.getAppContext(), KEY_PARENT_ID);
    }

    public static void saveTextSize(float textSize) {
        PreferenceUtils.saveFloat(MyApplicationLike.getAppContext(), KEY_TEXT_SIZE, textSize);
    }

    public static float getTextSize() {
        float size = PreferenceUtils.getFloat(MyApplicationLike.getAppContext(), KEY_TEXT_SIZE);
        // Any stored size of zero or below falls back to 7f, so callers always get a positive
        // size.
        if (size > 0) {
            return size;
        }else {
            return 7f;
        }
    }

    /**
     * The raw user_info string goes to FileStore and the other fields go to preferences, with id
     * stored as a long; nothing here checks the values before storing them.
     */
    public static void saveUserInfo(String user_info, String head_image,long id, String sharecode, String telephone, String time, String token, String ucode, String user_name, String user_school, String user_city) {
        FileStore.get(MyApplicationLike.getAppContext()).put(KEY_USER_INFO, user_info);
        PreferenceUtils.putString(MyApplicationLike.getAppContext(), KEY_HEAD_IMAGE, head_image);
        PreferenceUtils.saveLong(MyApplicationLike.getAppContext(), KEY_ID, id);
        PreferenceUtils.putString(MyApplicationLike.getAppContext(), KEY_SHARE_CODE, sharecode);
        PreferenceUtils.putString(MyApplicationLike.getAppContext(), KEY_TELEPHONE, telephone);
        PreferenceUtils.putString(MyApplicationLike.getAppContext(), KEY_TIME, time);
        PreferenceUtils.putString(MyApplicationLike.getAppContext(), KEY_TOKEN, token);
        PreferenceUtils.putString(MyApplicationLike.getAppContext(), KEY_UCODE, ucode);
        PreferenceUtils.putString(MyApplicationLike.getAppContext(), KEY_USER_NAME, user_name);
        PreferenceUtils.putString(MyApplicationLike.getAppContext(), KEY_USER_SCHOOL, user_school);
        PreferenceUtils.putString(MyApplicationLike.getAppContext(), KEY_USER_CITY, user_city);
    }

    public static void clearUserData() {
        // The in-memory flag and id list are reset before the try, so they are cleared even when a
        // storage step fails.
        isLoggedIn=false;
        questionIds.clear();
        // All storage clean-up shares one try: the first step that throws skips every later step,
        // and the exception is only printed.
        try {
            DataCleaner.clearAll();
            ExerciseRepository.clearAll();
            CacheCleaner.clearAll();
            TestDbUtil.clearTests();
            TemporaryDbUtil.clearTemporary();
            ReportDbUtil.clearReports();
            ReviewDbUtil.clearReviews();
            PreferenceUtils.remove(MyApplicationLike.getAppContext(), KEY_HEAD_IMAGE);
            PreferenceUtils.remove(MyApplicationLike.getAppContext(), KEY_ID);
            PreferenceUtils.remove(MyApplicationLike.getAppContext(), KEY_SHARE_CODE);
            PreferenceUtils.remove(MyApplicationLike.getAppContext(), KEY_TELEPHONE);
            PreferenceUtils.remove(MyApplicationLike.getAppContext(), KEY_TIME);
            PreferenceUtils.remove(MyApplicationLike.getAppContext(), KEY_TOKEN);
            PreferenceUtils.remove(MyApplicationLike.getAppContext(), KEY_UCODE);
            PreferenceUtils.remove(MyApplicationLike.getAppContext(), KEY_USER_NAME);
            PreferenceUtils.remove(MyApplicationLike.getAppContext(), KEY_PARENT_ID);
            PreferenceUtils.clearCourseVision(MyApplicationLike.getAppContext());
            FileStore.get(MyApplicationLike.getAppContext()).clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Judges login from the persisted user name rather than the isLoggedIn field, so the result
     * holds across restarts until clearUserData removes KEY_USER_NAME.
     */
    public static boolean isLoggedIn() {
        String name = PreferenceUtils.readString(MyApplicationLike.getAppContext(), KEY_USER_NAME);
        return !CommonUtils.isEmptyValue(name);
    }

    public static void saveTestRecord(long qid, long catid, int selectPos, int aswerPos, int isNews, boolean status) {
        // Records only the first answer per question: a row is inserted when qid is non-empty,
        // catid is positive and the lookup returns an empty list; a null lookup result also skips
        // the insert.
        if (!CommonUtils.isEmptyValue(qid) && catid > 0) {
            List<DBTestBean> lists = TestDbUtil.getByQid(qid);
            if (lists != null && lists.size() == 0) {
                DBTestBean testBean = new DBTestBean();
                testBean.setStatus(status);//对错
                testBean.setAswerPos(aswerPos);//正确答案
                testBean.setSelectPos(selectPos);//选择答案
                testBean.setCatid(catid);
                testBean.setQid(qid);
                testBean.setIsNews(isNews);//是否是新题
                TestDbUtil.insertTest(testBean);
            }
        }
    }

    /**
     * Each call inserts a new temporary row holding the question code and position; no existing
     * row is looked up first.
     */
    public static void saveTemporaryQuestionCode(String code,int position) {
        DBTestTemporaryBean testBean = new DBTestTemporaryBean();
        testBean.setQcode(code);
        testBean.setCur(position);
        TemporaryDbUtil.insertTemporary(testBean);
    }

    /**
     * Inserts a new temporary row keyed by qid with its position and out type; setTemporarySure
     * and the update methods later find it through getByQid.
     */
    public static void saveTemporaryQuestion(long qid,int position,int outType) {
        DBTestTemporaryBean testBean = new DBTestTemporaryBean();
        testBean.setQid(qid);
        testBean.setCur(position);
        testBean.setOtype(outType);
        TemporaryDbUtil.insertTemporary(testBean);
    }

    public static void setTemporarySure(long qid, int isSure) {
        // Requires a temporary row for qid to exist, as saveTemporaryQuestion inserts; on an empty
        // lookup get(0) throws IndexOutOfBoundsException, which is not caught here. Only the first
        // matching row is changed.
        List<DBTestTemporaryBean> temporaryBeans = TemporaryDbUtil.getByQid(qid);
        DBTestTemporaryBean temporaryBean = temporaryBeans.get(0);
        temporaryBean.setSure(isSure);
        TemporaryDbUtil.updateTemporary(temporaryBean);
    }

    /**
     * Sets answer, selection and done state on the first row for qid, with the same existing-row
     * precondition as setTemporarySure, then writes the row back through insertTemporary rather
     * than updateTemporary.
     */
    public static void updateTemporaryAnswer(long qid, int aswerPos, int selectPos, int isDone) {
        List<DBTestTemporaryBean> temporaryBeans = TemporaryDbUtil.getByQid(qid);
        DBTestTemporaryBean temporaryBean = temporaryBeans.get(0);
        temporaryBean.setAswerPos(aswerPos);
        temporaryBean.setSelectPos(selectPos);
        temporaryBean.setIsDone(isDone);
        TemporaryDbUtil.insertTemporary(temporaryBean);
    }

    /**
     * Same steps as updateTemporaryAnswer, but also overwrites the out type.
     */
    public static void updateTemporaryAnswerWithType(long qid, int aswerPos, int selectPos, int isDone, int outType) {
        List<DBTestTemporaryBean> temporaryBeans = TemporaryDbUtil.getByQid(qid);
        DBTestTemporaryBean temporaryBean = temporaryBeans.get(0);
        temporaryBean.setAswerPos(aswerPos);
        temporaryBean.setSelectPos(selectPos);
        temporaryBean.setIsDone(isDone);
        temporaryBean.setOtype(outType);
        TemporaryDbUtil.insertTemporary(temporaryBean);
    }

    public static void saveReviewError(long catid, long qid) {
        try {
            // Wrong-answer marks only ever get added: a row with error 1 is inserted only when
            // getWrongByQid finds none, and nothing here removes it.
            List<DBReviewBean> dbList = ReviewDbUtil.getWrongByQid(qid, 1);
            if (dbList.size() == 0) {
                DBReviewBean reviewBean = new DBReviewBean();
                reviewBean.setError(1);
                reviewBean.setCatid(catid);
                reviewBean.setQid(qid);
                ReviewDbUtil.insertReview(reviewBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the favourite mark: a row found with marker 2 has collect set to 0 and is updated in
     * place; otherwise a new row with collect 2 is inserted. Errors are printed and swallowed.
     */
    public static void toggleReviewCollect(long catid, long qid) {
        try {
            List<DBReviewBean> dbList = ReviewDbUtil.getCollectedByQid(qid, 2);
            if (dbList.size() > 0) {
                DBReviewBean db = dbList.get(0);
                db.setCollect(0);
                ReviewDbUtil.updateReview(db);
            } else {
                DBReviewBean reviewBean1 = new DBReviewBean();
                reviewBean1.setCollect(2);
                reviewBean1.setCatid(catid);
                reviewBean1.setQid(qid);
                ReviewDbUtil.insertReview(reviewBean1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same toggle as toggleReviewCollect for the not-sure mark, using marker 3 and the noSure
     * field.
     */
    public static void toggleReviewNoSure(long catid, long qid) {
        try {
            List<DBReviewBean> dbList = ReviewDbUtil.getUnsureByQid(qid, 3);
            if (dbList.size() > 0) {
                DBReviewBean db = dbList.get(0);
                db.setNoSure(0);
                ReviewDbUtil.updateReview(db);
            } else {
                DBReviewBean reviewBean2 = new DBReviewBean();
                reviewBean2.setNoSure(3);
                reviewBean2.setCatid(catid);
                reviewBean2.setQid(qid);
                ReviewDbUtil.insertReview(reviewBean2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 1: wrong answer, 2: favorite, 3: not sure
    public static void recordReviewAction(long catid, long qid, int action) {
        // Any action other than 1, 2 or 3 matches no case and does nothing.
        switch (action) {
            case 2:
                toggleReviewCollect(catid, qid);
                break;
            case 1:
                saveReviewError(catid, qid);
                break;
            case 3:
                toggleReviewNoSure(catid, qid);
                break;

        }

    }

    /**
     * Java evaluates the subtraction before appending the suffix, so day counts 12 and 9 from
     * CommonUtils.toDays give "3天"; a future time on an earlier day than the past time gives a
     * negative count.
     */
    public static String getDaysUntilText(long futureTime, long pastTime) {
        long futureDays=CommonUtils.toDays(futureTime);
        long pastDays=CommonUtils.toDays(pastTime);
        return futureDays - pastDays + "天";
    }

    /**
     * Same day difference as getDaysUntilText, returned as a number; the cast to int drops the
     * upper bits of the long difference.
     */
    public static int daysBetween(long futureTime,long pastTime){
        long futureDays=CommonUtils.toDays(futureTime);
        long pastDays=CommonUtils.toDays(pastTime);
        return (int) (futureDays - pastDays);
    }

    /**
     * Days from today, taken from the current system time, until eTime; the result is negative
     * once eTime's day has passed.
     */
    public static int daysUntil(long eTime){
        long futureDays=CommonUtils.toDays(eTime);
        long pastDays=CommonUtils.toDays(System.currentTimeMillis());
        return (int) (futureDays - pastDays);
    }

    /**
     * Reports are deduplicated by their time string: a new row is inserted only when findByTime
     * returns an empty list.
     */
    public static void saveReport(long catId,String cj,String yTime,String time){
        List<DBReportBean> dbReportBeans=ReportDbUtil.findByTime(time);
        if(dbReportBeans.size()==0){
            DBReportBean dbReportBean=new DBReportBean();
            dbReportBean.setCatid(catId);
            dbReportBean.setCj(cj);
            dbReportBean.setYTime(yTime);
            dbReportBean.setTime(time);
            ReportDbUtil.insertReport(dbReportBean);
        }
    }
}
