/*
 * Handles the connected event for HealthMeasureUIActivity. It logs the event and reports it to
 * measureCallback through onMeasureStop, and skips the report when no callback is set. A
 * connection therefore reaches listeners as onMeasureStop.
 */
package com.ralvalix.jkezt.health.api;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.LogUtils;

final class DeviceConnectedRunnable implements Runnable {
    final HealthMeasureUIActivity activity;

    DeviceConnectedRunnable(HealthMeasureUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LogUtils.d("HealthMeasureActivity", "uiDeviceConnected");
        if (activity.measureCallback != null) {
            activity.measureCallback.onMeasureStop();
        }
        if (AppConfig.deviceName.contains("Yuwell Glucose")
                || AppConfig.deviceName.contains("Sinocare")
                || AppConfig.deviceName.contains("BeneCheck")
                || AppConfig.deviceName.contains("BT-BGM")
                || AppConfig.deviceName.contains("Carenovo")) {
        } else if (AppConfig.deviceName.contains("IR Thermo")) {
        }
    }
}
