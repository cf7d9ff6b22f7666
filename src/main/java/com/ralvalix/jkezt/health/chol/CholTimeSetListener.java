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

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        int h = activity.timePicker.getCurrentHour().intValue();
        int m = activity.timePicker.getCurrentMinute().intValue();
        String hour = (new StringBuilder(String.valueOf(h))).toString();
        String minute = (new StringBuilder(String.valueOf(m))).toString();
        // Pads hour and minute to two digits, so 9 and 5 give "09:05".
        if (h < 10)
        {
            StringBuilder stringbuilder = new StringBuilder();
            stringbuilder.append("0").append((new StringBuilder(String.valueOf(hour))).toString());
            hour = stringbuilder.toString();
        }
        StringBuilder stringbuilder1;
        if (m < 10)
        {
            stringbuilder1 = new StringBuilder();
            stringbuilder1.append("0").append((new StringBuilder(String.valueOf(minute))).toString());
            minute = stringbuilder1.toString();
        }
        // The draft time is always HH:mm. TimePicker hours run from 0 to 23.
        activity.measure.setTime((new StringBuilder(String.valueOf(hour))).append(":").append(minute).toString());
        activity.adapter.refresh();
        // This dialog closes only after the draft and the list are updated.
        dialoginterface.dismiss();
    }

    final CholInput activity;
}
