/*
 * Positive-button handler of the date dialog. It rejects a picked date later than the owner's
 * stored year, month and dayOfMonth with a toast. Otherwise it formats the date as year-month-day
 * text, stores it in measureDate and the selected row, and refreshes the list.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ralvalix.jkezt.health.InputListData;

final class BsDatePickListener implements DialogInterface.OnClickListener
{
  final BsInput owner;

  BsDatePickListener(BsInput bsInput)
  {
    owner = bsInput;
  }

  @Override
  public final void onClick(DialogInterface dialog,
      int which)
  {
    // The dialog is dismissed before validation, so a rejected date closes it too.
    dialog.dismiss();
    // DatePicker months are zero-based, hence the +1 before comparing with owner.month; picking
    // March gives getMonth() 2, compared as 3.
    if (owner.datePicker.getYear() > owner.year)
      Toast.makeText(owner, "超过当前年限,请重新设置", Toast.LENGTH_SHORT).show();
    else if ((owner.datePicker.getYear() == owner.year)
        && (1 + owner.datePicker.getMonth() > owner.month))
      Toast.makeText(owner, "超过当前月份,请重新设置", Toast.LENGTH_SHORT).show();
    else if ((owner.datePicker.getYear() == owner.year)
        && (1 + owner.datePicker.getMonth() == owner.month)
        && (owner.datePicker.getDayOfMonth() > owner.dayOfMonth))
      Toast.makeText(owner, "超过当前天数,请重新设置", Toast.LENGTH_SHORT).show();
    else {
      owner.measureDate = new StringBuilder(String.valueOf(owner.datePicker.getYear())).append("年").append(1 + owner.datePicker.getMonth()).append("月").append(owner.datePicker.getDayOfMonth()).append("日").toString();
      ((InputListData) owner.adapter.getItem(owner.selectedIndex))
          .setValue(owner.measureDate);
      owner.adapter.refresh();
    }
  }
}
