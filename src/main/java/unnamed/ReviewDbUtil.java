/*
 * Wraps greenDAO access to the review table, whose rows are filtered by question id (Qid), catid
 * and the Error, Collect and NoSure marks. Writes go through the singleton's DAO session and
 * discard any exception. Query methods return a new empty list when the query throws. Queries with
 * two where calls AND their conditions, so a row must match both the key and the mark value passed
 * in.
 */
package unnamed;

import com.solterix.greendao.gen.DBReviewBeanDao;
import com.solterix.three.bar.bean.DBReviewBean;

import java.util.ArrayList;
import java.util.List;

public class ReviewDbUtil {
    /**
     * Replaces a row that has the same key, otherwise inserts a new one.
     */
    public static void insertReview(DBReviewBean bean) {
        try {
            DatabaseManager.getInstance().getDaoSession().getDBReviewBeanDao().insertOrReplace(bean);
        } catch (Exception e) {
        }
    }

    /**
     * Inserts the whole list in one transaction using plain inserts rather than replaces. Unlike
     * the other writes, it prints the stack trace of a failure.
     */
    public static void insertReviews(List<DBReviewBean> list) {
        try {
            DatabaseManager.getInstance().getDaoSession().getDBReviewBeanDao().insertInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every review row in the table.
     */
    public static void clearReviews() {
        try {
            DatabaseManager.getInstance().getDaoSession().getDBReviewBeanDao().deleteAll();
        } catch (Exception e) {
        }
    }

    /**
     * Deletes every row whose catid equals courseId with one SQL delete, without detaching entity
     * objects the session has already loaded.
     */
    public static void deleteByCourseId(long courseId) {
        try {
            DatabaseManager.getInstance().getDaoSession().getDBReviewBeanDao().queryBuilder()
                    .where(DBReviewBeanDao.Properties.Catid.eq(courseId)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
        }
    }

    /**
     * Removes the row matching the bean's key.
     */
    public static void deleteReview(DBReviewBean bean) {
        try {
            DatabaseManager.getInstance().getDaoSession().getDBReviewBeanDao().delete(bean);
        } catch (Exception e) {
        }
    }

    /**
     * Writes the bean's current values to the row with the same key.
     */
    public static void updateReview(DBReviewBean bean) {
        try {
            DatabaseManager.getInstance().getDaoSession().getDBReviewBeanDao().update(bean);
        } catch (Exception e) {
        }
    }

    /**
     * Updates the whole list in one transaction; any failure is discarded.
     */
    public static void updateReviews(List<DBReviewBean> list) {
        try {
            DatabaseManager.getInstance().getDaoSession().getDBReviewBeanDao().updateInTx(list);
        } catch (Exception e) {
        }
    }

    /**
     * Returns every review row, or an empty list if loading throws.
     */
    public static List<DBReviewBean> loadAllReviews() {
        List<DBReviewBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession().getDBReviewBeanDao().loadAll();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Filters on the catid column with the courseId argument and on the Error column with the
     * given value; both must match.
     */
    public static List<DBReviewBean> getWrongByCatId(long courseId, int error) {
        List<DBReviewBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBReviewBean.class)
                    .where(DBReviewBeanDao.Properties.Catid.eq(courseId))
                    .where(DBReviewBeanDao.Properties.Error.eq(error))
                    .list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Returns every review row of one question, whatever its marks.
     */
    public static List<DBReviewBean> getByQid(long qid) {
        List<DBReviewBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBReviewBean.class)
                    .where(DBReviewBeanDao.Properties.Qid.eq(qid))
                    .list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Rows must match both the course's catid and the given Collect value.
     */
    public static List<DBReviewBean> getCollectedByCatId(long courseId, int collect) {
        List<DBReviewBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBReviewBean.class)
                    .where(DBReviewBeanDao.Properties.Catid.eq(courseId))
                    .where(DBReviewBeanDao.Properties.Collect.eq(collect))
                    .list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Rows must match both the course's catid and the given NoSure value.
     */
    public static List<DBReviewBean> getUnsureByCatId(long courseId, int noSure) {
        List<DBReviewBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBReviewBean.class)
                    .where(DBReviewBeanDao.Properties.Catid.eq(courseId))
                    .where(DBReviewBeanDao.Properties.NoSure.eq(noSure))
                    .list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Rows must match both the question id and the given Error value.
     */
    public static List<DBReviewBean> getWrongByQid(long qid, int error) {
        List<DBReviewBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBReviewBean.class)
                    .where(DBReviewBeanDao.Properties.Qid.eq(qid))
                    .where(DBReviewBeanDao.Properties.Error.eq(error))
                    .list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Rows must match both the question id and the given Collect value.
     */
    public static List<DBReviewBean> getCollectedByQid(long qid, int collect) {
        List<DBReviewBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBReviewBean.class)
                    .where(DBReviewBeanDao.Properties.Qid.eq(qid))
                    .where(DBReviewBeanDao.Properties.Collect.eq(collect))
                    .list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Rows must match both the question id and the given NoSure value.
     */
    public static List<DBReviewBean> getUnsureByQid(long qid, int noSure) {
        List<DBReviewBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBReviewBean.class)
                    .where(DBReviewBeanDao.Properties.Qid.eq(qid))
                    .where(DBReviewBeanDao.Properties.NoSure.eq(noSure))
                    .list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Sets error to 0 on every review of the question. Returns false when the question has no
     * reviews or the query throws. True only means rows were found and the update was issued.
     */
    public static boolean clearErrorsByQid(long qid) {
        try {
            // Loads every review of the question regardless of its current error value, so rows
            // already at 0 are written again too.
            List<DBReviewBean> allErrors = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBReviewBean.class)
                    .where(DBReviewBeanDao.Properties.Qid.eq(qid)).list();
            List<DBReviewBean> dbReviewBeans = new ArrayList<>();
            if (allErrors.size() > 0) {
                for (int i = 0; i < allErrors.size(); i++) {
                    DBReviewBean bean = allErrors.get(i);
                    // Changes the loaded entities in place before the batch update writes them
                    // back.
                    bean.setError(0);
                    dbReviewBeans.add(bean);
                }
                ReviewDbUtil.updateReviews(dbReviewBeans);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
