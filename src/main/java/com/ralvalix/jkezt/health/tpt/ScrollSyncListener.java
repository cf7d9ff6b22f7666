/*
 * Mirrors list scrolling onto the horizontal chart. A touch scroll sets scrollDriver to 2, and
 * while it stays 2 each onScroll turns the list's vertical scroll fraction into an inverse
 * horizontal offset. The list top therefore maps to the chart's right end.
 * HorizontalScrollListener syncs the other way when the driver is 1.
 */
package com.ralvalix.jkezt.health.tpt;

import android.widget.AbsListView;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * 滚动同步监听器。
 * <p>
 * 该类在列表被触摸滚动后，将列表的滚动位置
 * 同步到横向滚动视图。
 */
final class ScrollSyncListener implements AbsListView.OnScrollListener {
  final TptTread activity;

  /**
   * This height is captured once at construction; later changes to activity.rowHeight are not seen
   * here.
   */
  private final float rowHeight;

  ScrollSyncListener(TptTread activity, float rowHeight) {
    this.activity = activity;
    this.rowHeight = rowHeight;
  }

  @Override
  public final void onScroll(AbsListView view,
      int firstVisibleItem,
      int visibleItemCount,
      int totalItemCount) {
    if (2 == activity.scrollDriver) {
      activity.listContentHeight = this.rowHeight * activity.displayList.size();
      // The offset is (contentWidth − chartWidth) × (1 − scrollY / (content − listHeight)). For
      // example, widths 2000 and 500, content 2000, listHeight 500 and scrollY 750 give 750;
      // scrollY 0 gives 1500.
      int offset = (int) ((activity.contentWidth
              - HealthThresholds.chartWidth)
          * (1 - TptTread.getListScrollY(activity)
              / (activity.listContentHeight - HealthThresholds.listHeight)));
      activity.treadScroll.scrollTo(offset, 0);

      LogUtils.d(TptTread.pageTag, "listView scroll...");
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState) {
    LogUtils.d(TptTread.pageTag, "listView scroll changed...scrollstate:" + scrollState);
    // Only a touch scroll changes the driver; fling and idle states leave it as it is, so a fling
    // that starts from a touch keeps syncing.
    switch (scrollState) {
      case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
        activity.scrollDriver = 2;
        break;
      }
    }
  }
}
