/*
 * Listener for a measurement session: its start and stop, each Bluetooth device found, and each
 * reading with its type, state and data.
 */
package com.ralvalix.jkezt.health.utils;

import android.bluetooth.BluetoothDevice;

public interface HealthMeasureCallback {
   void onMeasured(HealthMeasureType measureType, HealthMeasureState measureState, Object measuredData);

   void onDeviceFound(BluetoothDevice device);

   void onMeasureStop();

   void onMeasureStart();
}
