/*
 * Reports the result of changing a BsData record on BsMain with a toast. On success the detail
 * views are redrawn from the record given to the constructor.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils;

import java.util.List;

final class BsModifyCallback implements BsDataCallback {
	
	final BsMain activity;
	
	private final BsData data;
	
	BsModifyCallback(BsMain main, BsData data) {
		this.activity = main;
		this.data = data;
	}

	@Override
	public final void onLoadFailed(ConnectUtils.CONNECTSTATE connectstate) {
		Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onLoadSuccess(List records, BsData data) {
		Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
		// this.data is needed because the callback's own data parameter shadows the field; the
		// server's data argument is not shown.
		BsDisplayHelper.showMeasureDetail(activity, this.data, activity.afterMealButton, activity.beforeMealButton, 
				activity.nightButton, activity.beforeDawnButton, activity.resultText, activity.unitText, 
				activity.equipmentButton, activity.targetText, activity.timeText);
	}
}
