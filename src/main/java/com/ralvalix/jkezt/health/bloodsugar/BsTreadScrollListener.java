package com.ralvalix.jkezt.health.bloodsugar;

import android.widget.AbsListView;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * Moves the horizontal chart to follow the list while the list is the side being dragged.
 */
final class BsTreadScrollListener implements AbsListView.OnScrollListener {
    final BsTread tread;
    private final float rowHeight;

    BsTreadScrollListener(BsTread bsTread, float rowHeight) {
        this.tread = bsTread;
        this.rowHeight = rowHeight;
    }

    @Override
    public final void onScroll(AbsListView view, int first, int lastInScreen, int totalItemCount) {
        // scrollDriver 2 marks the list as the scroll source. The chart listener acts only on scrollDriver 1,
        // which keeps the two views from driving each other in a loop.
        if (2 == this.tread.scrollDriver) {
            this.tread.listContentHeight = this.rowHeight * this.tread.filteredData.size();
            this.tread.scrollView.scrollTo((int) ((this.tread.contentWidth - HealthThresholds.chartWidth) * (1.0f - (this.tread.getListScrollY() / (this.tread.listContentHeight - HealthThresholds.listHeight)))), 0);
            LogUtils.d(BsTread.logTag, "listView scroll...");
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        LogUtils.d(BsTread.logTag, "listView scroll changed...scrollstate:" + scrollState);
        switch (scrollState) {
            // State 1 is a touch scroll, so a finger drag on the list takes the scrollDriver.
            case SCROLL_STATE_TOUCH_SCROLL:
                this.tread.scrollDriver = 2;
                return;
            default:
                return;
        }
    }
}
