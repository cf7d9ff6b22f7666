/*
 * Click handler that closes BpOtherTypeLandscape without setting a result, so none of the
 * time-of-day choices is returned.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BpOtherTypeLandscapeFinishListener implements View.OnClickListener {

	final BpOtherTypeLandscape activity;

	BpOtherTypeLandscapeFinishListener(BpOtherTypeLandscape activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}
}
