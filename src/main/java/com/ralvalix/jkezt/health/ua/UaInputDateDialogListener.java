/*
 * Applies the date picked in the date dialog to the entry being edited, refusing any date later
 * than the stored current year, month and day.
 */
package com.ralvalix.jkezt.health.ua;

import android.content.DialogInterface;
import android.widget.Toast;

/** 确定日期事件 */
final class UaInputDateDialogListener implements DialogInterface.OnClickListener {

    final UaInput input;

    UaInputDateDialogListener(UaInput input) {
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog closes before validation, so a rejected date still closes it and leaves
        // input.data unchanged.
        dialog.dismiss();
        // Checks go from year to month to day, each only when the larger units are equal;
        // DatePicker months are zero-based, hence the +1 before comparing, e.g. picker month 4 is
        // compared as 5.
        if (input.datePicker.getYear() > input.year) {
            Toast.makeText(input, "超过当前年限,请重新设置", Toast.LENGTH_SHORT).show();
        } else if (input.datePicker.getYear() == input.year
                && (input.datePicker.getMonth() + 1) > input.month) {
            Toast.makeText(input, "超过当前月份,请重新设置", Toast.LENGTH_SHORT).show();
        } else if (input.datePicker.getYear() == input.year
                && (input.datePicker.getMonth() + 1) == input.month
                && (input.datePicker.getDayOfMonth()) > input.day) {
            Toast.makeText(input, "超过当前天数,请重新设置", Toast.LENGTH_SHORT).show();
        } else {
            // Stored without zero padding, e.g. month 3 and day 7 give 3月7日 after the year;
            // refresh makes the date row show the new text.
            input.data.setDate(input.datePicker.getYear() + "年" + (input.datePicker.getMonth() + 1) + "月"
                    + input.datePicker.getDayOfMonth() + "日");
            input.adapter.refresh();
        }
    }
}
