/*
 * Keeps a non-blocking TCP connection to a fixed server on a background selector thread and passes
 * what arrives to one listener. Channels, selector, buffers, thread handles and the listener are
 * all static, so every instance shares them. Construction first runs Recycle to tear down an
 * earlier connection, then starts the selector thread and a heartbeat thread. Received bytes reach
 * the listener Base64-decoded as type 1, and send failures reach it as type 2. The heartbeat sends
 * noop commands and calls CheckToReConnect, which rebuilds the connection only once the selector
 * thread has set NETWORKERROR.
 */
package com.fendavan.tongle.Socket;

import android.util.Log;

import com.fendavan.tongle.Utils.Util;

import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Set;

public class MscClient {
    private static SocketChannel client, socketChannel;
    private static Selector selector;
    static SelectionKey selectionKey;
    /**
     * BLOCK is 1024 * 2048 = 2,097,152 bytes, the capacity of both buffers. A longer encoded
     * command makes put throw, and SendCommand reports that as type 2.
     */
    private static int flag = 0, BLOCK = 1024 * 2048;
    private static ByteBuffer sendbuffer = ByteBuffer.allocate(BLOCK);
    private static ByteBuffer receivebuffer = ByteBuffer.allocate(BLOCK);
    private static final InetSocketAddress SERVER_ADDRESS = Util.getSocketAddress("203.0.113.10", 5100);
    private static boolean NioThreading = false;
    private static NioThread mThread = null;
    static String sendText = "";
    private Thread heartbeatThread = null;
    private boolean heartbeatRunning = false;
    /**
     * Set when the selector loop dies and cleared after a connection completes. CheckToReConnect
     * reads it.
     */
    public static boolean NETWORKERROR = false;
    private static int heartbeatSeconds = 0;
    public static boolean hasLogin = false;
    private static String headstr = "##";
    private static String tailstr = "\r\n";
    Set<SelectionKey> selectionKeys;
    Iterator<SelectionKey> iterator;
    String receiveText;

    public MscClient() {

        Recycle();
        mThread = new NioThread();
        mThread.start();
        startHeartbeat();
    }

    /**
     * Thread.start throws on an already started object, so this relies on Recycle having nulled
     * heartbeatThread first.
     */
    private void startHeartbeat() {
        heartbeatRunning = true;
        if (heartbeatThread == null) {
            heartbeatThread = new DBThread();
        }
        heartbeatThread.start();
    }

