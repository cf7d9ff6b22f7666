/*
 * Posted task that writes MbbBtAnalyzer's mode-one command through activity.bleWrapper. The target
 * is the characteristic captured at construction, so later changes to activity.dataCharacteristic
 * do not change it.
 */
package com.ralvalix.jkezt.health.api;

import android.bluetooth.BluetoothGattCharacteristic;

import com.ralvalix.jkezt.analyze.MbbBtAnalyzer;

final class CharacteristicAnalyzeRunnable implements Runnable {
    final HealthMeasureUIActivity activity;
    private final BluetoothGattCharacteristic characteristic;

    CharacteristicAnalyzeRunnable(HealthMeasureUIActivity activity, BluetoothGattCharacteristic characteristic) {
        this.activity = activity;
        this.characteristic = characteristic;
    }

    @Override
    public final void run() {
        MbbBtAnalyzer.writeModeOneCommand(this.activity.bleWrapper, this.characteristic);
    }
}
