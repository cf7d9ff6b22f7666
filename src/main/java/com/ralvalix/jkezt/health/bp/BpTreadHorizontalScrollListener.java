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
		tread.scrollDriver = 1;
		LogUtils.d(BpTread.TAG, "hor start scroll...");
	}
	@Override
	public final void onBoundsChanged(int x, int y, int oldX, int oldY) {
		// A null or empty list gives nothing to follow, so the list is not moved.
		if (null != tread.filteredData && 0 != tread.filteredData.size()) {
			// Acts only when the strip is the one being dragged and the position actually changed.
			if (x != oldX && 1 == tread.scrollDriver) {
				LogUtils.d(BpTread.TAG, "hor onScroll x:" + x + " Y:" + y
						+ " oldx:" + oldX + " oldy:" + oldY);
				tread.listContentHeight = tread.unitHeight * tread.filteredData.size();
				// Converts the strip distance to list pixels by the ratio listContentHeight / scrollWidth.
				int listScrollDelta = (int) (tread.listContentHeight * (oldX - x) / tread.scrollWidth);
				tread.listView.smoothScrollBy(listScrollDelta, 0);
			}
		}

	}
}
