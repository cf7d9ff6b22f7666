package com.ralvalix.jkezt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

// what every reading table of the one database shares: local copies of server records, newest first
abstract class ReadingDao<T> {

    private final Context context;
    private final String table;
    private final String idColumn;
    private final String timeColumn;
    private SQLiteDatabase db;

    ReadingDao(Context context, String table, String idColumn, String timeColumn) {
        this.context = context;
        this.table = table;
        this.idColumn = idColumn;
        this.timeColumn = timeColumn;
    }

    public void open() {
        db = DbManager.getInstance(context).getWritableDatabase();
    }

    // the connection belongs to DbManager (closed by MainMenu on exit)
    public void close() {
        db = null;
    }

    private SQLiteDatabase db() {
        return db != null ? db : DbManager.getInstance(context).getWritableDatabase();
    }

    public long insert(T data) {
        return db().insert(table, null, values(data));
    }

    public T findById(String id) {
        if (id == null) return null;
        List<T> l = query(idColumn + " = ?", new String[]{id});
        return l.isEmpty() ? null : l.get(0);
    }

    public void deleteAll() {
        db().delete(table, null, null);
    }

    public List<T> queryAll() {
        return query(null, null);
    }

    private List<T> query(String where, String[] args) {
        List<T> list = new ArrayList<T>();
        Cursor c = db().query(table, null, where, args, null, null, timeColumn + " DESC, _id DESC");
        try {
            while (c.moveToNext()) list.add(read(c));
        } finally {
            c.close();
        }
        return list;
    }

    abstract ContentValues values(T data);

    abstract T read(Cursor c);

    static String s(Cursor c, String col) {
        return c.getString(c.getColumnIndexOrThrow(col));
    }

    static int i(Cursor c, String col) {
        return c.getInt(c.getColumnIndexOrThrow(col));
    }

    // the five device fields every reading is uploaded with
    static void meta(ContentValues v, int msgType, int voiceType, int facilityType, int factory, String facilityModel) {
        v.put("msg_type", msgType);
        v.put("voice_type", voiceType);
        v.put("facility_type", facilityType);
        v.put("factory", factory);
        v.put("facility_model", facilityModel);
    }

    static final String META = ", msg_type INTEGER, voice_type INTEGER, facility_type INTEGER, factory INTEGER, facility_model TEXT";
}
