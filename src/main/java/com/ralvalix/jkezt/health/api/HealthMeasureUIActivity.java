/*
 * Runs a Bluetooth LE health measurement screen. It starts a measurement for a chosen type and
 * sends a device-specific start command when measuring begins. Each parsed reading becomes a
 * progress, result or error notification for the caller's HealthMeasureCallback, and final results
 * are also uploaded. Readings are routed by substring of AppConfig.deviceName, tested in a fixed
 * order, so the first match wins. BleWrapper events are handed to runnables through runOnUiThread,
 * and the package-private ui* helpers post connects, characteristic setup and writes after fixed
 * delays. Shared state is measureCallback, measureType2 and isResumed; pause and resume toggle
 * isResumed, so readings that arrive while paused are dropped.
 */
package com.ralvalix.jkezt.health.api;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.widget.Toast;

import com.ralvalix.jkezt.analyze.BloodGlucoseAnalyzer;
import com.ralvalix.jkezt.analyze.BpProtocolParser;
import com.ralvalix.jkezt.analyze.ScaleProtocolAnalyzer;
import com.ralvalix.jkezt.analyze.BsBtAnalyzer;
import com.ralvalix.jkezt.analyze.DataAnalyzer;
import com.ralvalix.jkezt.analyze.MbbBtAnalyzer;
import com.ralvalix.jkezt.analyze.PgBtAnalyzer;
import com.ralvalix.jkezt.analyze.RdeBtAnalyzer;
import com.ralvalix.jkezt.analyze.TptAnalyzer;
import com.ralvalix.jkezt.analyze.UreBtAnalyzer;
import com.ralvalix.jkezt.analyze.WeightScaleAnalyzer;
import com.ralvalix.jkezt.analyze.YiChengAnalyzer;
import com.ralvalix.jkezt.analyze.YuwellBpAnalyzer;
import com.ralvalix.jkezt.bluetooth.ble.BleScanning;
import com.ralvalix.jkezt.bluetooth.ble.BleWrapper;
import com.ralvalix.jkezt.bluetooth.ble.BleWrapperUiCallbacks;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.health.api.adapter.HealthDataUploader;
import com.ralvalix.jkezt.health.api.analyzeui.ResultDispatcher;
import com.ralvalix.jkezt.health.api.analyzeui.BpResultDispatcher;
import com.ralvalix.jkezt.health.api.analyzeui.MeasureNotifier;
import com.ralvalix.jkezt.health.api.analyzeui.BpMeasureController;
import com.ralvalix.jkezt.health.api.listener.AnalyzeResultListener;
import com.ralvalix.jkezt.health.utils.BTBpData;
import com.ralvalix.jkezt.health.utils.BTBsData;
import com.ralvalix.jkezt.health.utils.BTCholData;
import com.ralvalix.jkezt.health.utils.BTTptData;
import com.ralvalix.jkezt.health.utils.BTUaData;
import com.ralvalix.jkezt.health.utils.BtScaleData;
import com.ralvalix.jkezt.health.utils.HealthMeasureCallback;
import com.ralvalix.jkezt.health.utils.HealthMeasureState;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

import java.util.List;

/**
 * Activity that also serves as the BleWrapper's UI callback. BleWrapper reports connection,
 * discovery and value events to it, and parsed readings reach onDataReceived and
 * handleMeasureData, where they are split by device name and then by a per-device status code.
 */
