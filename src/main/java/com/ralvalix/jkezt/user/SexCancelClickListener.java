/*
 * Closes the UserSex screen without choosing a sex, then runs the closing transition.
 */
package com.ralvalix.jkezt.user;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class SexCancelClickListener implements View.OnClickListener {
	/**
	 * 
	 * 构造方法.
	 * 
	 */
	SexCancelClickListener(UserSex sex) {
		this.sex = sex;
	}

	final UserSex sex;

	@Override
	final public void onClick(View v) {
		sex.finish();
		ActivityUtils.closeTransition(sex);
	}
}
