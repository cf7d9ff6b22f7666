package com.ralvalix.jkezt.health.bp;

import com.ralvalix.jkezt.nozzle.BoundsListener;
import com.ralvalix.jkezt.utils.LogUtils;

final class BpTreadHorizontalScrollListener implements BoundsListener {

	final BpTread tread;

	BpTreadHorizontalScrollListener(BpTread tread) {
		this.tread = tread;
	}
	@Override
	public final void onReset() {
		// 1: the horizontal strip is being dragged, so the list follows it
		tread.pageIndex = 1;
		LogUtils.d(BpTread.TAG, "hor start scroll...");
	}
	@Override
	public final void onBoundsChanged(int oldX, int oldY, int maxX, int maxY) {
		// A null or empty list gives nothing to follow, so the list is not moved.
		if (null != tread.filteredData && 0 != tread.filteredData.size()) {
			// Acts only when the strip is the one being dragged and the position actually changed.
			if (oldX != maxX && 1 == tread.pageIndex) {
				LogUtils.d(BpTread.TAG, "hor onScroll x:" + oldX + " Y:" + oldY
						+ " oldx:" + maxX + " oldy:" + maxY);
				tread.baseWidth = tread.unitHeight * tread.filteredData.size();
				// Converts the strip distance to list pixels by the ratio baseWidth / scrollWidth.
				int un = (int) (tread.baseWidth * (maxX - oldX) / tread.scrollWidth);
				tread.listView.smoothScrollBy(un, 0);
			}
		}

	}
}
