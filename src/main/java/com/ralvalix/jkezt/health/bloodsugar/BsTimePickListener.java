/*
 * Positive-button handler of the time dialog. It formats the picked hour and minute as zero-padded
 * HH:mm, stores the text in measureTimeText and the selected row, refreshes the list and dismisses
 * the dialog.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.content.DialogInterface;

import com.ralvalix.jkezt.health.InputListData;

final class BsTimePickListener implements DialogInterface.OnClickListener
{
  final BsInput owner;

  BsTimePickListener(BsInput bsInput)
  {
    owner = bsInput;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // getCurrentHour gives the hour in the 0 to 23 range.
    int targetHour = owner.timePicker.getCurrentHour();
    int targetMinute = owner.timePicker.getCurrentMinute();

    String showHourStr = new StringBuilder(String.valueOf(targetHour))
        .toString();
    String showMinuteStr = new StringBuilder(String.valueOf(targetMinute))
        .toString();

    // Single digits get a leading zero, so 7 hours 5 minutes becomes "07:05".
    if (targetHour < 10) {
      showHourStr = "0" + new StringBuilder(String.valueOf(showHourStr))
          .toString();
    }

    if (targetMinute < 10) {
      showMinuteStr = "0"
          + new StringBuilder(String.valueOf(showMinuteStr)).toString();
    }

    owner.measureTimeText = new StringBuilder(String.valueOf(showHourStr)).append(":").append(showMinuteStr).toString();
    ((InputListData) owner.adapter.getItem(owner.selectedIndex))
        .setValue(owner.measureTimeText);
    owner.adapter.refresh();

    dialog.dismiss();
  }
}
