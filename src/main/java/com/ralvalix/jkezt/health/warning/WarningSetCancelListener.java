package com.ralvalix.jkezt.health.warning;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class WarningSetCancelListener implements View.OnClickListener {

	final WarningSetNumber activity;

	WarningSetCancelListener(WarningSetNumber activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}
}
