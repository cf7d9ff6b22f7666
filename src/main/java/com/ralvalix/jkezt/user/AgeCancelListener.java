package com.ralvalix.jkezt.user;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class AgeCancelListener implements View.OnClickListener {

	AgeCancelListener(UserAge age) {
		this.age = age;
	}

	final UserAge age;

	@Override
	public final void onClick(View v) {
		age.finish();
		ActivityUtils.closeTransition(age);
	}
}
