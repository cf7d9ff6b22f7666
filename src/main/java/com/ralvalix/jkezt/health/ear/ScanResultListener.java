/*
 * Receives the scan outcome from BleScanning. A null device means nothing was found, so a new scan
 * starts; otherwise ConnectTask is posted on the activity's handler after 1000 ms.
 */
package com.ralvalix.jkezt.health.ear;

import android.bluetooth.BluetoothDevice;

import com.ralvalix.jkezt.bluetooth.ble.BleScanning;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * 扫描结果监听
 */
final class ScanResultListener implements BleScanning.OnNotifofFound {

    final StartScanTask task;

     ScanResultListener(StartScanTask task) {
       this.task = task;
    }

    @Override
    public final void OnNotif(BluetoothDevice device) {
    				if (device == null) {//设备未找到
						LogUtils.d("EarMain", "uiDeviceNotFound start 2.0 search");
						// Each miss starts another scan through StartScanTask, which reuses the
						// existing BleScanning instance.
						task.activity.startScan();
    				} else {// 设备找到
                        task.activity.handler.postDelayed(new ConnectTask(
                                task.activity, device), 1000);
                    }
    }
}
