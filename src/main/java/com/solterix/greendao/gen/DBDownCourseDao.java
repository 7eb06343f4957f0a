/*
 * Maps DBDownCourse to the greenDAO table DBDOWN_COURSE, which has a nullable autoincrement _id
 * key and a non-null CATID. Property ordinals, createTable's column order, the 1-based bind slots
 * and the cursor offsets all follow one order: id, then catid. bindValues writes an entity into a
 * statement, readEntity builds or refills one from a cursor row, and updateKeyAfterInsert copies
 * the new row id back into the entity.
 */
package com.solterix.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solterix.three.bar.bean.DBDownCourse;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "DBDOWN_COURSE".
 */
public class DBDownCourseDao extends AbstractDao<DBDownCourse, Long> {

    public static final String TABLENAME = "DBDOWN_COURSE";

    /**
     * Properties of entity DBDownCourse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag mark _id as the key column; ordinals must match the
         * column order used in createTable and readEntity.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property catid = new Property(1, long.class, "catid", false, "CATID");
    }


    public DBDownCourseDao(DaoConfig config) {
        super(config);
    }

    public DBDownCourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table is not an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBDOWN_COURSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CATID\" INTEGER NOT NULL );"); // 1: catid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBDOWN_COURSE\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBDownCourse entity) {
        // Statements are reused across entities, so without this a null id would leave the
        // previous entity's id bound in slot 1.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound and goes in as NULL, so SQLite assigns the next AUTOINCREMENT
        // key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCatid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBDownCourse entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCatid());
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; with offset 0, _id is column 0
        // and CATID is column 1.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DBDownCourse readEntity(Cursor cursor, int offset) {
        DBDownCourse entity = new DBDownCourse( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1) // catid
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DBDownCourse entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatid(cursor.getLong(offset + 1));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(DBDownCourse entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the row id returned by the insert is the new _id
        // value.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(DBDownCourse entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(DBDownCourse entity) {
        // Unlike getKey, this requires a non-null entity.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows of this entity in place.
        return true;
    }

}
