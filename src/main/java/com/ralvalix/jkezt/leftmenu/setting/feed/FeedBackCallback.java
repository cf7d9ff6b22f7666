/*
 * Turns the HTTP result of a feedback upload into FeedBackListener calls. A transport error or a
 * missing response code ends in onError. Code "200" ends in CONNECT_200, and any other code ends
 * in CONNECT_600. A null listener makes every outcome silent apart from logging.
 */
package com.ralvalix.jkezt.leftmenu.setting.feed;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.LogUtils;

final class FeedBackCallback implements HttpCallback {
	final FeedBackUploader feedBackUploader;
	private final FeedBackListener listener;

	FeedBackCallback(FeedBackUploader feedBackUploader, FeedBackListener listener) {
		super();
		this.feedBackUploader = feedBackUploader;
		this.listener = listener;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ralvalix.jkezt.nozzle.HttpCallback#onError()
	 */
	@Override
	public void onError() {
		LogUtils.d("FeedBackAdapter", "error..");
		// The listener may be null, so each notification is guarded.
		if (listener != null) {
			listener.onError();
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.ralvalix.jkezt.nozzle.HttpCallback#onResponse(com.ralvalix.jkezt.model.ResponseData
	 * )
	 */
	@Override
	public void onResponse(ResponseData response) {
		// A reply without a code is reported as an error rather than as a state.
		if (response.getCode() == null) {
			if (listener != null) {
				listener.onError();
			}
		} else if (response.getCode().equals("200")) {
			LogUtils.d("FeedBackAdapter", "success..");
			if (listener != null) {
				listener.onStateChanged(CONNECTSTATE.CONNECT_200);
			}
		} else {
			// Any non-null code other than "200", for example "600" or "500", is reported as
			// CONNECT_600.
			if (listener != null) {
				listener.onStateChanged(CONNECTSTATE.CONNECT_600);
			}
		}
	}
}
