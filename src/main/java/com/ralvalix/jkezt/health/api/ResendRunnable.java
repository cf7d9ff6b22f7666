package com.ralvalix.jkezt.health.api;

import com.ralvalix.jkezt.analyze.PgBtAnalyzer;
import com.ralvalix.jkezt.configure.AppConfig;

/**
 * Sends the "Fmd Blood Pre" measure command again: mode 4 over BLE, mode 2 through the service.
 */
final class ResendRunnable implements Runnable {
    private final int type;
    final HealthMeasureUIActivity activity;

    ResendRunnable(HealthMeasureUIActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        if (AppConfig.deviceName.contains("Fmd Blood Pre")) {
            if (4 == type) {
                PgBtAnalyzer.writeMeasureCommand(activity.bleWrapper, activity.dataCharacteristic);
            } else if (2 == type) {
                activity.sendData(PgBtAnalyzer.buildMeasureCommand(), "BPDATA");
            }
        }
    }
}
