/*
 * Keeps the FatTread list in step with horizontal scrolling of the chart. onReset sets
 * scrollDriver to 1. Movement is then passed on only while scrollDriver stays 1, so list-driven
 * scrolling does not feed back into the chart.
 */
package com.ralvalix.jkezt.health.fat;

import com.ralvalix.jkezt.nozzle.BoundsListener;
import com.ralvalix.jkezt.utils.LogUtils;

final class ThreadHorizontalScrollListener
        implements BoundsListener {
    final FatTread owner;

    ThreadHorizontalScrollListener(FatTread fatTread) {
        this.owner = fatTread;
    }

    @Override
    public final void onReset() {
        owner.scrollDriver = 1;
        LogUtils.d(FatTread.pageTag, "hor start scroll...");
    }

    /**
     * Nothing happens for an empty list, no horizontal movement, or a scrollDriver other than 1.
     */
    @Override
    public final void onBoundsChanged(int newX, int y, int oldX, int oldY) {
        if ((this.owner.dataList == null) || (this.owner.dataList.size() == 0) || (newX == oldX)) {
            return;
        }

        if (1 != this.owner.scrollDriver) {
            return;
        }

        LogUtils.d(FatTread.pageTag, "hor onScroll x:" + newX + " Y:" + y + " oldx:" + oldX + " oldy:" + oldY);

        owner.listContentHeight = this.owner.rowHeight * this.owner.dataList.size();

        @SuppressWarnings("NumericCastThatLosesPrecision")
        int dpDeltaX = (int) (this.owner.listContentHeight * (oldX - newX) / owner.containerWidth);

        owner.listView.smoothScrollBy(dpDeltaX, 10);
    }
}
