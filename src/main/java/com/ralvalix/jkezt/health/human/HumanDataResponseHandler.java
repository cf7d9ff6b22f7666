/*
 * On code "200" the first item supplies the server id and createTime, uploadState becomes 1 and
 * the record goes to onDataLoaded. A transport error, a null code or any other code sets
 * uploadState 0 and stamps the current time instead. Transport errors report CONNECT_ERROR; the
 * code paths report CONNECT_600.
 */
package com.ralvalix.jkezt.health.human;

import android.content.Context;

import com.ralvalix.jkezt.health.HealthIndexCalculator;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.List;

/**
 * Handles one submitted record; every outcome passes data to HumanApi.saveToDatabase with an
 * uploadState set.
 */
final class HumanDataResponseHandler implements HttpCallback {

	private final HumanData data;
	private final Context context;
	private final HumanDataCallback callback;
	
	HumanDataResponseHandler(HumanData data, Context context, HumanDataCallback callback) {
		this.data = data;
		this.context = context;
		this.callback = callback;
	}
	
	@Override
	public final void onError() {
		LogUtils.d(HumanApi.logTag, "error..");
		data.setUploadState(0);
		data.setCreateTime(DateUtils.currentDate());
		// The category comes from the bmi string already on the record, converted by
		// NumberUtils.toFloat, not from a recomputed weight and height.
		data.setBmiLevel(HealthIndexCalculator.getBmiCategory(NumberUtils.toFloat(data.getBmi())));
		HumanApi.saveToDatabase(context, data);
		
		if (callback != null) {
			callback.onLoadError(CONNECTSTATE.CONNECT_ERROR);
		}
	}

	@Override
	public final void onResponse(ResponseData responsedata) {
		List list = responsedata.getItems();
		String code = responsedata.getCode();
		
		if (code == null) {
			data.setUploadState(0);
			data.setCreateTime(DateUtils.currentDate());
			// In this branch saveToDatabase runs before bmiLevel is set, unlike the other branches.
			HumanApi.saveToDatabase(context, data);
			data.setBmiLevel(HealthIndexCalculator.getBmiCategory(NumberUtils.toFloat(data.getBmi())));
			if (callback != null) {
				callback.onLoadError(CONNECTSTATE.CONNECT_600);
			}
		} else {
			
			if (code.equals("200")) {
				HumanData humandata = data;
				// A 200 reply must carry at least one item, since both the id and createTime are
				// read from index 0.
				String id = ((XmlNode) (list.get(0))).getValue("id");
				// The server time is parsed and re-formatted with DateUtils, so the stored text
				// follows the app's own format rather than the raw server string.
				String createTime = DateUtils.formatDate(DateUtils.parseDate(((XmlNode) (list.get(0))).getValue("createTime")));
				data.setId(id);
				data.setUploadState(1);
				data.setCreateTime(createTime);
				data.setBmiLevel(HealthIndexCalculator.getBmiCategory(NumberUtils.toFloat(data.getBmi())));
				HumanApi.saveToDatabase(context, data);
				if (callback != null) {
					callback.onDataLoaded(null, humandata);
				} 
				
			} else  {
				data.setUploadState(0);
				data.setCreateTime(DateUtils.currentDate());
				data.setBmiLevel(HealthIndexCalculator.getBmiCategory(NumberUtils.toFloat(data.getBmi())));
				HumanApi.saveToDatabase(context, data);
				if (callback != null) {
					callback.onLoadError(CONNECTSTATE.CONNECT_600);
				}
			} 

		}
	}
}
