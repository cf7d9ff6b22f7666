package com.ralvalix.jkezt.health.chol;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.LogUtils;

final class CholTreadScrollListener implements OnScrollListener {
	final CholTread tread;

	private final float rowHeight;

	CholTreadScrollListener (final CholTread tread, final float rowHeight) {
        this.tread = tread;
        this.rowHeight = rowHeight;
    }

    @Override
    public final void onScroll (final AbsListView view, final int firstVisibleItem,
										final int visibleItemCount, final int totalItemCount) {
        // The list drives the horizontal scroll only during a touch drag (scrollDriver 2). The
        // horizontal callback acts only in mode 1, so neither echoes the other.
        if (2 == tread.scrollDriver) {
            tread.listContentHeight = rowHeight * tread.displayList.size();

            // 列表滚动比例映射到横向滚动位置
            final float scrollRange = (tread.contentWidth - HealthThresholds.chartWidth);
            final float listScrollY = CholTread.getListScrollY(tread);
            final float listRange = (tread.listContentHeight - HealthThresholds.listHeight);
            // Maps list progress inversely onto the horizontal scroll: listScrollY 0 gives left =
            // scrollRange, and listScrollY equal to listRange gives 0.
            final int left = (int) (scrollRange * (1 - (listScrollY / listRange)));

            tread.horizontalScroll.scrollTo(left, 0);

            LogUtils.d(CholTread.PAGE_NAME, "listView scroll...");
        }
    }

    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
        LogUtils.d(CholTread.PAGE_NAME, "listView scroll changed...scrollstate:" + scrollState);

        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                tread.scrollDriver = 2;
                break;
            default:
                break;
        }
    }
}
