package com.ralvalix.jkezt.health.fat;

import android.widget.AbsListView;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.LogUtils;

final class ThreadListScrollListener implements AbsListView.OnScrollListener {
    final FatTread owner;
    private final float rowHeight;

    ThreadListScrollListener(FatTread fatTread, float rowHeight) {
        this.owner = fatTread;
        this.rowHeight = rowHeight;
    }

    /**
     * This only acts while scrollDriver is 2, which a touch scroll of the list sets. The horizontal
     * listener acts only while it is 1, so the two do not drive each other.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int offset = 0;
        if (2 != this.owner.scrollDriver) {
            return;
        }

        this.owner.listContentHeight = this.rowHeight * this.owner.dataList.size();
        // The horizontal offset grows as the list nears its end, scaled to the chart width minus
        // chartWidth.
        offset = (int) ((this.owner.containerWidth - HealthThresholds.chartWidth)
                * (1.0f - (1.0f * this.owner.getListScrollY() / (this.owner.listContentHeight - HealthThresholds.listHeight))));
        this.owner.scrollView.scrollTo(offset, 0);

        LogUtils.d(FatTread.pageTag, "listView scroll...");
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        LogUtils.d(FatTread.pageTag, "listView scroll changed...scrollstate:" + scrollState);
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                this.owner.scrollDriver = 2;
                break;
        }
    }
}
