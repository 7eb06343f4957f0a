/*
 * Maps DBTestTemporaryBean objects to rows of the nine-column DBTEST_TEMPORARY_BEAN table for the
 * greenDAO AbstractDao base class. Properties fixes each field's column position. The bindValues
 * overloads write fields into statement parameters in that order, and the readEntity methods read
 * them back from a cursor starting at a given offset. SQLite assigns the _id key on insert, and
 * updateKeyAfterInsert copies it back onto the entity.
 */
package com.solterix.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solterix.three.bar.bean.DBTestTemporaryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "DBTEST_TEMPORARY_BEAN".
 */
public class DBTestTemporaryBeanDao extends AbstractDao<DBTestTemporaryBean, Long> {

    public static final String TABLENAME = "DBTEST_TEMPORARY_BEAN";

    /**
     * Properties of entity DBTestTemporaryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column index: it is bound at ordinal + 1 and read at offset +
         * ordinal. Only Id is nullable and marked as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SelectPos = new Property(1, int.class, "selectPos", false, "SELECT_POS");
        public final static Property AswerPos = new Property(2, int.class, "aswerPos", false, "ASWER_POS");
        public final static Property Sure = new Property(3, int.class, "sure", false, "SURE");
        public final static Property Qcode = new Property(4, String.class, "qcode", false, "QCODE");
        public final static Property Cur = new Property(5, int.class, "cur", false, "CUR");
        public final static Property IsDone = new Property(6, int.class, "isDone", false, "IS_DONE");
        public final static Property Otype = new Property(7, int.class, "otype", false, "OTYPE");
        /**
         * Qid is the last column, at ordinal 8, bound at parameter 9 and read at offset + 8.
         */
        public final static Property Qid = new Property(8, long.class, "qid", false, "QID");
    }


    public DBTestTemporaryBeanDao(DaoConfig config) {
        super(config);
    }

    public DBTestTemporaryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so creating the table again does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Qcode is the only nullable data column. Every other field is a primitive and therefore
        // NOT NULL INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"DBTEST_TEMPORARY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SELECT_POS\" INTEGER NOT NULL ," + // 1: selectPos
                "\"ASWER_POS\" INTEGER NOT NULL ," + // 2: aswerPos
                "\"SURE\" INTEGER NOT NULL ," + // 3: sure
                "\"QCODE\" TEXT," + // 4: qcode
                "\"CUR\" INTEGER NOT NULL ," + // 5: cur
                "\"IS_DONE\" INTEGER NOT NULL ," + // 6: isDone
                "\"OTYPE\" INTEGER NOT NULL ," + // 7: otype
                "\"QID\" INTEGER NOT NULL );"); // 8: qid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL fail; with true it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBTEST_TEMPORARY_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds all nine parameters in createTable order. Only id and qcode can be left unbound, which
     * stores them as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBTestTemporaryBean entity) {
        // Clearing first stops a skipped id or qcode from keeping the previous entity's value when
        // the statement is reused.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so SQLite picks the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSelectPos());
        stmt.bindLong(3, entity.getAswerPos());
        stmt.bindLong(4, entity.getSure());

        // Qcode has ordinal 4, so it binds at parameter 5. A null qcode stays unbound and is
        // stored as SQL NULL.
        String qcode = entity.getQcode();
        if (qcode != null) {
            stmt.bindString(5, qcode);
        }
        stmt.bindLong(6, entity.getCur());
        stmt.bindLong(7, entity.getIsDone());
        stmt.bindLong(8, entity.getOtype());
        stmt.bindLong(9, entity.getQid());
    }

    /**
     * Performs the same binding for the platform SQLiteStatement; both overloads must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBTestTemporaryBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSelectPos());
        stmt.bindLong(3, entity.getAswerPos());
        stmt.bindLong(4, entity.getSure());

        String qcode = entity.getQcode();
        if (qcode != null) {
            stmt.bindString(5, qcode);
        }
        stmt.bindLong(6, entity.getCur());
        stmt.bindLong(7, entity.getIsDone());
        stmt.bindLong(8, entity.getOtype());
        stmt.bindLong(9, entity.getQid());
    }

    /**
     * Reads only _id at offset, returning null for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Hands the values to the nine-argument constructor in column order. Swapping two int
     * arguments, such as selectPos and aswerPos, would compile without error but store the fields
     * crosswise.
     */
    @Override
    public DBTestTemporaryBean readEntity(Cursor cursor, int offset) {
        DBTestTemporaryBean entity = new DBTestTemporaryBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // selectPos
                cursor.getInt(offset + 2), // aswerPos
                cursor.getInt(offset + 3), // sure
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // qcode
                cursor.getInt(offset + 5), // cur
                cursor.getInt(offset + 6), // isDone
                cursor.getInt(offset + 7), // otype
                cursor.getLong(offset + 8) // qid
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity, including its id, from the row at offset.
     */
    @Override
    public void readEntity(Cursor cursor, DBTestTemporaryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSelectPos(cursor.getInt(offset + 1));
        entity.setAswerPos(cursor.getInt(offset + 2));
        entity.setSure(cursor.getInt(offset + 3));
        // The isNull check turns a stored NULL qcode back into null.
        entity.setQcode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCur(cursor.getInt(offset + 5));
        entity.setIsDone(cursor.getInt(offset + 6));
        entity.setOtype(cursor.getInt(offset + 7));
        entity.setQid(cursor.getLong(offset + 8));
    }

    /**
     * Copies the row id SQLite assigned during the insert onto the entity, so hasKey reports true
     * afterwards.
     */
    @Override
    protected final Long updateKeyAfterInsert(DBTestTemporaryBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity or for an entity without an id.
     */
    @Override
    public Long getKey(DBTestTemporaryBean entity) {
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
    public boolean hasKey(DBTestTemporaryBean entity) {
        return entity.getId() != null;
    }

    /**
     * Declares that entities can be changed in place, which the setter-based readEntity supports.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
