package com.ralvalix.jkezt.health.api;

import android.bluetooth.BluetoothGattCharacteristic;

import com.ralvalix.jkezt.analyze.RdeBtAnalyzer;

/**
 * Writes the BT-BPM status command to the characteristic found at discovery.
 */
final class NewCharacteristicSetupRunnable implements Runnable {
    final HealthMeasureUIActivity activity;
    private final BluetoothGattCharacteristic characteristic;

    NewCharacteristicSetupRunnable(HealthMeasureUIActivity activity, BluetoothGattCharacteristic characteristic) {
        this.activity = activity;
        this.characteristic = characteristic;
    }

    @Override
    public final void run() {
        RdeBtAnalyzer.writeStatusCommand(activity.bleWrapper, characteristic);
    }
}
