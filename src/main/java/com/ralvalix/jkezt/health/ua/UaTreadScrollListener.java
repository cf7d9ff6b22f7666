/*
 * Keeps the chart header in step with the history list when the user drags the list. A touch
 * scroll sets scrollDriver to 2. Scroll events act only while the driver is 2, and
 * UaTreadSwipeListener acts only while it is 1, so each view's movement is not fed back to the
 * other.
 */
package com.ralvalix.jkezt.health.ua;

import android.widget.AbsListView;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.LogUtils;

final class UaTreadScrollListener implements AbsListView.OnScrollListener {
    private final float rowHeight;
    final UaTread tread;

    UaTreadScrollListener(UaTread uaTread, float rowHeight) {
        this.tread = uaTread;
        this.rowHeight = rowHeight;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (2 == this.tread.scrollDriver) {
            // The content height is recomputed from the current list size, since pages can arrive
            // between scrolls.
            this.tread.listContentHeight = this.rowHeight * ((float) this.tread.dataList.size());
            // The scroll fraction runs from 0 at the top to 1 at the bottom and maps to x from
            // (itemWidth - chartWidth) down to 0; with 100 and 600 and halfway down, x is -250.
            this.tread.headerScroll.scrollTo((int) (((float) (this.tread.itemWidth - HealthThresholds.chartWidth)) * (1.0f - (this.tread.getListScrollY() / (this.tread.listContentHeight - ((float) HealthThresholds.listHeight))))), 0);
            LogUtils.d(UaTread.TAG, "listView scroll...");
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        LogUtils.d(UaTread.TAG, "listView scroll changed...scrollstate:" + scrollState);
        switch (scrollState) {
            case SCROLL_STATE_TOUCH_SCROLL:
                this.tread.scrollDriver = 2;
                break;
            default:
                break;
        }
    }
}
