/*
 * Keeps a blocking TCP socket to a configured address and sends text messages over it. Each
 * construction stores the port, address and optional context in static fields shared by all
 * instances, then starts a monitor thread. That thread checks the socket every 15 seconds and
 * reconnects with a 10-second timeout whenever the socket is not usable. SendMsg writes through
 * whatever socket the monitor last opened, and closes it on failure so the monitor's next pass
 * reconnects. RecycleSocketThread stops the monitor loop and closes the socket.
 */
package com.fendavan.tongle.Socket;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fendavan.tongle.Utils.Util;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TcpClient {

    private static int ipPort;
    private static String ipAdress;
    public static Socket mSocket = null;
    private static Context mContext;
    private static boolean TcpThreading = false;
    private static int NETERRORCOUNT = 0;
    public static boolean NETWORKERROR = false;

    public TcpClient(int port, String ipadress) {
        ipPort = port;
        ipAdress = ipadress;
        createTcpClient();
    }

    public TcpClient(int port, String ipadress, Context context) {
        ipPort = port;
        ipAdress = ipadress;
        mContext = context;
        createTcpClient();
    }

    private static void createTcpClient() {

        Thread mThread = new Thread(new Runnable() {
            // Counts successful connects for the log only.
            private int i = 0;

            @Override
            public void run() {

                TcpThreading = true;
                Log.v("JJ", "新建线程");

                while (TcpThreading) {
                    // Inside the Runnable this resolves to TcpClient.isAlive, because Runnable
                    // declares no such method.
                    if (!isAlive()) {
                        try {
                            mSocket = new Socket();
                            mSocket.connect(new InetSocketAddress(ipAdress, ipPort), 10 * 1000);
                            Log.v("JJ", "socket连接成功:-->" + i++);
                        } catch (Exception ex) {

                            try {
                                // mSocket was assigned just above, so it is non-null here.
                                if (!mSocket.isClosed()) {
                                    mSocket.close();
                                }
                            } catch (IOException e) {
                            }
                        }
                    }
                    try {
                        // A dropped link is therefore replaced within about 15 s, plus up to 10 s
                        // of connect timeout.
                        Thread.sleep(15 * 1000);
                    } catch (Exception e) {

                        // An interrupted sleep only closes the socket. The loop continues and
                        // reconnects on its next pass.
                        try {
                            if (mSocket != null && !mSocket.isClosed()) {
                                mSocket.close();
                            }
                        } catch (IOException ex) {

                        }

                    }
                }

            }
        });


        mThread.start();
    }

    public static void RecycleSocketThread() {
        try {
            // The flag is cleared first so the monitor loop stops at its next check rather than
            // reopening. The sleeping thread is not interrupted, so it ends after up to 15 s.
            TcpThreading = false;
            mSocket.close();
            mSocket = null;
        } catch (Exception ex) {

        }
    }

    /**
     * True only when the socket exists, is open and connected, and neither direction has been shut
     * down.
     */
    private static boolean isAlive() {
        return mSocket != null
                && !mSocket.equals(null)
                && !mSocket.isClosed()
                && mSocket.isConnected()
                && !mSocket.isInputShutdown()
                && !mSocket.isOutputShutdown();
    }

    public void SendMsg(String msg) {
        try {

            try {

                Log.v("JJ", "开始发送数据------" + msg.toString());
                // With no socket yet, nothing is sent and the upload count is unchanged.
                if (mSocket != null) {
                    // A new writer is made on each call and never closed, because closing it would
                    // close the socket's stream.
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
                            mSocket.getOutputStream(), "GB2312"));

                    writer.write(msg);
                    writer.flush();
                    // Counted only after flush returns without an exception.
                    Util.UPLOADCOUNT += 1;
                    Log.v("JJ", "发送数据成功！！！");
                    // Messages containing the emergency-alarm phrase also trigger a broadcast once
                    // they are sent.
                    if (msg.contains("紧急报警")) {
                        Log.v("JJ", "发送数据成功,包含了 报警信息字样");
                        Intent intent = new Intent();
                        intent.setAction("com.fendavan.action_alert_info");
                        mContext.sendBroadcast(intent);
                    }
                }

            } catch (IOException e) {
                // Closing makes isAlive false, so the monitor thread reconnects on its next pass.
                if (!mSocket.isClosed()) {
                    mSocket.close();
                }
            }

        } catch (IOException e) {
            Log.v("JJ", "SendMsg:" + e.toString());
        }

    }

}
