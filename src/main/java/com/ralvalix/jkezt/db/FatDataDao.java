package com.ralvalix.jkezt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.ralvalix.jkezt.health.fat.FatData;

// body fat scale readings (FatData keeps the server id in deviceAddr)
public class FatDataDao extends ReadingDao<FatData> {

    static final String CREATE = "CREATE TABLE fat_data (_id INTEGER PRIMARY KEY AUTOINCREMENT, device_addr TEXT, weight TEXT, bmi TEXT, bmr TEXT, skeleton TEXT, moisture TEXT, fat TEXT, muscle TEXT, visceral_fat TEXT, create_time TEXT, date_text TEXT, height_cm INTEGER, bone_score INTEGER, body_score INTEGER, visceral_score INTEGER, rating INTEGER, score INTEGER, body_age INTEGER, state INTEGER, source_type INTEGER, position2 INTEGER, msg_type INTEGER, factory INTEGER, facility_type INTEGER, voice_type INTEGER, model_code INTEGER, facility_model TEXT)";

    public FatDataDao(Context context) {
        super(context, "fat_data", "device_addr", "create_time");
    }

    @Override
    ContentValues values(FatData d) {
        ContentValues v = new ContentValues();
        v.put("device_addr", d.getDeviceAddr());
        v.put("weight", d.getWeight());
        v.put("bmi", d.getBmi());
        v.put("bmr", d.getBmr());
        v.put("skeleton", d.getSkeleton());
        v.put("moisture", d.getMoisture());
        v.put("fat", d.getFat());
        v.put("muscle", d.getMuscle());
        v.put("visceral_fat", d.getVisceralFat());
        v.put("create_time", d.getCreateTime());
        v.put("date_text", d.getDateText());
        v.put("height_cm", d.getHeightCm());
        v.put("bone_score", d.getBoneScore());
        v.put("body_score", d.getBodyScore());
        v.put("visceral_score", d.getVisceralScore());
        v.put("rating", d.getRating());
        v.put("score", d.getScore());
        v.put("body_age", d.getBodyAge());
        v.put("state", d.getState());
        v.put("source_type", d.getSourceType());
        v.put("position2", d.getPosition());
        v.put("msg_type", d.getMsgType());
        v.put("factory", d.getFactory());
        v.put("facility_type", d.getFacilityType());
        v.put("voice_type", d.getVoiceType());
        v.put("model_code", d.getModelCode());
        v.put("facility_model", d.getFacilityModel());
        return v;
    }

    @Override
    FatData read(Cursor c) {
        FatData d = new FatData();
        d.setDataId(i(c, "_id"));
        d.setDeviceAddr(s(c, "device_addr"));
        d.setWeight(s(c, "weight"));
        d.setBmi(s(c, "bmi"));
        d.setBmr(s(c, "bmr"));
        d.setSkeleton(s(c, "skeleton"));
        d.setMoisture(s(c, "moisture"));
        d.setFat(s(c, "fat"));
        d.setMuscle(s(c, "muscle"));
        d.setVisceralFat(s(c, "visceral_fat"));
        d.setCreateTime(s(c, "create_time"));
        d.setDateText(s(c, "date_text"));
        d.setHeightCm(i(c, "height_cm"));
        d.setBoneScore(i(c, "bone_score"));
        d.setBodyScore(i(c, "body_score"));
        d.setVisceralScore(i(c, "visceral_score"));
        d.setRating(i(c, "rating"));
        d.setScore(i(c, "score"));
        d.setBodyAge(i(c, "body_age"));
        d.setState(i(c, "state"));
        d.setSourceType(i(c, "source_type"));
        d.setPosition(i(c, "position2"));
        d.setMsgType(i(c, "msg_type"));
        d.setFactory(i(c, "factory"));
        d.setFacilityType(i(c, "facility_type"));
        d.setVoiceType(i(c, "voice_type"));
        d.setModelCode(i(c, "model_code"));
        d.setFacilityModel(s(c, "facility_model"));
        return d;
    }
}
