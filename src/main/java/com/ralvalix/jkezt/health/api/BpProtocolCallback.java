/*
 * When it is given result 3, writes BpProtocolParser's start command to
 * activity.dataCharacteristic through bleWrapper.
 */
package com.ralvalix.jkezt.health.api;

import com.ralvalix.jkezt.analyze.BpProtocolParser;
import com.ralvalix.jkezt.health.api.listener.AnalyzeResultListener;

final class BpProtocolCallback implements AnalyzeResultListener {
    final HealthMeasureUIActivity activity;
    private final int mode;

    // constructor
    BpProtocolCallback(HealthMeasureUIActivity activity) {
        this.activity = activity;
        // Fixed at 4, so the mode test in onResult always passes and only callbackValue decides.
        mode = 4;
    }

    @Override
    public final void onResult(int callbackValue) {
        if (3 == callbackValue && 4 == mode) {
            BpProtocolParser.writeStartCommand(activity.bleWrapper, activity.dataCharacteristic);
        }
    }
}
