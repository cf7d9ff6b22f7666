/*
 * Carries out app commands sent as broadcasts to the service: it starts or cancels discovery,
 * connects to a chosen device, stops the service, or writes a request to the connected device.
 * Connecting hands off to ConnectThread, and the rest of the connection is driven by the service
 * handler's messages.
 */
package com.ralvalix.jkezt.bluetoothUtil;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ralvalix.jkezt.utils.LogUtils;

final class ServiceCommandReceiver extends BroadcastReceiver {
	final BluetoothClientService service;

	ServiceCommandReceiver(BluetoothClientService service) {
		this.service = service;         
	}           

	@Override
	public final void onReceive(Context context, Intent intent) {     

		String action = intent.getAction();            

		if ("ACTION_START_DISCOVERY".equals(action)) {
			LogUtils.d("BluetoothClientService","开始搜索");
			// The list is cleared so that the finish check in DiscoveryReceiver sees only this
			// scan's devices.
			service.discoveredDevices.clear();
			BtDataSender.prepare();
			// A Handler created here is tied to the receiver's main looper, and startDiscovery
			// runs 1000 ms later on that thread.
			new Handler().postDelayed(new Runnable() {  

				public void run() {
					if (BluetoothClientService.bluetoothAdapter != null) {
						BluetoothClientService.bluetoothAdapter.startDiscovery();
					}
				}
			}, 1000);                                                                                         
		} else if ("ACTION_CANCEL_DISCOVERY".equals(action)) {
			if (BluetoothClientService.bluetoothAdapter != null) {
				BluetoothClientService.bluetoothAdapter.cancelDiscovery();
			}
		} else if ("ACTION_SELECTED_DEVICE".equals(action)) {
			Bundle extras = intent.getExtras();
			// Expects the BluetoothDevice sent under "DEVICE", as DiscoveryReceiver puts it in
			// ACTION_FOUND_DEVICE.
			BluetoothDevice dev = (BluetoothDevice) (extras.get("DEVICE"));
			LogUtils.d("BluetoothClientService","connTrend device:" +  dev);
			service.connectThread = new ConnectThread(service.messageHandler,dev);
			service.connectThread.start();
		} else if ("ACTION_STOP_SERVICE".equals(action)) {
			if (service.commThread != null) {
				service.commThread.running = false;
			}
			// stopSelf leads to onDestroy, which closes the sockets and unregisters both
			// receivers.
			service.stopSelf();
		} else if ("ACTION_DATA_TO_SERVICE".equals(action)) {
			if (service.commThread != null) {
				// Clears the last chunk before sending BtDataSender.requestData; the reply comes
				// back through the handler as what 4. Nothing is sent while there is no
				// connection.
				service.receivedData=null;
				service.commThread.write(BtDataSender.requestData);

			}
		}
	}
}
