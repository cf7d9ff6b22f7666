/*
 * Dialog button handler for the birth-date picker that only dismisses the dialog and leaves
 * birthEditText unchanged.
 */
package com.ralvalix.jkezt.user;

import android.content.DialogInterface;

final class BirthDateCancelListener implements DialogInterface.OnClickListener {
	/**
	 * 构造方法
	 * 
	 * @param birth
	 */
	BirthDateCancelListener(UserBirth birth) {
		this.birth = birth;
	}

	final UserBirth birth;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 关闭出生日期选择框
		dialog.dismiss();
	}
}
