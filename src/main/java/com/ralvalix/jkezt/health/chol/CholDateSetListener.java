/*
 * Checks the date chosen in CholInput's date dialog against the current year, month and day held
 * by the activity. A future date gets a short toast and is not kept; any other date is stored as
 * text and the input list is refreshed.
 */
package com.ralvalix.jkezt.health.chol;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * 设置胆固醇输入页面日期
 * 
 */
final class CholDateSetListener
    implements android.content.DialogInterface.OnClickListener
{
    CholDateSetListener(CholInput activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        // The picker month is zero-based, hence the +1 before comparing with activity.month; e.g.
        // in the same year, picker month 5 becomes 6 and is rejected if activity.month is 5.
        if (activity.datePicker.getYear() > activity.year)
            Toast.makeText(activity, "\u8D85\u8FC7\u5F53\u524D\u5E74\u9650,\u8BF7\u91CD\u65B0\u8BBE\u7F6E",
                    Toast.LENGTH_SHORT).show();
        else if (activity.datePicker.getYear() == activity.year
                && activity.datePicker.getMonth() + 1 > activity.month)
            Toast.makeText(activity, "\u8D85\u8FC7\u5F53\u524D\u6708\u4EFD,\u8BF7\u91CD\u65B0\u8BBE\u7F6E",
                    Toast.LENGTH_SHORT).show();
        else if (activity.datePicker.getYear() == activity.year
                && activity.datePicker.getMonth() + 1 == activity.month
                && activity.datePicker.getDayOfMonth() > activity.day)
            Toast.makeText(activity, "\u8D85\u8FC7\u5F53\u524D\u5929\u6570,\u8BF7\u91CD\u65B0\u8BBE\u7F6E",
                    Toast.LENGTH_SHORT).show();
        else
        {
            // Built without zero padding, with year, month and day each followed by a fixed suffix
            // character.
            activity.measure.setDate((new StringBuilder(String.valueOf(activity.datePicker.getYear()))).append("\u5E74").append(activity.datePicker.getMonth() + 1).append("\u6708").append(activity.datePicker.getDayOfMonth()).append("\u65E5").toString());
            activity.adapter.refresh();
        }
    }

    final CholInput activity;
}
