/*
 * Handles the server reply to a record upload. On code "200" the first returned item supplies the
 * server id, the record gets uploadState 1, and BMI and its category are recomputed from the
 * record's weight and the current user's height. The record is then stored through
 * HumanApi.saveToDatabase before the callback receives it. A null or other code, or a transport
 * error, only reports CONNECT_ERROR and stores nothing.
 */
package com.ralvalix.jkezt.health.human;

import android.content.Context;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.health.HealthIndexCalculator;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.List;

final class BmiUpdateResponseHandler implements HttpCallback {

	private final HumanDataCallback callback;
	private final HumanData data;
	private final Context context;
	
	BmiUpdateResponseHandler(HumanDataCallback callback, HumanData data, Context context) {
		this.callback = callback;
		this.data = data;
		this.context = context;
	}
	
	@Override
	public final void onError() {
		if (callback != null) {
			callback.onLoadError(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
		}
	}

	@Override
	public final void onResponse(ResponseData responsedata) {
		List list = responsedata.getItems();
		String code = responsedata.getCode();
		
		if (code == null) {
			if (callback != null) {
				callback.onLoadError(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
			}
			return;
		}

		if (code.equals("200")) {
			HumanData humandata = data;
			String id = ((XmlNode) list.get(0)).getValue("id");
			data.setId(id);
			data.setUploadState(1);
			float weight = NumberUtils.toFloat(data.getWeight());
			// Height is divided by 100 before squaring: 170 becomes 1.7, so a weight of 65 gives
			// 65 / 2.89 ≈ 22.49.
			float height = (float) ((double) AppConfig.CurrentUser.getHeight() / 100D);
			data.setBmi((new StringBuilder(String.valueOf(weight / (height * height)))).toString());
			data.setBmiLevel(HealthIndexCalculator.getBmiCategory(weight / (height * height)));
			HumanApi.saveToDatabase(context, data);
			if (callback != null) {
				callback.onDataLoaded(null, humandata);
			}
		} else if (callback != null) {
			callback.onLoadError(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
		} 
	}
}
