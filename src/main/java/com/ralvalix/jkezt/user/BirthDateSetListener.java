/*
 * Copies the DatePicker's date into birthEditText as year-month-day text and closes the dialog.
 */
package com.ralvalix.jkezt.user;

import android.content.DialogInterface;

final class BirthDateSetListener implements DialogInterface.OnClickListener {

	final UserBirth birth;

	/**
	 * 构造方法
	 * 
	 * @param birth
	 */
	BirthDateSetListener(UserBirth birth) {
		this.birth = birth;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// getMonth counts from zero, which is why 1 is added. Nothing is zero-padded, so year
		// 1990, month index 0 and day 5 give "1990-1-5".
		final String birthDate = birth.datePicker.getYear() + "-"
				+ (birth.datePicker.getMonth() + 1) + "-"
				+ birth.datePicker.getDayOfMonth();
		birth.birthEditText.setText(birthDate);
		dialog.dismiss();
	}
}
