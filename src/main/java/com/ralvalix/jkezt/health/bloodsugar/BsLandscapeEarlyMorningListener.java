/*
 * Closes the landscape type picker with result code 3 and an "earlymorning" extra of "0", so the
 * caller can tell which type was picked.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BsLandscapeEarlyMorningListener implements View.OnClickListener {
	
	final BsOtherTypeLandscape activity;
	
	BsLandscapeEarlyMorningListener(BsOtherTypeLandscape landscape) {
		activity = landscape;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("earlymorning", "0");
		activity.setResult(3, activity.getIntent().putExtras(bundle));
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}

}
