/*
 * HTTP callback that logs errors under "UserAdapter" and separates response code "200" from all
 * other codes. Each outcome goes to callback only when callback is non-null.
 */
package com.ralvalix.jkezt.user;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.LogUtils;

final class ConnectNullCallbackListener implements HttpCallback {
	private final UploadCallback callback = null;

	ConnectNullCallbackListener() {
	}

	@Override
	public final void onError() {
		LogUtils.d("UserAdapter", "error..");
		if (callback != null)
			callback.onUploadFailed();
	}

	@Override
	public final void onResponse(ResponseData response) {
		String code = response.getCode();
		// The null test comes first, so a missing code goes to the failure branch instead of
		// throwing.
		if (code != null && code.equals("200")) {
			if (callback != null)
				callback.onUploadResult(CONNECTSTATE.CONNECT_200);
		} else {
			if (callback != null)
				callback.onUploadFailed();
		}
	}
}