    class DBThread extends Thread {
        @Override
        public void run() {
            // Each pass sleeps 20 s and adds 20, and sending noop resets the counter to 0. From 0,
            // the first pass checks reconnection and sends noop, the next sees 20, the next 40 and
            // sends again, so noop goes out every 40 s.
            while (heartbeatRunning) {
                try {
                    if (heartbeatSeconds % 60 == 0) {
                    }
                    if (heartbeatSeconds % 80 == 0) {
                        CheckToReConnect();
                    }
                    if (heartbeatSeconds % 40 == 0) {
                        Log.v("JJ", "发送心跳包：noop");
                        SendCommand("noop");
                        heartbeatSeconds = 0;
                    }
                    // Rechecked so a stop during this pass skips the sleep. If Recycle interrupts
                    // the sleep instead, the exception is caught and the while condition ends the
                    // loop.
                    if (heartbeatRunning) {
                        Thread.sleep(1000 * 20);
                        heartbeatSeconds += 20;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            super.run();
        }
    }

    /**
     * Body is phone, password and login type joined by commas, wrapped with the user id and login
     * command type. It is sent on the caller's thread.
     */
    public void LogonServer() {
        String bodystr = String.valueOf(Util.loginPhone) + "," + Util.loginPassword + "," + Util.LoginType;
        String cmdstr = Util.GetProtocalCommonStr(Util.loginUserId, bodystr,
                Util.CMDTYPELOGIN);
        SendCommand(cmdstr);
    }

    /**
     * Types 0 and 3 are ignored. A null listener or a decode failure throws inside the try and is
     * only logged.
     */
    public void onReceive(int type, String message) {
        try {
            switch (type) {
                case 0:
                    break;
                case 1:
                    String decoded = Util.getFromBase64(message);
                    mReceiveListener.onReceive(type, decoded);
                    break;
                case 2:
                    mReceiveListener.onReceive(type, message);
                    break;
                case 3:
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            Log.v("JJ", "MSCClient:onReceive:" + ex.toString());
            ex.printStackTrace();
        }
    }

    class NioThread extends Thread {
        @Override
        public void run() {
            try {
                socketChannel = SocketChannel.open();
                socketChannel.configureBlocking(false);
                selector = Selector.open();
                // Registering for OP_CONNECT before connecting makes completion arrive as a
                // connectable key. Each later register call replaces the key's interest set,
                // cycling the channel between read and write.
                socketChannel.register(selector, SelectionKey.OP_CONNECT);
                socketChannel.connect(SERVER_ADDRESS);
                NioThreading = true;
                while (NioThreading) {
                    // Blocks until a key is ready. Closing the selector in Recycle wakes it, and
                    // the next selector call throws into the catch.
                    selector.select();
                    selectionKeys = selector.selectedKeys();
                    iterator = selectionKeys.iterator();
                    while (iterator.hasNext()) {
                        selectionKey = iterator.next();
                        if (selectionKey.isConnectable()) {
                            Log.v("SS", "client connect");
                            client = (SocketChannel) selectionKey.channel();
                            if (client.isConnectionPending()) {
                                client.finishConnect();
                                Log.v("JJ", "完成连接!");
                                NETWORKERROR = false;
                                onReceive(0, receiveText);
                            }
                            client.register(selector, SelectionKey.OP_READ);
                            receivebuffer.clear();
                        } else if (selectionKey.isReadable()) {
                            client = (SocketChannel) selectionKey.channel();
                            receivebuffer.clear();
                            int count = client.read(receivebuffer);
                            if (count > 0) {
                                // Decoded with the platform default charset, while SendCommand
                                // encodes with GB2312. A read of -1 throws, so the catch flags the
                                // error.
                                receiveText = new String(receivebuffer.array(), 0, count);
                                onReceive(1, receiveText);
                                client.register(selector, SelectionKey.OP_WRITE);
                            } else if (count < 0) throw new java.io.IOException("closed by server");
                        } else if (selectionKey.isWritable()) {
                            // Locked because SendCommand fills the same buffer from another
                            // thread.
                            synchronized (sendbuffer) {
                                sendbuffer.clear();
                                client = (SocketChannel) selectionKey.channel();
                                sendbuffer.put(sendText.getBytes());
                                sendbuffer.flip();
                            }
                            client.register(selector, SelectionKey.OP_READ);
                        }
                    }
                    // Selected keys stay in the set until removed, so clearing stops them being
                    // handled again.
                    selectionKeys.clear();
                }

            } catch (Exception ex) {
                Log.v("JJ", "NioThread:" + ex.toString());
                NETWORKERROR = true;
                NioThreading = false;
            }
            super.run();
        }
    }

    /**
     * Writes once on the calling thread. Returns the count that write reports, or 0 after any
     * exception, such as a null client before connecting; the exception text then goes to the
     * listener.
     */
    public synchronized int SendCommand(String cmdstr) {
        int len = 0;
        try {
            synchronized (sendbuffer) {
                sendbuffer.clear();
                Charset charset = Charset.forName("GB2312");
                sendbuffer.put(cmdstr.getBytes(charset));
                sendbuffer.flip();
                len = client.write(sendbuffer);
            }
        } catch (Exception ex) {
            Log.v("JJ", "SendCommand:" + ex.toString());
            onReceive(2, ex.toString());
            len = 0;
        }
        return len;
    }

    /**
     * Running on the heartbeat thread, the Recycle call here replaces the selector thread but
     * leaves the heartbeat running.
     */
    public void CheckToReConnect() {
        try {
            if (NETWORKERROR) {
                Recycle();
                mThread = new NioThread();
                mThread.start();
            }
        } catch (Exception ex) {
            NETWORKERROR = true;
        }
    }

    private static MscReceiveListener mReceiveListener;

    public void setOnReceiveListener(MscReceiveListener listener) {
        mReceiveListener = listener;
    }

    /**
     * Closes the channels and selector, clears the fields, then interrupts the selector thread and
     * joins it. Any exception is logged and skips the remaining steps.
     */
    public void Recycle() {
        try {
            if (socketChannel != null && socketChannel.isOpen()) {
                socketChannel.close();
            }
            if (client != null && client.isOpen()) {
                client.close();
            }
            if (selector != null && selector.isOpen()) {
                selector.close();
            }
            socketChannel = null;
            client = null;
            selector = null;
            NioThreading = false;
            if (mThread != null && mThread.isAlive()) {
                mThread.interrupt();
                mThread.join();
            }
            mThread = null;
            if (Thread.currentThread() != heartbeatThread) { // 心跳线程自己回收时不停掉自己
            heartbeatRunning = false;
            if (heartbeatThread != null && heartbeatThread.isAlive()) {
                heartbeatThread.interrupt();
                heartbeatThread.join();
            }
            heartbeatThread = null;
            }
            System.gc();
            Log.v("SS", "MscClient:回收");
        } catch (Exception e) {
            Log.v("SS", "MscClient->Recycle->:" + e.toString());
        }
    }

}
