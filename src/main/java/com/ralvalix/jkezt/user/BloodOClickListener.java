package com.ralvalix.jkezt.user;

import android.view.View;

final class BloodOClickListener implements View.OnClickListener {

	BloodOClickListener(UserBlood blood) {
		this.blood = blood;
	}

	final UserBlood blood;

	@Override
	public final void onClick(View v) {
		UserBlood.chooseBloodType(blood, "O");
	}
}
