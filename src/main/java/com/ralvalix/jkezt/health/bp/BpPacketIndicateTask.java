/*
 * Writes MbbBtAnalyzer's mode-one command through bleWrapper to the characteristic captured at
 * construction, not to main's current characteristic.
 */
package com.ralvalix.jkezt.health.bp;

import android.bluetooth.BluetoothGattCharacteristic;

import com.ralvalix.jkezt.analyze.MbbBtAnalyzer;

/**
 * BpMain 向RBP设备写入命令任务
 */
final class BpPacketIndicateTask implements Runnable {
    private final BluetoothGattCharacteristic characteristic;
    final BpMain main;

    BpPacketIndicateTask(final BpMain main, final BluetoothGattCharacteristic characteristic) {
        this.main = main;
        this.characteristic = characteristic;
    }

    @Override
    public final void run() {
        MbbBtAnalyzer.writeModeOneCommand(this.main.bleWrapper, this.characteristic);

    }
}
