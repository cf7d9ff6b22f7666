/*
 * Receives the result of the cholesterol request sent by uploadCholData and only writes a fixed
 * debug log line for either outcome; the response data is not read.
 */
package com.ralvalix.jkezt.health.api.adapter;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * 上传胆固醇数据回调
 */
final class CholUploadCallback implements HttpCallback {

	@Override
	public void onError() {
		LogUtils.d("HealthApiAdapter", "upload bs data error..");
	}

	@Override
	public void onResponse(ResponseData response) {
		LogUtils.d("HealthApiAdapter", "upload bs data success..");
	}
}
