/*
 * Sends a login request with an account and password plus app settings and phone cell data, and
 * hands the reply to a LoginCallback, which saves the user and informs the listener.
 */
package com.ralvalix.jkezt.adapter;

import android.content.Context;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.PhoneInfo;

public final class LoginRequest {
	static String TAG = "LoginAdapter";

	/**
	 * Unlike LoginInfoStore.refreshUserInfo, no network check is made here before sending.
	 */
	public static void login(Context context, String account, String password, LoginListener listener) {
		PhoneInfo phoneInfo = new PhoneInfo(context);
		String url = "http://"+ AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/login";
		StringBuilder params = new StringBuilder();
		params.append("mo=").append(account);
		params.append("&psd=").append(password);
		params.append("&cmid=").append(AppConfig.cmid);
		params.append("&csid=").append(AppConfig.csid);
		params.append("&vs=").append(AppConfig.version);
		params.append("&loginType=").append(AppConfig.loginType+"");
		params.append("&lac=").append(phoneInfo.getLac()+"");
		params.append("&cid=").append(phoneInfo.getCid()+"");
		
		// the parameters carry the password, so only the address is logged
		LogUtils.d(TAG, "URL:" + url);
		
		RequestParams rp = new RequestParams();
		// The list key and field names must match what LoginInfoStore.saveUser reads, since
		// LoginCallback passes the first item to it.
		rp.setListKeys(new String[] { "userinfo" });
		rp.setFieldNames(new String[] { "id", "mo", "psd", "name", "mailbox", "tel",
				"sex", "height", "age", "headNewImg", "blood", "birthday",
				"address", "liveaddress", "idCard" });
		rp.setSuccessKey("success");
		
		// The context goes to the callback because saving the user needs the preferences and the
		// account database.
		ConnectUtils.request(url, params.toString(), rp, new LoginCallback(listener, context));
	}
}
