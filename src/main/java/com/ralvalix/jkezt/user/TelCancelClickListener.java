/*
 * Closes the UserTel screen without saving, then runs the closing transition.
 */
package com.ralvalix.jkezt.user;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class TelCancelClickListener implements View.OnClickListener {
	/**
	 * 
	 * 构造方法.
	 * 
	 */
	TelCancelClickListener(UserTel tel) {
		this.tel = tel;
	}

	final UserTel tel;

	@Override
	final public void onClick(View v) {
		tel.finish();
		ActivityUtils.closeTransition(tel);
	}
}
