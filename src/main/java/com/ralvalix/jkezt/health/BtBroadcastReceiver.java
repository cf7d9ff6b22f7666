/*
 * Receives the Bluetooth service's broadcasts on behalf of a CommonBtActitvity and drives its
 * flow: discovery, choosing one device by name for the current measurement type, the connection
 * outcome, and measured data. It writes the activity's package-visible fields connectedDevice and
 * deviceSelected directly and schedules work on the activity's handlers. deviceSelected works as a
 * latch: it is set to 1 when a device is chosen and reset to 0 on connect success, connect error
 * or disconnect, so that a later found device can be picked.
 */
package com.ralvalix.jkezt.health;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvalix.jkezt.health.utils.BTBpData;
import com.ralvalix.jkezt.health.utils.BTBsData;
import com.ralvalix.jkezt.health.utils.BtScaleData;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;
import com.ralvalix.jkezt.utils.LogUtils;

final class BtBroadcastReceiver extends BroadcastReceiver {
	final CommonBtActitvity	activity;
	
	BtBroadcastReceiver(CommonBtActitvity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// 没有找到蓝牙设备
		if ("ACTION_NOT_FOUND_DEVICE".equals(action)) {
			LogUtils.d("CommonBtActitvity", "not found device");
			new ScanTimeoutTask(activity).run(); // the fallback starts now, not after the timeout
		} else if ("ACTION_ACTION_DISCOVERY_STARTED".contains(action)) {
			// 开始搜索执行
    		LogUtils.d("CommonBtActitvity", "开始搜索执行");
		} else if ("ACTION_FOUND_DEVICE".equals(action)) {
			// Every found device overwrites connectedDevice, even one that is not selected; this
			// action needs non-null extras.
			activity.connectedDevice = (BluetoothDevice) intent.getExtras().get("DEVICE");
			String devcName = activity.connectedDevice.getName();
			LogUtils.d("CommonBtActitvity", "name:" + devcName);
			// A device with no name is skipped, because matching by name is the only selection
			// rule here.
			if (devcName != null) {
				// Only the first matching device is chosen while deviceSelected is 0. For example,
				// with BTBPTYPE a device whose name contains "BT-BPM" is selected, and later
				// matches are ignored until the latch resets.
				if (activity.measureType == HealthMeasureType.BTBPTYPE) {
					if (activity.deviceSelected == 0
							&& (activity.connectedDevice.getName().contains("Fmd Blood Pre")
							|| activity.connectedDevice.getName().contains("BT-BPM")
							|| activity.connectedDevice.getName().contains("RBP"))
					) {
						activity.selectDevice(activity.connectedDevice);
						activity.deviceSelected = 1;
					}
				} else if (activity.measureType == HealthMeasureType.BTBSTYPE){
					if (activity.deviceSelected == 0 && (
							activity.connectedDevice.getName().contains("Fmd Blood Sugar")
								|| activity.connectedDevice.getName().contains("Sinocare")
								|| activity.connectedDevice.getName().contains("YiCheng")
								|| activity.connectedDevice.getName().contains("BT-BGM")
								|| activity.connectedDevice.getName().contains("Carenovo")
					)) {
						activity.selectDevice(activity.connectedDevice);
						activity.deviceSelected = 1;
					}
				} else if (activity.measureType == HealthMeasureType.BTSCALETYPE) {
					if (activity.deviceSelected == 0 && (
							activity.connectedDevice.getName().contains("Fmd Human Scale")
							|| activity.connectedDevice.getName().contains("Fmd Fat Scale")
					)) {
						activity.selectDevice(activity.connectedDevice);
						activity.deviceSelected = 1;
					}
				}
			}
		} else if ("ACTION_CONNECT_SUCCESS".equals(action)) {
			// 已经连接成功
    		activity.timeoutHandler.removeCallbacks(activity.timeoutRunnable);
			// With the connect timeout cancelled just above, the latch is cleared before the
			// subclass is told, so a later reconnect can select again.
			activity.deviceSelected = 0;
			activity.onConnected();
    		LogUtils.d("CommonBtActitvity", "已经连接成功");
		} else if ("ACTION_DATA_TO_BS".equals(action)) {
			// Each data type arrives as a Serializable under its own key, and all three go to the
			// same onDataReceived, which receives them as Object.
			BTBsData btBsData = (BTBsData) intent.getExtras().getSerializable("BSDATA");
			activity.onDataReceived(btBsData);
		} else if ("ACTION_DATA_TO_BP".equals(action)) {
			BTBpData bpData = (BTBpData) intent.getExtras().getSerializable("BPDATA");
			activity.onDataReceived(bpData);
		} else if ("ACTION_DATA_TO_SCALE".equals(action)) {
			BtScaleData btScaleData = (BtScaleData) intent.getExtras().getSerializable("SCALEDATA");
			activity.onDataReceived(btScaleData);
    	} else if ("ACTION_CONNECT_ERROR".equals(action)) {
    		LogUtils.d("CommonBtActitvity", "ACTION_CONNECT_ERROR again");
    		// After a connect error the latch is cleared, the subclass is notified, and the
    		// pending timeout is cancelled. A DiscoveryRetryTask holding this receiver is then
    		// posted to run 2 s later on btBroadHandler.
    		activity.deviceSelected = 0;
			activity.onConnectError();
    		activity.timeoutHandler.removeCallbacks(activity.timeoutRunnable);
			activity.btBroadHandler.postDelayed(new DiscoveryRetryTask(this), 2000L);
    	} else if ("ACTION_DISCONNECT".equals(action)) {
    		LogUtils.d("CommonBtActitvity", "ACTION_DISCONNECT");
    		// On disconnect the stored selected device is broadcast to the service again;
    		// sendSelectedDevice sends nothing if no device was ever selected.
    		activity.deviceSelected = 0;
			activity.onDisconnected();
			activity.sendSelectedDevice(); // 通知服务当前选择的设备
		}
	}
}
