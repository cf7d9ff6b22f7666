/*
 * Turns one raw packet into a BTBpData and hands it to main.onMeasureData. The parser is chosen by
 * which substring AppConfig.deviceName contains. Each parser is created on first use and cached on
 * BpMain, so later packets reuse the same instance and any state it holds. A name that matches
 * none of the six substrings leaves the packet unparsed.
 */
package com.ralvalix.jkezt.health.bp;

import com.ralvalix.jkezt.analyze.BpProtocolParser;
import com.ralvalix.jkezt.analyze.MbbBtAnalyzer;
import com.ralvalix.jkezt.analyze.PgBtAnalyzer;
import com.ralvalix.jkezt.analyze.RdeBtAnalyzer;
import com.ralvalix.jkezt.analyze.UreBtAnalyzer;
import com.ralvalix.jkezt.analyze.YuwellBpAnalyzer;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.health.utils.BTBpData;

/**
 * BpMain数据包解析任务
 */
 final class BpPacketParseTask implements Runnable {
    private final byte[] packet;
    final BpMain main;

    BpPacketParseTask(final BpMain main, final byte[] packet) {
        this.main = main;
        this.packet = packet;
    }

    @Override
    public final void run() {
        // The branches are checked in order and the first match wins. A name such as "BT-BPM-01"
        // reaches the BT-BPM branch only because it contains none of the earlier substrings.
        if (AppConfig.deviceName.contains("Fmd Blood Pre")) {
            // Lazy creation relies on the field staying set between packets. Clearing it would
            // start parsing again from a fresh analyzer.
            if (this.main.pgAnalyzer == null) {
                this.main.pgAnalyzer = new PgBtAnalyzer();
            }
            final BTBpData btBpData = this.main.pgAnalyzer.parseResponse(this.packet);
            this.main.onMeasureData(btBpData);
        } else if (AppConfig.deviceName.contains("Yuwell BloodPressure")) {
            if (this.main.yuwellAnalyzer == null) {
                this.main.yuwellAnalyzer = new YuwellBpAnalyzer();
            }
            final BTBpData btBpData2 = this.main.yuwellAnalyzer.parseResponse(this.packet);
            this.main.onMeasureData(btBpData2);
        } else if (AppConfig.deviceName.contains("BT-BPM")) {
            if (this.main.rdeAnalyzer == null) {
                this.main.rdeAnalyzer = new RdeBtAnalyzer();
            }
            final BTBpData btBpData3 = this.main.rdeAnalyzer.parseResponse(this.packet);
            this.main.onMeasureData(btBpData3);
        } else if (AppConfig.deviceName.contains("RBP")) {
            if (this.main.mbbAnalyzer == null) {
                this.main.mbbAnalyzer = new MbbBtAnalyzer();
            }
            final BTBpData btBpData4 = this.main.mbbAnalyzer.parseResponse(this.packet);
            this.main.onMeasureData(btBpData4);
        } else if (AppConfig.deviceName.contains("eBlood-Pressure")) {
            if (this.main.protocolParser == null) {
                this.main.protocolParser = new BpProtocolParser();
            }
            // This parser is called through parse, not parseResponse like the others.
            final BTBpData btBpData5 = this.main.protocolParser.parse(this.packet);
            this.main.onMeasureData(btBpData5);
        } else if (AppConfig.deviceName.contains("Bluetooth BP")) {
            if (this.main.ureAnalyzer == null) {
                this.main.ureAnalyzer = new UreBtAnalyzer();
            }
            final BTBpData btBpData6 = this.main.ureAnalyzer.parseResponse(this.packet);
            this.main.onMeasureData(btBpData6);
        }
    }
}
