/*
 * Base activity for Bluetooth health measurements. startMeasure starts BluetoothClientService,
 * registers a BtBroadcastReceiver for the service's actions and posts DiscoveryStartedTask after 2
 * s; the receiver then calls back into selectDevice, onConnected, onDataReceived and the other
 * hooks that subclasses implement. Two handlers created with the activity carry the delayed work,
 * and timeoutHandler holds the ScanTimeoutTask armed by startTimeoutCheck. onDestroy undoes
 * startMeasure, so if startMeasure never ran, unregisterReceiver throws and the catch there
 * absorbs it.
 */
package com.ralvalix.jkezt.health;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.WindowManager;

import com.ralvalix.jkezt.bluetoothUtil.BluetoothClientService;
import com.ralvalix.jkezt.bluetoothUtil.BluetoothHelper;
import com.ralvalix.jkezt.bluetoothUtil.BtDataSender;
import com.ralvalix.jkezt.bluetoothUtil.TransmitBean;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;
import com.ralvalix.jkezt.utils.LogUtils;

public abstract class CommonBtActitvity extends Activity {

	Handler			btBroadHandler = new Handler();
	/**
	 * Latch shared with BtBroadcastReceiver: 0 while no device is chosen, and 1 from selectDevice
	 * until connect success, connect error or disconnect.
	 */
	int				deviceSelected = 0;

	HealthMeasureType		measureType;	// 当前测量设备类型
	BluetoothDevice			connectedDevice;	// 搜索到的蓝牙设备
	private BluetoothDevice	selectedDevice;	// 选择的唯一的蓝牙设备

	Handler					timeoutHandler = new Handler(); // 控制超时的handler
	/**
	 * Null until startTimeoutCheck first runs; each later call replaces it with a new task.
	 */
	Runnable timeoutRunnable;	// 超时检测的runnable
	/**
	 * Set by startMeasure and cleared in onDestroy; retryConnect schedules discovery only while it
	 * is true.
	 */
	private boolean			serverRunning = false;
	private BroadcastReceiver	receiver = new BtBroadcastReceiver(this);

	void selectDevice(BluetoothDevice selectedDevice){
    	// The device name is recorded globally first; startMeasure resets it to an empty string.
    	AppConfig.deviceName = selectedDevice.getName(); // 记录上次已经测量的蓝牙设备
		// Any armed connect timeout is cancelled before the device is passed on.
		timeoutHandler.removeCallbacks(timeoutRunnable);
		// The subclass hook sees the device first; its return value is not used here.
		filterDevice(selectedDevice);
		this.selectedDevice = selectedDevice;
		BluetoothDevice selected = this.selectedDevice;
		// The pairing PIN is chosen by a substring of the device name. A name in neither list gets
		// no PIN set, but the device is still sent to the service below.
		if( selected.getName().contains("Fmd Blood Pre")
				|| selected.getName().contains("Fmd Blood Sugar")
				|| selected.getName().contains("Fmd Human Scale")
				|| selected.getName().contains("Fmd Fat Scale")
				|| selected.getName().contains("BT-BPM")
				|| selected.getName().contains("BT-BGM")
				|| selected.getName().contains("RBP")
				) {
			BluetoothHelper.setPin(selected.getAddress(), "0000");
		} else if( selected.getName().contains("Sinocare")
				|| selected.getName().contains("BeneCheck")
				|| selected.getName().contains("YiCheng")
				) {
			BluetoothHelper.setPin(selected.getAddress(), "1234");
		}
		// Broadcasts ACTION_SELECTED_DEVICE with the device attached so the service learns which
		// device was chosen.
		sendSelectedDevice();
    }

	// 开始连接超时检测
	void startTimeoutCheck() {
		timeoutRunnable = new ScanTimeoutTask(this);
		// ScanTimeoutTask runs 10 s after being armed unless a selection, a connection result or
		// onDestroy removes it first.
		timeoutHandler.postDelayed(timeoutRunnable, 10000L);
	}
	
