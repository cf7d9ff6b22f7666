package com.ralvalix.jkezt.health.fat;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

/**
 * Class com.ralvalix.jkezt.health.fat.FatUploadCallback
 *
 */
final class FatUploadCallback implements FatDataCallback {

	/**
	 * activity与Data
	 */
	final FatMain activity;
	/**
	 * The record this upload was for.
	 */
	private final FatData data;

	/**
	 * 构造函数：Creates a new instance of FatUploadCallback.
	 *
	 * @param activity
	 * @param data
	 */
	FatUploadCallback(FatMain activity, FatData data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void onConnectState(CONNECTSTATE connectstate) {
		// Duration 0 is Toast.LENGTH_SHORT. Even on failure, the record is added to the main list
		// and the list is re-sorted with dateComparator.
		Toast.makeText(activity,"\u6570\u636e\u4e0a\u4f20\u5931\u8d25",Toast.LENGTH_SHORT).show();
		activity.fatDataList.add(data);
		Collections.sort(activity.fatDataList,activity.dateComparator);
	}

	@Override
	public void onLoaded(List list, FatData data) {
		Toast.makeText(activity,"\u6570\u636e\u4e0a\u4f20\u6210\u529f",Toast.LENGTH_SHORT).show();
		activity.fatDataList.add(data);
		Collections.sort(activity.fatDataList,activity.dateComparator);
	}
}
