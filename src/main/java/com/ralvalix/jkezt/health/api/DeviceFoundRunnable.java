/*
 * Handles a found device in two steps. It first tells measureCallback onMeasureStart, then posts
 * DelayedConnectRunnable after 100 ms. new Handler() binds to the current thread's Looper, so this
 * must run on a Looper thread.
 */
package com.ralvalix.jkezt.health.api;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

final class DeviceFoundRunnable implements Runnable {
    final HealthMeasureUIActivity activity;
    private final BluetoothDevice device;

    DeviceFoundRunnable(HealthMeasureUIActivity activity, BluetoothDevice device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public final void run() {
        if (activity.measureCallback != null) {
            activity.measureCallback.onMeasureStart();
        }
        new Handler().postDelayed(new DelayedConnectRunnable(this, device), 100);
    }
}
