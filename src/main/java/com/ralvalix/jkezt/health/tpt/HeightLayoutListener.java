/*
 * Waits for the list's first layout and then detaches itself so it runs only once. It derives a
 * row height from the measured list height and builds the list with it.
 */
package com.ralvalix.jkezt.health.tpt;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.AndroidVersion;

/**
 * 高度布局监听器。
 * <p>
 * 该类在首次布局完成后计算列表可见高度并设置
 * 每行高度。
 */
final class HeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final TptTread activity;

  HeightLayoutListener(TptTread activity) {
    this.activity = activity;
  }

  @Override
  public final void onGlobalLayout() {
    // removeOnGlobalLayoutListener exists only from Jelly Bean on; older releases need the
    // deprecated name.
    if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
      activity.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    } else {
      activity.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
    // listHeight is a shared static, and ScrollSyncListener also reads it.
    HealthThresholds.listHeight = activity.listView.getHeight();
    // For example, a 600-pixel list with visibleItemCount 5 gives rows 120 pixels high.
    activity.rowHeight = HealthThresholds.listHeight / HealthThresholds.visibleItemCount;
    TptTread.initList(activity, activity.rowHeight);
  }
}
