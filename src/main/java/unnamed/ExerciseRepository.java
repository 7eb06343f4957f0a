/*
 * Static queries over the greenDAO table of downloaded questions, each made through
 * DatabaseManager's shared DaoSession. Questions are read by chapter, by chapter and isnew flag,
 * or one at a time by qid. They are written singly or as a batch and removed per parentId or all
 * at once. needsSync looks for a marker row by its title.
 */
package unnamed;

import com.solterix.greendao.gen.DBExercisesBeanDao;
import com.solterix.greendao.gen.DBExercisesBeanDao.Properties;
import com.solterix.three.bar.bean.DBExercisesBean;

import java.util.List;

/**
 * Store of the question bank (DBEXERCISES_BEAN). catid is the chapter, parentId the subject the
 * questions were downloaded for.
 */
public class ExerciseRepository {

    /** Title of the row ReportWriteTask saves once the answer history is synced. */
    private static final String SYNCED = "记录完毕";

    /**
     * The DAO is looked up again on every call, so this class caches nothing between calls.
     */
    private static DBExercisesBeanDao dao() {
        return DatabaseManager.getInstance().getDaoSession().getDBExercisesBeanDao();
    }

    public static List<DBExercisesBean> findByCourseId(long catid) {
        return dao().queryBuilder().where(Properties.Catid.eq(catid)).list();
    }

    public static List<DBExercisesBean> getExercises(long catid, int isnew) {
        return dao().queryBuilder().where(Properties.Catid.eq(catid), Properties.Isnew.eq(isnew)).list();
    }

    public static DBExercisesBean getExercise(long qid) {
        // limit(1) keeps unique() from meeting more than one row when several share a qid. It
        // returns null when no row matches.
        return dao().queryBuilder().where(Properties.Qid.eq(qid)).limit(1).unique();
    }

    public static boolean exists(long qid) {
        return dao().queryBuilder().where(Properties.Qid.eq(qid)).count() > 0;
    }

    public static void saveExercise(DBExercisesBean exercise) {
        dao().insert(exercise);
    }

    public static void saveExercises(List<DBExercisesBean> exercises) {
        // insertInTx writes the whole list in one transaction.
        dao().insertInTx(exercises);
    }

    public static void clearByParentId(long parentId) {
        // The delete runs straight in SQL and does not detach entities, so entity objects for
        // those rows that are already held in the session keep existing.
        dao().queryBuilder().where(Properties.ParentId.eq(parentId)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public static void clearAll() {
        dao().deleteAll();
    }

    public static boolean needsSync() {
        // True until some row carries the SYNCED title, and from then on false.
        return dao().queryBuilder().where(Properties.Title.eq(SYNCED)).count() == 0;
    }
}
