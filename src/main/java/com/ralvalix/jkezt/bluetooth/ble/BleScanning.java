package com.ralvalix.jkezt.bluetooth.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * BLE scan for the device family of the measuring screen: the first device whose name contains
 * one of the family names becomes the selected device (AppConfig.deviceName) and is reported to
 * OnNotifofFound; after SCAN_PERIOD without a match, null is reported.
 */
public class BleScanning {

	public interface OnNotifofFound {
		void OnNotif(BluetoothDevice device);
	}

	static final long SCAN_PERIOD = 10000L;

	static final String[] BP_NAMES = {"Fmd Blood Pre", "Yuwell BloodPressure", "BT-BPM", "RBP",
			"eBlood-Pressure", "Bluetooth BP"};
	static final String[] BS_NAMES = {"Fmd Blood Sugar", "Yuwell Glucose", "Sinocare", "BeneCheck",
			"finltop", "YiCheng", "BT-BGM", "Carenovo"};
	static final String[] SCALE_NAMES = {"Fmd Human Scale", "Fmd Fat Scale"};
	static final String[] BENECHECK_NAMES = {"BeneCheck"};
	static final String[] TEMPERATURE_NAMES = {"IR Thermo"};

	private final Handler handler = new Handler(Looper.getMainLooper());
	private BleWrapperUiCallbacks uiCallbacks;
	private String[] names = new String[0];
	private OnNotifofFound onNotifofFound;
	private boolean scanning = false;

	private final BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					onFound(device, rssi, scanRecord);
				}
			});
		}
	};

	private final Runnable scanEnd = new Runnable() {
		@Override
		public void run() {
			if (scanning) {
				stopScan();
				LogUtils.d("BleScanning", "no device found");
				if (onNotifofFound != null) {
					onNotifofFound.OnNotif(null);
				}
			}
		}
	};

	public void initBtScan(Activity activity, BleWrapperUiCallbacks callbacks, HealthMeasureType type) {
		this.uiCallbacks = callbacks;
		this.names = namesOf(type);
		startBleScanning();
	}

	public void setOnNotifofFound(OnNotifofFound listener) {
		this.onNotifofFound = listener;
	}

	public void startBleScanning() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null) {
			handler.post(scanEnd);
			scanning = true;
			return;
		}
		stopScan();
		scanning = true;
		adapter.startLeScan(scanCallback);
		handler.postDelayed(scanEnd, SCAN_PERIOD);
	}

	void onFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
		String name = device == null ? null : device.getName();
		if (!scanning || name == null || !matches(name)) {
			return;
		}
		stopScan();
		AppConfig.deviceName = name;
		if (uiCallbacks != null) {
			uiCallbacks.uiDeviceFound(device, rssi, scanRecord);
		}
		if (onNotifofFound != null) {
			onNotifofFound.OnNotif(device);
		}
	}

	private boolean matches(String name) {
		for (String n : names) {
			if (name.contains(n)) {
				return true;
			}
		}
		return false;
	}

	private void stopScan() {
		handler.removeCallbacks(scanEnd);
		scanning = false;
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter != null) {
			adapter.stopLeScan(scanCallback);
		}
	}

	static String[] namesOf(HealthMeasureType type) {
		if (type == HealthMeasureType.BTBPTYPE) {
			return BP_NAMES;
		} else if (type == HealthMeasureType.BTBSTYPE) {
			return BS_NAMES;
		} else if (type == HealthMeasureType.BTSCALETYPE) {
			return SCALE_NAMES;
		} else if (type == HealthMeasureType.BTUATYPE || type == HealthMeasureType.BTCHOLTYPE) {
			return BENECHECK_NAMES;
		} else if (type == HealthMeasureType.BTTEMPERATURETYPE) {
			return TEMPERATURE_NAMES;
		}
		String[] all = new String[BP_NAMES.length + BS_NAMES.length + SCALE_NAMES.length + 1];
		int i = 0;
		for (String[] group : new String[][] {BP_NAMES, BS_NAMES, SCALE_NAMES, TEMPERATURE_NAMES}) {
			for (String n : group) {
				all[i++] = n;
			}
		}
		return all;
	}
}