public class HealthMeasureUIActivity extends MeasureActivity implements
		BleWrapperUiCallbacks {

	/**
	 * Target of the delayed "BT:0" write in handleBsDataWithDelay; it is null until something
	 * assigns it.
	 */
	BluetoothGattCharacteristic dataCharacteristic;
	DataAnalyzer dataAnalyzer;
	/**
	 * Measure type chosen in startMeasure. BeneCheck handling branches on it rather than on the
	 * class of the received object, so the object must match it.
	 */
	HealthMeasureType measureType2;
	/**
	 * Created on the first onBluetoothReady and closed in onDestroy. connectDevice and
	 * connectNewDevice dereference it, so it must exist before they run.
	 */
	BleWrapper bleWrapper = null;
	BleScanning bleScanning = null;
	/**
	 * Bound to the thread that constructs the activity. postReconnect uses it, while the other
	 * delayed posts create a fresh Handler on each call.
	 */
	Handler handler = new Handler();
	PgBtAnalyzer pgBtAnalyzer = null;
	YuwellBpAnalyzer yuwellBpAnalyzer = null;
	RdeBtAnalyzer rdeBtAnalyzer = null;
	MbbBtAnalyzer mbbBtAnalyzer = null;
	BpProtocolParser bpProtocolParser = null;
	UreBtAnalyzer ureBtAnalyzer = null;
	TptAnalyzer tptAnalyzer = null;
	BsBtAnalyzer bsBtAnalyzer = null;
	WeightScaleAnalyzer weightScaleAnalyzer = null;
	YiChengAnalyzer yiChengAnalyzer = null;
	ScaleProtocolAnalyzer scaleProtocolAnalyzer = null;
	BloodGlucoseAnalyzer bloodGlucoseAnalyzer = null;
	/**
	 * Gate for handleMeasureData and onDataReceived. It is false after onPause and true after
	 * onResume or startMeasure, so readings that arrive while paused are dropped, not dispatched.
	 */
	private boolean isResumed = true;
	/**
	 * Caller's listener, set by startMeasure; it may be null. matchDevice, onStartMeasure,
	 * onMeasureStop and uiDeviceFound check it for null, but the dispatch paths pass it on
	 * unchecked.
	 */
	HealthMeasureCallback measureCallback;

	/**
	 * True only for uric acid, cholesterol and temperature measures; startMeasure hands it to the
	 * two-argument startMeasure.
	 */
	boolean quickSearch = false;

	/**
	 * Schedules a WriteCharacteristicRunnable after the given number of milliseconds on a new
	 * Handler. new Handler() needs a Looper on the calling thread, so callers must run on the main
	 * thread or another looper thread. Example: handleBsDataWithDelay passes 500, so "BT:0" is
	 * written half a second later.
	 */
	final void writeCharacteristicDelayed(
			BluetoothGattCharacteristic dataCharacteristic, String value,
			int delayed, int type) {
		new Handler().postDelayed(new WriteCharacteristicRunnable(this, type,
				dataCharacteristic, value), delayed);
	};

	// Helpers used by the runnables of this package.
	static void postResend(HealthMeasureUIActivity activity, long delay,
			int type) {
		// Like the delayed write, this builds a new Handler on the calling thread; delay is in
		// milliseconds.
		new Handler().postDelayed(new ResendRunnable(activity, type), delay);
	}

	static void postReconnect(HealthMeasureUIActivity activity,
			BluetoothDevice device) {
		// Waits a fixed one second before connecting, posted on the shared handler rather than on
		// a new one.
		ConnectDeviceRunnable reconnectRunnable = new ConnectDeviceRunnable(activity,
				device);
		activity.handler.postDelayed(reconnectRunnable, 1000L);
	}

	static void writeCommandDelayed(HealthMeasureUIActivity activity,
			BluetoothGattCharacteristic characteristic, String command) {
		// Always uses a one-second delay and write type 4, whatever the command is.
		activity.writeCharacteristicDelayed(characteristic, command, 1000, 4);
	}

	/**
	 * This does not connect at once: it schedules ConnectDeviceRunnable one second later through
	 * postReconnect.
	 */
	void uiDeviceFound(BluetoothDevice device) {
		postReconnect(this, device);
	}

	/**
	 * Connects immediately, passing true as the second connect argument; a null device is ignored.
	 */
	void uiDeviceConnecting(BluetoothDevice device) {
		connectDevice(this, device);
	}

	/**
	 * Uses connectNew with false as its flag, unlike uiDeviceConnecting, which uses connect with
	 * true.
	 */
	void uiFinltopDeviceConnecting(BluetoothDevice device) {
		connectNewDevice(this, device);
	}

	/**
	 * Both setup helpers wait three seconds. This one posts NewCharacteristicSetupRunnable, while
	 * uiAnalyzeBp posts CharacteristicAnalyzeRunnable.
	 */
	void uiWriteCommand(BluetoothGattCharacteristic characteristic) {
		postNewCharacteristicSetup(this, characteristic);
	}

	void uiAnalyzeBp(BluetoothGattCharacteristic characteristic) {
		postCharacteristicSetup(this, characteristic);
	}

	void uiWriteCharacteristic(BluetoothGattCharacteristic characteristic, String command) {
		writeCommandDelayed(this, characteristic, command);
	}

	/**
	 * Forwards the reading unchanged to ResultDispatcher with the current callback; nothing here
	 * checks its status.
	 */
	private void handleBpData(BTBpData data) {
		ResultDispatcher.dispatchBpData(this, data, measureCallback);
	}

	/**
	 * type is given to a RetryBpResultListener so the dispatcher can report back.
	 * handleMeasureData passes 4 and onDataReceived passes 2.
	 */
	private void handleBpDataWithDelay(BTBpData data, int type) {
		BpResultDispatcher.dispatchBpResult(this, data, measureCallback,
				new RetryBpResultListener(this, type));
	}

	private void handleBsData(BTBsData data) {

		HealthMeasureCallback healthMeasureCallback = measureCallback;
		// The getFlag() status picks the dispatch kind. 0 is a final result and the only case that is
		// saved. 1 to 7 set progress text through setName and dispatch kind 1. 8 sets error text
		// through setMac and dispatches kind 3. Any other status is ignored. The other handlers
		// in this class keep the same pairing: 2 with save, 1 with progress text, 3 with error
		// text.
		if (data.getFlag() == 0) {
			MeasureNotifier.dispatch(2, HealthMeasureType.BTBSTYPE, data,
					healthMeasureCallback);
			HealthDataUploader.uploadBdsData(this, data);
		} else if (data.getFlag() == 1) {
			data.setName("1");
			MeasureNotifier.dispatch(1,
					HealthMeasureType.BTBSTYPE, data, healthMeasureCallback);
		} else if (data.getFlag() == 2) {
			data.setName("2");
			MeasureNotifier.dispatch(1,
					HealthMeasureType.BTBSTYPE, data, healthMeasureCallback);
		} else if (data.getFlag() == 3) {
			data.setName("3");
			MeasureNotifier.dispatch(1,
					HealthMeasureType.BTBSTYPE, data, healthMeasureCallback);
		} else if (data.getFlag() == 4) {
			data.setName("4");
			MeasureNotifier.dispatch(1,
					HealthMeasureType.BTBSTYPE, data, healthMeasureCallback);
		} else if (data.getFlag() == 5) {
			data.setName("5");
			MeasureNotifier.dispatch(1,
					HealthMeasureType.BTBSTYPE, data, healthMeasureCallback);
		} else if (data.getFlag() == 6) {
			// Statuses 6 and 7 carry fixed prompt text instead of the bare digit used for 1 to 5.
			data.setName("请滴血进行测量");
			MeasureNotifier.dispatch(1,
					HealthMeasureType.BTBSTYPE, data, healthMeasureCallback);
		} else if (data.getFlag() == 7) {
			data.setName("请将试纸插入卡槽");
			MeasureNotifier.dispatch(1,
					HealthMeasureType.BTBSTYPE, data, healthMeasureCallback);

		} else if (data.getFlag() == 8) {
			data.setMac("错误请重新测量");
			MeasureNotifier.dispatch(3,
					HealthMeasureType.BTBSTYPE, data, healthMeasureCallback);
		}
	}

	/**
	 * Status 1 schedules a "BT:0" write 500 ms later with the given write type. Then every status,
	 * including 1, goes to ResultDispatcher; the dispatch does not wait for the write.
	 */
	private void handleBsDataWithDelay(BTBsData data, int type) {
		if (1 == data.getFlag()) {
			writeCharacteristicDelayed(dataCharacteristic, "BT:0", 500, type);
		}
		HealthMeasureCallback healthMeasureCallback = measureCallback;
		ResultDispatcher.dispatchBsData(this, data, healthMeasureCallback);
	}

	/**
	 * getUserIndex selects the outcome. 1 is saved as body fat and 4 as plain scale data. 2 and 3
	 * put fixed error text into the model field and dispatch kind 3. Any other value is ignored.
	 */
	private void handleScaleData(BtScaleData data) {
		HealthMeasureCallback healthMeasureCallback = measureCallback;
		if (data.getUserIndex() == 1) {
			MeasureNotifier.dispatch(2, HealthMeasureType.BTSCALETYPE, data,
					healthMeasureCallback);
			HealthDataUploader.uploadBodyFatData(this, data);
		} else if (data.getUserIndex() == 2) {
			data.setModel("连接蓝牙错误");
			MeasureNotifier.dispatch(3,
					HealthMeasureType.BTSCALETYPE, data, healthMeasureCallback);
		} else if (data.getUserIndex() == 3) {
			data.setModel("脂肪错误");
			MeasureNotifier.dispatch(3,
					HealthMeasureType.BTSCALETYPE, data, healthMeasureCallback);
		} else if (data.getUserIndex() == 4) {
			MeasureNotifier.dispatch(2, HealthMeasureType.BTSCALETYPE, data,
					healthMeasureCallback);
			HealthDataUploader.uploadScaleData(this, data);
		}
	}

	/**
	 * Static so the runnables can call it with the activity. A null device is skipped, but
	 * bleWrapper must already exist.
	 */
	static void connectDevice(HealthMeasureUIActivity activity,
			BluetoothDevice device) {
		if (device != null) {
			activity.bleWrapper.connect(device.getAddress(), true);
		}
	}

	static void postCharacteristicSetup(HealthMeasureUIActivity activity,
			BluetoothGattCharacteristic characteristic) {
		new Handler().postDelayed(new CharacteristicAnalyzeRunnable(activity,
				characteristic), 3000L);
	}

	/**
	 * getUnit acts as a status code here. 0 dispatches the result, tells the BpAnalyzeCallback 0
	 * and uploads. 1 only tells the callback 1, with no UI dispatch. 2 is progress. 3 puts
	 * MbbBtAnalyzer's error text into the time field. Other values are ignored.
	 */
	private void handleRbpData(BTBpData data, int type) {
		HealthMeasureCallback healthMeasureCallback = measureCallback;
		AnalyzeResultListener cb = new BpAnalyzeCallback(this, type);
		if (data.getUnit() == 0) {
			MeasureNotifier.dispatch(2, HealthMeasureType.BTBPTYPE, data,
					healthMeasureCallback);
			// The listener is told after the UI dispatch and before the upload.
			cb.onResult(0);
			HealthDataUploader.uploadBpData(this, data);
		} else if (data.getUnit() == 1) {
			cb.onResult(1);
		} else if (data.getUnit() == 2) {
			MeasureNotifier.dispatch(1,
					HealthMeasureType.BTBPTYPE, data, healthMeasureCallback);
		} else if (data.getUnit() == 3) {
			data.setTime(MbbBtAnalyzer.describeError(data));
			MeasureNotifier.dispatch(3,
					HealthMeasureType.BTBPTYPE, data, healthMeasureCallback);
		}
	}

	static void connectNewDevice(HealthMeasureUIActivity activity,
			BluetoothDevice device) {
		if (device != null) {
			activity.bleWrapper.connectNew(device.getAddress(), false);
		}
	}

	static void postNewCharacteristicSetup(HealthMeasureUIActivity activity,
			BluetoothGattCharacteristic characteristic) {
		new Handler().postDelayed(new NewCharacteristicSetupRunnable(activity,
				characteristic), 3000L);
	}

	/**
	 * Branches on measureType2, not on the runtime class, so a reading whose class differs from
	 * the selected type throws ClassCastException at the cast. For each type, code 0 is saved, 1
	 * and 2 put a fixed message naming the low or high limit into mac, 3 puts another fixed
	 * message into mac, and any other code is ignored.
	 */
	private void handleBeneCheckData(Object data) {
		HealthMeasureType healthMeasureType = this.measureType2;
		HealthMeasureCallback healthMeasureCallback = measureCallback;
		if (HealthMeasureType.BTBSTYPE == healthMeasureType) {
			BTBsData btBsData = (BTBsData) data;
			if (btBsData.getFlag() == 0) {
				MeasureNotifier.dispatch(2, HealthMeasureType.BTBSTYPE, btBsData,
						healthMeasureCallback);
				HealthDataUploader.uploadBdsData(this, btBsData);
			} else if (btBsData.getFlag() == 1) {
				btBsData.setMac("血糖浓度低于1.1mmol/L");
				MeasureNotifier.dispatch(3,
						HealthMeasureType.BTBSTYPE, btBsData, healthMeasureCallback);
			} else if (btBsData.getFlag() == 2) {
				btBsData.setMac("血糖浓度高于33.3mmol/L");
				MeasureNotifier.dispatch(3,
						HealthMeasureType.BTBSTYPE, btBsData, healthMeasureCallback);
			} else if (btBsData.getFlag() == 3) {
				btBsData.setMac("当前页面只支持测量血糖");
				MeasureNotifier.dispatch(3,
						HealthMeasureType.BTBSTYPE, btBsData, healthMeasureCallback);
			}
		} else if (HealthMeasureType.BTUATYPE == healthMeasureType) {
			BTUaData btUaData = (BTUaData) data;
			if (btUaData.getDataType() == 0) {
				MeasureNotifier.dispatch(2, HealthMeasureType.BTUATYPE, btUaData,
						healthMeasureCallback);
				HealthDataUploader.uploadUaData(this, btUaData);
			} else if (btUaData.getDataType() == 1) {
				btUaData.setMac("尿酸浓度低于0.18mmol/L");
				MeasureNotifier.dispatch(3,
						HealthMeasureType.BTUATYPE, btUaData, healthMeasureCallback);
			} else if (btUaData.getDataType() == 2) {
				btUaData.setMac("尿酸浓度高于1.19mmol/L");
				MeasureNotifier.dispatch(3,
						HealthMeasureType.BTUATYPE, btUaData, healthMeasureCallback);
			} else if (btUaData.getDataType() == 3) {
				btUaData.setMac("当前页面只支持测量测尿酸");
				MeasureNotifier.dispatch(3,
						HealthMeasureType.BTUATYPE, btUaData, healthMeasureCallback);
			}
		} else if (HealthMeasureType.BTCHOLTYPE == healthMeasureType) {
			BTCholData btCholData = (BTCholData) data;
			if (btCholData.getDataType() == 0) {
				MeasureNotifier.dispatch(2,
						HealthMeasureType.BTCHOLTYPE, btCholData, healthMeasureCallback);
				HealthDataUploader.uploadCholData(this, btCholData);
			} else if (btCholData.getDataType() == 1) {
				btCholData.setMac("血脂浓度低于2.59mmol/L");
				MeasureNotifier.dispatch(3,
						HealthMeasureType.BTCHOLTYPE, btCholData, healthMeasureCallback);
			} else if (btCholData.getDataType() == 2) {
				btCholData.setMac("血脂浓度高于10.35mmol/L");
				MeasureNotifier.dispatch(3,
						HealthMeasureType.BTCHOLTYPE, btCholData, healthMeasureCallback);
			} else if (btCholData.getDataType() == 3) {
				btCholData.setMac("当前页面只支持测量总胆固醇");
				MeasureNotifier.dispatch(3,
						HealthMeasureType.BTCHOLTYPE, btCholData, healthMeasureCallback);
			}
		}
	}

	/**
	 * Records 4 in AppConfig.deviceType, notifies the callback and returns the same device, so
	 * every device offered is accepted.
	 */
	@Override
	public final BluetoothDevice matchDevice(BluetoothDevice device) {
		AppConfig.deviceType = 4;
		if (measureCallback != null) {
			measureCallback.onDeviceFound(device);
		}
		return device;
	}

	@Override
	public final void onStartMeasure() {
		// Only the first matching name sends a command. A name that matches none sends nothing,
		// but onMeasureStart is still reported below.
		if (AppConfig.deviceName.contains("BT-BPM")) {
			sendData(RdeBtAnalyzer.buildStatusCommand(), "BPDATA");
		} else if (AppConfig.deviceName.contains("RBP")) {
			sendData(MbbBtAnalyzer.buildModeOneCommand(), "BPDATA");
		} else if (AppConfig.deviceName.contains("Fmd Fat Scale")) {
			// b2 holds frame bytes 1 to 6, so the checksum leaves out the leading 0xF1 byte and
			// the checksum slot itself.
			byte[] b2 = new byte[6];
			byte[] b = new byte[8];
			b[0] = (byte) 0xF1;
			b[1] = 0x00;
			if (1 == AppConfig.CurrentUser.getSex()) {
				b[2] = 0x01;

			} else {
				b[2] = 0x00;
			}
			b[3] = 0x00;
			// The casts keep only the low eight bits: a height of 175 becomes (byte) -81, which
			// goes out as 0xAF.
			b[4] = (byte) AppConfig.CurrentUser.getAge();
			b[5] = (byte) AppConfig.CurrentUser.getHeight();
			b[6] = 0x01;
			b2[0] = b[1];
			b2[1] = b[2];
			b2[2] = b[3];
			b2[3] = b[4];
			b2[4] = b[5];
			b2[5] = b[6];
			// The checksum result is also cut to its low byte before it fills the last of the
			// eight slots.
			b[7] = (byte) NumberUtils.checksum(b2);
			sendData(b, "SCALEDATA");
		} else if (AppConfig.deviceName.contains("BT-BGM")) {
			// The text is sent as its bytes in the platform default charset.
			sendData("BT:9".getBytes(), "BSDATA");
		}
		if (measureCallback != null) {
			measureCallback.onMeasureStart();
		}
	}

	public void startMeasure(HealthMeasureType type,
			HealthMeasureCallback healthMeasureCallback) {
		// If either key check fails, a toast is shown and the method returns before any state
		// changes, so the previous callback and type stay in place.
		if (AndroidVersion.getAppKeyStatus(this).equals("NO")
				|| !AppConfig.appKeyValid) {
			Toast.makeText(this, "请核对APPKEY", Toast.LENGTH_SHORT).show();
			return;
		}
		measureCallback = healthMeasureCallback;
		measureType2 = type;
		isResumed = true;
		quickSearch = measureType2 == HealthMeasureType.BTUATYPE
				|| measureType2 == HealthMeasureType.BTCHOLTYPE
				|| measureType2 == HealthMeasureType.BTTEMPERATURETYPE;
		// WeightScaleAnalyzer.reset() runs after the search has been started; uiDeviceDisconnected
		// also calls it.
		startMeasure(type, quickSearch);
		WeightScaleAnalyzer.reset();
	}

	/**
	 * Routes by substring of AppConfig.deviceName, and the first match wins. A name containing
	 * both "BT-BPM" and "RBP" takes the BT-BPM path. Each cast assumes the device produced that
	 * data class.
	 */
	public final void handleMeasureData(Object o1) {
		if (o1 == null) {
			return;
		}
		if (!isResumed)
			return;
		if (AppConfig.deviceName.contains("Fmd Blood Pre")) {
			handleBpDataWithDelay((BTBpData) o1, 4);
		} else if (AppConfig.deviceName.contains("Fmd Blood Sugar")) {
			this.handleBsData((BTBsData) o1);
		} else if (AppConfig.deviceName.contains("Yuwell BloodPressure")) {
			BpMeasureController.startBpMeasure(this, (BTBpData) o1,
					measureCallback);
		} else if (AppConfig.deviceName.contains("BT-BPM")) {
			handleBpData((BTBpData) o1);
		} else if (AppConfig.deviceName.contains("RBP")) {
			handleRbpData((BTBpData) o1, 4);
		} else if (AppConfig.deviceName.contains("eBlood-Pressure")) {
			// Here unit 3 is the final reading: the listener gets 3 before the result is
			// dispatched and uploaded. 1 is progress, 2 puts BpProtocolParser's error text into
			// time, and other values are ignored.
			BTBpData data = (BTBpData) o1;
			HealthMeasureCallback healthMeasureCallback = measureCallback;
			AnalyzeResultListener cb = new BpProtocolCallback(this);
			if (data.getUnit() == 3) {
				cb.onResult(3);
				MeasureNotifier.dispatch(2,
						HealthMeasureType.BTBPTYPE, data,
						healthMeasureCallback);
				HealthDataUploader.uploadBpData(this, data);
			} else if (data.getUnit() == 1) {
				MeasureNotifier.dispatch(1,
						HealthMeasureType.BTBPTYPE, data,
						healthMeasureCallback);
			} else if (data.getUnit() == 2) {
				data.setTime(BpProtocolParser.describeError(data));
				MeasureNotifier.dispatch(3,
						HealthMeasureType.BTBPTYPE, data,
						healthMeasureCallback);
			}
		} else if (AppConfig.deviceName.contains("Bluetooth BP")) {
			BTBpData data = (BTBpData) o1;
			HealthMeasureCallback healthMeasureCallback = measureCallback;
			// Uses the same unit codes as eBlood-Pressure, but here the listener is told after the
			// UI dispatch rather than before it.
			AnalyzeResultListener cb = new UreAnalyzeCallback(this);
			if (data.getUnit() == 3) {
				MeasureNotifier.dispatch(2,
						HealthMeasureType.BTBPTYPE, data,
						healthMeasureCallback);
				cb.onResult(3);
				HealthDataUploader.uploadBpData(this, data);
			} else if (data.getUnit() == 1) {
				MeasureNotifier.dispatch(1,
						HealthMeasureType.BTBPTYPE, data,
						healthMeasureCallback);

			} else if (data.getUnit() == 2) {
				data.setTime(UreBtAnalyzer.describeError(data));
				MeasureNotifier.dispatch(3,
						HealthMeasureType.BTBPTYPE, data,
						healthMeasureCallback);
			}
		} else if (AppConfig.deviceName.contains("Yuwell Glucose")) {
			BpMeasureController.dispatchBsMeasure(this, (BTBsData) o1,
					measureCallback);
		} else if (AppConfig.deviceName.contains("Sinocare")) {
			BTBsData data = (BTBsData) o1;
			HealthMeasureCallback healthMeasureCallback = measureCallback;
			if (data != null) {
				// Flag 0 is saved and flag 1 produces nothing. Flag 6 goes out as progress with
				// BsBtAnalyzer's text in name, and every other flag goes out as an error with that
				// text in mac.
				if (data.getFlag() == 0) {
					MeasureNotifier.dispatch(2,
							HealthMeasureType.BTBSTYPE, data,
							healthMeasureCallback);
					HealthDataUploader.uploadBdsData(this, data);
				} else if (data.getFlag() == 1) {
				} else if (data.getFlag() == 6) {
					data.setName(BsBtAnalyzer.describeError(data));
					MeasureNotifier.dispatch(1,
							HealthMeasureType.BTBSTYPE, data,
							healthMeasureCallback);
				} else {
					data.setMac(BsBtAnalyzer.describeError(data));
					MeasureNotifier.dispatch(3,
							HealthMeasureType.BTBSTYPE, data,
							healthMeasureCallback);
				}
			}
		} else if (AppConfig.deviceName.contains("BeneCheck")) {
			// The selected measure type, not the device, decides which class o1 is cast to. A type
			// other than the three listed drops the reading.
			HealthMeasureType healthMeasureType = measureType2;
			if (healthMeasureType == HealthMeasureType.BTBSTYPE) {
				BTBsData btBsData = (BTBsData) o1;
				handleBeneCheckData(btBsData);
			} else if (healthMeasureType == HealthMeasureType.BTUATYPE) {
				BTUaData data = (BTUaData) o1;
				handleBeneCheckData(data);
			} else if (healthMeasureType == HealthMeasureType.BTCHOLTYPE) {
				BTCholData data = (BTCholData) o1;
				handleBeneCheckData(data);
			}
		} else if (AppConfig.deviceName.contains("finltop") || AppConfig.deviceName.contains("YiCheng")) {
			BTBsData data = (BTBsData) o1;
			HealthMeasureCallback healthMeasureCallback = measureCallback;
			if (data != null) {
				// Flag 0 is saved. 6, 8 and 9 are errors, and 10 to 12 are dropped. Every other
				// flag becomes progress with YiChengAnalyzer's text in name.
				if (data.getFlag() == 0) {
					MeasureNotifier.dispatch(2,
							HealthMeasureType.BTBSTYPE, data,
							healthMeasureCallback);
					HealthDataUploader.uploadBdsData(this, data);
				} else if (6 == data.getFlag() || 8 == data.getFlag() || 9 == data.getFlag()) {
					data.setMac(YiChengAnalyzer.describeError(data));
					MeasureNotifier.dispatch(3,
							HealthMeasureType.BTBSTYPE, data,
							healthMeasureCallback);
				} else if (10 == data.getFlag() || 11 == data.getFlag() || 12 == data.getFlag()) {

				} else {
					data.setName(YiChengAnalyzer.describeError(data));
					MeasureNotifier.dispatch(1,
							HealthMeasureType.BTBSTYPE, data,
							healthMeasureCallback);
				}
			}
		} else if (AppConfig.deviceName.contains("BT-BGM")) {
			handleBsDataWithDelay((BTBsData) o1, 4);
		} else if (AppConfig.deviceName.contains("Carenovo")) {
			BTBsData data = (BTBsData) o1;
			// Only flags 0, 3 and 4 produce output; 3 and 4 pick the high or low limit message,
			// and any other flag is dropped.
			if (data.getFlag() == 0) {
				MeasureNotifier.dispatch(2, HealthMeasureType.BTBSTYPE, data, measureCallback);
				HealthDataUploader.uploadBdsData(this, data);
			} else if (data.getFlag() == 3 || data.getFlag() == 4) {
				data.setMac(data.getFlag() == 3 ? "血糖浓度高于30mmol/L" : "血糖浓度低于1.0mmol/L");
				MeasureNotifier.dispatch(3, HealthMeasureType.BTBSTYPE, data, measureCallback);
			}
		} else if (AppConfig.deviceName.contains("IR Thermo")) {
			BTTptData data = (BTTptData) o1;
			HealthMeasureCallback healthMeasureCallback = measureCallback;
			// Every NOMAL reading is dispatched as a result, but only readings with getIndex() equal to 1
			// are saved.
			if (data.getMeasureState() == HealthMeasureState.NOMAL) {
				MeasureNotifier.dispatch(2,
						HealthMeasureType.BTTEMPERATURETYPE, data,
						healthMeasureCallback);
				if (1 == data.getIndex()) {
					HealthDataUploader.uploadTptData(this, data);
				}
			} else if (data.getMeasureState() == HealthMeasureState.ERROR) {
				MeasureNotifier.dispatch(3,
						HealthMeasureType.BTTEMPERATURETYPE, data,
						healthMeasureCallback);
			}
		}
	}

	@Override
	public final void onBluetoothReady() {
		// The wrapper is created only on the first call. If it already exists, result stays false
		// and the method restarts measurement instead of scanning. It also restarts when hardware
		// is unavailable or the SDK version is below minVersion.
		if (AndroidVersion.getSdkVersion().compareTo(
				AndroidVersion.minVersion) >= 0) {
			boolean result = false;
			if (bleWrapper == null) {
				bleWrapper = new BleWrapper(this, this);
				result = bleWrapper.checkBleHardwareAvailable();
			}
			if (result) {
				// Scanning starts from BleScanRunnable on the UI thread.
				runOnUiThread(new BleScanRunnable(this));
			} else {
				restartMeasure();
			}
		} else {
			restartMeasure();
		}
	}

	@Override
	public final void onDataReceived(final Object o1) {
		if (o1 == null) {
			return;
		}
		if (!isResumed)
			return;
		if (AppConfig.deviceName.contains("Fmd Blood Pre")) {
			handleBpDataWithDelay((BTBpData) o1, 2);
		} else if (AppConfig.deviceName.contains("BT-BPM")) {
			handleBpData((BTBpData) o1);
		} else if (AppConfig.deviceName.contains("RBP")) {
			handleRbpData((BTBpData) o1, 2);
		} else if (AppConfig.deviceName.contains("Fmd Human Scale")) {
			handleScaleData((BtScaleData) o1);
		} else if (AppConfig.deviceName.contains("Fmd Fat Scale")) {
			handleScaleData((BtScaleData) o1);
		} else if (AppConfig.deviceName.contains("Fmd Blood Sugar")) {
			handleBsData((BTBsData) o1);
		} else if (AppConfig.deviceName.contains("BeneCheck")) {
			BTBsData btBsData = (BTBsData) o1;
			handleBeneCheckData(btBsData);
		} else if (AppConfig.deviceName.contains("BT-BGM")) {
			handleBsDataWithDelay((BTBsData) o1, 2);
		} else if (AppConfig.deviceName.contains("Sinocare") || AppConfig.deviceName.contains("YiCheng")
				|| AppConfig.deviceName.contains("Carenovo")) {
			handleMeasureData(o1);
		}
	}

	@Override
	public final void onDeviceDisconnected() {
	}

	@Override
	public final void onMeasureStop() {
		if (measureCallback != null) {
			measureCallback.onMeasureStop();
		}
	}

	@Override
	protected void onDestroy() {
		// Errors from closing the wrapper are logged and swallowed so super.onDestroy still runs,
		// which Android requires of every override.
		try {
			if (AndroidVersion.getSdkVersion().compareTo(
					AndroidVersion.minVersion) >= 0) {
				if (bleWrapper != null) {
					bleWrapper.close();
				}
			}
		} catch (Exception e) {
			LogUtils.d("HealthMeasureActivity", e.toString());
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isResumed = true;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void uiAvailableServices(BluetoothGatt gatt, BluetoothDevice device,
			List services) {
		LogUtils.d("HealthMeasureActivity", "uiAvailableServices  " + device.getAddress());
		// The services argument is ignored. The wrapper's cached list is walked and
		// characteristics are requested for each service.
		List<BluetoothGattService> serviceList = bleWrapper.getCachedServices();
		for (BluetoothGattService ser : serviceList) {
			LogUtils.d("HealthMeasureActivity", "server --  uuid " + ser.getUuid());
			bleWrapper.getCharacteristicsForService(ser);
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void uiCharacteristicForService(BluetoothGatt gatt,
			BluetoothDevice device, BluetoothGattService service, List chars) {
		LogUtils.d("HealthMeasureActivity", "uiCharacteristicForService");
		// The raw characteristic list goes to CharacteristicDiscoveryRunnable on the UI thread.
		runOnUiThread(new CharacteristicDiscoveryRunnable(this, chars));
	}

	@Override
	public void uiCharacteristicsDetails(BluetoothGatt gatt,
			BluetoothDevice device, BluetoothGattService service,
			BluetoothGattCharacteristic characteristic) {
	}

	@Override
	public void uiDeviceConnected(BluetoothGatt gatt, BluetoothDevice device) {
		runOnUiThread(new DeviceConnectedRunnable(this));
	}

	@Override
	public void uiDeviceDisconnected(BluetoothGatt gatt,
			BluetoothDevice device) {
		LogUtils.d("HealthMeasureActivity", "uiDeviceDisconnected");
		// Scale analyzer state is reset on every disconnect before DeviceFoundRunnable is queued
		// with the lost device.
		WeightScaleAnalyzer.reset();
		runOnUiThread(new DeviceFoundRunnable(this, device));

	}

	@Override
	public void uiDeviceFound(BluetoothDevice device,
			int rssi, byte[] scanRecord) {
		// The scan-result overload only reports the device; rssi and scanRecord are not used.
		if (measureCallback != null) {
			measureCallback.onDeviceFound(device);
		}
	}

	@Override
	public void uiFailedWrite(BluetoothGatt gatt, BluetoothDevice device,
			BluetoothGattService service,
			BluetoothGattCharacteristic characteristic, String text) {
	}

	@Override
	public void uiGotNotification(BluetoothGatt gatt,
			BluetoothDevice device, BluetoothGattService service,
			BluetoothGattCharacteristic characteristic) {
	}

	@Override
	public void uiNewRssiAvailable(BluetoothGatt gatt,
			BluetoothDevice device, int rssi) {
	}

	@Override
	public void uiNewValueForCharacteristic(BluetoothGatt gatt,
			BluetoothDevice device, BluetoothGattService service,
			BluetoothGattCharacteristic characteristic, String strValue,
			int intValue, byte[] rawValue, String timestamp) {

		LogUtils.d("HealthMeasureActivity", "uiNewValueForCharacteristic");

		// The hex string is only logged, and the raw bytes are passed on. Example: {0x0A, (byte)
		// 0xF1} gives "0x0AF1", because %02X on a Byte prints its unsigned value. A null or empty
		// array logs "".
		String hexValue = "";
		if (rawValue != null && rawValue.length > 0) {
			// The initial capacity is one char per byte, and the builder grows to two chars per
			// byte as needed.
			final StringBuilder stringBuilder = new StringBuilder(
					rawValue.length);
			for (byte byteChar : rawValue) {
				stringBuilder.append(String.format("%02X", byteChar));
			}
			hexValue = "0x" + stringBuilder.toString();
		}

		LogUtils.d("HealthMeasureActivity", "mAsciiValue " + hexValue);
		runOnUiThread(new NewValueRunnable(this, rawValue));

	}

	@Override
	public void uiSuccessfulWrite(BluetoothGatt gatt,
			BluetoothDevice device, BluetoothGattService service,
			BluetoothGattCharacteristic characteristic,
			String description) {
	}

}
