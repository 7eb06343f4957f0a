/*
 * Wraps greenDAO access to the test table, whose rows are looked up by question id (Qid) and
 * filtered by catid and the IsNews mark. Writes discard exceptions, except insertTests, which
 * prints them. Reads give a new empty list when the query throws.
 */
package unnamed;

import com.solterix.greendao.gen.DBTestBeanDao;
import com.solterix.three.bar.bean.DBTestBean;

import java.util.ArrayList;
import java.util.List;

public class TestDbUtil {
    /**
     * Replaces a row with the same key, otherwise inserts a new one.
     */
    public static void insertTest(DBTestBean bean) {
        try {
            DatabaseManager.getInstance().getDaoSession().getDBTestBeanDao().insertOrReplace(bean);
        } catch (Exception e) {
        }
    }

    /**
     * Inserts the list in one transaction using plain inserts, not replaces.
     */
    public static void insertTests(List<DBTestBean> list) {
        try {
            DatabaseManager.getInstance().getDaoSession().getDBTestBeanDao().insertInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row of the test table.
     */
    public static void clearTests() {
        try {
            DatabaseManager.getInstance().getDaoSession().getDBTestBeanDao().deleteAll();
        } catch (Exception e) {
        }
    }

    public static void deleteTest(DBTestBean bean) {
        try {
            DatabaseManager.getInstance().getDaoSession().getDBTestBeanDao().delete(bean);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes every row whose catid equals courseId with one SQL delete, leaving entities the
     * session already loaded attached.
     */
    public static void deleteByCourseId(long courseId) {
        try {
            DatabaseManager.getInstance().getDaoSession().getDBTestBeanDao().queryBuilder()
                    .where(DBTestBeanDao.Properties.Catid.eq(courseId)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
        }
    }

    public static void updateTest(DBTestBean bean) {
        try {
            DatabaseManager.getInstance().getDaoSession().getDBTestBeanDao().update(bean);
        } catch (Exception e) {
        }
    }

    /**
     * Returns every test row, or an empty list if loading throws.
     */
    public static List<DBTestBean> loadAllTests() {
        List<DBTestBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession().getDBTestBeanDao().loadAll();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Matches only the catid column, so rows are returned whatever their IsNews mark.
     */
    public static List<DBTestBean> getDoneByCatId(long courseId) {
        List<DBTestBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBTestBean.class).where(DBTestBeanDao.Properties.Catid.eq(courseId)).list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Returns every row of the question, whatever its IsNews mark.
     */
    public static List<DBTestBean> getByQid(long qid) {
        List<DBTestBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBTestBean.class).where(DBTestBeanDao.Properties.Qid.eq(qid)).list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Both conditions are ANDed; isNews is the new-question mark.
     */
    public static List<DBTestBean> getByQid(long qid, int isNews) {
        List<DBTestBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBTestBean.class)
                    .where(DBTestBeanDao.Properties.Qid.eq(qid))
                    .where(DBTestBeanDao.Properties.IsNews.eq(isNews))
                    .list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Rows must match both the catid and the IsNews value.
     */
    public static List<DBTestBean> getDoneByCatId(long courseId, int isNews) {
        List<DBTestBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBTestBean.class)
                    .where(DBTestBeanDao.Properties.Catid.eq(courseId))
                    .where(DBTestBeanDao.Properties.IsNews.eq(isNews))
                    .list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }
}
