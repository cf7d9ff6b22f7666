package com.ralvalix.jkezt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.ralvalix.jkezt.health.tpt.TptData;

// body temperature readings
public class TptDao extends ReadingDao<TptData> {

    static final String CREATE = "CREATE TABLE tpt_data (_id INTEGER PRIMARY KEY AUTOINCREMENT, server_id TEXT, temperature TEXT, create_time TEXT, temp_level INTEGER, week_day INTEGER, sync_state INTEGER"
            + ReadingDao.META + ")";

    public TptDao(Context context) {
        super(context, "tpt_data", "server_id", "create_time");
    }

    @Override
    ContentValues values(TptData d) {
        ContentValues v = new ContentValues();
        v.put("server_id", d.getId());
        v.put("temperature", d.getTemperature());
        v.put("create_time", d.getCreateTime());
        v.put("temp_level", d.getTempLevel());
        v.put("week_day", d.getWeekDay());
        v.put("sync_state", d.getSyncState());
        meta(v, d.getMsgType(), d.getVoiceType(), d.getFacilityType(), d.getFactory(), d.getFacilityModel());
        return v;
    }

    @Override
    TptData read(Cursor c) {
        TptData d = new TptData();
        d.setId(s(c, "server_id"));
        d.setTemperature(s(c, "temperature"));
        d.setCreateTime(s(c, "create_time"));
        d.setTempLevel(i(c, "temp_level"));
        d.setWeekDay(i(c, "week_day"));
        d.setSyncState(i(c, "sync_state"));
        d.setMsgType(i(c, "msg_type"));
        d.setVoiceType(i(c, "voice_type"));
        d.setFacilityType(i(c, "facility_type"));
        d.setFactory(i(c, "factory"));
        d.setFacilityModel(s(c, "facility_model"));
        return d;
    }
}
