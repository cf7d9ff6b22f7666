/*
 * On a progress value, selects that record and smoothly scrolls the list so the record stops two
 * rows below the top. Nothing happens while displayList is empty.
 */
package com.ralvalix.jkezt.health.tpt;

import com.ralvalix.jkezt.nozzle.ProgressListener;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * 索引点击监听器。
 * <p>
 * 该类在用户点击索引位置后选中对应记录，
 * 并将列表滚动到该项。
 */
final class IndexClickListener implements ProgressListener {
  final TptTread activity;

  IndexClickListener(TptTread activity) {
    this.activity = activity;
  }

  @Override
  public final void onProgress(int progress) {
    if (activity.displayList.size() != 0) {
      TptTread.selectRow(activity, progress);
      // With rowHeight 120 the item settles 240 pixels from the list top.
      activity.listView.smoothScrollToPositionFromTop(progress, (int) (activity.rowHeight * 2));
      LogUtils.d(TptTread.pageTag, "setIndexOnClickListener...");
    }
  }
}
