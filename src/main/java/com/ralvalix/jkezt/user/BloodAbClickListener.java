package com.ralvalix.jkezt.user;

import android.view.View;

final class BloodAbClickListener implements View.OnClickListener {

	BloodAbClickListener(UserBlood blood) {
		this.blood = blood;
	}

	final UserBlood blood;

	@Override
	public final void onClick(View v) {
		UserBlood.chooseBloodType(blood, "AB");
	}
}
