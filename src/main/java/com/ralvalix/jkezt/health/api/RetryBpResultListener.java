package com.ralvalix.jkezt.health.api;

import com.ralvalix.jkezt.analyze.PgBtAnalyzer;
import com.ralvalix.jkezt.health.api.listener.AnalyzeResultListener;

/**
 * "Fmd Blood Pre" steps: on the connect query (0) the app answers with the connect command; after
 * a result (2) the measure command is sent again 20 s later, after an error (3) 4 s later. Mode 4
 * writes over BLE, mode 2 through the classic service.
 */
final class RetryBpResultListener implements AnalyzeResultListener {
    private final int measureMode;
    final HealthMeasureUIActivity activity;

    RetryBpResultListener(HealthMeasureUIActivity activity, int measureMode) {
        this.activity = activity;
        this.measureMode = measureMode;
    }

    @Override
    public final void onResult(int state) {
        if (state == 0) {
            if (4 == measureMode) {
                PgBtAnalyzer.writeConnectCommand(activity.bleWrapper, activity.dataCharacteristic);
            } else {
                activity.sendData(PgBtAnalyzer.buildConnectCommand(), "BPDATA");
            }
        } else if (state == 2) {
            HealthMeasureUIActivity.postResend(activity, 20000L, measureMode);
        } else if (state == 3) {
            HealthMeasureUIActivity.postResend(activity, 4000L, measureMode);
        }
    }
}
