/*
 * Turns the time picked in the BpInput time dialog into an HH:mm text, stores it as the input's
 * timeText and as the value of the selected list row, refreshes the list and then closes the
 * dialog.
 */
package com.ralvalix.jkezt.health.bp;

import android.content.DialogInterface;

import com.ralvalix.jkezt.health.InputListData;

final class BpInputTimePickListener implements DialogInterface.OnClickListener {
    final BpInput input;

    BpInputTimePickListener(BpInput input) {
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int currentHour = this.input.timePicker.getCurrentHour();
        int minute = this.input.timePicker.getCurrentMinute();
        String hour = new StringBuilder(String.valueOf(currentHour)).toString();
        String min = new StringBuilder(String.valueOf(minute)).toString();
        // Single digits get a leading zero so both parts always have two digits; e.g. 9 h 5 min
        // becomes 09:05, while 14 h 30 min stays 14:30.
        if (currentHour < 10) {
            hour = new StringBuilder("0").append(new StringBuilder(String.valueOf(hour)).toString()).toString();
        }
        if (minute < 10) {
            min = new StringBuilder("0").append(new StringBuilder(String.valueOf(min)).toString()).toString();
        }
        BpInput bpInput = this.input;
        bpInput.timeText = String.valueOf(hour) + ":" + min;
        InputListData item = (InputListData) this.input.adapter.getItem(this.input.selectedIndex);
        item.setValue(this.input.timeText);
        this.input.adapter.refresh();
        dialog.dismiss();
    }
}
