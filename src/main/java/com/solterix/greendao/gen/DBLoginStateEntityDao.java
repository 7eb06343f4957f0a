/*
 * Maps DBLoginStateEntity to the greenDAO table DBLOGIN_STATE_ENTITY with five columns: the _id
 * key, LOGIN, CCODE, CID and CNAME. The boolean login is stored as INTEGER 1 or 0 and read back as
 * nonzero or zero; CCODE and CNAME may be NULL, while LOGIN and CID may not. Ordinals 0 to 4,
 * createTable's column order, bind slots 1 to 5 and cursor offsets 0 to 4 must all stay aligned,
 * so adding a field means changing every one of these places together.
 */
package com.solterix.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solterix.three.bar.bean.DBLoginStateEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "DBLOGIN_STATE_ENTITY".
 */
public class DBLoginStateEntityDao extends AbstractDao<DBLoginStateEntity, Long> {

    public static final String TABLENAME = "DBLOGIN_STATE_ENTITY";

    /**
     * Properties of entity DBLoginStateEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A boolean property with no native SQLite type, so it is kept in an INTEGER column.
         */
        public final static Property login = new Property(1, boolean.class, "login", false, "LOGIN");
        public final static Property ccode = new Property(2, String.class, "ccode", false, "CCODE");
        public final static Property cid = new Property(3, long.class, "cid", false, "CID");
        public final static Property cname = new Property(4, String.class, "cname", false, "CNAME");
    }


    public DBLoginStateEntityDao(DaoConfig config) {
        super(config);
    }

    public DBLoginStateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only CCODE and CNAME lack NOT NULL, which is why they are the only fields bound and read
        // with null checks.
        db.execSQL("CREATE TABLE " + constraint + "\"DBLOGIN_STATE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LOGIN\" INTEGER NOT NULL ," + // 1: login
                "\"CCODE\" TEXT," + // 2: ccode
                "\"CID\" INTEGER NOT NULL ," + // 3: cid
                "\"CNAME\" TEXT);"); // 4: cname
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBLOGIN_STATE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBLoginStateEntity entity) {
        // Clears slots left over from the previous entity, so a null ccode or cname is written as
        // NULL rather than as an older value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // true binds 1 and false binds 0.
        stmt.bindLong(2, entity.getLogin() ? 1L : 0L);

        String ccode = entity.getCcode();
        // A null ccode leaves slot 3 unbound, which stores NULL.
        if (ccode != null) {
            stmt.bindString(3, ccode);
        }
        // cid is a primitive long and is always bound, even when it is 0.
        stmt.bindLong(4, entity.getCid());

        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(5, cname);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBLoginStateEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Same mapping as the other overload: true binds 1 and false binds 0.
        stmt.bindLong(2, entity.getLogin() ? 1L : 0L);

        String ccode = entity.getCcode();
        if (ccode != null) {
            stmt.bindString(3, ccode);
        }
        stmt.bindLong(4, entity.getCid());

        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(5, cname);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DBLoginStateEntity readEntity(Cursor cursor, int offset) {
        DBLoginStateEntity entity = new DBLoginStateEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getShort(offset + 1) != 0, // login
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ccode
                cursor.getLong(offset + 3), // cid
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // cname
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DBLoginStateEntity entity, int offset) {
        // Refills an existing entity in the same column order as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLogin(cursor.getShort(offset + 1) != 0);
        entity.setCcode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCid(cursor.getLong(offset + 3));
        entity.setCname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(DBLoginStateEntity entity, long rowId) {
        // The insert's row id is the _id value, because _id is an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(DBLoginStateEntity entity) {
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
    public boolean hasKey(DBLoginStateEntity entity) {
        // Throws on a null entity, while getKey returns null for one.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update stored rows for this entity.
        return true;
    }

}
