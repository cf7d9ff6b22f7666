package com.ralvalix.jkezt.user;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BloodCancelListener implements View.OnClickListener {

	BloodCancelListener(UserBlood blood) {
		this.blood = blood;
	}

	final UserBlood blood;

	@Override
	public final void onClick(View v) {
		blood.finish();
		ActivityUtils.closeTransition(blood);
	}
}
