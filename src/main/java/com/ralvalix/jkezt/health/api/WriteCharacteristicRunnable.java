/*
 * In measure mode 4, writes the command string's bytes, from getBytes in the platform charset, to
 * the captured characteristic through bleWrapper. Any other mode ignores both and sends the fixed
 * "BT:0" under "BSDATA" through activity.sendData. For example, mode 4 with "BT:9" writes those
 * four bytes to the characteristic.
 */
package com.ralvalix.jkezt.health.api;

import android.bluetooth.BluetoothGattCharacteristic;

final class WriteCharacteristicRunnable implements Runnable {
    final HealthMeasureUIActivity activity;
    private final int type;
    private final BluetoothGattCharacteristic characteristic;
    private final String command;

    WriteCharacteristicRunnable(HealthMeasureUIActivity activity, int measureMode, BluetoothGattCharacteristic characteristic, String startCommand) {
        this.activity = activity;
        type = measureMode;
        this.characteristic = characteristic;
        this.command = startCommand;
    }

    @Override
    public final void run() {
        if (4 == this.type) {
            activity.bleWrapper.writeDataToCharacteristic(this.characteristic, this.command.getBytes());
        } else {
            activity.sendData("BT:0".getBytes(), "BSDATA");
        }
    }
}
