/*
 * Sets up the greenDAO database for the history table at schema version 1: the open helpers create
 * the table on first open and, in the dev variant, drop and recreate it on any upgrade.
 * Constructing a DaoMaster registers the history DAO so its config lands in the shared config map,
 * and each newSession call builds a DaoSession from that map. newDevSession chains these steps in
 * order: helper, writable database, master, session.
 */
package com.ralterix.videogallery.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The helpers pass this to the open helper, so raising it triggers onUpgrade on databases
     * created at a lower version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        HistoryDbBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        HistoryDbBeanDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate only runs for a database being created for the
            // first time, where the table cannot exist yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS keeps the drop from failing when the table is missing, and onCreate then
            // rebuilds it empty, so every stored history row is lost on any version change.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration must come before newSession, since DaoSession looks up HistoryDbBeanDao's
        // config in daoConfigMap.
        registerDaoClass(HistoryDbBeanDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context,String name){
               // Each call builds a new helper and opens the database again; nothing is cached
               // here.
               DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, name);
        //判断是否存在数据库，如果没有则创建数据库
        Database db = helper.getWritableDb();
        //完成对表Table的Create , Drop等操作
        DaoMaster daoMaster = new DaoMaster(db);
        //管理各种表
        DaoSession daoSession = daoMaster.newSession();
        return daoSession;

    }
}
