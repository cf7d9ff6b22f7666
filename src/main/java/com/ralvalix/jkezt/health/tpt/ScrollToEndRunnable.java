/*
 * When loadPending is set and more than five items are shown, scrolls the chart to itemWidth ×
 * (size − 2). For example, 10 items of width 100 give x 800; otherwise nothing moves.
 */
package com.ralvalix.jkezt.health.tpt;

/**
 * 滚动到末尾附近的任务。
 * <p>
 * 记录数大于 5 时，将横向滚动视图滚动到
 * 倒数第二项的位置。
 */
final class ScrollToEndRunnable implements Runnable {
  final TptTread activity;

  ScrollToEndRunnable(TptTread activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    if (activity.loadPending && activity.displayList.size() > 5) {
      activity.treadScroll.scrollTo(
          (int) (activity.itemWidth * (activity.displayList.size() - 2)), 0);
    }
  }
}
