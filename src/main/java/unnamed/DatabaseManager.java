/*
 * Keeps one process-wide greenDAO DaoMaster and DaoSession over a fixed database name, creating
 * each lazily on first request. getDaoSession builds the master first when needed. closeDaoSession
 * drops the session, so the next request makes a fresh one from the same master, which closeAll
 * leaves in place.
 */
package unnamed;

import com.solterix.three.bar.MyApplicationLike;

import org.greenrobot.greendao.query.QueryBuilder;

public class DatabaseManager {
    private static final String TAG = DatabaseManager.class.getSimpleName();

    private static volatile DatabaseManager instance = new DatabaseManager();

    private static final String DB_NAME = "sdgfly";

    private static DaoMaster.DevOpenHelper devOpenHelper;

    private static DaoMaster daoMaster;

    private static DaoSession daoSession;

    public static DatabaseManager getInstance() {
        return instance;
    }


    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // The helper opens a writable database with the application context; it is held only
            // in this local, not in the static field.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApplicationLike.getAppContext(),
                    DB_NAME, null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * Returns the shared DaoSession, creating it on first use
     *
     * @return DaoSession
     */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }

        return daoSession;
    }

    /**
     * Enables the logging of SQL query
     */
    public void enableSqlLog() {
        // Both flags are static, so this turns on SQL and bound-value logging for every
        // QueryBuilder in the process.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    /**
     * Closes the opened database
     */
    public static void closeAll() {
        closeDevOpenHelper();
        closeDaoSession();
    }

    /**
     * Closes the DevOpenHelper
     */
    public static void closeDevOpenHelper() {
        if (devOpenHelper != null) {
            devOpenHelper.close();
            devOpenHelper = null;
        }
    }

    /**
     * Closes the DaoSession
     */
    public static void closeDaoSession() {
        // Clearing empties the session's entity cache before the reference is dropped.
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }

}
