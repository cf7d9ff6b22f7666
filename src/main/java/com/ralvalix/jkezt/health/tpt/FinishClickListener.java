/*
 * Hands the current records list back to the caller and closes the page. The list goes as a
 * serializable extra under extraListKey, with resultCode on the launching intent; then the
 * activity finishes and plays the close transition.
 */
package com.ralvalix.jkezt.health.tpt;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

import java.io.Serializable;

/**
 * 完成按钮点击监听器。
 * <p>
 * 该类在用户点击完成后回传当前记录列表并关闭
 * 页面，返回给上一页使用。
 */
final class FinishClickListener implements View.OnClickListener {
  final TptTread activity;

  FinishClickListener(TptTread activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Bundle data = new Bundle();
    // The cast requires records to be a Serializable list implementation; otherwise the click
    // throws ClassCastException.
    data.putSerializable(TptTread.extraListKey, (Serializable) activity.records);
    activity.setResult(TptTread.resultCode, activity.getIntent().putExtras(data));
    activity.finish();
    ActivityUtils.closeTransition(activity);
  }
}
