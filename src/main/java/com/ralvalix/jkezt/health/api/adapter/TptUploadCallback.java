/*
 * Receives the result of the temperature request sent by uploadTptData and only writes a fixed
 * debug log line for either outcome; the response data is ignored.
 */
package com.ralvalix.jkezt.health.api.adapter;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * 上传体温仪数据回调
 */
final class TptUploadCallback implements HttpCallback {

	@Override
	public void onError() {
		LogUtils.d("HealthApiAdapter", "upload tpt data error..");
	}

	@Override
	public void onResponse(ResponseData response) {
		LogUtils.d("HealthApiAdapter", "upload tpt data success..");
	}
}
