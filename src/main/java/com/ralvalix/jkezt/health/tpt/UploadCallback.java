/*
 * Adds a record to TptMain's list after an upload, re-sorts with comparator, and selects the first
 * record, showing a result toast either way. On failure the local data is added so the entry still
 * appears; on success the record from the callback is added in its place.
 */
package com.ralvalix.jkezt.health.tpt;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

/**
 * 数据上传结果回调。
 * <p>
 * 该类用于在数据上传阶段完成后更新界面以显示结果。
 */
final class UploadCallback implements TptDataCallback {
  final TptMain activity;
  private final TptData data;

  UploadCallback(TptMain activity, TptData data) {
    this.activity = activity;
    this.data = data;
  }

  @Override
  public final void onLoadError(ConnectUtils.CONNECTSTATE state) {
    Toast.makeText(this.activity, "数据上传失败", Toast.LENGTH_SHORT).show();

    activity.records.add(this.data);
    Collections.sort(activity.records, activity.comparator);
    TptMain.selectFirstRecord(activity);
  }

  @Override
  public final void onPageLoaded(List etgData, TptData newData) {
    Toast.makeText(activity, "数据上传成功", Toast.LENGTH_SHORT).show();

    activity.records.add(newData);
    Collections.sort(activity.records, activity.comparator);
    TptMain.selectFirstRecord(activity);
  }
}
