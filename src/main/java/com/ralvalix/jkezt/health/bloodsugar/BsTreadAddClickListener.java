/*
 * Handles the add button on BsTread. Without a network it shows a short toast and stops. Otherwise
 * it opens a WheelDatePickerDialog built with 0 and routes the picked date through
 * BsTreadAddCallback into BsTread.loadMonth.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.health.WheelDatePickerDialog;
import com.ralvalix.jkezt.utils.NetworkUtils;

final class BsTreadAddClickListener implements View.OnClickListener {
    final BsTread tread;

    BsTreadAddClickListener(BsTread bsTread) {
        this.tread = bsTread;
    }

    @Override
    public final void onClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(this.tread)) {
            Toast.makeText(this.tread, "\u8bf7\u5148\u68c0\u67e5\u7f51\u7edc", Toast.LENGTH_SHORT).show();
            return;
        }
        WheelDatePickerDialog datePicker = new WheelDatePickerDialog(this.tread, 0);
        datePicker.show();
        datePicker.setOnDateSelectedListener(new BsTreadAddCallback(this));
    }
}
