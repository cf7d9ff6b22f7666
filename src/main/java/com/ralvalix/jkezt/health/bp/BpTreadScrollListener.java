package com.ralvalix.jkezt.health.bp;

import android.widget.AbsListView;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.LogUtils;

final class BpTreadScrollListener implements AbsListView.OnScrollListener {

	final BpTread tread;
	private final float scaleFactor;

	BpTreadScrollListener(BpTread tread, float scaleFactor) {
		this.tread = tread;
		this.scaleFactor = scaleFactor;
	}
	@Override
	public final void onScroll(AbsListView view, int currentIndex, int visibleItemCount, int totalItemCount) {
		// 2: the list is being dragged, so the horizontal strip follows it
		if (2 == tread.pageIndex) {
			tread.baseWidth = scaleFactor * tread.filteredData.size();
			// Inverse mapping: list offset 0 puts the strip at scrollWidth - chartWidth, and an
			// offset of baseWidth - listHeight puts it at 0.
			int offset = (int)((tread.scrollWidth - HealthThresholds.chartWidth) * (1f - tread.getListScrollY() / (tread.baseWidth - HealthThresholds.listHeight)));
			tread.scrollView.scrollTo(offset, 0);
			LogUtils.d(BpTread.TAG, "listView scroll...");
		}
	}
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		LogUtils.d(BpTread.TAG, "listView scroll changed...scrollstate:" + scrollState);
		switch (scrollState) {
		// Only a touch drag hands control to the list; other states leave pageIndex unchanged.
		case SCROLL_STATE_TOUCH_SCROLL:
			tread.pageIndex = 2;
			break;
		default:
			break;
		}
	}
}
