/*
 * Reads the hour and minute from the time dialog's picker, stores them on the record as two-digit
 * hour and minute joined by a colon, refreshes the list and dismisses the dialog.
 */
package com.ralvalix.jkezt.health.tpt;

import android.content.DialogInterface;

final class TptTimePickerListener
    implements android.content.DialogInterface.OnClickListener
{

    final TptInput input;

    TptTimePickerListener(TptInput tptInput)
    {
        input = tptInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        int hour = input.timePicker.getCurrentHour();
        int minute = input.timePicker.getCurrentMinute();
        String hourText = (new StringBuilder()).append(hour).toString();
        String minuteText = (new StringBuilder()).append(minute).toString();
        // pad to two digits
        if(hour < 10)
            hourText = (new StringBuilder()).append("0").append((new StringBuilder()).append(hourText).toString()).toString();
        if(minute < 10)
            minuteText = (new StringBuilder()).append("0").append((new StringBuilder()).append(minuteText).toString()).toString();
        // For example, hour 7 and minute 5 are stored as 07:05, which the adapter shows in the
        // hour row.
        input.record.setHour((new StringBuilder()).append(hourText).append(":").append(minuteText).toString());
        input.adapter.refresh();
        dialog.dismiss();
    }
}
