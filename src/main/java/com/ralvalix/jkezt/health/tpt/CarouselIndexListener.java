/*
 * Turns a carousel index into a page switch on TptMain. It shows the page after the selected one,
 * or wraps back to the first page from the last. When the index lands on page 0, it rebinds that
 * page and redraws the result area from the shared records list. It reads and writes TptMain's
 * pageViews, records, position, direction and currentData fields directly.
 */
package com.ralvalix.jkezt.health.tpt;

import android.view.View;
import android.widget.TextView;

import com.ralvalix.jkezt.health.OnItemClickListener;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * 轮播索引监听器。
 * <p>
 * 该类接收轮播索引变化并切换页面视图，
 * 在第一页时刷新结果区域的显示。
 */
final class CarouselIndexListener implements OnItemClickListener {
  final TptMain activity;

  CarouselIndexListener(TptMain activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(int position, View view) {
    // The modulo keeps any raw position inside pageViews. For example, with 3 pages, position 7
    // gives index 1, so page 2 is shown.
    final int displayIndex = position % activity.pageViews.length;
    LogUtils.d("TptMain", "index + :" + displayIndex);
    if ((activity.pageViews.length - 1) != displayIndex) {
      TptMain.switchPage(activity, activity.pageViews[displayIndex + 1]);
    } else {
      TptMain.switchPage(activity, activity.pageViews[0]);
    }
    if (displayIndex == 0) {
      // With no records, a fresh empty TptData is bound so the page shows a blank result and not
      // stale values.
      if (activity.records.size() == 0) {
        activity.currentData = new TptData();
        TptMain.bindPageViews(activity, view);
      } else {
        // A direction of 0 or 1, as set by the swipe and page-change listeners, leaves the display
        // unchanged here; only other values go on to redraw.
        if ((activity.direction == 0)
            || (1 == activity.direction)) {
          return;
        }
        TptMain.bindPageViews(activity, view);
        activity.currentData = (TptData) activity.records.get(activity.position);
        // The next record is null when position is the last index, so showTemperature then gets no
        // successor.
        TptData nextData =
            activity.records.size() > activity.position + 1 ? (TptData) activity.records.get(activity.position + 1) : null;
        TptData container = activity.currentData;
        TextView etgView = activity.resultView;
        TextView tempUnitView = activity.unitView;
        TptResultDisplay.showTemperature(container, nextData, etgView, tempUnitView,
            activity.timeView, activity.pointerView, activity.targetSecondView,
            activity.stateView);
      }
    }
  }
}
