/*
 * Handles the server reply to updating an existing cholesterol reading. Unlike the save path, it
 * keeps the reading's own measure time and writes to local storage only after a 200 reply. Any
 * failure leaves local data untouched and is reported as CONNECT_ERROR.
 */
package com.ralvalix.jkezt.health.chol;

import android.content.Context;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.List;

final class CholDataUpdateCallback implements HttpCallback {

    private final CholUploadCallback callback;
	private final CholData data;
	private final Context context;

	CholDataUpdateCallback(final CholUploadCallback callback,
			final CholData data, final Context context) {
		this.callback = callback;
		this.data = data;
		this.context = context;
	}

	@Override
	public final void onError() {
		LogUtils.d(CholNetwork.TAG, "error..");
		if (callback != null) {
			callback.onUploadFailed(CONNECTSTATE.CONNECT_ERROR);
		}
	}

	@Override
	public final void onResponse(final ResponseData rd) {
		final List<XmlNode> list = rd.getItems();

		final String code = rd.getCode();
		if (code != null) {
			// Only a 200 code with at least one item succeeds. The item's id replaces the raw
			// value, mealState becomes 1, and the period is reclassified before the local save.
			if (code.equals("200")) {
				final XmlNode node = list.get(0);
				String rawValue;
				rawValue = node.getValue("id");
				data.setRawValue(rawValue);
				data.setMealState(1);
				data.setPeriod(CholNetwork.classifyLevel(NumberUtils.toFloat(data.getResult())));
				CholNetwork.saveLocal(context, data);

				if (callback != null) {
					callback.onUploadSucceeded(null, data);
				}
			} else {
				// A non-200 code and a null code both report CONNECT_ERROR, the same state as a
				// transport failure.
				if (callback != null) {
					callback.onUploadFailed(CONNECTSTATE.CONNECT_ERROR);
				}
			}
		} else {
			if (callback != null) {
				callback.onUploadFailed(CONNECTSTATE.CONNECT_ERROR);
			}
		}
	}

}
