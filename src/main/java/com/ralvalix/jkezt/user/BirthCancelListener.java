package com.ralvalix.jkezt.user;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BirthCancelListener implements View.OnClickListener {

	BirthCancelListener(UserBirth birth) {
		this.birth = birth;
	}

	final UserBirth birth;

	@Override
	public final void onClick(View v) {
		birth.finish();
		ActivityUtils.closeTransition(birth);
	}
}
