/*
 * Relays the system's discovery broadcasts to the app as the app's own actions and records every
 * found device in the service's list. When discovery finishes, it checks each recorded name
 * against the list chosen by AppConfig.deviceType. It broadcasts ACTION_NOT_FOUND_DEVICE when
 * there were no devices, or when none of them match.
 */
package com.ralvalix.jkezt.bluetoothUtil;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.LogUtils;

final class DiscoveryReceiver extends BroadcastReceiver {  
	final BluetoothClientService service;

	DiscoveryReceiver(BluetoothClientService service) {
		this.service =service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action =intent.getAction();
		if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
			LogUtils.d("BluetoothClientService","ACTION_DISCOVERY_STARTED");
			// Listeners must use this exact action string, with ACTION repeated.
			Intent broadcast = new Intent("ACTION_ACTION_DISCOVERY_STARTED");
			service.sendBroadcast(broadcast);
		} else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
			LogUtils.d("BluetoothClientService","发现远程蓝牙设备");
			BluetoothDevice device = intent
					.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			// A device reported more than once in a scan is added each time; the final check
			// counts entries, so duplicates count both toward the total and toward unmatchedCount.
			service.discoveredDevices.add(device);// 将搜索到的设备保存
			Intent broadcast = new Intent("ACTION_FOUND_DEVICE");
			broadcast.putExtra("DEVICE", device);
			service.sendBroadcast(broadcast);
		} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
			// unmatchedCount counts unnamed devices and named devices that match no filter entry. Example:
			// three devices, one unnamed and two unmatched, gives 3, so the not-found broadcast is
			// sent.
			int unmatchedCount=0;
			boolean discovering;
			LogUtils.d("BluetoothClientService","ACTION_DISCOVERY_FINISHED");
			if (service.discoveredDevices.isEmpty()) {
				LogUtils.d("BluetoothClientService","若未找到设备");
				Intent broadcast = new Intent("ACTION_NOT_FOUND_DEVICE");
				service.sendBroadcast(broadcast);
			}else {
				if (service.bluetoothAdapter != null) {
					discovering= service.bluetoothAdapter.isDiscovering();
				}else {
					discovering=false;
				}
				// If the adapter is still discovering, the name check is skipped and nothing is
				// broadcast.
				if (!discovering) {
					for (int i = 0; i < service.discoveredDevices.size(); i++) {
						BluetoothDevice device =(BluetoothDevice) service.discoveredDevices.get(i);
						String name=device.getName();
						if (name==null) {
							unmatchedCount+=1;
							continue;
						}
						// 按配置的设备类型选择名称过滤表
						if ((0 ==AppConfig.deviceType)||
								1==AppConfig.deviceType) {
							service.nameFilter=service.scaleNames;
						}else if (2 ==AppConfig.deviceType) {
							service.nameFilter=service.bloodPressureNames;
						}else if (3 ==AppConfig.deviceType) {
							service.nameFilter=service.bloodSugarNames;
						}else if (4 ==AppConfig.deviceType) {
							service.nameFilter=service.allDeviceNames;
						}
						boolean supported=false;
						for (int j = 0; j < service.nameFilter.length; j++) {
							// Substring match: with deviceType 2, a device named "RBP-123"
							// contains "RBP" and is supported.
							if (name.contains(service.nameFilter[j])) {
								supported=true;
								break;
							}
						}
						if (!supported) {
							unmatchedCount+=1;
						}
					}
					// A single supported device keeps the count below the list size, and then
					// nothing is broadcast; the app already got each device through
					// ACTION_FOUND_DEVICE.
					if(unmatchedCount==service.discoveredDevices.size()){
						Intent broadcast = new Intent("ACTION_NOT_FOUND_DEVICE");
						service.sendBroadcast(broadcast);
					}
				}
				LogUtils.d("BluetoothClientService","discovering " + discovering);
			}
		}
	}
}
