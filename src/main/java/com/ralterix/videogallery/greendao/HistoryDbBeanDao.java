/*
 * Maps HistoryDbBean objects to rows of the HISTORY_DB_BEAN table for greenDAO: the Properties
 * ordinals, the CREATE TABLE column order, the 1-based statement indices and the cursor offsets
 * all follow the same ten-column order, with movieId second as the _id primary key. On insert
 * greenDAO calls bindValues, then updateKeyAfterInsert to store the generated row id; on load it
 * calls readKey and readEntity. A null field is left unbound on write and read back as null.
 */
package com.ralterix.videogallery.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralterix.videogallery.bean.HistoryDbBean;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "HISTORY_DB_BEAN".
*/
public class HistoryDbBeanDao extends AbstractDao<HistoryDbBean, Long> {

    public static final String TABLENAME = "HISTORY_DB_BEAN";

    /**
     * Properties of entity HistoryDbBean.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position; date comes first even though it is not the key.
         */
        public final static Property Date = new Property(0, Long.class, "date", false, "DATE");
        /**
         * The true flag marks movieId as the primary key, stored in the _id column.
         */
        public final static Property MovieId = new Property(1, Long.class, "movieId", true, "_id");
        public final static Property MovieCoverUrl = new Property(2, String.class, "movieCoverUrl", false, "MOVIE_COVER_URL");
        public final static Property MovieTitle = new Property(3, String.class, "movieTitle", false, "MOVIE_TITLE");
        public final static Property MovieScore = new Property(4, Float.class, "movieScore", false, "MOVIE_SCORE");
        public final static Property VideoTypeName = new Property(5, String.class, "videoTypeName", false, "VIDEO_TYPE_NAME");
        public final static Property MovieType = new Property(6, String.class, "movieType", false, "MOVIE_TYPE");
        public final static Property MovieYear = new Property(7, String.class, "movieYear", false, "MOVIE_YEAR");
        public final static Property MovieArea = new Property(8, String.class, "movieArea", false, "MOVIE_AREA");
        public final static Property MoviePerformer = new Property(9, String.class, "moviePerformer", false, "MOVIE_PERFORMER");
    }


    /**
     * Used without a session, so no DaoSession is passed to AbstractDao.
     */
    public HistoryDbBeanDao(DaoConfig config) {
        super(config, null);
    }
    
    public HistoryDbBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The same prefix guards both the table and its index, so with ifNotExists true a repeated
        // call is a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so in SQLite it aliases the rowid and is assigned
        // automatically when inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_DB_BEAN\" (" + //
                "\"DATE\" INTEGER," + // 0: date
                "\"_id\" INTEGER PRIMARY KEY ," + // 1: movieId
                "\"MOVIE_COVER_URL\" TEXT," + // 2: movieCoverUrl
                "\"MOVIE_TITLE\" TEXT," + // 3: movieTitle
                "\"MOVIE_SCORE\" REAL," + // 4: movieScore
                "\"VIDEO_TYPE_NAME\" TEXT," + // 5: videoTypeName
                "\"MOVIE_TYPE\" TEXT," + // 6: movieType
                "\"MOVIE_YEAR\" TEXT," + // 7: movieYear
                "\"MOVIE_AREA\" TEXT," + // 8: movieArea
                "\"MOVIE_PERFORMER\" TEXT);"); // 9: moviePerformer
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HISTORY_DB_BEAN__id ON \"HISTORY_DB_BEAN\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_DB_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HistoryDbBean entity) {
        // Clearing first matters because null fields are skipped below; a reused statement would
        // otherwise keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        Long date = entity.getDate();
        if (date != null) {
            // Statement indices are 1-based, so ordinal 0 binds at index 1 and each later field at
            // its ordinal plus one.
            stmt.bindLong(1, date);
        }
 
        Long movieId = entity.getMovieId();
        if (movieId != null) {
            // Leaving movieId unbound inserts NULL into _id, so SQLite picks the key; for example
            // a new row might get 5, which updateKeyAfterInsert then writes back.
            stmt.bindLong(2, movieId);
        }
 
        String movieCoverUrl = entity.getMovieCoverUrl();
        if (movieCoverUrl != null) {
            stmt.bindString(3, movieCoverUrl);
        }
 
        String movieTitle = entity.getMovieTitle();
        if (movieTitle != null) {
            stmt.bindString(4, movieTitle);
        }
 
        Float movieScore = entity.getMovieScore();
        if (movieScore != null) {
            // The Float widens to double for the REAL column; reading it back with getFloat
            // narrows it again.
            stmt.bindDouble(5, movieScore);
        }
 
        String videoTypeName = entity.getVideoTypeName();
        if (videoTypeName != null) {
            stmt.bindString(6, videoTypeName);
        }
 
        String movieType = entity.getMovieType();
        if (movieType != null) {
            stmt.bindString(7, movieType);
        }
 
        String movieYear = entity.getMovieYear();
        if (movieYear != null) {
            stmt.bindString(8, movieYear);
        }
 
        String movieArea = entity.getMovieArea();
        if (movieArea != null) {
            stmt.bindString(9, movieArea);
        }
 
        String moviePerformer = entity.getMoviePerformer();
        if (moviePerformer != null) {
            stmt.bindString(10, moviePerformer);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HistoryDbBean entity) {
        stmt.clearBindings();
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(1, date);
        }
 
        Long movieId = entity.getMovieId();
        if (movieId != null) {
            stmt.bindLong(2, movieId);
        }
 
        String movieCoverUrl = entity.getMovieCoverUrl();
        if (movieCoverUrl != null) {
            stmt.bindString(3, movieCoverUrl);
        }
 
        String movieTitle = entity.getMovieTitle();
        if (movieTitle != null) {
            stmt.bindString(4, movieTitle);
        }
 
        Float movieScore = entity.getMovieScore();
        if (movieScore != null) {
            stmt.bindDouble(5, movieScore);
        }
 
        String videoTypeName = entity.getVideoTypeName();
        if (videoTypeName != null) {
            stmt.bindString(6, videoTypeName);
        }
 
        String movieType = entity.getMovieType();
        if (movieType != null) {
            stmt.bindString(7, movieType);
        }
 
        String movieYear = entity.getMovieYear();
        if (movieYear != null) {
            stmt.bindString(8, movieYear);
        }
 
        String movieArea = entity.getMovieArea();
        if (movieArea != null) {
            stmt.bindString(9, movieArea);
        }
 
        String moviePerformer = entity.getMoviePerformer();
        if (moviePerformer != null) {
            stmt.bindString(10, moviePerformer);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; the key is the second column,
        // so with offset 0 it reads column 1, and with offset 10 column 11.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public HistoryDbBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's column order, and each isNull check keeps SQL NULL as
        // a Java null instead of a default such as 0.
        HistoryDbBean entity = new HistoryDbBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // date
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // movieId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // movieCoverUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // movieTitle
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // movieScore
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // videoTypeName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // movieType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // movieYear
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // movieArea
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // moviePerformer
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoryDbBean entity, int offset) {
        // Refreshes an existing object in place with the same offsets, so callers holding that
        // object see the new values.
        entity.setDate(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMovieId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMovieCoverUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMovieTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMovieScore(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setVideoTypeName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMovieType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMovieYear(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMovieArea(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMoviePerformer(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(HistoryDbBean entity, long rowId) {
        // Because _id aliases the rowid, the rowId SQLite returns is the new movieId; it is set on
        // the entity and returned as the key.
        entity.setMovieId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HistoryDbBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getMovieId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HistoryDbBean entity) {
        // A null movieId means the entity has not been given a key yet.
        return entity.getMovieId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update methods on this entity type.
        return true;
    }
    
}
