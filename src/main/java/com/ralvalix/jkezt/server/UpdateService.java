/*
 * Started service that downloads the new APK. onStartCommand builds a notification from custom
 * RemoteViews, creates an UpdateHandler on the current looper and posts progress 0. It then
 * prepares <external storage>/clez/clez<versionName>.apk and starts a DownloadRunnable thread. The
 * package-private fields are state shared with DownloadRunnable and UpdateHandler; progress is
 * written on the download thread and read by the handler.
 */
package com.ralvalix.jkezt.server;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;

import java.io.File;

public class UpdateService extends Service {

	/**
	 * The same ID is used for notify and cancel, so there is only ever one download notification.
	 */
	static int NOTIFICATION_ID = 4;

	/**
	 * Percentage from 0 to 100, stepped by DownloadRunnable and reset to 0 by UpdateHandler on
	 * completion.
	 */
	int progress = 0;

	NotificationManager notificationManager;

	NotificationCompat.Builder notificationBuilder;

	UpdateHandler handler;

	RemoteViews remoteViews;

	/**
	 * DownloadRunnable sends the completion message only while this is false.
	 */
	boolean downloadDone = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
 
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notificationBuilder = new NotificationCompat.Builder(this);
		remoteViews = new RemoteViews(getPackageName(),
				R.layout.ls_jkez_download);
		//设置服务的一些属性 以及 notification的相关属性
		notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download)
				.setTicker(getString(R.string.app_name) + "更新").setContent(remoteViews)
				.setDefaults(Notification.DEFAULT_LIGHTS)
				.setWhen(System.currentTimeMillis());
		Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
		// The launch intent may be null; an empty Intent is used instead so that the PendingIntent
		// still has an intent.
		PendingIntent openIntent = PendingIntent.getActivity(this, 0, open != null ? open : new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
		notificationBuilder.setContentIntent(openIntent);
		Notification notification = notificationBuilder.build();
		notificationManager.notify(NOTIFICATION_ID, notification);
		//当后台更新开启之后，开启线程对app进行更新保持
		handler = new UpdateHandler(this, Looper.myLooper(), this);
		// Posts progress 0 so the notification shows 0% before any bytes arrive.
		Message message = handler.obtainMessage(3, 0);
		handler.sendMessage(message);
		String downloadUrl = AppConfig.downloadUrl;
		String fileName = "clez" + AppConfig.versionName + ".apk";
		String root = Environment.getExternalStorageDirectory().getPath()
				+ "/";
		File dir = new File(root + "clez");
		// mkdir creates only the last directory level.
		if (!dir.exists()) {
			dir.mkdir();
		}
		File targetFile = new File(root + "clez/" + fileName);
		if (!targetFile.exists()) {
			try {
				// If creation fails, a toast is shown but the download thread still starts.
				targetFile.createNewFile();
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "文件创建失败！请检查SD卡",
						Toast.LENGTH_SHORT).show();
			}
		}
		// The download runs on its own thread so that onStartCommand returns at once.
		new Thread(new DownloadRunnable(this, downloadUrl, targetFile))
				.start();
		return super.onStartCommand(intent, flags, startId);
	}
}
