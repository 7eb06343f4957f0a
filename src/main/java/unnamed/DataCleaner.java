/*
 * Static access to the chosen-course table through a fresh DAO lookup on each call; rows are
 * loaded, inserted, updated or all deleted, with no lookup by key.
 */
package unnamed;

import com.solterix.greendao.gen.DBLoginStateEntityDao;
import com.solterix.three.bar.bean.DBLoginStateEntity;

import java.util.List;

/**
 * Store of the chosen course (DBLOGIN_STATE_ENTITY); callers keep it to one row.
 */
public class DataCleaner {

    private static DBLoginStateEntityDao dao() {
        return DatabaseManager.getInstance().getDaoSession().getDBLoginStateEntityDao();
    }

    public static List<DBLoginStateEntity> queryAll() {
        return dao().loadAll();
    }

    public static void insert(DBLoginStateEntity entity) {
        // Each call adds a new row, so it is only for the case where queryAll() found none.
        dao().insert(entity);
    }

    public static void update(DBLoginStateEntity entity) {
        // Matches the row by the entity's key, so the entity must come from queryAll() or carry
        // its key.
        dao().update(entity);
    }

    public static void clearAll() {
        dao().deleteAll();
    }
}
