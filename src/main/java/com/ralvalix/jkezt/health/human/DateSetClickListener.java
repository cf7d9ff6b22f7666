/*
 * Accepts a date from HumanInput's date picker only if it is not after the year, month and day
 * held on HumanInput; a later date shows a toast and leaves the model untouched. The dialog closes
 * before any check, so a rejected date closes it too. An accepted date is stored as year-month-day
 * text and the adapter is refreshed.
 */
package com.ralvalix.jkezt.health.human;

import android.content.DialogInterface;
import android.widget.Toast;

final class DateSetClickListener implements android.content.DialogInterface.OnClickListener {

	final HumanInput humanInput;
	
	DateSetClickListener(HumanInput humanInput) {
		this.humanInput = humanInput;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (humanInput.datePicker.getYear() > humanInput.year) {
			Toast.makeText(humanInput, "超过当前年限,请重新设置", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// DatePicker months count from 0, so 1 is added; picker month 4 is compared as month 5.
		if (humanInput.datePicker.getYear() == humanInput.year && humanInput.datePicker.getMonth() + 1 > humanInput.month) {
			Toast.makeText(humanInput, "超过当前月份,请重新设置", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if (humanInput.datePicker.getYear() == humanInput.year && humanInput.datePicker.getMonth() + 1 == humanInput.month && humanInput.datePicker.getDayOfMonth() > humanInput.day) {
			Toast.makeText(humanInput, "超过当前天数,请重新设置", Toast.LENGTH_SHORT).show();
			return;
		}

		humanInput.inputModel.setDate((new StringBuilder(String.valueOf(humanInput.datePicker.getYear()))).append("年").append(humanInput.datePicker.getMonth() + 1).append("月").append(humanInput.datePicker.getDayOfMonth()).append("日").toString());
		humanInput.adapter.refresh();
	}
}
