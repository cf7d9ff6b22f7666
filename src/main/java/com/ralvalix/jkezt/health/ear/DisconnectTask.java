/*
 * Runs on the UI thread when the link drops. It shows a short toast and, 100 ms later, passes the
 * same device to ReconnectTask to connect again.
 */
package com.ralvalix.jkezt.health.ear;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.widget.Toast;

/**
 * 与设备断开连接
 */
final class DisconnectTask implements Runnable {

    final EarMain activity;
    final private BluetoothDevice device;

    DisconnectTask(EarMain activity, BluetoothDevice device) {
       this.activity = activity;
       this.device = device;
    }

    @Override
    public final void run() {
        // This must run on the UI thread: the toast needs it, and the new Handler on the next line
        // binds to the calling thread's looper, so the retry runs there too.
        Toast.makeText(activity, "蓝牙已经断开", Toast.LENGTH_SHORT).show();
        (new Handler()).postDelayed(new ReconnectTask(this, device), 100);
    }
}
