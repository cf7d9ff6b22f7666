/*
 * Applies a measurement type picked in a dialog to the record shown on BsMain. The type comes from
 * the constructor, and the clicked which argument is not read.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.NetworkUtils;

final class BsTypeSelectListener implements DialogInterface.OnClickListener {
	
	final BsMain activity;
	
	private final int typeIndex;
	
	BsTypeSelectListener(BsMain main, int type) {
		this.activity = main;
		this.typeIndex = type;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// RESULT_OK is set before the sync check, so it holds even when sync is skipped.
		activity.setResult(Activity.RESULT_OK);
		activity.currentType = typeIndex;
		activity.currentData.setType(activity.currentType);
		// The new type stays on currentData in either case; it is sent through syncRecord only
		// with a user id and an available network, otherwise a connect-network toast is shown.
		if ((AppConfig.CurrentUser.getUserId() != null) && (NetworkUtils.isNetworkAvailable(activity))) {
			BsMain.syncRecord(activity, activity.currentData);
			return;
		}
		Toast.makeText(activity, "请先连接网络", Toast.LENGTH_SHORT).show();
	}
}
