/*
 * Click handler that passes 1 to UserSex.selectSex for its UserSex screen.
 */
package com.ralvalix.jkezt.user;

import android.view.View;

final class SexMaleClickListener implements View.OnClickListener {
	/**
	 * 
	 * 构造方法.
	 * 
	 */
	SexMaleClickListener(UserSex sex) {
		this.sex = sex;
	}

	final UserSex sex;

	@Override
	public final void onClick(View v) {
		UserSex.selectSex(sex, 1);
	}
}
