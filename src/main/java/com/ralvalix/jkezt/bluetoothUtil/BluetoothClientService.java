/*
 * Runs as a started Android service that finds, connects to and reads from Bluetooth health
 * devices. The work is spread over helpers that share this object's package-private fields.
 * ServiceCommandReceiver turns app broadcasts into discovery, connect and send actions.
 * DiscoveryReceiver fills discoveredDevices and checks names against a filter list.
 * ServiceMessageHandler receives messages from ConnectThread and CommunicationThread, creates the
 * analyzers on demand and broadcasts the parsed results. onCreate must register both receivers
 * before any command can arrive, and onDestroy closes the threads and unregisters the receivers.
 */
package com.ralvalix.jkezt.bluetoothUtil;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.ralvalix.jkezt.analyze.BloodGlucoseAnalyzer;
import com.ralvalix.jkezt.analyze.BsBtAnalyzer;
import com.ralvalix.jkezt.analyze.MbbBtAnalyzer;
import com.ralvalix.jkezt.analyze.PgBtAnalyzer;
import com.ralvalix.jkezt.analyze.RdeBtAnalyzer;
import com.ralvalix.jkezt.analyze.ScaleAnalyzer;
import com.ralvalix.jkezt.analyze.ScaleProtocolAnalyzer;
import com.ralvalix.jkezt.analyze.WeightScaleAnalyzer;
import com.ralvalix.jkezt.analyze.YiChengAnalyzer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BluetoothClientService extends Service {

    /**
     * Static so the receivers can reach it through the class; it is null on hardware without
     * Bluetooth, and each receiver checks for that before use.
     */
    public static BluetoothAdapter bluetoothAdapter = BluetoothAdapter
            .getDefaultAdapter();// 本地蓝牙适配器
    /**
     * Created by ServiceMessageHandler once a connection succeeds, and read by
     * ServiceCommandReceiver to write requests.
     */
    CommunicationThread commThread;// 蓝牙通信收发线程
    ConnectThread connectThread; // 连接远程蓝牙设备的线程
    /**
     * Holds the latest chunk posted by the communication thread; ServiceCommandReceiver clears it
     * before each data request.
     */
    byte[] receivedData;
    /**
     * Set true by the handler after the first scale frame is parsed and reset on each new
     * connection; while true, the handler drops every incoming chunk, whatever the device type.
     */
    boolean scaleInProgress = false;
    /**
     * Each analyzer is created on the first chunk from a matching device and kept for the life of
     * the service, so any state it holds carries over between chunks and connections.
     */
    ScaleProtocolAnalyzer bloodSugarAnalyzer = null;

    RdeBtAnalyzer btBpmAnalyzer = null;
    BsBtAnalyzer sinocareAnalyzer = null;
    WeightScaleAnalyzer beneCheckAnalyzer = null;
    PgBtAnalyzer bloodPressureAnalyzer = null;
    YiChengAnalyzer yiChengAnalyzer = null;
    MbbBtAnalyzer rbpAnalyzer =null;
    BloodGlucoseAnalyzer carenovoAnalyzer = null;
    ScaleAnalyzer scaleAnalyzer =null;

    /**
     * Matched by substring against discovered names; AppConfig.deviceType picks the list: 0 or 1
     * scales, 2 blood pressure, 3 blood sugar, 4 all of them.
     */
    String[] scaleNames = {"Fmd Human Scale", "Fmd Fat Scale"};
    String[] bloodPressureNames = {"Fmd Blood Pre","BT-BPM","RBP"};
    String[] bloodSugarNames = {"Fmd Blood Sugar","Sinocare","BeneCheck","YiCheng",
    "Carenovo"};
    String[] allDeviceNames = {"Fmd Blood Sugar","Sinocare","BeneCheck","YiCheng","Carenovo", "Fmd Human Scale", "Fmd Fat Scale",
            "Fmd Blood Pre","BT-BPM","RBP"};
    String [] nameFilter;
    /**
     * Raw list of BluetoothDevice, appended on every ACTION_FOUND and cleared when a new discovery
     * starts.
     */
    List discoveredDevices = new ArrayList(); // 存放客户端搜索到的蓝牙设备
    private BroadcastReceiver commandReceiver = new ServiceCommandReceiver(
            BluetoothClientService.this); // 定义蓝牙命令BroadcastReceiver
    private BroadcastReceiver discoveryReceiver = new DiscoveryReceiver(BluetoothClientService.this);// 定义蓝牙搜索广播接收器
    /**
     * Built with the service, so its looper is the main thread; messages from the worker threads
     * are handled there.
     */
    Handler messageHandler = new ServiceMessageHandler(this);

    /**
     * Wraps one Serializable under the given key in a Bundle; the handler uses it to send each
     * parsed reading to the app.
     */
    final void broadcastSerializable(String action, String key, Serializable e) {
        Intent intent=new Intent(action);
        Bundle bundle=new Bundle();
        bundle.putSerializable(key, e);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is started, and all traffic goes
        // through broadcasts.
        return null;
    }

    @Override
    public void onCreate() {
        // 创建服务时确保退掉原有的通信收发线程
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        if (commThread != null) {
            commThread.cancel();
            commThread = null;
        }
        // 注册搜索蓝牙相关Receiver
        IntentFilter discoveryFilter = new IntentFilter();
        discoveryFilter.addAction(BluetoothDevice.ACTION_FOUND); // 发现远程设备
        discoveryFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED); // 开始搜索
        discoveryFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED); // 完成搜索
        // 注册蓝牙命令相关Receiver
        IntentFilter commandFilter = new IntentFilter();
        commandFilter.addAction("ACTION_START_DISCOVERY"); // 开始扫描
        commandFilter.addAction("ACTION_CANCEL_DISCOVERY"); // 停止扫描
        commandFilter.addAction("ACTION_SELECTED_DEVICE"); // 目标设备
        commandFilter.addAction("ACTION_STOP_SERVICE"); // 停止服务
        commandFilter.addAction("ACTION_DATA_TO_SERVICE"); // 数据到服务
        registerReceiver(discoveryReceiver, discoveryFilter);
        // From Android 13 the command receiver is registered as not exported, so only this app's
        // own broadcasts reach it; the discovery actions come from the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(commandReceiver, commandFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(commandReceiver, commandFilter);
        }
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        if (commThread != null) {
            // Cancelling closes the socket, which makes the blocking read in the thread throw and
            // end its loop.
            commThread.running = false;
            commThread.cancel();
            commThread = null;
        }
        if (discoveryReceiver != null) {
            unregisterReceiver(discoveryReceiver);
        }
        if (commandReceiver != null) {
            unregisterReceiver(commandReceiver);
        }
        super.onDestroy();
    }


}
