package com.ralvalix.jkezt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.ralvalix.jkezt.health.bp.BpData;

// blood pressure readings
public class BpDao extends ReadingDao<BpData> {

    static final String CREATE = "CREATE TABLE bp_data (_id INTEGER PRIMARY KEY AUTOINCREMENT, server_id TEXT, systolic INTEGER,"
            + " diastolic INTEGER, pulse INTEGER, create_time TEXT, level INTEGER, week_day INTEGER, upload_state INTEGER, idx INTEGER"
            + ReadingDao.META + ")";

    public BpDao(Context context) {
        super(context, "bp_data", "server_id", "create_time");
    }

    @Override
    ContentValues values(BpData d) {
        ContentValues v = new ContentValues();
        v.put("server_id", d.getId());
        v.put("systolic", d.getSystolic());
        v.put("diastolic", d.getDiastolic());
        v.put("pulse", d.getPulse());
        v.put("create_time", d.getCreateTime());
        v.put("level", d.getLevel());
        v.put("week_day", d.getWeekDay());
        v.put("upload_state", d.getUploadState());
        v.put("idx", d.getIndex());
        meta(v, d.getMsgType(), d.getVoiceType(), d.getFacilityType(), d.getFactory(), d.getFacilityModel());
        return v;
    }

    @Override
    BpData read(Cursor c) {
        BpData d = new BpData();
        d.setId(s(c, "server_id"));
        d.setSystolic(i(c, "systolic"));
        d.setDiastolic(i(c, "diastolic"));
        d.setPulse(i(c, "pulse"));
        d.setCreateTime(s(c, "create_time"));
        d.setLevel(i(c, "level"));
        d.setWeekDay(i(c, "week_day"));
        d.setUploadState(i(c, "upload_state"));
        d.setIndex(i(c, "idx"));
        d.setMsgType(i(c, "msg_type"));
        d.setVoiceType(i(c, "voice_type"));
        d.setFacilityType(i(c, "facility_type"));
        d.setFactory(i(c, "factory"));
        d.setFacilityModel(s(c, "facility_model"));
        return d;
    }
}
