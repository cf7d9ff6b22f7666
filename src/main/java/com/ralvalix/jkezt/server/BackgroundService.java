/*
 * A started service: each start command runs a BackgroundTask on a new thread, and reportOnline
 * sends the current user id to the server's appOnLine path. reportOnline only acts when
 * AppConfig.onlineReportEnabled is set. With no network or no user id it only schedules the next
 * alarm; otherwise it sends the request, and BackgroundServiceCallback schedules the alarm when
 * the request finishes. scheduleAlarm sets a wake-up alarm 30 seconds ahead that broadcasts to
 * BackgroundReceiver.
 */
package com.ralvalix.jkezt.server;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.ralvalix.jkezt.broadcast.BackgroundReceiver;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;

// 后台服务，定时发送心跳包
public class BackgroundService extends Service {
	/**
	 * Also used as the log tag by BackgroundServiceCallback.
	 */
	static String TAG = "BackgroundService";

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so clients can start this service but not bind to it.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The task runs on its own thread, off the main thread where onStartCommand is called.
		new Thread(new BackgroundTask(this)).start();
		return super.onStartCommand(intent, flags, startId);
	}
  
	//设置一个定时器
	final void scheduleAlarm() {
		((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				SystemClock.elapsedRealtime() + 30000L,
				PendingIntent.getBroadcast(this, 0, new Intent(this,
						BackgroundReceiver.class), 0));
	}

	public final void reportOnline() {
		// 定时发送在线信息
		if (AppConfig.onlineReportEnabled) {
			boolean networkAvailable = NetworkUtils.isNetworkAvailable(this);
			if (!networkAvailable) {
				scheduleAlarm();
			} else if (AppConfig.CurrentUser.getUserId() == null) {
				scheduleAlarm();
			} else {
				// The user id goes as the params string userid=<id>, and the full URL with that
				// query is logged.
				String url = (new StringBuilder("http://"))
						.append(AppConfig.serverHost).append(
								AppConfig.serverPort).append("/jkezapp/appOnLine")
						.toString();
				StringBuilder paramsBuilder = new StringBuilder();
				paramsBuilder.append("userid=");
				paramsBuilder.append(AppConfig.CurrentUser.getUserId());
				String params = paramsBuilder.toString();
				LogUtils.d(TAG, (new StringBuilder("URL:")).append(url).append(
						"?").append(params).toString());
				RequestParams requestParams = new RequestParams();
				requestParams.setSuccessKey("success");
				try {
					// An exception from the request is only printed, and no alarm is scheduled on
					// that path.
					ConnectUtils.request(url, params, requestParams,
							new BackgroundServiceCallback(this));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
