/*
 * Closes the landscape type picker with result code 0 and a "bmeal" extra of "0"; the extra rides
 * on the activity's own launch intent.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BsLandscapeMealListener implements View.OnClickListener {
	
	final BsOtherTypeLandscape activity;

	BsLandscapeMealListener(BsOtherTypeLandscape landscape) {
		activity = landscape;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("bmeal", "0");
		activity.setResult(0, activity.getIntent().putExtras(bundle));
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}

}
