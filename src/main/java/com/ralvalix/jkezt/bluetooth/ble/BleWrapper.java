package com.ralvalix.jkezt.bluetooth.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;

import com.ralvalix.jkezt.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * GATT client of one BLE device: connects, discovers the services, enables notifications and
 * writes commands; every event goes to the screen's BleWrapperUiCallbacks.
 */
public class BleWrapper {

	/** Client Characteristic Configuration descriptor. */
	static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	private final Activity parent;
	private final BleWrapperUiCallbacks uiCallback;
	private BluetoothAdapter adapter;
	private BluetoothDevice device;
	private BluetoothGatt gatt;
	private List<BluetoothGattService> services = new ArrayList<BluetoothGattService>();

	public BleWrapper(Activity parent, BleWrapperUiCallbacks callback) {
		this.parent = parent;
		this.uiCallback = callback;
	}

	public boolean checkBleHardwareAvailable() {
		BluetoothManager manager = (BluetoothManager) parent.getSystemService(Context.BLUETOOTH_SERVICE);
		if (manager == null || manager.getAdapter() == null) {
			return false;
		}
		return parent.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
	}

	public boolean initialize() {
		BluetoothManager manager = (BluetoothManager) parent.getSystemService(Context.BLUETOOTH_SERVICE);
		adapter = manager == null ? null : manager.getAdapter();
		return adapter != null;
	}

	public boolean connect(String address, boolean autoConnect) {
		if (adapter == null && !initialize()) {
			return false;
		}
		if (gatt != null && device != null && device.getAddress().equals(address)) {
			return gatt.connect();
		}
		device = adapter.getRemoteDevice(address);
		gatt = device.connectGatt(parent, autoConnect, gattCallback);
		return gatt != null;
	}

	/** Drops an earlier connection and opens a new one. */
	public boolean connectNew(String address, boolean autoConnect) {
		close();
		return connect(address, autoConnect);
	}

	public void diconnect() {
		if (gatt != null) {
			gatt.disconnect();
		}
	}

	public void close() {
		if (gatt != null) {
			gatt.close();
		}
		gatt = null;
		services = new ArrayList<BluetoothGattService>();
	}

	public List<BluetoothGattService> getCachedServices() {
		return services;
	}

	public void getCharacteristicsForService(BluetoothGattService service) {
		if (service == null) {
			return;
		}
		uiCallback.uiCharacteristicForService(gatt, device, service, service.getCharacteristics());
	}

	public void setNotificationForCharacteristic(BluetoothGattCharacteristic ch, boolean enabled) {
		if (gatt == null || ch == null) {
			return;
		}
		if (!gatt.setCharacteristicNotification(ch, enabled)) {
			LogUtils.d("BleWrapper", "notification not set " + ch.getUuid());
		}
		BluetoothGattDescriptor descriptor = ch.getDescriptor(CCCD);
		if (descriptor != null) {
			descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
					: BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
			gatt.writeDescriptor(descriptor);
		}
	}

	public void writeDataToCharacteristic(BluetoothGattCharacteristic ch, byte[] data) {
		if (gatt == null || ch == null) {
			return;
		}
		ch.setValue(data);
		gatt.writeCharacteristic(ch);
	}

	private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				uiCallback.uiDeviceConnected(g, device);
				g.discoverServices();
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				uiCallback.uiDeviceDisconnected(g, device);
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt g, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				services = new ArrayList<BluetoothGattService>(g.getServices());
				uiCallback.uiAvailableServices(g, device, services);
			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
			byte[] raw = ch.getValue();
			int intValue = raw != null && raw.length > 0 ? raw[0] & 0xFF : 0;
			String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
			uiCallback.uiGotNotification(g, device, ch.getService(), ch);
			uiCallback.uiNewValueForCharacteristic(g, device, ch.getService(), ch,
					raw == null ? "" : new String(raw), intValue, raw, time);
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				uiCallback.uiSuccessfulWrite(g, device, ch.getService(), ch, "written");
			} else {
				uiCallback.uiFailedWrite(g, device, ch.getService(), ch, "write failed: " + status);
			}
		}

		@Override
		public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				uiCallback.uiNewRssiAvailable(g, device, rssi);
			}
		}
	};
}
