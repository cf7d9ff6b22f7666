/*
 * Base activity for measuring with classic Bluetooth devices run by BluetoothClientService.
 * startMeasure starts the service, registers ScanReceiver for its broadcasts and schedules
 * discovery. The select methods then take the first device whose name fits the measured kind,
 * record the name in AppConfig.deviceName, set a pairing PIN and broadcast the device to the
 * service. All talk with the service goes through broadcasts, measureMode holds one selection
 * until resetMeasureMode, and onDestroy undoes the setup.
 */
package com.ralvalix.jkezt.health.api;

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

public abstract class MeasureActivity extends Activity {

    BluetoothDevice connectedDevice;
    /**
     * Posts the delayed first measure step and restarts. It is kept apart from timeoutHandler so
     * that removing the search timeout leaves these posts alone.
     */
    Handler handler = new Handler();
    /**
     * Set only by selectDevice; while it is null, sendSelectedDevice broadcasts nothing.
     */
    private BluetoothDevice selectedDevice;
    HealthMeasureType type;
    /**
     * 0 means no device has been chosen yet. Each select method sets 1 after choosing, so later
     * matches are ignored until resetMeasureMode.
     */
    int measureMode = 0;
    Handler timeoutHandler = new Handler();
    Runnable searchTimeoutTask;
    /**
     * True from startMeasure until onDestroy; restartMeasure posts only while it is true.
     */
    private boolean measuring = false;

    /**
     * Registered in startMeasure and unregistered in onDestroy; it holds this activity.
     */
    private BroadcastReceiver receiver = new ScanReceiver(this);

    protected abstract void onBluetoothReady();

    protected abstract void onStartMeasure();

    protected abstract void onMeasureStop();

    protected abstract void onDeviceDisconnected();

    protected abstract void onDataReceived(Object data);

    protected abstract BluetoothDevice matchDevice(BluetoothDevice device);


    /**
     * start to measure result
     * @param quickSearch       if it is true it will search device quickly
     */
    protected final void startMeasure(HealthMeasureType type, boolean quickSearch) {
        startService(new Intent(this, BluetoothClientService.class));
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_NOT_FOUND_DEVICE");
        filter.addAction("ACTION_ACTION_DISCOVERY_STARTED");
        filter.addAction("ACTION_FOUND_DEVICE");
        filter.addAction("ACTION_DATA_TO_BP");
        filter.addAction("ACTION_DATA_TO_BS");
        filter.addAction("ACTION_DATA_TO_SCALE");
        filter.addAction("ACTION_CONNECT_SUCCESS");
        filter.addAction("ACTION_CONNECT_ERROR");
        filter.addAction("ACTION_DISCONNECT");
        registerReceiver(receiver, filter);
        LogUtils.d("MeasureActivity", "btbs start server");
        this.type = type;
        measuring = true;
        // Clears the name left by an earlier selection. selectDevice sets it again, and other code
        // tests it with contains.
        AppConfig.deviceName = "";
        // Keeps the screen on and dismisses the keyguard while measuring.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // quickSearch=true schedules discovery after 1000 ms; false waits 2000 ms before
        // DelayedMeasureRunnable runs.
        if(quickSearch) {
            startDiscovery();
        } else {
            handler.postDelayed(new DelayedMeasureRunnable(this), 2000);
        }
    }

    /**
     * Sends the bytes through BtDataSender and also broadcasts a new TransmitBean to the service
     * under the extra key given by extraKey, such as "BPDATA" or "BSDATA".
     */
    public final void sendData(byte[] bytes, String extraKey) {
        BtDataSender.send(bytes);
        TransmitBean send = new TransmitBean();
        Intent intent = new Intent("ACTION_DATA_TO_SERVICE");
        intent.putExtra(extraKey, send);
        sendBroadcast(intent);
    }

    public final void startDiscovery() {
        // A new Handler binds to the calling thread's Looper, so this must be called on a Looper
        // thread. Each call posts another DelayedDiscoveryRunnable.
        Handler handler = new Handler();
        Runnable runnable = new DelayedDiscoveryRunnable(this);
        handler.postDelayed(runnable, 1000);
    }

    public final void sendSelectedDevice() {
        LogUtils.d("MeasureActivity", "BtConnect:" + selectedDevice);
        if (selectedDevice != null) {
            Intent intent = new Intent("ACTION_SELECTED_DEVICE");
            // BluetoothDevice is Parcelable, so the service can read it back from the DEVICE
            // extra.
            intent.putExtra("DEVICE", selectedDevice);
            sendBroadcast(intent);
        }
    }

