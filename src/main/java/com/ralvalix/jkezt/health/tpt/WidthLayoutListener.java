/*
 * Waits for the chart scroll view's first layout and then detaches itself. It stores the chart
 * width, less 38, and the height into HealthThresholds statics, and derives itemWidth from them.
 * It then passes displayList to the chart and posts the delayed task after 100 ms.
 */
package com.ralvalix.jkezt.health.tpt;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.AndroidVersion;

/**
 * 宽度布局监听器。
 * <p>
 * 该类在首次布局完成后计算横向滚动视图的尺寸，
 * 刷新显示列表并安排滚动。
 */
final class WidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final TptTread activity;

  WidthLayoutListener(TptTread activity) {
    this.activity = activity;
  }

  @Override
  public final void onGlobalLayout() {
    if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
      activity.treadScroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    } else {
      activity.treadScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    // These statics are shared; ScrollSyncListener uses chartWidth to bound its offset.
    HealthThresholds.chartWidth = activity.treadScroll.getWidth()
        - 38;
    HealthThresholds.chartHeight = activity.treadScroll.getHeight();
    // For example, a measured width of 1038 gives chartWidth 1000; with visibleItemCount 5 that is
    // divided by 4, giving itemWidth 250.
    activity.itemWidth = HealthThresholds.chartWidth
        / (HealthThresholds.visibleItemCount - 1);

    TptTread.setThreadData(activity, activity.displayList);

    TptTread.postDelayedTask(activity, 100);
  }
}
