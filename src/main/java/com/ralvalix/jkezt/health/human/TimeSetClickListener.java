/*
 * Writes the time chosen in HumanInput's time picker into the input model as two-digit hour and
 * minute text, refreshes the adapter so the time row updates, then closes the dialog.
 */
package com.ralvalix.jkezt.health.human;

import android.content.DialogInterface;

final class TimeSetClickListener implements android.content.DialogInterface.OnClickListener {

	final HumanInput humanInput;
	
	TimeSetClickListener(HumanInput humanInput) {
		this.humanInput = humanInput;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int hour = humanInput.timePicker.getCurrentHour();
		int minute = humanInput.timePicker.getCurrentMinute();
		String hourText = (new StringBuilder(String.valueOf(hour))).toString();
		String minuteText = (new StringBuilder(String.valueOf(minute))).toString();

		// pad to two digits
		if (hour < 10) {
			
			hourText = (new StringBuilder("0")).append((new StringBuilder(String.valueOf(hourText))).toString()).toString();
		}
		
		if (minute < 10) {
			minuteText = (new StringBuilder("0")).append((new StringBuilder(String.valueOf(minuteText))).toString()).toString();
		}
		// Hour 7 and minute 5 become "07:05"; hour 14 and minute 30 stay "14:30".
		humanInput.inputModel.setTime((new StringBuilder(String.valueOf(hourText))).append(":").append(minuteText).toString());
		humanInput.adapter.refresh();
		dialog.dismiss();
	}
}
