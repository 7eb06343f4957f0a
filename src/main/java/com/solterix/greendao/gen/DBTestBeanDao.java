/*
 * Maps DBTestBean objects to rows of DBTEST_BEAN for the greenDAO AbstractDao base class.
 * Properties fixes the column positions; the bindValues overloads write fields into statement
 * parameters, and the readEntity methods read them back from a cursor. The one boolean field is
 * stored as an integer and converted in both directions. The _id key is assigned by SQLite on
 * insert and copied back onto the entity by updateKeyAfterInsert.
 */
package com.solterix.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solterix.three.bar.bean.DBTestBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "DBTEST_BEAN".
 */
public class DBTestBeanDao extends AbstractDao<DBTestBean, Long> {

    public static final String TABLENAME = "DBTEST_BEAN";

    /**
     * Properties of entity DBTestBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A Property's ordinal is its column index, bound at ordinal + 1 and read at offset +
         * ordinal. Only Id is nullable and the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * SQLite has no boolean type, so status is declared boolean in Java but lives in a NOT
         * NULL INTEGER column.
         */
        public final static Property Status = new Property(1, boolean.class, "status", false, "STATUS");
        public final static Property Createtime = new Property(2, long.class, "createtime", false, "CREATETIME");
        public final static Property Catid = new Property(3, long.class, "catid", false, "CATID");
        public final static Property Updatetime = new Property(4, long.class, "updatetime", false, "UPDATETIME");
        public final static Property SelectPos = new Property(5, int.class, "selectPos", false, "SELECT_POS");
        public final static Property AswerPos = new Property(6, int.class, "aswerPos", false, "ASWER_POS");
        public final static Property Qcode = new Property(7, String.class, "qcode", false, "QCODE");
        public final static Property IsNews = new Property(8, int.class, "isNews", false, "IS_NEWS");
        /**
         * Qid is the last column, at ordinal 9, bound at parameter 10 and read at offset + 9. New
         * fields would follow it.
         */
        public final static Property Qid = new Property(9, long.class, "qid", false, "QID");
    }


    public DBTestBeanDao(DaoConfig config) {
        super(config);
    }

    public DBTestBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so repeated creation does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Qcode is the only nullable column besides _id. Every other column is NOT NULL because
        // its field is a primitive.
        db.execSQL("CREATE TABLE " + constraint + "\"DBTEST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STATUS\" INTEGER NOT NULL ," + // 1: status
                "\"CREATETIME\" INTEGER NOT NULL ," + // 2: createtime
                "\"CATID\" INTEGER NOT NULL ," + // 3: catid
                "\"UPDATETIME\" INTEGER NOT NULL ," + // 4: updatetime
                "\"SELECT_POS\" INTEGER NOT NULL ," + // 5: selectPos
                "\"ASWER_POS\" INTEGER NOT NULL ," + // 6: aswerPos
                "\"QCODE\" TEXT," + // 7: qcode
                "\"IS_NEWS\" INTEGER NOT NULL ," + // 8: isNews
                "\"QID\" INTEGER NOT NULL );"); // 9: qid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL fail; with true it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBTEST_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds all ten parameters in createTable order. Only id and qcode may be left unbound, which
     * stores them as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBTestBean entity) {
        // Clearing first keeps a skipped id or qcode from carrying over the previous entity's
        // value when the statement is reused.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so SQLite assigns the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Stores true as 1 and false as 0. readEntity turns any nonzero value back into true, so 1
        // reads as true.
        stmt.bindLong(2, entity.getStatus() ? 1L : 0L);
        stmt.bindLong(3, entity.getCreatetime());
        stmt.bindLong(4, entity.getCatid());
        stmt.bindLong(5, entity.getUpdatetime());
        stmt.bindLong(6, entity.getSelectPos());
        stmt.bindLong(7, entity.getAswerPos());

        // A null qcode is left unbound and stored as SQL NULL.
        String qcode = entity.getQcode();
        if (qcode != null) {
            stmt.bindString(8, qcode);
        }
        stmt.bindLong(9, entity.getIsNews());
        stmt.bindLong(10, entity.getQid());
    }

    /**
     * Performs the same binding for the platform SQLiteStatement; both overloads must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBTestBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStatus() ? 1L : 0L);
        stmt.bindLong(3, entity.getCreatetime());
        stmt.bindLong(4, entity.getCatid());
        stmt.bindLong(5, entity.getUpdatetime());
        stmt.bindLong(6, entity.getSelectPos());
        stmt.bindLong(7, entity.getAswerPos());

        String qcode = entity.getQcode();
        if (qcode != null) {
            stmt.bindString(8, qcode);
        }
        stmt.bindLong(9, entity.getIsNews());
        stmt.bindLong(10, entity.getQid());
    }

    /**
     * Reads only _id at offset, returning null for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Passes the values straight to the ten-argument constructor. The argument order has to match
     * the column order, because swapping two long columns such as catid and updatetime would
     * compile without error.
     */
    @Override
    public DBTestBean readEntity(Cursor cursor, int offset) {
        DBTestBean entity = new DBTestBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getShort(offset + 1) != 0, // status
                cursor.getLong(offset + 2), // createtime
                cursor.getLong(offset + 3), // catid
                cursor.getLong(offset + 4), // updatetime
                cursor.getInt(offset + 5), // selectPos
                cursor.getInt(offset + 6), // aswerPos
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // qcode
                cursor.getInt(offset + 8), // isNews
                cursor.getLong(offset + 9) // qid
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity, including its id, from the row at offset.
     */
    @Override
    public void readEntity(Cursor cursor, DBTestBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Any nonzero stored value becomes true, and 0 becomes false.
        entity.setStatus(cursor.getShort(offset + 1) != 0);
        entity.setCreatetime(cursor.getLong(offset + 2));
        entity.setCatid(cursor.getLong(offset + 3));
        entity.setUpdatetime(cursor.getLong(offset + 4));
        entity.setSelectPos(cursor.getInt(offset + 5));
        entity.setAswerPos(cursor.getInt(offset + 6));
        // The isNull check maps a stored NULL qcode back to null.
        entity.setQcode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsNews(cursor.getInt(offset + 8));
        entity.setQid(cursor.getLong(offset + 9));
    }

    /**
     * Copies the row id SQLite assigned during the insert onto the entity, so hasKey reports true
     * from then on.
     */
    @Override
    protected final Long updateKeyAfterInsert(DBTestBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity or for an entity without an id.
     */
    @Override
    public Long getKey(DBTestBean entity) {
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
    public boolean hasKey(DBTestBean entity) {
        return entity.getId() != null;
    }

    /**
     * Declares that entities can be refreshed in place, which the setter-based readEntity
     * supports.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
