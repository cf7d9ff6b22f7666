package com.ralvalix.jkezt.user;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class UserCenterBackListener implements View.OnClickListener {

	UserCenterBackListener(UserCenter userCenter) {
		this.userCenter = userCenter;
	}

	final UserCenter userCenter;

	@Override
	public final void onClick(View v) {
		userCenter.finish();
		ActivityUtils.closeTransition(userCenter);
	}
}
