package com.ralvalix.jkezt.health.bp;

import android.widget.AbsListView;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.LogUtils;

final class BpTreadScrollListener implements AbsListView.OnScrollListener {

	final BpTread tread;
	private final float rowHeight;

	BpTreadScrollListener(BpTread tread, float rowHeight) {
		this.tread = tread;
		this.rowHeight = rowHeight;
	}
	@Override
	public final void onScroll(AbsListView view, int currentIndex, int visibleItemCount, int totalItemCount) {
		// 2: the list is being dragged, so the horizontal strip follows it
		if (2 == tread.scrollDriver) {
			tread.listContentHeight = rowHeight * tread.filteredData.size();
			// Inverse mapping: list offset 0 puts the strip at scrollWidth - chartWidth, and an
			// offset of listContentHeight - listHeight puts it at 0.
			int offset = (int)((tread.scrollWidth - HealthThresholds.chartWidth) * (1f - tread.getListScrollY() / (tread.listContentHeight - HealthThresholds.listHeight)));
			tread.scrollView.scrollTo(offset, 0);
			LogUtils.d(BpTread.TAG, "listView scroll...");
		}
	}
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		LogUtils.d(BpTread.TAG, "listView scroll changed...scrollstate:" + scrollState);
		switch (scrollState) {
		// Only a touch drag hands control to the list; other states leave scrollDriver unchanged.
		case SCROLL_STATE_TOUCH_SCROLL:
			tread.scrollDriver = 2;
			break;
		default:
			break;
		}
	}
}
