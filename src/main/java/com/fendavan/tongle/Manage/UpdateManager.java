package com.fendavan.tongle.Manage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fendavan.tongle.Net.HttpHelper;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.VersionCodeAndNameUtils;
import com.ralvalix.jkezt.utils.ConnectUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：读取服务器上的版本号文件，比本机版本新时提示下载安装
 */
public class UpdateManager {

	private final Context context;
	/** 自动检查时，已是最新版本不提示 */
	private final boolean isAuto;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ProgressBar mProgressBar;
	private AlertDialog mDownloadDialog;
	private volatile boolean interceptFlag = false;

	public UpdateManager(Context context, boolean isAuto) {
		this.context = context;
		this.isAuto = isAuto;
	}

	public void checkVersion() {
		new Thread() {
			@Override
			public void run() {
				final int serverCode = getServerVersionCode();
				final int localCode = VersionCodeAndNameUtils.getVersionCode(context);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (serverCode > localCode) {
							showNoticeDialog();
						} else if (!isAuto) {
							Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}.start();
	}

	private int getServerVersionCode() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL("http://" + HttpHelper.HOST
					+ "/download/android/" + HttpHelper.VERSIONNAME).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				return -1;
			return Integer.parseInt(new String(ConnectUtils.readAll(conn.getInputStream()), "UTF-8").trim());
		} catch (Exception e) {
			Log.v("JJ", "版本检查失败：" + e.toString());
			return -1;
		}
	}

	private void showNoticeDialog() {
		new AlertDialog.Builder(context).setTitle("软件版本更新").setMessage("有最新的软件包，是否下载安装？")
				.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						showDownloadDialog();
					}
				}).setNegativeButton("以后再说", null).show();
	}

	private void showDownloadDialog() {
		View v = LayoutInflater.from(context).inflate(R.layout.layout_dialog_update, null);
		mProgressBar = (ProgressBar) v.findViewById(R.id.pb_Update);
		mDownloadDialog = new AlertDialog.Builder(context).setTitle("正在下载中...").setView(v)
				.setCancelable(false).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						interceptFlag = true;
					}
				}).show();
		new Thread() {
			@Override
			public void run() {
				final File apk = new File(context.getExternalFilesDir(null), HttpHelper.APPNAME);
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(HttpHelper.APPDownLoadURL).openConnection();
					final int length = conn.getContentLength();
					InputStream is = conn.getInputStream();
					FileOutputStream fos = null;
					try {
					fos = new FileOutputStream(apk);
					byte[] buf = new byte[1024];
					int count = 0;
					for (int n; !interceptFlag && (n = is.read(buf)) > 0; ) {
						fos.write(buf, 0, n);
						count += n;
						final int progress = length > 0 ? (int) (count * 100L / length) : 0;
						handler.post(new Runnable() {
							@Override
							public void run() {
								mProgressBar.setProgress(progress);
							}
						});
					}
					} finally {
						try {
							if (fos != null)
								fos.close();
						} finally {
							is.close();
						}
					}
					if (!interceptFlag)
						handler.post(new Runnable() {
							@Override
							public void run() {
								installApk(apk);
							}
						});
				} catch (Exception e) {
					Log.v("JJ", "下载失败：" + e.toString());
					handler.post(new Runnable() {
						@Override
						public void run() {
							mDownloadDialog.dismiss();
							Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}.start();
	}

	private void installApk(File apk) {
		mDownloadDialog.dismiss();
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		context.startActivity(i);
	}
}
