/*
 * Receives one page of records from BpAdapter.findPageList and merges it into BpTread's lists.
 * Page 0 replaces all data and clears the selection, while later pages append. Both outcomes stop
 * the list loading indicator.
 */
package com.ralvalix.jkezt.health.bp;

import com.ralvalix.jkezt.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

final class BpTreadLoadCallback implements BpResultListener {

	final BpTreadLoadTask task;
	private final int pageIndex;

	BpTreadLoadCallback(BpTreadLoadTask task, int pageIndex) {
		this.task = task;
		this.pageIndex = pageIndex;
	}
	@Override
	public final void onConnectState(ConnectUtils.CONNECTSTATE cs) {
		task.tread.stopListLoading();
	}
	@Override
	public final void onDataLoaded(List list, BpData data) {
		if (0 == pageIndex) {
			// Calling removeAll with the list itself empties it before the fresh first page is
			// added.
			task.tread.allData.removeAll(task.tread.allData);
			task.tread.selectedIndex = -1;
		}
		task.tread.allData.addAll(list);
		Collections.sort(task.tread.allData, task.tread.dataHelper);
		// The sorted full list is copied into filteredData, so any earlier filtering is replaced
		// by all records.
		task.tread.filteredData.removeAll(task.tread.filteredData);
		task.tread.filteredData.addAll(task.tread.allData);
		task.tread.adapter.setItems(task.tread.filteredData);
		task.tread.updateScrollStrip(task.tread.filteredData);
		if (0 == pageIndex) {
			// Only a first page schedules postScrollCheck; appended pages do not.
			task.tread.postScrollCheck(10);
		}
		BpAdapter.saveTimeChoiceFlag(task.tread, false);
		task.tread.stopListLoading();
	}
}
