/*
 * Runs once BpMain has discovered services, taking the raw list of discovered characteristics. It
 * enables notifications on the fff4, fff1 and 2a36 characteristics. It stores the chosen
 * characteristic in main.characteristic, the shared field that the other BpMain tasks read. For
 * fff2 it calls scheduleCharacteristicSetup and then scheduleCharacteristicFollowUp. For 2a35 it
 * posts BpNotificationEnableTask to run 100 ms later.
 */
package com.ralvalix.jkezt.health.bp;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;

import com.ralvalix.jkezt.utils.LogUtils;

import java.util.List;
import java.util.UUID;

/**
 * BpMain服务发现后配置信道
 */
 final class BpCharacteristicDiscoveryTask implements Runnable {
    private final List characteristics;
    final BpMain main;

    BpCharacteristicDiscoveryTask(final BpMain main, final List list) {
        this.main = main;
        this.characteristics = list;
    }

    @Override
    public final void run() {
        // The list is untyped, so any element that is not a BluetoothGattCharacteristic throws
        // ClassCastException here.
        for (final BluetoothGattCharacteristic bluetoothGattCharacteristic : (List<BluetoothGattCharacteristic>) this.characteristics) {
            final UUID uuid = bluetoothGattCharacteristic.getUuid();
            LogUtils.d("BpMain", "uuid " + uuid);
            if (uuid.toString().contains("0000fff4-0000-1000-8000-00805f9b34fb") || uuid.toString().contains("0000fff1-0000-1000-8000-00805f9b34fb") || uuid.toString().contains("00002a36-0000-1000-8000-00805f9b34fb") || uuid.toString().contains("0000fff1-0000-1000-8000-00805f9b34fb") || uuid.toString().contains("0000fff4-0000-1000-8000-00805f9b34fb") || uuid.toString().contains("0000fff1-0000-1000-8000-00805f9b34fb")) {
                LogUtils.d("BpMain", "uiCharacteristicForService start notification...");
                this.main.bleWrapper.setNotificationForCharacteristic(bluetoothGattCharacteristic, true);
            }
            if (uuid.toString().contains("0000fff1-0000-1000-8000-00805f9b34fb")) {
                // Each match overwrites main.characteristic, so the last matching item in list
                // order is the one kept. Example: with [fff1, fff2], fff1 gets notifications and
                // is stored, then fff2 replaces it and its setup and follow-up are scheduled.
                this.main.characteristic = bluetoothGattCharacteristic;
            }
            if (uuid.toString().contains("0000fff2-0000-1000-8000-00805f9b34fb")) {
                this.main.characteristic = bluetoothGattCharacteristic;
                BpMain.scheduleCharacteristicSetup(this.main, this.main.characteristic);
            }
            if (uuid.toString().contains("0000fff2-0000-1000-8000-00805f9b34fb")) {
                this.main.characteristic = bluetoothGattCharacteristic;
                BpMain.scheduleCharacteristicFollowUp(this.main, this.main.characteristic);
            }
            if (uuid.toString().contains("0000fff3-0000-1000-8000-00805f9b34fb") || uuid.toString().contains("0000fff2-0000-1000-8000-00805f9b34fb")) {
                this.main.characteristic = bluetoothGattCharacteristic;
            }
            if (uuid.toString().contains("00002a35-0000-1000-8000-00805f9b34fb")) {
                this.main.characteristic = bluetoothGattCharacteristic;
                // new Handler() binds to this thread's Looper. The task reads main.characteristic
                // only when it runs, so it uses whatever that field holds 100 ms later.
                new Handler().postDelayed(new BpNotificationEnableTask(this), 100L);
            }
        }
    }
}