	public abstract BluetoothDevice filterDevice(BluetoothDevice bluetoothDevice);

    public final void startDelayedTask() {
        // A new Handler is created on each call, so this must be called from a thread that has a
        // Looper.
        new Handler().postDelayed(new DeferredActionTask(this), 2000L);
    }

	public final void startMeasure(HealthMeasureType measureType) {
        startService(new Intent(this, BluetoothClientService.class));
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_NOT_FOUND_DEVICE");
        filter.addAction("ACTION_ACTION_DISCOVERY_STARTED");
        filter.addAction("ACTION_FOUND_DEVICE");
        filter.addAction("ACTION_DATA_TO_BP");	// 血压
        filter.addAction("ACTION_DATA_TO_BS");	// 血糖
        filter.addAction("ACTION_DATA_TO_SCALE");	// 秤
        filter.addAction("ACTION_CONNECT_SUCCESS");
        filter.addAction("ACTION_CONNECT_ERROR");
        filter.addAction("ACTION_DISCONNECT");
        // The filter lists every action that BtBroadcastReceiver handles; the receiver stays
        // registered until onDestroy.
        registerReceiver(receiver, filter);
		LogUtils.d("CommonBtActitvity", "btbs start server");
		this.measureType = measureType;
		serverRunning = true;
		AppConfig.deviceName = ""; // 清除上次测量了的蓝牙设备
		// Keeps the screen on and dismisses the keyguard for the whole measurement.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	// 禁止手机睡眠
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		// Discovery work is posted to run 2 s after the service start above, not at once.
		btBroadHandler.postDelayed(new DiscoveryStartedTask(this), 2000L);
	}

	public abstract void onDataReceived(Object data);

	/**
	 * 发送透传数据
	 */
	public final void sendTransmitData(byte[] resp, String cmdName) {
        // The bytes go out through BtDataSender, while the broadcast carries a newly created
        // TransmitBean under cmdName rather than resp.
        BtDataSender.send(resp);
        TransmitBean transmit = new TransmitBean();
        Intent intent = new Intent("ACTION_DATA_TO_SERVICE");
        intent.putExtra(cmdName, transmit);
        sendBroadcast(intent);
    }
    
    /**
     * 发送选择的设备给服务
     */
    public final void sendSelectedDevice() {
    	LogUtils.d("CommonBtActitvity", "BtConnect:" + selectedDevice);
    	// Nothing is broadcast until selectDevice has stored a device.
    	if (null != selectedDevice) {
			Intent intent = new Intent("ACTION_SELECTED_DEVICE");
			intent.putExtra("DEVICE", selectedDevice);
    		sendBroadcast(intent);
    	}
    }
    
    public final void retryConnect() {
    	if (serverRunning) {
    		// Retries are dropped once onDestroy has cleared serverRunning.
    		btBroadHandler.postDelayed(new StartDiscoveryTask(this), 500L);
    	}
    }
    
    public final void cancelDiscovery(){
    	sendBroadcast(new Intent("ACTION_CANCEL_DISCOVERY")); // 取消查找设备
    }

	public abstract void onConnected();

	public abstract void onDeviceNotFound();

	public abstract void onConnectError();

	public abstract void onDisconnected();

	@Override
	protected void onDestroy() {
		super.onDestroy();
    	// The teardown steps run in order inside one try block, so an exception in any step skips
    	// every step after it, including stopService.
    	try {
			serverRunning = false;
			timeoutHandler.removeCallbacks(timeoutRunnable);
			sendBroadcast(new Intent("ACTION_STOP_SERVICE"));
			unregisterReceiver(receiver);
	        stopService(new Intent(this, BluetoothClientService.class));
    		LogUtils.d("CommonBtActitvity", "btbs stop server");
		} catch (Exception e) {
    		LogUtils.d("CommonBtActitvity", e.toString());
		}
	}
}
