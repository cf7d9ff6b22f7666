/*
 * Reads from an already connected RFCOMM socket on its own thread and posts each chunk it receives
 * to the service handler with what 4. When a read fails it posts what 5, which the handler turns
 * into a disconnect broadcast, and the thread ends. write sends bytes on the caller's thread over
 * the same socket. cancel closes the socket, and that is what stops the read loop.
 */
package com.ralvalix.jkezt.bluetoothUtil;

import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;

import com.ralvalix.jkezt.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 客户端与远程蓝牙通信的线程
 */
public final class CommunicationThread extends Thread {
	/**
	 * Cleared by the service before stopping; the read loop ends when read throws, for example
	 * after cancel closes the socket.
	 */
	public volatile boolean running = true;
	private BluetoothSocket socket;
	private Handler handler;


	public CommunicationThread(Handler handler,BluetoothSocket socket) {
		this.handler = handler;
		this.socket= socket;
	}


	/**
	 * Closing the socket unblocks a read in progress in run, which then throws.
	 */
	public final void cancel() {
		try {
			if (socket != null) {
				socket.close();
				socket = null;
			}
		} catch (IOException e) {
			LogUtils.d("BluetoothCommunThread","" +"close() of connect socket failed" + e);
		}
	}

	/**
	 * Runs on the calling thread, which for service commands is the main thread; an IOException is
	 * only printed.
	 */
	public final void write(byte[] buffer) {
		if (socket == null) {
			LogUtils.d("BluetoothCommunThread","" + "socket == null");
		}else {
			try {
				OutputStream outputStream = socket.getOutputStream();
				outputStream.write(buffer);

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void run() {                       
		InputStream inputstream = null;
		// The buffer is reused for every read, so each chunk is copied into its own array before
		// posting. For example, a read of 7 bytes gives a 7-byte chunk.
		final byte[] buffer = new byte[1024];   
		int count = -1;
		try {
			inputstream = socket.getInputStream();
		} catch (IOException e) {
			e.printStackTrace();
		}
		while (true) {
			try {
				count = inputstream.read(buffer);
				// A read of 0 or -1 bytes posts nothing, and the loop reads again.
				if (count > 0) {                                   
					byte[] chunk = new byte[count];                 
					for (int i = 0; i < count; i++) {                
						chunk[i] = buffer[i];                
					}                       
					Message msg = new Message(); // 定义一个Message对象，封装消息内容
					msg.obj = chunk;                        
					msg.what = 4;  
					handler.sendMessage(msg);
				}
			} catch (IOException e) {
				try {
					// The stream is closed before the disconnect message is posted, and the loop
					// then exits.
					inputstream.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				Message msg = new Message(); // 定义一个Message对象，封装消息内容
				msg.obj = 0;
				msg.what = 5; // 连接断开
				handler.sendMessage(msg);
				break;
			}
		}
	}
}
