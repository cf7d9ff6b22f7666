package com.ralvalix.jkezt.health.api;

import com.ralvalix.jkezt.analyze.BloodGlucoseAnalyzer;
import com.ralvalix.jkezt.analyze.BpProtocolParser;
import com.ralvalix.jkezt.analyze.BsBtAnalyzer;
import com.ralvalix.jkezt.analyze.MbbBtAnalyzer;
import com.ralvalix.jkezt.analyze.PgBtAnalyzer;
import com.ralvalix.jkezt.analyze.RdeBtAnalyzer;
import com.ralvalix.jkezt.analyze.ScaleProtocolAnalyzer;
import com.ralvalix.jkezt.analyze.TptAnalyzer;
import com.ralvalix.jkezt.analyze.UreBtAnalyzer;
import com.ralvalix.jkezt.analyze.WeightScaleAnalyzer;
import com.ralvalix.jkezt.analyze.YiChengAnalyzer;
import com.ralvalix.jkezt.analyze.YuwellBpAnalyzer;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * One BLE notification: the analyzer of the selected device family turns the bytes into a
 * reading, which goes to handleMeasureData (main thread).
 */
final class NewValueRunnable implements Runnable {
    final HealthMeasureUIActivity activity;
    private final byte[] rawValue;

    NewValueRunnable(HealthMeasureUIActivity activity, byte[] rawValue) {
        this.activity = activity;
        this.rawValue = rawValue;
    }

    @Override
    public final void run() {
        if (rawValue == null || rawValue.length == 0) {
            return;
        }
        HealthMeasureUIActivity a = activity;
        String name = AppConfig.deviceName;
        Object data = null;
        try {
        if (name.contains("Fmd Blood Pre")) {
            if (a.pgBtAnalyzer == null) a.pgBtAnalyzer = new PgBtAnalyzer();
            data = a.pgBtAnalyzer.parseResponse(rawValue);
        } else if (name.contains("Fmd Blood Sugar")) {
            if (a.scaleProtocolAnalyzer == null) a.scaleProtocolAnalyzer = new ScaleProtocolAnalyzer();
            data = a.scaleProtocolAnalyzer.parseBsData(rawValue);
        } else if (name.contains("Yuwell BloodPressure")) {
            if (a.yuwellBpAnalyzer == null) a.yuwellBpAnalyzer = new YuwellBpAnalyzer();
            data = a.yuwellBpAnalyzer.parseResponse(rawValue);
        } else if (name.contains("BT-BPM")) {
            if (a.rdeBtAnalyzer == null) a.rdeBtAnalyzer = new RdeBtAnalyzer();
            data = a.rdeBtAnalyzer.parseResponse(rawValue);
        } else if (name.contains("RBP")) {
            if (a.mbbBtAnalyzer == null) a.mbbBtAnalyzer = new MbbBtAnalyzer();
            data = a.mbbBtAnalyzer.parseResponse(rawValue);
        } else if (name.contains("eBlood-Pressure")) {
            if (a.bpProtocolParser == null) a.bpProtocolParser = new BpProtocolParser();
            data = a.bpProtocolParser.parse(rawValue);
        } else if (name.contains("Bluetooth BP")) {
            if (a.ureBtAnalyzer == null) a.ureBtAnalyzer = new UreBtAnalyzer();
            data = a.ureBtAnalyzer.parseResponse(rawValue);
        } else if (name.contains("Sinocare")) {
            if (a.bsBtAnalyzer == null) a.bsBtAnalyzer = new BsBtAnalyzer();
            data = a.bsBtAnalyzer.parseResponse(rawValue);
        } else if (name.contains("BeneCheck")) {
            if (a.weightScaleAnalyzer == null) a.weightScaleAnalyzer = new WeightScaleAnalyzer();
            data = a.weightScaleAnalyzer.parseData(rawValue);
        } else if (name.contains("finltop") || name.contains("YiCheng")) {
            if (a.yiChengAnalyzer == null) a.yiChengAnalyzer = new YiChengAnalyzer();
            data = a.yiChengAnalyzer.parseData(rawValue);
        } else if (name.contains("BT-BGM")) {
            if (a.rdeBtAnalyzer == null) a.rdeBtAnalyzer = new RdeBtAnalyzer();
            data = a.rdeBtAnalyzer.parseRecordData(rawValue);
        } else if (name.contains("Carenovo")) {
            if (a.bloodGlucoseAnalyzer == null) a.bloodGlucoseAnalyzer = new BloodGlucoseAnalyzer();
            data = a.bloodGlucoseAnalyzer.parseBloodGlucose(rawValue);
        } else if (name.contains("IR Thermo")) {
            if (a.tptAnalyzer == null) a.tptAnalyzer = new TptAnalyzer();
            data = a.tptAnalyzer.parseTpt(rawValue);
        }
        } catch (RuntimeException e) {
            LogUtils.d("HealthMeasureActivity", "frame not read: " + e);
        }
        a.handleMeasureData(data);
    }
}
