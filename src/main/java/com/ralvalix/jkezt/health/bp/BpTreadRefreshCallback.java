/*
 * Handles the result of a date-range reload into BpTread. A non-empty result is added to all
 * records, re-sorted, copied to the filtered list and shown. The loading dialog is dismissed on
 * every outcome.
 */
package com.ralvalix.jkezt.health.bp;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

final class BpTreadRefreshCallback implements BpResultListener {

	final BpTread tread;

	BpTreadRefreshCallback(BpTread tread) {
		this.tread = tread;
	}
	@Override
	public final void onConnectState(ConnectUtils.CONNECTSTATE cs) {
		if (cs == ConnectUtils.CONNECTSTATE.CONNECT_600) {
			// CONNECT_600 shows a toast saying the chosen month has no data; other failure states
			// only close the dialog.
			Toast.makeText(tread, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
		}
		tread.loadingDialog.dismiss();
	}
	@Override
	public final void onDataLoaded(List list, BpData data) {
		if (0 != list.size()) {
			tread.allData.addAll(list);
			Collections.sort(tread.allData, tread.dataHelper);
			tread.filteredData.removeAll(tread.filteredData);
			tread.filteredData.addAll(tread.allData);
			tread.adapter.setItems(tread.filteredData);
			tread.updateScrollStrip(tread.filteredData);
			BpAdapter.saveTimeChoiceFlag(tread, true);
		}
		// Runs even when the result list is empty, so the view still moves to the given record.
		tread.scrollToData(data);
		tread.loadingDialog.dismiss();
	}
}
