/*
 * Closes the landscape type picker without calling setResult, so no type choice is returned, and
 * plays the close transition.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BsLandscapeCloseListener implements View.OnClickListener {
	
	final BsOtherTypeLandscape activity;
	
	BsLandscapeCloseListener(BsOtherTypeLandscape landscape) {
		activity = landscape;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}

}
