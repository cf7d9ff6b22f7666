/*
 * Finishes an upload started from BsMain: both outcomes add a record to records, re-sort with
 * comparator and select the latest record, differing in the toast and in which record is added.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

final class BsUploadCallback implements BsDataCallback {
	
	final BsMain activity;
	
	private final BsData data;
	
	BsUploadCallback(BsMain main, BsData data) {
		this.activity = main;
		this.data = data;
	}

	@Override
	public final void onLoadFailed(ConnectUtils.CONNECTSTATE connectstate) {
		Toast.makeText(activity, "数据上传失败", Toast.LENGTH_SHORT).show();
		// On failure the record given at construction is kept in the list, so it still appears.
		activity.records.add(data);
		Collections.sort(activity.records, activity.comparator);
		BsMain.selectLatestRecord(activity);
	}

	@Override
	public final void onLoadSuccess(List list, BsData data) {
		Toast.makeText(activity, "数据上传成功", Toast.LENGTH_SHORT).show();
		// On success the callback's data argument is added rather than the constructor's record,
		// since the parameter shadows the field.
		activity.records.add(data);
		Collections.sort(activity.records, activity.comparator);
		BsMain.selectLatestRecord(activity);
	}
}
