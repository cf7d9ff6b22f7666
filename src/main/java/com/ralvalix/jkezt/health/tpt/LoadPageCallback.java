/*
 * Applies a page result to TptTread. Page 0 replaces the records and any other page appends to
 * them. The records are then sorted with helper, copied into displayList, and pushed to the
 * adapter and the chart. Both the error path and the success path end with stopLoading, so the
 * loading state clears either way.
 */
package com.ralvalix.jkezt.health.tpt;

import com.ralvalix.jkezt.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

/**
 * 分页加载结果回调。
 * <p>
 * 该类负责根据加载结果重置列表或追加数据，
 * 并在完成后刷新显示。
 */
final class LoadPageCallback implements TptDataCallback {
  final LoadPageRunnable task;

  /** 重置标记：0 表示清空当前数据，非 0 表示追加新数据。 */
  private final int page;

  LoadPageCallback(LoadPageRunnable task, int page) {
    this.task = task;
    this.page = page;
  }

  @Override
  public final void onLoadError(ConnectUtils.CONNECTSTATE state) {
    TptTread.stopLoading(this.task.activity);
  }

  @Override
  public final void onPageLoaded(List list, TptData latest) {
    if (this.page == 0) {
      // Removing the list from itself empties it before the fresh first page is added.
      this.task.activity.records.removeAll(this.task.activity.records);
    }
    this.task.activity.records.addAll(list);
    Collections.sort(this.task.activity.records, this.task.activity.helper);

    // displayList is rebuilt as a copy of the sorted records, so both lists hold the same order.
    this.task.activity.displayList.removeAll(this.task.activity.displayList);
    this.task.activity.displayList.addAll(this.task.activity.records);
    this.task.activity.listAdapter.setItems(this.task.activity.displayList);

    TptTread.setThreadData(this.task.activity, this.task.activity.displayList);

    // Only a first-page load schedules the delayed task, so appending older pages does not trigger
    // it again.
    if (this.page == 0) {
      TptTread.postDelayedTask(this.task.activity, 10);
    }

    // Each successful load resets the stored bCholTimeChoiceFlag preference to false.
    TptRequest.clearCholTimeChoice(this.task.activity);

    TptTread.stopLoading(this.task.activity);
  }
}