    public final void restartMeasure() {
        if(measuring) {
            // Restarts after 500 ms, and only while measuring, so calls after onDestroy post
            // nothing.
            handler.postDelayed(new RestartMeasureRunnable(this), 500);
        }
    }

    public final void cancelDiscovery() {
        Intent intent = new Intent("ACTION_CANCEL_DISCOVERY");
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // measuring is cleared first so that later restartMeasure calls post nothing.
            // unregisterReceiver throws if the receiver was never registered; the catch keeps
            // onDestroy from failing.
            measuring = false;
            // A throw at any step skips the steps after it; for example, if unregisterReceiver
            // throws, stopService is not reached.
            timeoutHandler.removeCallbacks(searchTimeoutTask);
            Intent intent = new Intent("ACTION_STOP_SERVICE");
            sendBroadcast(intent);
            unregisterReceiver(receiver);
            stopService(new Intent(this, BluetoothClientService.class));
            LogUtils.d("MeasureActivity", "btbs stop server");
        } catch (Exception e) {
            LogUtils.d("MeasureActivity", e.toString());
        }
    }


    private void selectDevice(BluetoothDevice bd) {
        // bd.getName() must not be null, or the contains calls below throw NullPointerException.
        AppConfig.deviceName = bd.getName();
        timeoutHandler.removeCallbacks(searchTimeoutTask);
        matchDevice(bd);
        // Must be set before sendSelectedDevice, which sends nothing while selectedDevice is null.
        this.selectedDevice = bd;
        // set the pairing PIN for known devices
        if (bd.getName().contains("Fmd Blood Pre") || bd.getName().contains("Fmd Blood Sugar")||
                bd.getName().contains("Fmd Human Scale") || bd.getName().contains("Fmd Fat Scale")||
                bd.getName().contains("BT-BPM") || bd.getName().contains("BT-BGM") || bd.getName().contains("RBP")) {
            // Names are tested in order, so a name in both lists gets 0000. For example,
            // "BT-BGM-1" gets 0000, "Sinocare A1" gets 1234, and a name in neither list such as
            // "Carenovo" gets no PIN.
            BluetoothHelper.setPin(bd.getAddress(), "0000");
        } else if (bd.getName().contains("Sinocare") || bd.getName().contains("BeneCheck") || bd.getName().contains("YiCheng")) {
            BluetoothHelper.setPin(bd.getAddress(), "1234");
        }
        sendSelectedDevice();
    }

    /**
     * Only blood pressure names qualify, and only while measureMode is 0; measureMode is set after
     * selectDevice returns.
     */
    void selectBpDevice(BluetoothDevice device) {
        if (measureMode == 0 && (device.getName().contains("Fmd Blood Pre") || device.getName().contains("BT-BPM")
                || device.getName().contains("RBP"))) {
            selectDevice(device);
            measureMode = 1;
        }
    }

    /**
     * Blood sugar names; Carenovo is selectable here but gets no PIN in selectDevice.
     */
    void selectBsDevice(BluetoothDevice device) {
        if (measureMode == 0 && (device.getName().contains("Fmd Blood Sugar") || device.getName().contains("Sinocare")
                || device.getName().contains("YiCheng") || device.getName().contains("BT-BGM")
                || device.getName().contains("Carenovo"))) {
            selectDevice(device);
            measureMode = 1;
        }
    }

    void selectScaleDevice(BluetoothDevice device) {
        if (measureMode == 0
                && (device.getName().contains("Fmd Human Scale") || device.getName().contains("Fmd Fat Scale"))) {
            selectDevice(device);
            measureMode = 1;
        }
    }

    void resetMeasureMode() {
        measureMode = 0;
    }

    /**
     * Accepts the union of the blood pressure, blood sugar and scale names, so the first matching
     * device of any kind is chosen.
     */
    void selectAllTypeDevice(BluetoothDevice device) {
        if (measureMode == 0
                && (device.getName().contains("Fmd Human Scale") || device.getName().contains("Fmd Fat Scale")
                || device.getName().contains("Fmd Blood Pre") || device.getName().contains("BT-BPM")
                || device.getName().contains("RBP") || device.getName().contains("Fmd Blood Sugar")
                || device.getName().contains("Sinocare") || device.getName().contains("YiCheng")
                || device.getName().contains("BT-BGM") || device.getName().contains("Carenovo"))) {
            selectDevice(device);
            measureMode = 1;
        }
    }

    // runs the search timeout task after 10 seconds unless a device is selected first
    void startSearchTimeout() {
        // Replaces searchTimeoutTask, so selectDevice and onDestroy remove only the latest task.
        searchTimeoutTask = new SearchTimeoutRunnable(this);
        timeoutHandler.postDelayed(searchTimeoutTask, 10000L);
    }
}
