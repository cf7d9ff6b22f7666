/*
 * Click handler that passes 0 to UserSex.selectSex for the screen it was built with.
 */
package com.ralvalix.jkezt.user;

import android.view.View;

final class SexFemaleClickListener implements View.OnClickListener {
	/**
	 * 
	 * 构造方法.
	 * 
	 */
	SexFemaleClickListener(UserSex sex) {
		this.sex = sex;
	}

	final UserSex sex;

	@Override
	public final void onClick(View v) {
		UserSex.selectSex(sex, 0);
	}
}
