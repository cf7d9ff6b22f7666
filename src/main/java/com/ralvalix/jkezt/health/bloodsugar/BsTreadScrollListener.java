package com.ralvalix.jkezt.health.bloodsugar;

import android.widget.AbsListView;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * Moves the horizontal chart to follow the list while the list is the side being dragged.
 */
final class BsTreadScrollListener implements AbsListView.OnScrollListener {
    final BsTread tread;
    private final float minWidth;

    BsTreadScrollListener(BsTread bsTread, float f) {
        this.tread = bsTread;
        this.minWidth = f;
    }

    @Override
    public final void onScroll(AbsListView view, int first, int lastInScreen, int totalItemCount) {
        // Cursor 2 marks the list as the scroll source. The chart listener acts only on cursor 1,
        // which keeps the two views from driving each other in a loop.
        if (2 == this.tread.cursor) {
            this.tread.itemSpacing = this.minWidth * this.tread.filteredData.size();
            this.tread.scrollView.scrollTo((int) ((this.tread.contentWidth - HealthThresholds.chartWidth) * (1.0f - (this.tread.getListScrollY() / (this.tread.itemSpacing - HealthThresholds.listHeight)))), 0);
            LogUtils.d(BsTread.logTag, "listView scroll...");
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        LogUtils.d(BsTread.logTag, "listView scroll changed...scrollstate:" + scrollState);
        switch (scrollState) {
            // State 1 is a touch scroll, so a finger drag on the list takes the cursor.
            case 1:
                this.tread.cursor = 2;
                return;
            default:
                return;
        }
    }
}
