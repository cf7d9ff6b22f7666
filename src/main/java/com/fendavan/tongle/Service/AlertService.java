package com.fendavan.tongle.Service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.Receiver.AlertServiceReceiver;
import com.fendavan.tongle.Socket.MscClient;
import com.fendavan.tongle.Socket.MscReceiveListener;
import com.fendavan.tongle.Socket.TcpClient;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.Util;

import java.net.InetSocketAddress;

/**
 * 后台服务：保持与消息服务器的长连接（登录、心跳），并建立上传数据的TCP连接。
 * 被销毁时发出 com.fendavan.ACTION_ON_DESTROY，由 AlertServiceReceiver 重新启动。
 */
public class AlertService extends Service implements MscReceiveListener {

	/** 未登录时每隔多久尝试登录一次 */
	private static final int LOGON_INTERVAL = 3000;

	private static MscClient mscClient;
	private static TcpClient tcpClient;
	private HandlerThread workThread;
	private Handler workHandler;

	private final Runnable logonTask = new Runnable() {
		@Override
		public void run() {
			if (MscClient.NETWORKERROR)
				MscClient.hasLogin = false;
			if (!MscClient.hasLogin && !Util.loginUserId.equals("") && mscClient != null) {
				Log.v("JJ", "登录消息服务器：" + Util.loginPhone);
				mscClient.LogonServer();
			}
			workHandler.postDelayed(this, LOGON_INTERVAL);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		AlertServiceReceiver.isServiceStarted = true;
		workThread = new HandlerThread("AlertService");
		workThread.start();
		workHandler = new Handler(workThread.getLooper());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String userStr = SharePrefUtil.getString(this, "user", "");
		Users users = userStr.equals("") ? null : GsonTools.changeGsonToBean(userStr, Users.class);
		if (users != null && users.getResult() != null) {
			String userid = users.getResult().getID() + "";
			if (!userid.equals(Util.loginUserId))
				MscClient.hasLogin = false;
			Util.loginUserId = userid;
			Util.loginPhone = users.getResult().getPhone();
			Util.loginPassword = users.getResult().getPassWord();
			workHandler.removeCallbacks(logonTask);
			workHandler.post(new Runnable() {
				@Override
				public void run() {
					connect();
				}
			});
		}
		return START_STICKY;
	}

	/** 首次启动时建立连接（在工作线程中） */
	private void connect() {
		if (mscClient == null)
			mscClient = new MscClient();
		mscClient.setOnReceiveListener(this);
		if (tcpClient == null) {
			InetSocketAddress address = Util.getSocketAddress("203.0.113.10", 5100);
			tcpClient = new TcpClient(address.getPort(), address.getHostString(), getApplicationContext());
		}
		workHandler.removeCallbacks(logonTask);
		workHandler.post(logonTask);
	}

	/**
	 * 消息服务器发来的内容（已Base64解码，每行一条）：心跳 noop 原样回复；登录结果记下
	 */
	@Override
	public void onReceive(int type, String recstr) {
		if (type == 2) {
			MscClient.hasLogin = false;
			return;
		}
		if (type != 1 || recstr == null)
			return;
		for (String line : recstr.split("\n")) {
			line = line.trim();
			Log.v("JJ", "消息服务器：" + line);
			if (line.equals("noop")) {
				mscClient.SendCommand("noop");
			} else if (line.startsWith(Util.HEADSTR)) {
				String[] parts = line.substring(Util.HEADSTR.length()).split(",", 3);
				if (parts.length == 3 && parts[1].equals(Util.CMDTYPELOGIN))
					MscClient.hasLogin = parts[2].startsWith("ok");
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AlertServiceReceiver.isServiceStarted = false;
		workHandler.removeCallbacks(logonTask);
		workThread.quit();
		sendBroadcast(new Intent("com.fendavan.ACTION_ON_DESTROY"));
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
