/*
 * Opens BsWarningSetView when a user id is set, or Login when none is, then plays the open
 * transition; BsMain's own state is left unchanged.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

import com.ralvalix.jkezt.Login;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

final class BsWarningClickListener implements View.OnClickListener {
	
	final BsMain activity;
	
	BsWarningClickListener(BsMain main) {
		this.activity = main;
	}
	
	@Override
	public void onClick(View v) {
		if (AppConfig.CurrentUser.getUserId() == null) {
			IntentUtils.startActivity(activity, Login.class);
		} else {
			IntentUtils.startActivity(activity, BsWarningSetView.class);
		}
		ActivityUtils.openTransition(activity);
	}

}
