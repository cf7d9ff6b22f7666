/*
 * Handles the worker threads' messages on the service's main looper. ConnectThread posts 2 on
 * success and 3 on failure; CommunicationThread posts 4 for a data chunk and 5 for a disconnect.
 * Each code becomes a broadcast to the app. For data, the device name in AppConfig picks a parser,
 * whose analyzer is stored in the service and reused. The parsed Serializable result is sent under
 * the BP, BS or SCALE action.
 */
package com.ralvalix.jkezt.bluetoothUtil;

import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ralvalix.jkezt.analyze.BloodGlucoseAnalyzer;
import com.ralvalix.jkezt.analyze.BsBtAnalyzer;
import com.ralvalix.jkezt.analyze.MbbBtAnalyzer;
import com.ralvalix.jkezt.analyze.PgBtAnalyzer;
import com.ralvalix.jkezt.analyze.RdeBtAnalyzer;
import com.ralvalix.jkezt.analyze.ScaleAnalyzer;
import com.ralvalix.jkezt.analyze.ScaleProtocolAnalyzer;
import com.ralvalix.jkezt.analyze.WeightScaleAnalyzer;
import com.ralvalix.jkezt.analyze.YiChengAnalyzer;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.LogUtils;

final class ServiceMessageHandler extends Handler {

	final BluetoothClientService service;

