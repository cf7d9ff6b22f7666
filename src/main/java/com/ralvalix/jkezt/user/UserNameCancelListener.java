/*
 * Closes the name screen without setting a result, so the caller sees no new name, and plays the
 * closing transition after finish.
 */
package com.ralvalix.jkezt.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class  UserNameCancelListener implements OnClickListener {
	
	final UserName nameActivity;
	
	UserNameCancelListener(UserName activity) {
		nameActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		nameActivity.finish();
		ActivityUtils.closeTransition(nameActivity);				
	}
	
}
