package com.ralvalix.jkezt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.ralvalix.jkezt.health.ua.UaData;

// uric acid readings
public class UaDao extends ReadingDao<UaData> {

    static final String CREATE = "CREATE TABLE ua_data (_id INTEGER PRIMARY KEY AUTOINCREMENT, server_id TEXT, value TEXT, create_time TEXT, level INTEGER, week_day INTEGER, status INTEGER"
            + ReadingDao.META + ")";

    public UaDao(Context context) {
        super(context, "ua_data", "server_id", "create_time");
    }

    @Override
    ContentValues values(UaData d) {
        ContentValues v = new ContentValues();
        v.put("server_id", d.getId());
        v.put("value", d.getValue());
        v.put("create_time", d.getCreateTime());
        v.put("level", d.getLevel());
        v.put("week_day", d.getWeekDay());
        v.put("status", d.getStatus());
        meta(v, d.getMsgType(), d.getVoiceType(), d.getFacilityType(), d.getFactory(), d.getFacilityModel());
        return v;
    }

    @Override
    UaData read(Cursor c) {
        UaData d = new UaData();
        d.setId(s(c, "server_id"));
        d.setValue(s(c, "value"));
        d.setCreateTime(s(c, "create_time"));
        d.setLevel(i(c, "level"));
        d.setWeekDay(i(c, "week_day"));
        d.setStatus(i(c, "status"));
        d.setMsgType(i(c, "msg_type"));
        d.setVoiceType(i(c, "voice_type"));
        d.setFacilityType(i(c, "facility_type"));
        d.setFactory(i(c, "factory"));
        d.setFacilityModel(s(c, "facility_model"));
        return d;
    }
}
