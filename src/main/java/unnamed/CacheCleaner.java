/*
 * Static helpers over the downloaded-course table; each call fetches the DAO from
 * DatabaseManager's session again, so nothing is held between calls.
 */
package unnamed;

import com.solterix.greendao.gen.DBDownCourseDao;
import com.solterix.three.bar.bean.DBDownCourse;

/**
 * Store of the downloaded courses (DBDOWN_COURSE).
 */
public class CacheCleaner {

    private static DBDownCourseDao dao() {
        return DatabaseManager.getInstance().getDaoSession().getDBDownCourseDao();
    }

    /**
     * Counts the rows with this catid instead of loading them, and any count above zero means
     * downloaded.
     */
    public static boolean isDownloaded(long catid) {
        return dao().queryBuilder().where(DBDownCourseDao.Properties.catid.eq(catid)).count() > 0;
    }

    public static void saveDownCourse(DBDownCourse course) {
        dao().insert(course);
    }

    public static void clearAll() {
        dao().deleteAll();
    }
}