	ServiceMessageHandler(BluetoothClientService service) {
		this.service =service;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Codes other than 2 to 5 do nothing here.
		switch (msg.what) {
		case 5: // 连接断开
			LogUtils.d("BluetoothClientService","MESSAGE_DISCONNECT ");
			Intent messageIntent = new Intent("ACTION_DISCONNECT");
			service.sendBroadcast(messageIntent);
			break;
		case 2: // 连接成功
			BluetoothSocket socket = (BluetoothSocket) msg.obj;
			// The communication thread gets this same handler, so its chunk and disconnect
			// messages come back here.
			service.commThread = new CommunicationThread(service.messageHandler, socket);// 开启通信收发线程
			service.commThread.start();
			// Reset so that a new connection accepts a fresh scale frame.
			service.scaleInProgress=false;
			Intent connectedIntent = new Intent("ACTION_CONNECT_SUCCESS");
			service.sendBroadcast(connectedIntent);
			break;
		case 3: // 连接失败
			LogUtils.d("BluetoothClientService","MESSAGE_CONNECT_ERROR ");
			Intent connectErrorIntent = new Intent("ACTION_CONNECT_ERROR");
			service.sendBroadcast(connectErrorIntent);
			break;
		case 4: // 收到设备数据
			service.receivedData = (byte[]) msg.obj;
			try { // a chunk too short for its analyzer is dropped, not a crash of the app

			// This guard covers every device type: once a scale frame is parsed, all later chunks
			// on the connection are dropped.
			if (!service.scaleInProgress) {
				// The first name that matches wins, so the order matters; a name containing both
				// "Sinocare" and "RBP" goes to the Sinocare parser.
				if (AppConfig.deviceName.contains("Fmd Human Scale")||
						AppConfig.deviceName.contains("Fmd Fat Scale")) {
					byte[] scaleResponse = service.receivedData;
					if (service.scaleAnalyzer == null) {
						service.scaleAnalyzer = new ScaleAnalyzer();
					}
					// Each analyzer call gets only this chunk's bytes; whether a frame split
					// across two reads is joined is up to the analyzer.
					service.broadcastSerializable("ACTION_DATA_TO_SCALE","SCALEDATA", service.scaleAnalyzer.parseScale(scaleResponse));
					service.scaleInProgress = true;

				}else if (AppConfig.deviceName.contains("Fmd Blood Pre")) {
					byte[] bpResponse = service.receivedData;
					if (service.bloodPressureAnalyzer == null) {
						service.bloodPressureAnalyzer= new PgBtAnalyzer();
					}
					service.broadcastSerializable("ACTION_DATA_TO_BP", "BPDATA",service.bloodPressureAnalyzer.parseResponse(bpResponse));

				}else if (AppConfig.deviceName.contains("Fmd Blood Sugar")) {
					byte[] bsResponse = service.receivedData;
					if (service.bloodSugarAnalyzer == null) {
						service.bloodSugarAnalyzer= new ScaleProtocolAnalyzer();
					}
					service.broadcastSerializable("ACTION_DATA_TO_BS", "BSDATA",service.bloodSugarAnalyzer.parseBsData(bsResponse));

				}else if (AppConfig.deviceName.contains("Sinocare")) {
					byte[] bsResponse = service.receivedData;
					if (service.sinocareAnalyzer == null) {
						service.sinocareAnalyzer= new BsBtAnalyzer();
					}
					service.broadcastSerializable("ACTION_DATA_TO_BS", "BSDATA",service.sinocareAnalyzer.parseResponse(bsResponse));

				}else if (AppConfig.deviceName.contains("BT-BPM")) {
					byte[] bpResponse = service.receivedData;
					if (service.btBpmAnalyzer == null) {
						service.btBpmAnalyzer= new RdeBtAnalyzer();
					}
					service.broadcastSerializable("ACTION_DATA_TO_BP", "BPDATA",service.btBpmAnalyzer.parseResponse(bpResponse));

				}else if (AppConfig.deviceName.contains("BT-BGM")) {
					// BT-BGM shares the btBpmAnalyzer instance with BT-BPM but uses
					// parseRecordData, and its result goes out as blood-sugar data.
					byte[] bsResponse = service.receivedData;
					if (service.btBpmAnalyzer == null) {
						service.btBpmAnalyzer= new RdeBtAnalyzer();
					}
					service.broadcastSerializable("ACTION_DATA_TO_BS", "BSDATA",service.btBpmAnalyzer.parseRecordData(bsResponse));

				}else if (AppConfig.deviceName.contains("BeneCheck")) {
					byte[] bsResponse = service.receivedData;
					if (service.beneCheckAnalyzer == null) {
						service.beneCheckAnalyzer= new WeightScaleAnalyzer();
					}
					// BeneCheck is parsed by a WeightScaleAnalyzer, yet its result goes out as
					// blood-sugar data.
					service.broadcastSerializable("ACTION_DATA_TO_BS", "BSDATA",service.beneCheckAnalyzer.receive(bsResponse));

				}else if (AppConfig.deviceName.contains("YiCheng")) {
					byte[] bsResponse = service.receivedData;
					if (service.yiChengAnalyzer == null) {
						service.yiChengAnalyzer= new YiChengAnalyzer();
					}
					service.broadcastSerializable("ACTION_DATA_TO_BS", "BSDATA",service.yiChengAnalyzer.parseData(bsResponse));

				}else if (AppConfig.deviceName.contains("RBP")) {
					byte[] bpResponse = service.receivedData;
					if (service.rbpAnalyzer == null) {
						service.rbpAnalyzer= new MbbBtAnalyzer();
					}
					service.broadcastSerializable("ACTION_DATA_TO_BP", "BPDATA",service.rbpAnalyzer.parseResponse(bpResponse));

				}else if (AppConfig.deviceName.contains("Carenovo")) {
					byte[] bsResponse = service.receivedData;
					if (service.carenovoAnalyzer == null) {
						service.carenovoAnalyzer= new BloodGlucoseAnalyzer();
					}
					service.broadcastSerializable("ACTION_DATA_TO_BS", "BSDATA",service.carenovoAnalyzer.parseBloodGlucose(bsResponse));

				}

			}
			} catch (RuntimeException e) {
				// Any RuntimeException from a parser, such as an index past a short chunk, is
				// logged and the chunk is dropped; a name that matches no branch also broadcasts
				// nothing.
				LogUtils.d("BluetoothClientService", "frame not read: " + e);
			}
			break;
		}
		// The base Handler.handleMessage does nothing, so this call adds no behaviour.
		super.handleMessage(msg);
	}
}
