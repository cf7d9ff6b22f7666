/*
 * Receives the reply to a page request and turns it into UaData records. On code "200" it opens
 * UaDao, clears the table when the first page arrived, converts each node and inserts only ids not
 * yet stored, then reports those new records and the reply's first record to the UaCallback. Any
 * other code, or a transport failure, becomes an error state. The callback may be null.
 */
package com.ralvalix.jkezt.health.ua;

import android.content.Context;

import com.ralvalix.jkezt.db.UaDao;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.ArrayList;
import java.util.List;

final class UaFetchCallback implements HttpCallback {
	private final Context context;
	private final int page;
	private final UaCallback callback;

	UaFetchCallback(Context context, int page,
			UaCallback callback) {
		this.context = context;
		this.page = page;
		this.callback = callback;
	}

	@Override
	public final void onError() {
		LogUtils.d(UaApi.logTag, "error..");
		if (this.callback != null) {
			this.callback.onError(CONNECTSTATE.CONNECT_ERROR);
		}
	}

	@Override
	public final void onResponse(ResponseData response) {
		List items = response.getItems();
		// A non-"200" code is reported as CONNECT_600 rather than as a connection error.
		if ("200".equals(response.getCode())) {
			ArrayList dataList = new ArrayList();
			UaDao dao = new UaDao(this.context);
			dao.open();
			// Page 0 is a fresh load, so the stored rows are dropped and the reply replaces them.
			if (this.page == 0) {
				dao.deleteAll();
			}
			UaData firstData = null;
			for (int i = 0; i < items.size(); i++) {
				UaData uaData = new UaData();
				XmlNode xmlNode = (XmlNode) items.get(i);
				String id = xmlNode.getValue("id");
				uaData.setId(id);
				// Undoes the upload scaling: a stored 50 becomes 0.5, which classifyLevel then
				// places in level 2.
				float value = (float) (NumberUtils.toFloat(xmlNode
						.getValue("ua")) / 100.0);
				uaData.setValue(String.valueOf(value));
				String time = xmlNode.getValue("createTime");
				uaData.setCreateTime(time);
				uaData.setLevel(UaApi.classifyLevel(value));
				// firstData is the reply's first node even when that id was already stored and so
				// left out of dataList.
				if (i == 0) {
					firstData = uaData;
				}
				// An id already in the table is neither inserted nor returned, so repeated ids in
				// a reply give one row.
				if (dao.findById(id) == null) {
					dataList.add(uaData);
					dao.insert(uaData);
				}
			}
			dao.close();
			if (this.callback != null)
				this.callback.onResult(dataList, firstData);
		} else if (this.callback != null) {
			this.callback.onError(CONNECTSTATE.CONNECT_600);
		}
	}
}
