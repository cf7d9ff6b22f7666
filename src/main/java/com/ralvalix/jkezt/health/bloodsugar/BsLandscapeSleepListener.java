/*
 * Closes the landscape type picker with result code 2 and a "bsleep" extra of "0", then plays the
 * close transition.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BsLandscapeSleepListener implements View.OnClickListener {
	
	final BsOtherTypeLandscape activity;
	
	BsLandscapeSleepListener(BsOtherTypeLandscape landscape) {
		activity = landscape;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("bsleep", "0");
		activity.setResult(2, activity.getIntent().putExtras(bundle));
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}

}
