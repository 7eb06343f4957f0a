/*
 * Wraps greenDAO access to the temporary test table, whose rows are filtered by question id (Qid),
 * the Sure mark, the IsDone column and the Otype column. Writes discard any exception. Reads
 * return a new empty list when the query throws, so a failure looks the same as having no rows.
 * Several methods run identical queries under different names. Queries with two where calls AND
 * their conditions.
 */
package unnamed;

import com.solterix.greendao.gen.DBTestTemporaryBeanDao;
import com.solterix.three.bar.bean.DBTestTemporaryBean;

import java.util.ArrayList;
import java.util.List;

public class TemporaryDbUtil {
    /**
     * Replaces the row with the same key, or inserts a new one.
     */
    public static void insertTemporary(DBTestTemporaryBean bean) {
        try {
            DatabaseManager.getInstance().getDaoSession().getDBTestTemporaryBeanDao().insertOrReplace(bean);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes every row of the temporary table.
     */
    public static void clearTemporary() {
        try {
            DatabaseManager.getInstance().getDaoSession().getDBTestTemporaryBeanDao().deleteAll();
        } catch (Exception e) {
        }
    }

    /**
     * Removes the row matching the bean's key.
     */
    public static void deleteTemporary(DBTestTemporaryBean bean) {
        try {
            DatabaseManager.getInstance().getDaoSession().getDBTestTemporaryBeanDao().delete(bean);
        } catch (Exception e) {
        }
    }

    /**
     * Writes the bean's current values to the row with the same key.
     */
    public static void updateTemporary(DBTestTemporaryBean bean) {
        try {
            DatabaseManager.getInstance().getDaoSession().getDBTestTemporaryBeanDao().update(bean);
        } catch (Exception e) {
        }
    }

    public static List<DBTestTemporaryBean> loadAllTemporary() {
        List<DBTestTemporaryBean> list;
        try {
            // Loads through the session's generic loadAll for the entity class rather than the DAO
            // getter used elsewhere; either way every row is returned.
            list = DatabaseManager.getInstance().getDaoSession().loadAll(DBTestTemporaryBean.class);
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Returns every row whose Sure column equals sure, across all questions.
     */
    public static List<DBTestTemporaryBean> getAllBySure(int sure) {
        List<DBTestTemporaryBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBTestTemporaryBean.class).where(DBTestTemporaryBeanDao.Properties.Sure.eq(sure)).list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Both conditions are ANDed, so only rows of this question with this sure mark are returned.
     */
    public static List<DBTestTemporaryBean> getSureByQid(long qid, int sure) {
        List<DBTestTemporaryBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.Qid.eq(qid))
                    .where(DBTestTemporaryBeanDao.Properties.Sure.eq(sure))
                    .list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Runs the same query as getAllBySure.
     */
    public static List<DBTestTemporaryBean> getBySure(int sure) {
        List<DBTestTemporaryBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.Sure.eq(sure)).list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Filters on the IsDone column alone, using the given state value.
     */
    public static List<DBTestTemporaryBean> getByState(int state) {
        List<DBTestTemporaryBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBTestTemporaryBean.class).where(DBTestTemporaryBeanDao.Properties.IsDone.eq(state)).list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Returns every row of one question, whatever its marks.
     */
    public static List<DBTestTemporaryBean> getByQid(long qid) {
        List<DBTestTemporaryBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.Qid.eq(qid)).list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Rows of this question are returned only when their IsDone column also equals state.
     */
    public static List<DBTestTemporaryBean> getByQidAndState(long qid, int state) {
        List<DBTestTemporaryBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.Qid.eq(qid))
                    .where(DBTestTemporaryBeanDao.Properties.IsDone.eq(state))
                    .list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Runs the same query as getByState.
     */
    public static List<DBTestTemporaryBean> getByResult(int state) {
        List<DBTestTemporaryBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.IsDone.eq(state)).list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Matches rows whose IsDone equals state and whose Otype equals type.
     */
    public static List<DBTestTemporaryBean> getByStateAndType(int state, int type) {
        List<DBTestTemporaryBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.IsDone.eq(state))
                    .where(DBTestTemporaryBeanDao.Properties.Otype.eq(type))
                    .list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Filters on Otype alone, across all questions and IsDone values.
     */
    public static List<DBTestTemporaryBean> getByType(int type) {
        List<DBTestTemporaryBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBTestTemporaryBean.class).where(DBTestTemporaryBeanDao.Properties.Otype.eq(type)).list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }
}
