/*
 * Maps DBReviewBean objects to the six-column DBREVIEW_BEAN table for the greenDAO AbstractDao
 * base class. Properties fixes the column positions, and the bindValues overloads write an
 * entity's fields into statement parameters in that order. The readEntity methods read the fields
 * back from a cursor row starting at a given offset. The _id key is assigned by SQLite on insert
 * and copied onto the entity by updateKeyAfterInsert.
 */
package com.solterix.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solterix.three.bar.bean.DBReviewBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "DBREVIEW_BEAN".
 */
public class DBReviewBeanDao extends AbstractDao<DBReviewBean, Long> {

    public static final String TABLENAME = "DBREVIEW_BEAN";

    /**
     * Properties of entity DBReviewBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal of each Property is its column index: parameter ordinal + 1 in bindValues
         * and offset + ordinal in readEntity. Only Id is nullable and marked as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Catid = new Property(1, long.class, "catid", false, "CATID");
        public final static Property Qid = new Property(2, long.class, "qid", false, "QID");
        public final static Property Error = new Property(3, int.class, "error", false, "ERROR");
        public final static Property Collect = new Property(4, int.class, "collect", false, "COLLECT");
        public final static Property NoSure = new Property(5, int.class, "noSure", false, "NO_SURE");
    }


    public DBReviewBeanDao(DaoConfig config) {
        super(config);
    }

    public DBReviewBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id is NOT NULL INTEGER, because every other field is a primitive.
        // No field here can be stored as NULL except the key.
        db.execSQL("CREATE TABLE " + constraint + "\"DBREVIEW_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CATID\" INTEGER NOT NULL ," + // 1: catid
                "\"QID\" INTEGER NOT NULL ," + // 2: qid
                "\"ERROR\" INTEGER NOT NULL ," + // 3: error
                "\"COLLECT\" INTEGER NOT NULL ," + // 4: collect
                "\"NO_SURE\" INTEGER NOT NULL );"); // 5: noSure
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; with true it is a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBREVIEW_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds all six parameters in createTable order. Only the id can be skipped, which leaves it
     * NULL so that SQLite assigns a new row id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBReviewBean entity) {
        // Clearing first ensures that a null id does not inherit a previously bound value when the
        // statement is reused.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCatid());
        stmt.bindLong(3, entity.getQid());
        stmt.bindLong(4, entity.getError());
        stmt.bindLong(5, entity.getCollect());
        stmt.bindLong(6, entity.getNoSure());
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform SQLiteStatement; the two must bind
     * identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBReviewBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCatid());
        stmt.bindLong(3, entity.getQid());
        stmt.bindLong(4, entity.getError());
        stmt.bindLong(5, entity.getCollect());
        stmt.bindLong(6, entity.getNoSure());
    }

    /**
     * Reads only the _id at offset and returns null when it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Passes the values straight to the six-argument constructor. Its parameter order has to match
     * the column order, because a swap such as catid with qid would compile without error.
     */
    @Override
    public DBReviewBean readEntity(Cursor cursor, int offset) {
        DBReviewBean entity = new DBReviewBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // catid
                cursor.getLong(offset + 2), // qid
                cursor.getInt(offset + 3), // error
                cursor.getInt(offset + 4), // collect
                cursor.getInt(offset + 5) // noSure
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity, including its id, from the row at offset.
     */
    @Override
    public void readEntity(Cursor cursor, DBReviewBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatid(cursor.getLong(offset + 1));
        entity.setQid(cursor.getLong(offset + 2));
        entity.setError(cursor.getInt(offset + 3));
        entity.setCollect(cursor.getInt(offset + 4));
        entity.setNoSure(cursor.getInt(offset + 5));
    }

    /**
     * Copies the SQLite row id onto the entity after an insert, so hasKey reports true afterwards.
     */
    @Override
    protected final Long updateKeyAfterInsert(DBReviewBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity or for an entity without an id.
     */
    @Override
    public Long getKey(DBReviewBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as stored only when its id is non-null. The entity itself must not be null.
     */
    @Override
    public boolean hasKey(DBReviewBean entity) {
        return entity.getId() != null;
    }

    /**
     * Declares that entities can be changed in place, which the setter-based readEntity provides.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
