/*
 * Turns an analyzer result into the next blood pressure command: state 0 sends the mode-four
 * command and state 1 the mode-two command; other states send nothing. In measure mode 4 the
 * command is written straight to activity.dataCharacteristic through bleWrapper; otherwise its
 * bytes go through activity.sendData under "BPDATA". For example, state 1 with mode 2 sends
 * buildModeTwoCommand bytes by broadcast.
 */
package com.ralvalix.jkezt.health.api;

import com.ralvalix.jkezt.analyze.MbbBtAnalyzer;
import com.ralvalix.jkezt.health.api.listener.AnalyzeResultListener;

final class BpAnalyzeCallback implements AnalyzeResultListener {
    private final int measureMode;

    final HealthMeasureUIActivity activity;

    BpAnalyzeCallback(HealthMeasureUIActivity activity, int measureMode) {
        this.activity = activity;
        this.measureMode = measureMode;
    }

    @Override
    public final void onResult(int state) {
        if (state == 0) {
            if (4 == this.measureMode) {
                MbbBtAnalyzer.writeModeFourCommand(activity.bleWrapper, activity.dataCharacteristic);
            } else {
                activity.sendData(MbbBtAnalyzer.buildModeFourCommand(), "BPDATA");
            }
        } else if (1 == state) {
            if (4 == this.measureMode) {
                MbbBtAnalyzer.writeModeTwoCommand(activity.bleWrapper, activity.dataCharacteristic);
            } else {
                activity.sendData(MbbBtAnalyzer.buildModeTwoCommand(), "BPDATA");
            }
        }
    }
}
