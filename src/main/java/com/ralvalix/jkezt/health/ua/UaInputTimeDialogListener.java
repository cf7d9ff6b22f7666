/*
 * Writes the time chosen in the time dialog to the entry as zero-padded HH:mm and redraws the
 * list.
 */
package com.ralvalix.jkezt.health.ua;

import android.content.DialogInterface;

/** 确定时间事件 */
final class UaInputTimeDialogListener implements DialogInterface.OnClickListener {

    final UaInput input;

    UaInputTimeDialogListener(UaInput input) {
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int hour = input.timePicker.getCurrentHour();
        int min = input.timePicker.getCurrentMinute();
        String strHour = hour + "";
        String strMin = min + "";
        // Single digits get a leading zero, e.g. hour 9 and minute 5 become 09:05, while 14 and 30
        // stay 14:30.
        if (hour < 10) {
            strHour = "0" + strHour + "";
        }
        if (min < 10) {
            strMin = "0" + strMin + "";
        }
        input.data.setTime(strHour + ":" + strMin);
        input.adapter.refresh();
        dialog.dismiss();
    }

}
