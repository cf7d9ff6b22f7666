/*
 * On a list item click, marks the matching row as selected and invalidates threadView so the chart
 * redraws the selection.
 */
package com.ralvalix.jkezt.health.tpt;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表项点击监听器。
 * <p>
 * 该类在用户点击列表项后更新选中状态。
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
  final TptTread activity;

  ItemClickListener(TptTread activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    // Subtracting one maps list position 1 to row 0, so clicks are shifted past one leading entry.
    TptTread.selectRow(activity, position - 1);
    activity.threadView.invalidate();
  }
}
