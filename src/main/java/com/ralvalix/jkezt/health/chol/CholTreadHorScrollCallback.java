/*
 * Links horizontal chart scrolling to the trend list. onReset sets scrollDriver to 1, and only in
 * that mode does a horizontal move scroll the list in proportion. With 10 rows of 100 and
 * contentWidth 2000, moving x from 0 to 40 scrolls the list by -20 over 10 ms. Empty lists and
 * moves with no change in x are ignored.
 */
package com.ralvalix.jkezt.health.chol;

import com.ralvalix.jkezt.nozzle.BoundsListener;
import com.ralvalix.jkezt.utils.LogUtils;

final class CholTreadHorScrollCallback implements BoundsListener {
    final CholTread tread;

    CholTreadHorScrollCallback (final CholTread tread) {
        this.tread = tread;
    }

    @Override
    public final void onReset() {
        tread.scrollDriver = 1;
        LogUtils.d(CholTread.PAGE_NAME, "hor start scroll...");
    }

    @Override
    public final void onBoundsChanged (final int x, final int y, final int oldX, final int oldY) {
        if (tread.displayList == null || tread.displayList.size() == 0) {
            return;
        }

        if (x == oldX) {
            return;
        }

        if (1 == tread.scrollDriver) {
            LogUtils.d(CholTread.PAGE_NAME, "hor onScroll x:" + x + " Y:" + y
                    + " oldx:" + oldX + " oldy:" + oldY);
            tread.listContentHeight = tread.itemHeight * tread.displayList.size();
            final int left = (int)(tread.listContentHeight * (oldX - x) / tread.contentWidth);
            tread.listView.smoothScrollBy(left, 10);
        }
    }
}
