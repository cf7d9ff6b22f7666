/*
 * Opens the birth-date picker when the birth field is clicked, after logging the click under
 * UserBirth.pageName.
 */
package com.ralvalix.jkezt.user;

import android.view.View;

import com.ralvalix.jkezt.utils.LogUtils;

final class BirthEditClickListener implements View.OnClickListener {

	final UserBirth birth;

	/**
	 * 构造方法
	 * 
	 * @param birth
	 */
	BirthEditClickListener(UserBirth birth) {
		this.birth = birth;
	}

	@Override
	public final void onClick(View v) {
		LogUtils.d(UserBirth.pageName, "click edittext");
		UserBirth.showDateDialog(birth);
	}

}
