/*
 * Writes RdeBtAnalyzer's status command through bleWrapper to the characteristic captured at
 * construction, not to main's current characteristic.
 */
package com.ralvalix.jkezt.health.bp;

import android.bluetooth.BluetoothGattCharacteristic;

import com.ralvalix.jkezt.analyze.RdeBtAnalyzer;

/**
 * BpMain 向BT-BPM设备写入命令任务
 */
final class BpPacketNotifyTask implements Runnable {
    private final BluetoothGattCharacteristic characteristic;
    final BpMain main;

    BpPacketNotifyTask(final BpMain main, final BluetoothGattCharacteristic characteristic) {
        this.main = main;
        this.characteristic = characteristic;
    }

    @Override
    public final void run() {
        RdeBtAnalyzer.writeStatusCommand(this.main.bleWrapper, this.characteristic);
    }
}
