/*
 * Closes the settings screen when cancel is clicked, without setting any result, then plays the
 * closing transition after finish.
 */
package com.ralvalix.jkezt.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class UserSettingCancelListener implements OnClickListener {
	
	final UserSetting settingActivity;
	
	UserSettingCancelListener(UserSetting setting) {
		settingActivity = setting;		
	}

	@Override
	public final void onClick(View v) {
		settingActivity.finish();
		ActivityUtils.closeTransition(settingActivity);
		
	}

}
