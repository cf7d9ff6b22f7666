package com.ralvalix.jkezt.user;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class EmailCancelListener implements View.OnClickListener {

	EmailCancelListener(UserEmail email) {
		this.email = email;
	}

	final UserEmail email;

	@Override
	public final void onClick(View v) {
		email.finish();
		ActivityUtils.closeTransition(email);
	}
}
