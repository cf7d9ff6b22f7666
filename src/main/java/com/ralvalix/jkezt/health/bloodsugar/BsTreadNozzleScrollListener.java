package com.ralvalix.jkezt.health.bloodsugar;

import com.ralvalix.jkezt.nozzle.BoundsListener;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * Moves the list to follow horizontal chart scrolling while the cursor is 1.
 */
final class BsTreadNozzleScrollListener implements BoundsListener {
    final BsTread tread;

    BsTreadNozzleScrollListener(BsTread bsTread) {
        this.tread = bsTread;
    }

    @Override
    public final void onReset() {
        this.tread.cursor = 1;
        LogUtils.d(BsTread.logTag, "hor start scroll...");
    }

    @Override
    public final void onBoundsChanged(int curX, int maxX, int oldX, int maxOld) {
        // Skips empty data, an unchanged position, and scrolls that the list started.
        if ((this.tread.filteredData != null) && (this.tread.filteredData.size() != 0) && (curX != oldX) && (1 == this.tread.cursor)) {
            LogUtils.d(BsTread.logTag, "hor onScroll x:" + curX + " Y:" + maxX + " oldx:" + oldX + " oldy:" + maxOld);
            this.tread.itemSpacing = this.tread.minWidth * this.tread.filteredData.size();
            // Scales the chart delta by itemSpacing / contentWidth and inverts its sign. For
            // example, 1000 / 2000 with the chart moved 40 px right gives -20.
            int step = (int) (this.tread.itemSpacing * (oldX - curX) / this.tread.contentWidth);
            this.tread.listView.smoothScrollBy(step, 10);
        }
    }
}
