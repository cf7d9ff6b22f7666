/*
 * Opens the manual blood-sugar input screen through BsInput.start when a user id is set, otherwise
 * opens Login; the open transition plays in both cases.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

import com.ralvalix.jkezt.Login;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

final class BsInputClickListener implements View.OnClickListener {
	
	final BsMain activity;
	
	BsInputClickListener(BsMain main) {
		activity = main;
	}
	
	@Override
	public void onClick(View v) {
		if (AppConfig.CurrentUser.getUserId() == null)
			IntentUtils.startActivity(activity, Login.class);
		else
			BsInput.start(activity);
		ActivityUtils.openTransition(activity);
	}

}
