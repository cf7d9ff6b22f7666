package com.ralvalix.jkezt.user;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * Maps an HTTP response code onto UploadCallback. A null code is treated as a failure. Other codes
 * besides "200" and "600" are also reported as a failure.
 */
final class ConnectResultListener implements HttpCallback {

	final UserInfoSaver callbackHolder;
	private final UploadCallback callback;

	ConnectResultListener(UserInfoSaver callbackHolder,
			UploadCallback callback) {
		this.callbackHolder = callbackHolder;
		this.callback = callback;
	}

	@Override
	public final void onError() {
		LogUtils.d("UserAdapter", "error..");
		// The callback may be null, so every call is guarded.
		if (callback != null)
			callback.onUploadFailed();
	}

	@Override
	public final void onResponse(ResponseData response) {
		String code = response.getCode();
		if (code != null) {
			if (code.equals("200")) {
				if (callback != null)
					callback.onUploadResult(CONNECTSTATE.CONNECT_200);
			} else if (code.equals("600")) {
				if (callback != null)
					callback.onUploadResult(CONNECTSTATE.CONNECT_600);
			} else {
				if (callback != null)
					callback.onUploadFailed();
			}
		} else {
			if (callback != null)
				callback.onUploadFailed();
		}
	}

}
