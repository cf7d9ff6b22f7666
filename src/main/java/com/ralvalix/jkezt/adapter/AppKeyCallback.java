/*
 * Turns the reply to an app-key check into a connection state for an AppKeyListener: a transport
 * error or a missing code gives CONNECT_ERROR, code 200 gives CONNECT_200 and code 600 gives
 * CONNECT_600.
 */
package com.ralvalix.jkezt.adapter;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

final class AppKeyCallback implements HttpCallback {
	private final AppKeyListener callback;

	AppKeyCallback(AppKeyListener listener) {
		this.callback = listener;
	}
	
	@Override
	public void onError() {
		if (callback != null) {
			callback.onResult(CONNECTSTATE.CONNECT_ERROR);
		}
	}

	@Override
	public void onResponse(ResponseData response) {
		String code = response.getCode();
		if (code == null) {
			if (callback != null) {
				callback.onResult(CONNECTSTATE.CONNECT_ERROR);
			}
			return;
		}
		
		// Any other code ends here without calling the listener.
		if (code.equals("200")) {
			if (callback != null) {
				callback.onResult(CONNECTSTATE.CONNECT_200);
			}
		} else if (code.equals("600")) {
			if (callback != null) {
				callback.onResult(CONNECTSTATE.CONNECT_600);
			}
		}
	}

}
