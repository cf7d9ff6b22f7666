package com.ralvalix.jkezt.health.ear;

import android.bluetooth.BluetoothDevice;

import com.ralvalix.jkezt.bluetooth.ble.BleScanning;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * 扫描结果监听
 */
final class ScanResultListener implements BleScanning.OnNotifofFound {

    final StartScanTask activity;

     ScanResultListener(StartScanTask task) {
       activity = task;
    }

    @Override
    public final void OnNotif(BluetoothDevice device) {
    				// A null device means nothing was found, so scanning restarts with no limit. A
    				// found device is connected 1000 ms later on the activity handler.
    				if (device == null) {//设备未找到
						LogUtils.d("EarMain", "uiDeviceNotFound start 2.0 search");
						activity.activity.startScan();
    				} else {// 设备找到
                        activity.activity.handler.postDelayed(new ConnectTask(
                                activity.activity, device), 1000);
                    }
    }
}
