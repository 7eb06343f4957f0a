/*
 * Maps DBExercisesBean objects to rows of the DBEXERCISES_BEAN table for the greenDAO AbstractDao
 * base class, which performs inserts, loads and key handling through these overrides. Properties
 * fixes each field's column position, and createTable and dropTable define and remove the table.
 * The two bindValues overloads write an entity into statement parameters in that same column
 * order, and the readEntity methods rebuild an entity from a cursor row. After an insert,
 * updateKeyAfterInsert stores the new row id on the entity, so getKey and hasKey can then identify
 * the stored row.
 */
package com.solterix.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solterix.three.bar.bean.DBExercisesBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "DBEXERCISES_BEAN".
 */
public class DBExercisesBeanDao extends AbstractDao<DBExercisesBean, Long> {

    /**
     * The CREATE and DROP statements below spell the same name out again, so renaming the table
     * means changing all three places.
     */
    public static final String TABLENAME = "DBEXERCISES_BEAN";

    /**
     * Properties of entity DBExercisesBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal must equal the column's position in createTable, because bindValues
         * binds at ordinal + 1 and readEntity reads at offset + ordinal. Only Id is a boxed Long
         * and flagged as the key, so a null id marks an entity that has not been inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Qid = new Property(1, long.class, "qid", false, "QID");
        public final static Property Catid = new Property(2, long.class, "catid", false, "CATID");
        public final static Property ParentId = new Property(3, long.class, "parentId", false, "PARENT_ID");
        public final static Property Mtype = new Property(4, String.class, "mtype", false, "MTYPE");
        public final static Property Otype = new Property(5, int.class, "otype", false, "OTYPE");
        public final static Property VoUrl = new Property(6, String.class, "voUrl", false, "VO_URL");
        public final static Property VoicePath = new Property(7, String.class, "voicePath", false, "VOICE_PATH");
        public final static Property Answer = new Property(8, String.class, "answer", false, "ANSWER");
        public final static Property Analysis = new Property(9, String.class, "analysis", false, "ANALYSIS");
        public final static Property Title = new Property(10, String.class, "title", false, "TITLE");
        public final static Property Pic = new Property(11, String.class, "pic", false, "PIC");
        public final static Property Option1 = new Property(12, String.class, "option1", false, "OPTION1");
        public final static Property Option2 = new Property(13, String.class, "option2", false, "OPTION2");
        public final static Property Option3 = new Property(14, String.class, "option3", false, "OPTION3");
        public final static Property Option4 = new Property(15, String.class, "option4", false, "OPTION4");
        public final static Property Catcode = new Property(16, String.class, "catcode", false, "CATCODE");
        public final static Property Createtime = new Property(17, long.class, "createtime", false, "CREATETIME");
        public final static Property Updatetime = new Property(18, long.class, "updatetime", false, "UPDATETIME");
        public final static Property Isnew = new Property(19, int.class, "isnew", false, "ISNEW");
        public final static Property Isvalid = new Property(20, int.class, "isvalid", false, "ISVALID");
        public final static Property Qcode = new Property(21, String.class, "qcode", false, "QCODE");
        public final static Property Qorder = new Property(22, int.class, "qorder", false, "QORDER");
        /**
         * Questids has ordinal 23 and is the last column: it is bound at parameter 24 and read at
         * offset + 23. A new property would take ordinal 24 and has to be added to every method
         * below.
         */
        public final static Property Questids = new Property(23, String.class, "questids", false, "QUESTIDS");
    }


    public DBExercisesBeanDao(DaoConfig config) {
        super(config);
    }

    public DBExercisesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true yields CREATE TABLE IF NOT EXISTS, so calling this again on an existing
        // table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order defines the row layout that both bindValues overloads and readEntity
        // index into. Primitive fields become NOT NULL INTEGER columns, while String fields stay
        // nullable TEXT. AUTOINCREMENT on _id makes SQLite assign a fresh id when _id is NULL and
        // never reuse the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"DBEXERCISES_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QID\" INTEGER NOT NULL ," + // 1: qid
                "\"CATID\" INTEGER NOT NULL ," + // 2: catid
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 3: parentId
                "\"MTYPE\" TEXT," + // 4: mtype
                "\"OTYPE\" INTEGER NOT NULL ," + // 5: otype
                "\"VO_URL\" TEXT," + // 6: voUrl
                "\"VOICE_PATH\" TEXT," + // 7: voicePath
                "\"ANSWER\" TEXT," + // 8: answer
                "\"ANALYSIS\" TEXT," + // 9: analysis
                "\"TITLE\" TEXT," + // 10: title
                "\"PIC\" TEXT," + // 11: pic
                "\"OPTION1\" TEXT," + // 12: option1
                "\"OPTION2\" TEXT," + // 13: option2
                "\"OPTION3\" TEXT," + // 14: option3
                "\"OPTION4\" TEXT," + // 15: option4
                "\"CATCODE\" TEXT," + // 16: catcode
                "\"CREATETIME\" INTEGER NOT NULL ," + // 17: createtime
                "\"UPDATETIME\" INTEGER NOT NULL ," + // 18: updatetime
                "\"ISNEW\" INTEGER NOT NULL ," + // 19: isnew
                "\"ISVALID\" INTEGER NOT NULL ," + // 20: isvalid
                "\"QCODE\" TEXT," + // 21: qcode
                "\"QORDER\" INTEGER NOT NULL ," + // 22: qorder
                "\"QUESTIDS\" TEXT);"); // 23: questids
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true
        // it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBEXERCISES_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Writes every field of entity into stmt, one parameter per column in createTable order; the
     * base class then executes the statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBExercisesBean entity) {
        // A statement can be bound for one entity after another, so clearing first makes every
        // parameter skipped below NULL instead of leaving the previous entity's value in place.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, which lets SQLite choose the row id on insert; an id
        // that is already set is written as the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound unconditionally, which matches their NOT NULL columns.
        // Parameter indexes are 1-based, one above the Properties ordinal: qid has ordinal 1 and
        // goes to parameter 2.
        stmt.bindLong(2, entity.getQid());
        stmt.bindLong(3, entity.getCatid());
        stmt.bindLong(4, entity.getParentId());

        // String fields are bound only when non-null, so a null string is stored as SQL NULL and
        // readEntity turns it back into null.
        String mtype = entity.getMtype();
        if (mtype != null) {
            stmt.bindString(5, mtype);
        }
        stmt.bindLong(6, entity.getOtype());

        String voUrl = entity.getVoUrl();
        if (voUrl != null) {
            stmt.bindString(7, voUrl);
        }

        String voicePath = entity.getVoicePath();
        if (voicePath != null) {
            stmt.bindString(8, voicePath);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(9, answer);
        }

        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(10, analysis);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(12, pic);
        }

        String option1 = entity.getOption1();
        if (option1 != null) {
            stmt.bindString(13, option1);
        }

        String option2 = entity.getOption2();
        if (option2 != null) {
            stmt.bindString(14, option2);
        }

        String option3 = entity.getOption3();
        if (option3 != null) {
            stmt.bindString(15, option3);
        }

        String option4 = entity.getOption4();
        if (option4 != null) {
            stmt.bindString(16, option4);
        }

        String catcode = entity.getCatcode();
        if (catcode != null) {
            stmt.bindString(17, catcode);
        }
        // createtime has ordinal 17 and binds at 18, so the numbers that follow keep counting up
        // to 24 without gaps.
        stmt.bindLong(18, entity.getCreatetime());
        stmt.bindLong(19, entity.getUpdatetime());
        stmt.bindLong(20, entity.getIsnew());
        stmt.bindLong(21, entity.getIsvalid());

        String qcode = entity.getQcode();
        if (qcode != null) {
            stmt.bindString(22, qcode);
        }
        stmt.bindLong(23, entity.getQorder());

        String questids = entity.getQuestids();
        if (questids != null) {
            stmt.bindString(24, questids);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for the platform
     * SQLiteStatement. The two must stay identical, or an entity would be stored differently
     * depending on which statement type the base class passes in.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBExercisesBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getQid());
        stmt.bindLong(3, entity.getCatid());
        stmt.bindLong(4, entity.getParentId());

        String mtype = entity.getMtype();
        if (mtype != null) {
            stmt.bindString(5, mtype);
        }
        stmt.bindLong(6, entity.getOtype());

        String voUrl = entity.getVoUrl();
        if (voUrl != null) {
            stmt.bindString(7, voUrl);
        }

        String voicePath = entity.getVoicePath();
        if (voicePath != null) {
            stmt.bindString(8, voicePath);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(9, answer);
        }

        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(10, analysis);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(12, pic);
        }

        String option1 = entity.getOption1();
        if (option1 != null) {
            stmt.bindString(13, option1);
        }

        String option2 = entity.getOption2();
        if (option2 != null) {
            stmt.bindString(14, option2);
        }

        String option3 = entity.getOption3();
        if (option3 != null) {
            stmt.bindString(15, option3);
        }

        String option4 = entity.getOption4();
        if (option4 != null) {
            stmt.bindString(16, option4);
        }

        String catcode = entity.getCatcode();
        if (catcode != null) {
            stmt.bindString(17, catcode);
        }
        stmt.bindLong(18, entity.getCreatetime());
        stmt.bindLong(19, entity.getUpdatetime());
        stmt.bindLong(20, entity.getIsnew());
        stmt.bindLong(21, entity.getIsvalid());

        String qcode = entity.getQcode();
        if (qcode != null) {
            stmt.bindString(22, qcode);
        }
        stmt.bindLong(23, entity.getQorder());

        String questids = entity.getQuestids();
        if (questids != null) {
            stmt.bindString(24, questids);
        }
    }

    /**
     * Reads only the _id column, starting at offset, so a key can be taken from a row whose
     * columns for this entity do not begin at index 0. A NULL _id yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds an empty entity with the no-argument constructor and fills it through the
     * setter-based overload, so both load paths share one column mapping.
     */
    @Override
    public DBExercisesBean readEntity(Cursor cursor, int offset) {
        DBExercisesBean entity = new DBExercisesBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Overwrites every field of an existing entity, including its id, from the row at offset. The
     * column order must mirror createTable.
     */
    @Override
    public void readEntity(Cursor cursor, DBExercisesBean entity, int offset) {
        // The isNull check keeps a NULL key as null instead of whatever getLong would return for a
        // NULL column.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // NOT NULL numeric columns are read directly, without a null check, at offset plus the
        // Properties ordinal. For example, with offset 0, catid is read from column 2.
        entity.setQid(cursor.getLong(offset + 1));
        entity.setCatid(cursor.getLong(offset + 2));
        entity.setParentId(cursor.getLong(offset + 3));
        // Nullable TEXT columns are guarded by isNull, so a stored NULL comes back as null rather
        // than as a string.
        entity.setMtype(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOtype(cursor.getInt(offset + 5));
        entity.setVoUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVoicePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAnswer(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAnalysis(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPic(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOption1(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOption2(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOption3(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOption4(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCatcode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCreatetime(cursor.getLong(offset + 17));
        entity.setUpdatetime(cursor.getLong(offset + 18));
        entity.setIsnew(cursor.getInt(offset + 19));
        entity.setIsvalid(cursor.getInt(offset + 20));
        entity.setQcode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setQorder(cursor.getInt(offset + 22));
        entity.setQuestids(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
    }

    /**
     * Receives the row id SQLite assigned during the insert. Storing it on the entity makes hasKey
     * report true from then on, and the same value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(DBExercisesBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity that has no id yet.
     */
    @Override
    public Long getKey(DBExercisesBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as stored only when its id is non-null. The entity passed in must itself be
     * non-null.
     */
    @Override
    public boolean hasKey(DBExercisesBean entity) {
        return entity.getId() != null;
    }

    /**
     * Tells the base class that entities of this type can be changed in place, which the
     * setter-based readEntity supports.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
