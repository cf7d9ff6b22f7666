/*
 * Handles the reply to a background refresh of the saved login. On code 200 it keeps the returned
 * profile through LoginInfoStore.saveUser; on codes 600 to 603 it shows a short toast and clears
 * the stored user id, so a new login is needed.
 */
package com.ralvalix.jkezt.adapter;

import android.widget.Toast;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.List;

final class LoginInfoCallback implements HttpCallback {
	final LoginInfoStore	store;

	LoginInfoCallback(LoginInfoStore loginInfoStore) {
		store = loginInfoStore;
	}

	@Override
	public void onError() {
		// Transport errors are only logged, and the saved user stays as it is.
		LogUtils.d(LoginInfoStore.TAG, "error..");
	}

	@Override
	public void onResponse(ResponseData response) {

		if (response.getCode() != null) {
			List objects = response.getItems();
			if (response.getCode().equals("200")) {
				XmlNode xmlNode = (XmlNode) objects.get(0);
				LogUtils.d(LoginInfoStore.TAG, "success..");
				String userId = xmlNode.getValue("id");
				// If the server answers for a different user id than the one held now, the id is
				// cleared instead of overwriting the profile; if either id is null, the check is
				// skipped.
				if (userId != null && AppConfig.CurrentUser.getUserId() != null) {
					if (!userId.equals(AppConfig.CurrentUser.getUserId())) {
						Toast.makeText(store.context, "帐号已经切换请重新登陆", Toast.LENGTH_SHORT).show();
						store.clearUserId();
						return;
					}
				}
				store.saveUser(xmlNode);
				
			} else if (response.getCode().equals("600")) {
				Toast.makeText(store.context, "登陆失败，请重新登陆!",
						Toast.LENGTH_SHORT).show();
				store.clearUserId();
			} else if (response.getCode().equals("601")) {
				Toast.makeText(store.context, "登录失败，用户不存在!",
						Toast.LENGTH_SHORT).show();
				store.clearUserId();
			} else if (response.getCode().equals("602")) {
				Toast.makeText(store.context, "登录失败，密码错误!",
						Toast.LENGTH_SHORT).show();
				store.clearUserId();
			} else if (response.getCode().equals("603")) {
				Toast.makeText(store.context, "普及版用户,不能登陆",
						Toast.LENGTH_SHORT).show();
				store.clearUserId();
			}
		}
	}

}
