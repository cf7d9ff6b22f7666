package com.ralvalix.jkezt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.ralvalix.jkezt.health.chol.CholData;

// cholesterol readings (CholData keeps the server id in rawValue)
public class CholDatabase extends ReadingDao<CholData> {

    static final String CREATE = "CREATE TABLE chol_data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_value TEXT, result TEXT,"
            + " measure_time TEXT, week_day INTEGER, meal_state INTEGER, level INTEGER, source_id TEXT, cycle INTEGER,"
            + " time_slot INTEGER, sample_type INTEGER, data_source INTEGER, period INTEGER)";

    public CholDatabase(Context context) {
        super(context, "chol_data", "raw_value", "measure_time");
    }

    @Override
    ContentValues values(CholData d) {
        ContentValues v = new ContentValues();
        v.put("raw_value", d.getRawValue());
        v.put("result", d.getResult());
        v.put("measure_time", d.getMeasureTime());
        v.put("week_day", d.getWeekDay());
        v.put("meal_state", d.getMealState());
        v.put("level", d.getLevel());
        v.put("source_id", d.getSourceId());
        v.put("cycle", d.getCycle());
        v.put("time_slot", d.getTimeSlot());
        v.put("sample_type", d.getSampleType());
        v.put("data_source", d.getDataSource());
        v.put("period", d.getPeriod());
        return v;
    }

    @Override
    CholData read(Cursor c) {
        CholData d = new CholData();
        d.setSequence(i(c, "_id"));
        d.setRawValue(s(c, "raw_value"));
        d.setResult(s(c, "result"));
        d.setMeasureTime(s(c, "measure_time"));
        d.setWeekDay(i(c, "week_day"));
        d.setMealState(i(c, "meal_state"));
        d.setLevel(i(c, "level"));
        d.setSourceId(s(c, "source_id"));
        d.setCycle(i(c, "cycle"));
        d.setTimeSlot(i(c, "time_slot"));
        d.setSampleType(i(c, "sample_type"));
        d.setDataSource(i(c, "data_source"));
        d.setPeriod(i(c, "period"));
        return d;
    }
}
