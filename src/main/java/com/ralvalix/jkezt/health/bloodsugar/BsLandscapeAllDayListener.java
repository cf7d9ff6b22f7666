/*
 * Closes the landscape type picker with result code 4 and an "allday" extra of "0", then plays the
 * close transition.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BsLandscapeAllDayListener implements View.OnClickListener {
	
	final BsOtherTypeLandscape activity;
	
	BsLandscapeAllDayListener(BsOtherTypeLandscape landscape) {
		activity = landscape;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("allday", "0");
		// Codes across these picker listeners are bmeal 0, ameal 1, bsleep 2, earlymorning 3 and
		// allday 4.
		activity.setResult(4, activity.getIntent().putExtras(bundle));
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}

}
