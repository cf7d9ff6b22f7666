/*
 * Answers Bluetooth pairing requests without user input, for devices whose names it recognises. It
 * picks a PIN by name substring and passes it through BluetoothPairUtils, then bonds the device
 * and dismisses the pairing prompt. Any other device is left to the normal system pairing flow.
 */
package com.ralvalix.jkezt.bluetoothUtil;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvalix.jkezt.utils.LogUtils;

public class BluetoothConnectActivityReceiver extends BroadcastReceiver {
    String tag = "BluetoothConnectActivityReceiver";
    String defaultPin = "0";
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only pairing requests are handled; any other action that reaches this receiver does
        // nothing.
        if (intent.getAction().equals(
                BluetoothDevice.ACTION_PAIRING_REQUEST)) {
            BluetoothDevice device = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            try {
                // Matching uses contains, so a name with a suffix such as a serial number still
                // matches. A device that reports no name throws here, and the catch below handles
                // it.
                if (device.getName().contains("Fmd Blood Pre")||device.getName().contains("Fmd Blood Sugar")||device.getName().contains("Fmd Human Scale")||
                        device.getName().contains("Fmd Fat Scale")||device.getName().contains("BT-BPM")
                        ||device.getName().contains("BT-BGM")||device.getName().contains("RBP")) {
                    BluetoothPairUtils.setPin(device.getClass(), device, "0000");
                }else if (device.getName().contains("Sinocare")||device.getName().contains("BeneCheck")
                        ||device.getName().contains("YiCheng")) {
                    BluetoothPairUtils.setPin(device.getClass(), device, "1234");
                }else {
                    // Returning before createBond leaves pairing with an unknown device to the
                    // system dialog.
                    return;
                }
                // Runs only for devices in one of the groups above, after their PIN has been set.
                BluetoothPairUtils.createBond(device.getClass(), device);
                BluetoothPairUtils.cancelPairingUserInput(device.getClass(), device);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(tag, e.toString());
            }
        }

    }
}
