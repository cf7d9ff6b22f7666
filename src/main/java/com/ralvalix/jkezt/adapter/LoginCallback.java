/*
 * Handles the login reply. On code 200 it stores the first returned user item through
 * LoginInfoStore, which also fills AppConfig.CurrentUser, then adds or updates that user in the
 * local account table before telling the LoginListener. Codes 600 to 603 are passed on as matching
 * connection states, and a transport error or a missing code reaches the listener's onError.
 */
package com.ralvalix.jkezt.adapter;

import android.content.Context;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.db.AccountDao;
import com.ralvalix.jkezt.accoutlist.AccountData;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.List;

final class LoginCallback implements HttpCallback {
	
	private final LoginListener listener;
	private final Context context;
	
	LoginCallback(LoginListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}
	
	@Override
	public void onError() {
		LogUtils.d(LoginRequest.TAG, "error..");
		if (listener != null) {
			listener.onError();
		}
	}
	

	@Override
	public void onResponse(ResponseData response) {

		// Only the 200 branch uses these items, taking the first one as the user node.
		List objects = response.getItems();
		String code = response.getCode();
		if (code == null) {
			if (listener != null) {
				listener.onError();
			}
			return;
		}
		
		// The user is saved before onResult, so the listener already sees the new current user;
		// codes other than 200 and 600 to 603 reach neither listener method.
		if (code.equals("200")) {
			XmlNode xmlNode = (XmlNode) objects.get(0);
			saveUser(xmlNode);
			if (listener != null) {
				listener.onResult(CONNECTSTATE.CONNECT_200);
			}
		} else if (code.equals("600")) {
			if (listener != null) {
				listener.onResult(CONNECTSTATE.CONNECT_600);
			}
		} else if (code.equals("601")) {
			if (listener != null) {
				listener.onResult(CONNECTSTATE.CONNECT_601);
			}
		} else if (code.equals("602")) {
			if (listener != null) {
				listener.onResult(CONNECTSTATE.CONNECT_602);
			}
		} else if (code.equals("603")) {
			if (listener != null) {
				listener.onResult(CONNECTSTATE.CONNECT_603);
			}
		}
	}
	
	/**
	 * Runs only for a 200 reply; the node must hold the keys LoginInfoStore.saveUser reads, such
	 * as id, name, mo and psd.
	 */
	private void saveUser(XmlNode user) {
		final Context context = this.context;
		String userMo = user.getValue("mo");
		
		if (AppConfig.CurrentUser.getAccount() != null) {
			if (AppConfig.CurrentUser.getAccount().equals(userMo)) {
				
			}
		}
		
		// This must come first: it sets AppConfig.CurrentUser, and every value written to the
		// account row below is read back from it.
		LoginInfoStore loginInfoStore = new LoginInfoStore(context);
		loginInfoStore.saveUser(user);
		
		// remember the logged-in user in the local account list
		AccountDao dao = new AccountDao(context);
		// Keeps one row per user id: a first login inserts it, and a later one refreshes name,
		// password, account and login time in place.
		AccountData account = dao.findById(AppConfig.CurrentUser.getUserId());
		if (account == null) {
			account = new AccountData();
			account.setName(AppConfig.CurrentUser.getName());
			account.setPassword(AppConfig.CurrentUser.getPassword());
			account.setId(AppConfig.CurrentUser.getUserId());
			account.setAccount(AppConfig.CurrentUser.getAccount());
			// The head path is the account string, the same key that bindView and AvatarHandler
			// use for the avatar image.
			account.setHeadPath(AppConfig.CurrentUser.getAccount());
			account.setLoginTime(DateUtils.currentTime());
			dao.insert(account);
		} else {
			account.setName(AppConfig.CurrentUser.getName());
			account.setPassword(AppConfig.CurrentUser.getPassword());
			account.setId(AppConfig.CurrentUser.getUserId());
			account.setAccount(AppConfig.CurrentUser.getAccount());
			account.setHeadPath(AppConfig.CurrentUser.getAccount());
			account.setLoginTime(DateUtils.currentTime());
			dao.update(account);
		}
	}

}
