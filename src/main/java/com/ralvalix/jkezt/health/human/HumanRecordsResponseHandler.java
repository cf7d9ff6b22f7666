/*
 * Turns a list reply of measurements into HumanData records. For code "200" each XmlNode is
 * converted in order; records whose id HumanDbManager cannot find are inserted and collected, and
 * ones already stored are skipped. The database is open only for the loop. The callback gets the
 * new records plus the record built from the first node, even if that one was already stored, or
 * null when no nodes came back. Any other code, null included, reports CONNECT_600; transport
 * errors report CONNECT_ERROR.
 */
package com.ralvalix.jkezt.health.human;

import android.content.Context;

import com.ralvalix.jkezt.db.HumanDbManager;
import com.ralvalix.jkezt.health.HealthIndexCalculator;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.ArrayList;
import java.util.List;

final class HumanRecordsResponseHandler implements HttpCallback {

	private final Context context;
	private final HumanDataCallback callback;
	
	HumanRecordsResponseHandler(Context context, HumanDataCallback callback) {
		this.context = context;
		this.callback = callback;
	}
	
	@Override
	public final void onError() {
		LogUtils.d(HumanApi.logTag, "error..");

		if (callback != null) {
			callback.onLoadError(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
		}
	}

	@Override
	public final void onResponse(ResponseData responsedata) {
		List nodes = responsedata.getItems();
		String code = responsedata.getCode();
		
		if ("200".equals(code)) {
			List loadedData = new ArrayList();
			Context curContext = context;
			HumanData latestData = null;
			HumanDbManager humanDbManager = new HumanDbManager(curContext);
			humanDbManager.open();
			int i = 0;
			while (i < nodes.size()) {
				HumanData humandata = new HumanData();
				XmlNode node = (XmlNode) nodes.get(i);
				String id = node.getValue("id");
				humandata.setId(id);
				// Weight and height arrive scaled by 100: weight 6500 and height 170 give 65.0 and
				// 1.7, so BMI is 65 / 2.89 ≈ 22.49, and the category is taken from that same
				// value.
				float weight = (float) (NumberUtils.toFloat(node.getValue("weight")) / 100D);
				humandata.setWeight((new StringBuilder(String.valueOf(weight))).toString());
				float height = (float) (NumberUtils.toFloat(node.getValue("height")) / 100D);
				humandata.setHeight(node.getValue("height"));
				String createTime = node.getValue("createTime");
				humandata.setBmi((new StringBuilder(String.valueOf(weight / (height * height)))).toString());
				humandata.setCreateTime(createTime);
				humandata.setBmiLevel(HealthIndexCalculator.getBmiCategory(weight / (height * height)));
				if (i == 0) {
					latestData = humandata;
				}

				// only records not yet stored locally are reported and saved
				if (humanDbManager.findById(id) == null) {
					loadedData.add(humandata);
					humanDbManager.insert(humandata);
				}
				i++;
			}
			humanDbManager.close();
			if (callback != null) {
				callback.onDataLoaded(loadedData, latestData);
			}
		} else if (callback != null) {
			callback.onLoadError(ConnectUtils.CONNECTSTATE.CONNECT_600);
		}
	}
}
