package com.ralvalix.jkezt.user;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BirthAddrBackListener implements View.OnClickListener {

	BirthAddrBackListener(UserBirthAddr addr) {
		this.addr = addr;
	}

	final UserBirthAddr addr;

	@Override
	public final void onClick(View v) {
		addr.finish();
		ActivityUtils.closeTransition(addr);
	}
}
