/*
 * Walks the GATT characteristics of a discovered service and wires them to the activity. Listed
 * notify UUIDs get notifications enabled, and data UUIDs become activity.dataCharacteristic; fff2
 * also triggers three start writes. dataCharacteristic is shared state, so the last matching
 * characteristic in list order is the one left assigned. Matching uses contains on
 * uuid.toString(), which Java writes in lowercase, so the lowercase literals match.
 */
package com.ralvalix.jkezt.health.api;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;

import com.ralvalix.jkezt.utils.LogUtils;

import java.util.List;
import java.util.UUID;

final class CharacteristicDiscoveryRunnable implements Runnable {
    final HealthMeasureUIActivity activity;
    /**
     * Raw list: every element must be a BluetoothGattCharacteristic, or the cast in run throws
     * ClassCastException.
     */
    private final List characteristics;

    CharacteristicDiscoveryRunnable(HealthMeasureUIActivity activity, List characteristics) {
        this.activity = activity;
        this.characteristics = characteristics;
    }

    @Override
    public final void run() {
        for (BluetoothGattCharacteristic characteristic: (List<BluetoothGattCharacteristic>)characteristics) {
            UUID uuid = characteristic.getUuid();
            LogUtils.d("HealthMeasureActivity", "uuid " + uuid);
            if (uuid.toString().contains("0000fff4-0000-1000-8000-00805f9b34fb")
                    || uuid.toString().contains("0000fff1-0000-1000-8000-00805f9b34fb")
                    || uuid.toString().contains("00002a36-0000-1000-8000-00805f9b34fb")
                    || uuid.toString().contains("0000fff1-0000-1000-8000-00805f9b34fb")
                    || uuid.toString().contains("0000fff4-0000-1000-8000-00805f9b34fb")
                    || uuid.toString().contains("0000fff1-0000-1000-8000-00805f9b34fb")
                    || uuid.toString().contains("0000fff4-0000-1000-8000-00805f9b34fb")
                    || uuid.toString().contains("00002a18-0000-1000-8000-00805f9b34fb")
                    || uuid.toString().contains("0000ffe1-0000-1000-8000-00805f9b34fb")
                    || uuid.toString().contains("00002a18-0000-1000-8000-00805f9b34fb")
                    || uuid.toString().contains("0000ff61-0000-1000-8000-00805f9b34fb")
                    || uuid.toString().contains("0000fff1-0000-1000-8000-00805f9b34fb")
                    || uuid.toString().contains("0000ffe1-0000-1000-8000-00805f9b34fb")
                    || uuid.toString().contains("0000fec8-feba-f1f1-99c0-7e0ce07d0c03")) {
                LogUtils.d("HealthMeasureActivity", "uiCharacteristicForService start notification...");
                // This step only enables notification. fff1 and ffe1 are also made
                // dataCharacteristic by a later block.
                activity.bleWrapper.setNotificationForCharacteristic(characteristic, true);
            }
            // For fff2, three blocks run in order on the same characteristic: uiWriteCommand,
            // uiAnalyzeBp, then uiWriteCharacteristic with "BT:9". Each block assigns
            // dataCharacteristic first.
            if (uuid.toString().contains("0000fff2-0000-1000-8000-00805f9b34fb")) {
                activity.dataCharacteristic = characteristic;
                activity.uiWriteCommand(activity.dataCharacteristic);
            }
            if (uuid.toString().contains("0000fff2-0000-1000-8000-00805f9b34fb")) {
                activity.dataCharacteristic = characteristic;
                activity.uiAnalyzeBp(activity.dataCharacteristic);
            }
            if (uuid.toString().contains("0000fff3-0000-1000-8000-00805f9b34fb")
                    || uuid.toString().contains("0000fff2-0000-1000-8000-00805f9b34fb")
                    || uuid.toString().contains("0000fff1-0000-1000-8000-00805f9b34fb")
                    || uuid.toString().contains("0000ffe1-0000-1000-8000-00805f9b34fb")) {
                activity.dataCharacteristic = characteristic;
            }
            if (uuid.toString().contains("0000fff2-0000-1000-8000-00805f9b34fb")) {
                activity.dataCharacteristic = characteristic;
                activity.uiWriteCharacteristic(activity.dataCharacteristic, "BT:9");
            }
            // The enable runs 100 ms later and reads activity.dataCharacteristic at that time.
            // With the list [2a35, fff1], the loop reassigns the field to fff1 before the delay
            // ends, so fff1 is the one enabled. new Handler() needs a Looper on this thread.
            if (uuid.toString().contains("00002a35-0000-1000-8000-00805f9b34fb")) {
                activity.dataCharacteristic = characteristic;
                new Handler().postDelayed(new NotificationEnableRunnable(this), 100);
            }
        }
    }
}
