/*
 * Asks the server whether this app's key is valid for a user, sending the user id, app key,
 * package name, configured ids and version, and passes the reply to an AppKeyCallback.
 */
package com.ralvalix.jkezt.adapter;

import android.content.Context;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;

public final class AppKeyChecker {
	
	public static void checkAppKey(Context context, String userId, AppKeyListener listener) {
		// Without a network nothing is sent and the listener is never called, so callers cannot
		// rely on a result arriving.
		if (NetworkUtils.isNetworkAvailable(context)) {
			
			String url = "http://"+ AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/checkAppkey";
			StringBuilder params = new StringBuilder();
			params.append("comark=").append(userId);
			params.append("&appkey=").append(AndroidVersion.getAppKey(context));
			params.append("&pkgname=").append(AndroidVersion.getPackageName(context));
			params.append("&cmid=").append(AppConfig.cmid);
			params.append("&csid=").append(AppConfig.csid);
			params.append("&vs=").append(AppConfig.version);
			LogUtils.d("AppKeyAdapter", "URL:" + url + "?" + params.toString());
			RequestParams rp = new RequestParams();
			// Only a success key is set and no list keys, because AppKeyCallback reads just the
			// reply code.
			rp.setSuccessKey("success");
			
			ConnectUtils.request(url, params.toString(), rp, new AppKeyCallback(listener));
		}
	}
}
