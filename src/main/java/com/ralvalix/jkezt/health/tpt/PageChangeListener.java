/*
 * Tracks swipe direction for paging. onPageSelected compares the new position with the last
 * selected one in initialPage: a higher position sets direction 0, and an equal or lower one sets
 * 1. The new position is then stored. PageListCallback reads direction to decide how the pager
 * adapter grows; the other callbacks only log.
 */
package com.ralvalix.jkezt.health.tpt;

import android.support.v4.view.ViewPager;

import com.ralvalix.jkezt.utils.LogUtils;

/**
 * 页面切换监听器。
 * <p>
 * 该类监听 ViewPager 的页面切换事件，根据滑动
 * 方向设置 direction，供分页加载策略判断使用。
 */
final class PageChangeListener implements ViewPager.OnPageChangeListener {
  final TptMain activity;

  PageChangeListener(TptMain activity) {
    this.activity = activity;
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
    LogUtils.d("TptMain", "onPageScrollStateChanged:" + state);
  }

  @Override
  public final void onPageScrolled(int position,
      float positionOffset,
      int pixelOffset) {
    LogUtils.d("TptMain", "onPageScrolled:" + position);
  }

  @Override
  public final void onPageSelected(int position) {
    LogUtils.d("TptMain", "onPageSelected:" + position);
    // For example, with initialPage 3, selecting 4 gives 0, while selecting 3 or 2 gives 1.
    if (position > activity.initialPage) {
      activity.direction = 0;
    } else {
      activity.direction = 1;
    }
    activity.initialPage = position;
  }
}
