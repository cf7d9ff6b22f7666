/*
 * Keeps the history list in step with horizontal scrolling of the chart header. A reset makes the
 * header the scroll driver, value 1. While the header drives, each change in x scrolls the list by
 * a matching distance.
 */
package com.ralvalix.jkezt.health.ua;

import com.ralvalix.jkezt.nozzle.BoundsListener;
import com.ralvalix.jkezt.utils.LogUtils;

final class UaTreadSwipeListener implements BoundsListener {
    final UaTread tread;

    UaTreadSwipeListener(UaTread uaTread) {
        this.tread = uaTread;
    }

    @Override
    public final void onReset() {
        this.tread.scrollDriver = 1;
        LogUtils.d(UaTread.TAG, "hor start scroll...");
    }

    @Override
    public final void onBoundsChanged(int x, int y, int oldX, int oldY) {
        // Nothing happens with an empty list, an unchanged x, or while the list is the driver.
        if (this.tread.dataList != null && this.tread.dataList.size() != 0 && x != oldX && 1 == this.tread.scrollDriver) {
            LogUtils.d(UaTread.TAG, "hor onScroll x:" + x + " Y:" + y + " oldx:" + oldX + " oldy:" + oldY);
            this.tread.listContentHeight = ((float) this.tread.dataList.size()) * this.tread.rowHeight;
            // Each item width of horizontal travel equals the full list height: 10 rows of 100 px
            // and a 5 px shift against 100 px spacing scroll 50 px over 10 ms.
            this.tread.listView.smoothScrollBy((int) (this.tread.listContentHeight * (oldX - x) / this.tread.itemWidth), 10);
        }
    }
}
