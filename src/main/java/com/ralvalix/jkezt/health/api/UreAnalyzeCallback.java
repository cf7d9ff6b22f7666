/*
 * When it is given result 3, writes UreBtAnalyzer's start command to activity.dataCharacteristic
 * through bleWrapper.
 */
package com.ralvalix.jkezt.health.api;

import com.ralvalix.jkezt.analyze.UreBtAnalyzer;
import com.ralvalix.jkezt.health.api.listener.AnalyzeResultListener;

final class UreAnalyzeCallback implements AnalyzeResultListener {
    final HealthMeasureUIActivity activity;
    private final int mode;

    // Constructor
    UreAnalyzeCallback(HealthMeasureUIActivity activity) {
        this.activity = activity;
        // Fixed at 4, so only callbackValue decides in onResult.
        mode = 4;
    }

    @Override
    public final void onResult(int callbackValue) {
        if (3 == callbackValue && 4 == mode) {
            UreBtAnalyzer.writeStartCommand(activity.bleWrapper, activity.dataCharacteristic);
        }
    }
}
