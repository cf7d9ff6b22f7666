package com.ralvalix.jkezt.health.bloodsugar;

import com.ralvalix.jkezt.nozzle.BoundsListener;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * Moves the list to follow horizontal chart scrolling while the scrollDriver is 1.
 */
final class BsTreadNozzleScrollListener implements BoundsListener {
    final BsTread tread;

    BsTreadNozzleScrollListener(BsTread bsTread) {
        this.tread = bsTread;
    }

    @Override
    public final void onReset() {
        this.tread.scrollDriver = 1;
        LogUtils.d(BsTread.logTag, "hor start scroll...");
    }

    @Override
    public final void onBoundsChanged(int x, int y, int oldX, int oldY) {
        // Skips empty data, an unchanged position, and scrolls that the list started.
        if ((this.tread.filteredData != null) && (this.tread.filteredData.size() != 0) && (x != oldX) && (1 == this.tread.scrollDriver)) {
            LogUtils.d(BsTread.logTag, "hor onScroll x:" + x + " Y:" + y + " oldx:" + oldX + " oldy:" + oldY);
            this.tread.listContentHeight = this.tread.rowHeight * this.tread.filteredData.size();
            // Scales the chart delta by listContentHeight / contentWidth and inverts its sign. For
            // example, 1000 / 2000 with the chart moved 40 px right gives -20.
            int step = (int) (this.tread.listContentHeight * (oldX - x) / this.tread.contentWidth);
            this.tread.listView.smoothScrollBy(step, 10);
        }
    }
}
