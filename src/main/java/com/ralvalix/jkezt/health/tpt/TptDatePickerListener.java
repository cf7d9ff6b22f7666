/*
 * Handles the confirm button of the date dialog: it checks the picked date against the year, month
 * and day held by TptInput, then either shows a toast or writes the date into the record and
 * refreshes the list.
 */
package com.ralvalix.jkezt.health.tpt;

import android.content.DialogInterface;
import android.widget.Toast;

final class TptDatePickerListener
    implements android.content.DialogInterface.OnClickListener
{

    final TptInput input;

    TptDatePickerListener(TptInput tptInput)
    {
        input = tptInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The dialog is dismissed before validation, so after a rejected date the user has to open
        // the dialog again.
        dialog.dismiss();
        // DatePicker months are zero-based, which is why every month test adds 1 before comparing
        // with input.month. For example, with input.month 3 in the same year, picker index 3
        // becomes 4 and is rejected.
        if(input.datePicker.getYear() > input.year)
            Toast.makeText(input, "\u8D85\u8FC7\u5F53\u524D\u5E74\u9650,\u8BF7\u91CD\u65B0\u8BBE\u7F6E", Toast.LENGTH_SHORT).show();
        else
        if(input.datePicker.getYear() == input.year && input.datePicker.getMonth() + 1 > input.month)
            Toast.makeText(input, "\u8D85\u8FC7\u5F53\u524D\u6708\u4EFD,\u8BF7\u91CD\u65B0\u8BBE\u7F6E", Toast.LENGTH_SHORT).show();
        else
        if(input.datePicker.getYear() == input.year && input.datePicker.getMonth() + 1 == input.month && input.datePicker.getDayOfMonth() > input.day)
        {
            Toast.makeText(input, "\u8D85\u8FC7\u5F53\u524D\u5929\u6570,\u8BF7\u91CD\u65B0\u8BBE\u7F6E", Toast.LENGTH_SHORT).show();
        } else
        {
            // Stores the date as year, month and day joined by fixed separators, with no zero
            // padding; the adapter then shows it on its next redraw.
            input.record.setDate((new StringBuilder()).append(input.datePicker.getYear()).append("\u5E74").append(input.datePicker.getMonth() + 1).append("\u6708").append(input.datePicker.getDayOfMonth()).append("\u65E5").toString());
            input.adapter.refresh();
        }
    }
}
