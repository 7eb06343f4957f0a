/*
 * Maps DBReportBean to the greenDAO table DBREPORT_BEAN: an autoincrement _id key, three nullable
 * TEXT columns CJ, Y_TIME and TIME, and a non-null CATID last. The field yTime becomes the column
 * Y_TIME. Each text field is bound only when non-null and read back as null when the column is
 * NULL, so null survives a round trip. Ordinals 0 to 4, the createTable column order, bind slots 1
 * to 5 and cursor offsets 0 to 4 must all stay in step for the entity to round-trip.
 */
package com.solterix.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solterix.three.bar.bean.DBReportBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "DBREPORT_BEAN".
 */
public class DBReportBeanDao extends AbstractDao<DBReportBean, Long> {

    public static final String TABLENAME = "DBREPORT_BEAN";

    /**
     * Properties of entity DBReportBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property cj = new Property(1, String.class, "cj", false, "CJ");
        /**
         * The column name splits the camel-case field name, so yTime is stored as Y_TIME.
         */
        public final static Property yTime = new Property(2, String.class, "yTime", false, "Y_TIME");
        public final static Property time = new Property(3, String.class, "time", false, "TIME");
        public final static Property catid = new Property(4, long.class, "catid", false, "CATID");
    }


    public DBReportBeanDao(DaoConfig config) {
        super(config);
    }

    public DBReportBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only CATID carries NOT NULL; the three text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DBREPORT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CJ\" TEXT," + // 1: cj
                "\"Y_TIME\" TEXT," + // 2: yTime
                "\"TIME\" TEXT," + // 3: time
                "\"CATID\" INTEGER NOT NULL );"); // 4: catid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBREPORT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBReportBean entity) {
        // Cleared first because a reused statement would otherwise keep an earlier entity's text
        // in any slot this entity leaves null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // A null cj leaves slot 2 unbound, so the column is stored as NULL.
        String cj = entity.getCj();
        if (cj != null) {
            stmt.bindString(2, cj);
        }

        String yTime = entity.getYTime();
        if (yTime != null) {
            stmt.bindString(3, yTime);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
        // catid is a primitive long and goes into slot 5, the last column.
        stmt.bindLong(5, entity.getCatid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBReportBean entity) {
        // Same reset as the other overload, for the platform SQLiteStatement type.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cj = entity.getCj();
        if (cj != null) {
            stmt.bindString(2, cj);
        }

        String yTime = entity.getYTime();
        if (yTime != null) {
            stmt.bindString(3, yTime);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
        stmt.bindLong(5, entity.getCatid());
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of the first column of this entity in the row; _id sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DBReportBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order: id, cj, yTime, time, catid.
        DBReportBean entity = new DBReportBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cj
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // yTime
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
                cursor.getLong(offset + 4) // catid
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DBReportBean entity, int offset) {
        // Refills an existing entity in the same order the constructor call above uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCj(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setYTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCatid(cursor.getLong(offset + 4));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(DBReportBean entity, long rowId) {
        // The row id from the insert becomes the entity's id, because _id is an INTEGER PRIMARY
        // KEY.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(DBReportBean entity) {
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
    public boolean hasKey(DBReportBean entity) {
        // A null entity throws here, while getKey returns null for one.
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
