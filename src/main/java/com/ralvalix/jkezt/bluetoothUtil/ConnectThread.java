/*
 * Opens an RFCOMM connection to one remote device for the service. The constructor creates the
 * socket for BtDataSender.serviceUuid. run blocks in connect and posts what 2 with the socket on
 * success, or what 3 on any failure, to the service handler. That handler then starts the
 * CommunicationThread on the same socket.
 */
package com.ralvalix.jkezt.bluetoothUtil;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ralvalix.jkezt.utils.LogUtils;

import java.io.IOException;

/**
 * 客户端连接远程蓝牙设备的线程
 */
public final class ConnectThread extends Thread {

	private BluetoothSocket socket;
	private Handler handler;

	public ConnectThread(Handler handler,BluetoothDevice device) {

		this.handler=handler;
		try {

			// From API 10 the socket is made insecure, which does not require an authenticated
			// link; older releases use the secure form.
			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.GINGERBREAD_MR1) {
			socket=device.createInsecureRfcommSocketToServiceRecord(BtDataSender.serviceUuid);

			}else {
				socket=device.createRfcommSocketToServiceRecord(BtDataSender.serviceUuid);

			}
			
			LogUtils.d("BluetoothClientConnThread", "tmpsocket:"+ socket.toString());

		}catch (IOException e) {
			LogUtils.d("BluetoothClientConnThread","create() failed" + e);
			// With no socket, run throws at connect, which is caught by the general catch and
			// reported as a failure.
			socket = null;
		}
	}

	public final void cancel() {
		try {
			if (socket != null) {
				socket.close();
				socket = null;
			}

		} catch (IOException e) {
			LogUtils.d("BluetoothClientConnThread","close() of connect socket failed" + e);
		}
	}

	@Override
	public final void run() {
		try {
			// Blocks until the link is up or fails; cancel from another thread closes the socket
			// and makes this throw.
			socket.connect();
			Message message = handler.obtainMessage();
			message.what = 2;
			// The socket goes to the handler, but this thread keeps its reference, so a later
			// cancel also closes the socket used by CommunicationThread.
			message.obj = socket;
			message.sendToTarget();

		} catch (Exception e) {
			try {
				if (null != socket) {
					socket.close();
				}

			} catch (IOException e1) {
				e1.printStackTrace();
			}
			LogUtils.d("BluetoothClientConnThread","" + e.getMessage());
			Message message = handler.obtainMessage();
			message.what = 3;
			message.sendToTarget();
		}


	}
}
