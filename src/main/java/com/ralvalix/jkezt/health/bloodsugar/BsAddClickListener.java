/*
 * Handles the add button on the blood-sugar main screen: with no user id it opens Login, otherwise
 * it starts BsTread with the activity's record list, and the open transition plays in both cases.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

import com.ralvalix.jkezt.Login;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

final class BsAddClickListener implements View.OnClickListener {
	
	final BsMain activity;
	
	BsAddClickListener(BsMain main) {
		activity = main;
	}
	
	@Override
	public void onClick(View v) {
		if (AppConfig.CurrentUser.getUserId() == null)
			IntentUtils.startActivity(activity, Login.class);
		else
			BsTread.start(activity, activity.records);
		ActivityUtils.openTransition(activity);
	}

}
