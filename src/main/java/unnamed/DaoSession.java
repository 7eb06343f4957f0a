/*
 * Holds one DAO per entity for a single session, each built on a cloned config so sessions never
 * share identity caches. The constructor clones, scopes, builds and registers in that order, and
 * clear() empties every cache at once.
 */
package unnamed;

import com.solterix.three.bar.bean.DBDownCourse;
import com.solterix.three.bar.bean.DBLoginStateEntity;
import com.solterix.three.bar.bean.DBExercisesBean;
import com.solterix.three.bar.bean.DBReportBean;
import com.solterix.three.bar.bean.DBReviewBean;
import com.solterix.three.bar.bean.DBTestBean;
import com.solterix.three.bar.bean.DBTestTemporaryBean;

import com.solterix.greendao.gen.DBDownCourseDao;
import com.solterix.greendao.gen.DBLoginStateEntityDao;
import com.solterix.greendao.gen.DBExercisesBeanDao;
import com.solterix.greendao.gen.DBReportBeanDao;
import com.solterix.greendao.gen.DBReviewBeanDao;
import com.solterix.greendao.gen.DBTestBeanDao;
import com.solterix.greendao.gen.DBTestTemporaryBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * The session's own copies of the configs; each holds the identity scope that clear() empties.
     */
    private final DaoConfig dBDownCourseDaoConfig;
    private final DaoConfig dBLoginStateEntityDaoConfig;
    private final DaoConfig dBExercisesBeanDaoConfig;
    private final DaoConfig dBReportBeanDaoConfig;
    private final DaoConfig dBReviewBeanDaoConfig;
    private final DaoConfig dBTestBeanDaoConfig;
    private final DaoConfig dBTestTemporaryBeanDaoConfig;

    /**
     * DAOs built on those configs, handed out unchanged by the getters for the life of the
     * session.
     */
    private final DBDownCourseDao dBDownCourseDao;
    private final DBLoginStateEntityDao dBLoginStateEntityDao;
    private final DBExercisesBeanDao dBExercisesBeanDao;
    private final DBReportBeanDao dBReportBeanDao;
    private final DBReviewBeanDao dBReviewBeanDao;
    private final DBTestBeanDao dBTestBeanDao;
    private final DBTestTemporaryBeanDao dBTestTemporaryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so this session's identity scope is its own; scoping the master's shared config
        // would make all sessions share one cache, and a class missing from the map fails here.
        dBDownCourseDaoConfig = daoConfigMap.get(DBDownCourseDao.class).clone();
        // Session caches each loaded entity by its key, while None leaves the config with no scope
        // and nothing is cached.
        dBDownCourseDaoConfig.initIdentityScope(type);

        dBLoginStateEntityDaoConfig = daoConfigMap.get(DBLoginStateEntityDao.class).clone();
        dBLoginStateEntityDaoConfig.initIdentityScope(type);

        dBExercisesBeanDaoConfig = daoConfigMap.get(DBExercisesBeanDao.class).clone();
        dBExercisesBeanDaoConfig.initIdentityScope(type);

        dBReportBeanDaoConfig = daoConfigMap.get(DBReportBeanDao.class).clone();
        dBReportBeanDaoConfig.initIdentityScope(type);

        dBReviewBeanDaoConfig = daoConfigMap.get(DBReviewBeanDao.class).clone();
        dBReviewBeanDaoConfig.initIdentityScope(type);

        dBTestBeanDaoConfig = daoConfigMap.get(DBTestBeanDao.class).clone();
        dBTestBeanDaoConfig.initIdentityScope(type);

        dBTestTemporaryBeanDaoConfig = daoConfigMap.get(DBTestTemporaryBeanDao.class).clone();
        dBTestTemporaryBeanDaoConfig.initIdentityScope(type);

        // DAOs are built after their configs are scoped, because a DAO takes its identity scope
        // from the config when it is constructed.
        dBDownCourseDao = new DBDownCourseDao(dBDownCourseDaoConfig, this);
        dBLoginStateEntityDao = new DBLoginStateEntityDao(dBLoginStateEntityDaoConfig, this);
        dBExercisesBeanDao = new DBExercisesBeanDao(dBExercisesBeanDaoConfig, this);
        dBReportBeanDao = new DBReportBeanDao(dBReportBeanDaoConfig, this);
        dBReviewBeanDao = new DBReviewBeanDao(dBReviewBeanDaoConfig, this);
        dBTestBeanDao = new DBTestBeanDao(dBTestBeanDaoConfig, this);
        dBTestTemporaryBeanDao = new DBTestTemporaryBeanDao(dBTestTemporaryBeanDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic insert, update, delete and
        // load calls find the right one.
        registerDao(DBDownCourse.class, dBDownCourseDao);
        registerDao(DBLoginStateEntity.class, dBLoginStateEntityDao);
        registerDao(DBExercisesBean.class, dBExercisesBeanDao);
        registerDao(DBReportBean.class, dBReportBeanDao);
        registerDao(DBReviewBean.class, dBReviewBeanDao);
        registerDao(DBTestBean.class, dBTestBeanDao);
        registerDao(DBTestTemporaryBean.class, dBTestTemporaryBeanDao);
    }

    public void clear() {
        // Drops only the cached entity objects; the rows in the database are untouched and later
        // loads read them again.
        dBDownCourseDaoConfig.clearIdentityScope();
        dBLoginStateEntityDaoConfig.clearIdentityScope();
        dBExercisesBeanDaoConfig.clearIdentityScope();
        dBReportBeanDaoConfig.clearIdentityScope();
        dBReviewBeanDaoConfig.clearIdentityScope();
        dBTestBeanDaoConfig.clearIdentityScope();
        dBTestTemporaryBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same DAO on every call for this session.
     */
    public DBDownCourseDao getDBDownCourseDao() {
        return dBDownCourseDao;
    }

    public DBLoginStateEntityDao getDBLoginStateEntityDao() {
        return dBLoginStateEntityDao;
    }

    public DBExercisesBeanDao getDBExercisesBeanDao() {
        return dBExercisesBeanDao;
    }

    public DBReportBeanDao getDBReportBeanDao() {
        return dBReportBeanDao;
    }

    public DBReviewBeanDao getDBReviewBeanDao() {
        return dBReviewBeanDao;
    }

    public DBTestBeanDao getDBTestBeanDao() {
        return dBTestBeanDao;
    }

    public DBTestTemporaryBeanDao getDBTestTemporaryBeanDao() {
        return dBTestTemporaryBeanDao;
    }

}
