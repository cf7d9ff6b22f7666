/*
 * Checks the date picked in the BpInput date dialog against the input's stored current year, month
 * and day. It either refuses the date with a short toast or writes it into the selected list row.
 * The dialog is dismissed first in every case, so after a refused date the user must reopen it.
 */
package com.ralvalix.jkezt.health.bp;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ralvalix.jkezt.health.InputListData;

final class BpInputDatePickListener implements DialogInterface.OnClickListener {
    final BpInput input;

    BpInputDatePickListener(BpInput input) {
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // DatePicker months count from 0, so one is added before comparing with the stored month.
        if (this.input.datePicker.getYear() > this.input.year) {
            Toast.makeText(this.input, "超过当前年限,请重新设置", Toast.LENGTH_SHORT).show();
        } else if (this.input.datePicker.getYear() == this.input.year && this.input.datePicker.getMonth() + 1 > this.input.month) {
            Toast.makeText(this.input, "超过当前月份,请重新设置", Toast.LENGTH_SHORT).show();
        } else if (this.input.datePicker.getYear() != this.input.year || this.input.datePicker.getMonth() + 1 != this.input.month || this.input.datePicker.getDayOfMonth() <= this.input.day) {
            BpInput bpInput = this.input;
            // Text is year, month and day joined with Chinese unit characters, without zero
            // padding.
            bpInput.dateText = String.valueOf(this.input.datePicker.getYear()) + "年" + (this.input.datePicker.getMonth() + 1) + "月" + this.input.datePicker.getDayOfMonth() + "日";
            InputListData item = (InputListData) this.input.adapter.getItem(this.input.selectedIndex);
            item.setValue(this.input.dateText);
            this.input.adapter.refresh();
        } else {
            Toast.makeText(this.input, "超过当前天数,请重新设置", Toast.LENGTH_SHORT).show();
        }
    }
}
