package com.fendavan.tongle.Activity;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fendavan.tongle.Bean.ServiceItem;

/**
 * 全局应用程序类
 */
public class AppContext extends Application {

	private static AppContext instance;

	/**
	 * 一键求助服务（由服务列表中取得）
	 */
	public ServiceItem sosServiceItem;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static AppContext getInstance() {
		return instance;
	}

	/**
	 * 检测网络是否可用
	 */
	public boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null && ni.isConnectedOrConnecting();
	}
}
