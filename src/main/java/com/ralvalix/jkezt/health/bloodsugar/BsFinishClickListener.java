/*
 * Finishes BsMain when clicked and then plays the close transition from ActivityUtils.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BsFinishClickListener implements View.OnClickListener {
	
	final BsMain activity;
	
	BsFinishClickListener(BsMain main) {
		this.activity = main;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}
}
