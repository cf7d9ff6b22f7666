package com.ralvalix.jkezt.user;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class HeightCancelClickListener implements View.OnClickListener {

	HeightCancelClickListener(UserHeight height) {
		this.height = height;
	}

	final UserHeight height;

	@Override
	public final void onClick(View v) {
		height.finish();
		ActivityUtils.closeTransition(height);
	}
}
