/*
 * Turns an HTTP reply of blood-sugar items into BsData objects, stores the new ones through
 * BsDataDao and hands them to a BsDataCallback. A reply code of "200" is parsed item by item; any
 * other code reports CONNECT_600, and a transport error reports CONNECT_ERROR. In mode 0 the
 * stored table is wiped first, so that batch rebuilds it from the reply alone.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.content.Context;

import com.ralvalix.jkezt.db.BsDataDao;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.ArrayList;
import java.util.List;

final class BsRequestCallback implements HttpCallback {
	
	private final Context context;
	
	private final int mode;
	
	private final BsDataCallback callback;

	BsRequestCallback(Context context, int mode, BsDataCallback callback) {
		this.context = context;
		this.mode = mode;
		this.callback = callback;
	}

	@Override
	public final void onError() {
		LogUtils.d(BsApi.TAG, "error..");
		if (callback != null)
			callback.onLoadFailed(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
	}

	@Override
	public final void onResponse(ResponseData response) {
		List records = response.getItems();
		if ("200".equals(response.getCode())) {
			List returnList = new ArrayList();
			BsDataDao dao = new BsDataDao(context);
			dao.open();
			if (mode == 0)
				dao.deleteAll();
			BsData latestData = null;

			for (int i = 0; i < records.size(); i++) {
				XmlNode node = (XmlNode) records.get(i);
				String id = node.getValue("id");
				BsData data = new BsData();
				data.setId(id);
				// bds holds tenths as an integer: 56 becomes 5.6f, stored as the string "5.6" and
				// passed with mensType to BsApi.classify for the level.
				float num = (float) (NumberUtils.toInt(node.getValue("bds")) / 10.0);
				data.setValue(new StringBuilder(String.valueOf(num)).toString());
				int type = NumberUtils.toInt(node.getValue("mensType"));
				data.setType(type);
				data.setCreateTime(node.getValue("createTime"));
				data.setLevel(BsApi.classify(num, type));
				// The first item becomes latestData even if it is already stored, so it is
				// reported even when returnList ends up empty.
				if (i == 0) {
					latestData = data;
				}
				// Only ids not yet in the table are inserted and returned; after a mode 0 wipe, a
				// duplicate can come only from the same reply, and its second copy is dropped.
				if (dao.findById(id) == null) {
					returnList.add(data);
					dao.insert(data);
				}
			}
			dao.close();
			// The callback may be null, in which case the records are only stored.
			if (callback != null)
				callback.onLoadSuccess(returnList, latestData);
			return;
		} else {
			if (callback != null)
				callback.onLoadFailed(ConnectUtils.CONNECTSTATE.CONNECT_600);
		}
	}
}
