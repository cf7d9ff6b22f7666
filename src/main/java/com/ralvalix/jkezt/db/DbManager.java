package com.ralvalix.jkezt.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// the module's one database
public class DbManager extends SQLiteOpenHelper {

    private static DbManager instance;

    private DbManager(Context context) {
        super(context.getApplicationContext(), "jkez.db", null, 1);
    }

    public static synchronized DbManager getInstance(Context context) {
        if (instance == null) instance = new DbManager(context);
        return instance;
    }

    public static synchronized void close(DbManager manager) {
        if (manager != null) manager.close();
        if (manager == instance) instance = null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE account (id TEXT PRIMARY KEY, name TEXT, account TEXT, password TEXT, head_path TEXT, login_time TEXT)");
        db.execSQL(BpDao.CREATE);
        db.execSQL(BsDataDao.CREATE);
        db.execSQL(CholDatabase.CREATE);
        db.execSQL(FatDataDao.CREATE);
        db.execSQL(HealthInfoDao.CREATE);
        db.execSQL(HumanDbManager.CREATE);
        db.execSQL(TptDao.CREATE);
        db.execSQL(UaDao.CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
