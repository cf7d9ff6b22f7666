package com.ralvalix.jkezt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.ralvalix.jkezt.health.human.HumanData;

// weight (scale) readings
public class HumanDbManager extends ReadingDao<HumanData> {

    static final String CREATE = "CREATE TABLE human_data (_id INTEGER PRIMARY KEY AUTOINCREMENT, server_id TEXT, weight TEXT, height TEXT, bmi TEXT, bmi_level INTEGER, create_time TEXT, day_of_week INTEGER, upload_state INTEGER"
            + ReadingDao.META + ")";

    public HumanDbManager(Context context) {
        super(context, "human_data", "server_id", "create_time");
    }

    @Override
    ContentValues values(HumanData d) {
        ContentValues v = new ContentValues();
        v.put("server_id", d.getId());
        v.put("weight", d.getWeight());
        v.put("height", d.getHeight());
        v.put("bmi", d.getBmi());
        v.put("bmi_level", d.getBmiLevel());
        v.put("create_time", d.getCreateTime());
        v.put("day_of_week", d.getDayOfWeek());
        v.put("upload_state", d.getUploadState());
        meta(v, d.getMsgType(), d.getVoiceType(), d.getFacilityType(), d.getFactory(), d.getFacilityModel());
        return v;
    }

    @Override
    HumanData read(Cursor c) {
        HumanData d = new HumanData();
        d.setId(s(c, "server_id"));
        d.setWeight(s(c, "weight"));
        d.setHeight(s(c, "height"));
        d.setBmi(s(c, "bmi"));
        d.setBmiLevel(i(c, "bmi_level"));
        d.setCreateTime(s(c, "create_time"));
        d.setDayOfWeek(i(c, "day_of_week"));
        d.setUploadState(i(c, "upload_state"));
        d.setMsgType(i(c, "msg_type"));
        d.setVoiceType(i(c, "voice_type"));
        d.setFacilityType(i(c, "facility_type"));
        d.setFactory(i(c, "factory"));
        d.setFacilityModel(s(c, "facility_model"));
        return d;
    }
}
