/*
 * Stores and reads report rows through the greenDAO session held by the DatabaseManager singleton.
 * Every call swallows exceptions: writes then do nothing and reads return a new empty list, so a
 * caller cannot tell a failure from having no rows.
 */
package unnamed;

import com.solterix.greendao.gen.DBReportBeanDao;
import com.solterix.three.bar.bean.DBReportBean;

import java.util.ArrayList;
import java.util.List;

public class ReportDbUtil {
    /**
     * insertOrReplace overwrites an existing row with the same key instead of failing.
     */
    public static void insertReport(DBReportBean bean) {
        try {
            DatabaseManager.getInstance().getDaoSession().getDBReportBeanDao().insertOrReplace(bean);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes every report row in the table.
     */
    public static void clearReports() {
        try {
            DatabaseManager.getInstance().getDaoSession().getDBReportBeanDao().deleteAll();
        } catch (Exception e) {
        }
    }

    /**
     * Matches the catid column against the courseId argument and returns every matching row.
     */
    public static List<DBReportBean> findByCourseId(long courseId) {
        List<DBReportBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBReportBean.class).where(DBReportBeanDao.Properties.catid.eq(courseId)).list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    public static List<DBReportBean> loadAllReports() {
        List<DBReportBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession().getDBReportBeanDao().loadAll();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Matches the whole time text exactly, not a substring.
     */
    public static List<DBReportBean> findByTime(String time) {
        List<DBReportBean> list;
        try {
            list = DatabaseManager.getInstance().getDaoSession()
                    .queryBuilder(DBReportBean.class).where(DBReportBeanDao.Properties.time.eq(time)).list();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }
}
