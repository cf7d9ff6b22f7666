/*
 * Mirrors horizontal scrolling of the chart onto the list. onReset marks the chart as the scroll
 * driver with value 1, and ScrollSyncListener sets 2 when the list is touched. As a result, only
 * the view the user moved pushes offsets to the other.
 */
package com.ralvalix.jkezt.health.tpt;

import com.ralvalix.jkezt.nozzle.BoundsListener;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * 水平滚动同步监听器。
 * <p>
 * 该类在横向滚动视图滚动时，将滚动偏移同步到列表。
 */
final class HorizontalScrollListener implements BoundsListener {
  final TptTread activity;

  HorizontalScrollListener(TptTread activity) {
    this.activity = activity;
  }

  @Override
  public final void onReset() {
    activity.scrollDriver = 1;
    LogUtils.d(TptTread.pageTag, "hor start scroll...");
  }

  @Override
  public final void onBoundsChanged(int currentX, int currentY, int oldX, int oldY) {
    if ((activity.displayList != null)
        && (activity.displayList.size() != 0)
        && (currentX != oldX)
        && (1 == activity.scrollDriver)) {
      LogUtils.d(TptTread.pageTag,
          "hor onScroll x:" + currentX + " Y:" + currentY + " oldx:" + oldX
              + " oldy:" + oldY);
      activity.listContentHeight =
          activity.rowHeight * activity.displayList.size();
      // The horizontal delta is scaled by list content height over chart content width. For
      // example, 20 rows of 100 give 2000; with contentWidth 1000, moving x from 300 to 200
      // scrolls the list by 200 over 10 ms.
      int offset = (int) (activity.listContentHeight * (oldX - currentX)
          / activity.contentWidth);
      activity.listView.smoothScrollBy(offset, 10);
    }
  }
}
