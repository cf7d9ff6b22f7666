package com.ralvalix.jkezt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.ralvalix.jkezt.health.bloodsugar.BsData;

// blood sugar readings
public class BsDataDao extends ReadingDao<BsData> {

    static final String CREATE = "CREATE TABLE bs_data (_id INTEGER PRIMARY KEY AUTOINCREMENT, server_id TEXT, value TEXT, meal_type INTEGER, create_time TEXT, level INTEGER, week_day INTEGER, upload_flag INTEGER"
            + ReadingDao.META + ")";

    public BsDataDao(Context context) {
        super(context, "bs_data", "server_id", "create_time");
    }

    @Override
    ContentValues values(BsData d) {
        ContentValues v = new ContentValues();
        v.put("server_id", d.getId());
        v.put("value", d.getValue());
        v.put("meal_type", d.getType());
        v.put("create_time", d.getCreateTime());
        v.put("level", d.getLevel());
        v.put("week_day", d.getWeekDay());
        v.put("upload_flag", d.getUploadFlag());
        meta(v, d.getMsgType(), d.getVoiceType(), d.getFacilityType(), d.getFactory(), d.getFacilityModel());
        return v;
    }

    @Override
    BsData read(Cursor c) {
        BsData d = new BsData();
        d.setId(s(c, "server_id"));
        d.setValue(s(c, "value"));
        d.setType(i(c, "meal_type"));
        d.setCreateTime(s(c, "create_time"));
        d.setLevel(i(c, "level"));
        d.setWeekDay(i(c, "week_day"));
        d.setUploadFlag(i(c, "upload_flag"));
        d.setMsgType(i(c, "msg_type"));
        d.setVoiceType(i(c, "voice_type"));
        d.setFacilityType(i(c, "facility_type"));
        d.setFactory(i(c, "factory"));
        d.setFacilityModel(s(c, "facility_model"));
        return d;
    }
}
