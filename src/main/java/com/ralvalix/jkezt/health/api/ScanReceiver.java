package com.ralvalix.jkezt.health.api;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvalix.jkezt.health.utils.HealthMeasureType;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * Broadcasts of BluetoothClientService for MeasureActivity: a found device is selected by the
 * measure type, readings go to onDataReceived, connection events start or restart the measure.
 */
final class ScanReceiver extends BroadcastReceiver {
	final MeasureActivity activity;

	ScanReceiver(MeasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("ACTION_NOT_FOUND_DEVICE".equals(action)) {
			LogUtils.d("MeasureActivity", "not found device");
			new SearchTimeoutRunnable(activity).run(); // the fallback starts now, not after the timeout
		} else if ("ACTION_FOUND_DEVICE".equals(action)) {
			activity.connectedDevice = (BluetoothDevice) intent.getExtras().get("DEVICE");
			if (activity.connectedDevice == null || activity.connectedDevice.getName() == null) {
				return;
			}
			if (activity.type == HealthMeasureType.BTBPTYPE) {
				activity.selectBpDevice(activity.connectedDevice);
			} else if (activity.type == HealthMeasureType.BTBSTYPE) {
				activity.selectBsDevice(activity.connectedDevice);
			} else if (activity.type == HealthMeasureType.BTSCALETYPE) {
				activity.selectScaleDevice(activity.connectedDevice);
			} else if (activity.type == HealthMeasureType.BTALLTYPE) {
				activity.selectAllTypeDevice(activity.connectedDevice);
			}
		} else if ("ACTION_CONNECT_SUCCESS".equals(action)) {
			activity.timeoutHandler.removeCallbacks(activity.searchTimeoutTask);
			activity.resetMeasureMode();
			activity.onStartMeasure();
		} else if ("ACTION_DATA_TO_BS".equals(action)) {
			activity.onDataReceived(intent.getExtras().getSerializable("BSDATA"));
		} else if ("ACTION_DATA_TO_BP".equals(action)) {
			activity.onDataReceived(intent.getExtras().getSerializable("BPDATA"));
		} else if ("ACTION_DATA_TO_SCALE".equals(action)) {
			activity.onDataReceived(intent.getExtras().getSerializable("SCALEDATA"));
		} else if ("ACTION_CONNECT_ERROR".equals(action)) {
			activity.resetMeasureMode();
			activity.timeoutHandler.removeCallbacks(activity.searchTimeoutTask);
			activity.onMeasureStop();
			activity.restartMeasure();
		} else if ("ACTION_DISCONNECT".equals(action)) {
			activity.resetMeasureMode();
			activity.onDeviceDisconnected();
			activity.sendSelectedDevice();
		}
	}
}
