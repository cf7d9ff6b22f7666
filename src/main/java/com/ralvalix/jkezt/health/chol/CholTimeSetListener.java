/*
 * Stores the time chosen in CholInput's time picker as an HH:mm string, refreshes the input list
 * and closes the dialog.
 */
package com.ralvalix.jkezt.health.chol;

import android.content.DialogInterface;

/**
 * 设置胆固醇时间值
 * 
 */
final class CholTimeSetListener
    implements android.content.DialogInterface.OnClickListener
{
    CholTimeSetListener(CholInput activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // The picker returns Integer objects, which are unboxed here; hours run from 0 to 23.
        int hourOfDay = activity.timePicker.getCurrentHour().intValue();
        int minuteOfHour = activity.timePicker.getCurrentMinute().intValue();
        String hour = (new StringBuilder(String.valueOf(hourOfDay))).toString();
        String minute = (new StringBuilder(String.valueOf(minuteOfHour))).toString();
        // Values below 10 get a leading zero so both parts have two digits; e.g. 9 and 5 become
        // "09:05", while 14 and 30 give "14:30".
        if (hourOfDay < 10)
        {
            StringBuilder paddedHour = new StringBuilder();
            paddedHour.append("0").append((new StringBuilder(String.valueOf(hour))).toString());
            hour = paddedHour.toString();
        }
        StringBuilder paddedMinute;
        if (minuteOfHour < 10)
        {
            paddedMinute = new StringBuilder();
            paddedMinute.append("0").append((new StringBuilder(String.valueOf(minute))).toString());
            minute = paddedMinute.toString();
        }
        activity.measure.setTime((new StringBuilder(String.valueOf(hour))).append(":").append(minute).toString());
        activity.adapter.refresh();
        // The dialog is dismissed only after the time is saved and the list refreshed.
        dialog.dismiss();
    }

    final CholInput activity;
}
