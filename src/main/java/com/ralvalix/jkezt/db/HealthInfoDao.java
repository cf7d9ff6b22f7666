package com.ralvalix.jkezt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvalix.jkezt.healthinfo.view.HealthInfoData;

import java.util.ArrayList;
import java.util.List;

/**
 * The health articles last received (list fields), shown while the list is fetched again.
 */
public class HealthInfoDao {

    static final String CREATE = "CREATE TABLE health_info (id TEXT PRIMARY KEY, type INTEGER, title TEXT, date TEXT,"
            + " read_count TEXT, image_url TEXT, summary TEXT)";

    private final Context context;
    private SQLiteDatabase db;

    public HealthInfoDao(Context context) {
        this.context = context;
    }

    public void open() {
        db = DbManager.getInstance(context).getWritableDatabase();
    }

    // the database stays open: DbManager owns it
    public void close() {
        db = null;
    }

    public void deleteByType(int type) {
        db.delete("health_info", "type = ?", new String[]{String.valueOf(type)});
    }

    public Object findById(String id) {
        if (id == null) return null;
        List<HealthInfoData> l = query("id = ?", id);
        return l.isEmpty() ? null : l.get(0);
    }

    public List<HealthInfoData> findByType(int type) {
        return query("type = ?", String.valueOf(type));
    }

    public void insert(HealthInfoData item) {
        ContentValues v = new ContentValues();
        v.put("id", item.getId());
        v.put("type", item.getType());
        v.put("title", item.getTitle());
        v.put("date", item.getDate());
        v.put("read_count", item.getReadCount());
        v.put("image_url", item.getImageUrl());
        v.put("summary", item.getSummary());
        db.insert("health_info", null, v);
    }

    private List<HealthInfoData> query(String where, String arg) {
        List<HealthInfoData> list = new ArrayList<HealthInfoData>();
        Cursor c = db.query("health_info", null, where, new String[]{arg}, null, null, "date DESC");
        try {
            while (c.moveToNext()) {
                HealthInfoData d = new HealthInfoData();
                d.setId(c.getString(c.getColumnIndexOrThrow("id")));
                d.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                d.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                d.setDate(c.getString(c.getColumnIndexOrThrow("date")));
                d.setReadCount(c.getString(c.getColumnIndexOrThrow("read_count")));
                d.setImageUrl(c.getString(c.getColumnIndexOrThrow("image_url")));
                d.setSummary(c.getString(c.getColumnIndexOrThrow("summary")));
                list.add(d);
            }
        } finally {
            c.close();
        }
        return list;
    }
}
