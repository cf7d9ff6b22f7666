/*
 * Handles the server reply to a blood pressure upload and always stores the record locally through
 * BpAdapter.saveBpRecord before notifying the optional listener. A failed request, a reply with no
 * code, or a code other than "200" marks the record as not uploaded and stamps it with the current
 * local time. A "200" reply instead takes the server id and creation time and marks the record
 * uploaded. Each path computes the level from systolic and diastolic before saving.
 */
package com.ralvalix.jkezt.health.bp;

import android.content.Context;

import com.ralvalix.jkezt.health.HealthIndexCalculator;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.List;

final class BpDataSaveCallback implements HttpCallback {

	private final BpData data;
	private final Context context;
	private final BpResultListener callback;

	BpDataSaveCallback(BpData data, Context context, BpResultListener callback) {
		this.data = data;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public final void onError() {
		LogUtils.d(BpAdapter.TAG, "error..");
		// Upload state 0 is used here and in the other non-success paths, unlike the 1 set on
		// success, so saved records show whether the server accepted them.
		data.setUploadState(0);
		data.setCreateTime(DateUtils.currentTime());
		data.setLevel(HealthIndexCalculator.getBloodPressureLevel(data.getSystolic(), data.getDiastolic()));
		BpAdapter.saveBpRecord(context, data);
		if (callback != null) {
			callback.onConnectState(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
		}
	}

	@Override
	public final void onResponse(ResponseData responseData) {
		List list = responseData.getItems();
		String flag = responseData.getCode();
		// A null code is handled exactly like onError, with the same CONNECT_ERROR state.
		if (flag == null) {
			data.setUploadState(0);
			data.setCreateTime(DateUtils.currentTime());
			data.setLevel(HealthIndexCalculator.getBloodPressureLevel(data.getSystolic(), data.getDiastolic()));
			BpAdapter.saveBpRecord(context, data);
			if (callback != null)
				callback.onConnectState(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
		} else if (flag.equals("200")) {
			// The first item of a successful reply supplies the server-assigned id and createTime
			// that replace the local values.
			XmlNode node = (XmlNode) list.get(0);
			String id = node.getValue("id");
			String createTime = node.getValue("createTime");
			data.setId(id);
			data.setUploadState(1);
			data.setCreateTime(createTime);
			data.setLevel(HealthIndexCalculator.getBloodPressureLevel(data.getSystolic(), data.getDiastolic()));
			BpAdapter.saveBpRecord(context, data);
			if (callback != null)
				callback.onDataLoaded(null, data);
		} else {
			// Any code other than null or "200" reports CONNECT_600 instead of CONNECT_ERROR, so
			// listeners can tell this case from a failed request.
			data.setUploadState(0);
			data.setCreateTime(DateUtils.currentTime());
			data.setLevel(HealthIndexCalculator.getBloodPressureLevel(data.getSystolic(), data.getDiastolic()));
			BpAdapter.saveBpRecord(context, data);
			if (callback != null)
				callback.onConnectState(ConnectUtils.CONNECTSTATE.CONNECT_600);
		}

	}
}
