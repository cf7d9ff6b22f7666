/*
 * Reacts to a click on the date area of FatTread. Without a network it shows a short toast. With
 * one it opens a wheel date picker, and the chosen year and month reach FatTread.loadMonth through
 * ThreadDateSelectListener.
 */
package com.ralvalix.jkezt.health.fat;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.health.WheelDatePickerDialog;
import com.ralvalix.jkezt.utils.NetworkUtils;

final class ThreadDateClickListener
        implements View.OnClickListener {
    final FatTread owner;

    ThreadDateClickListener(FatTread fatTread) {
        this.owner = fatTread;
    }

    @Override
    public final void onClick(View view) {
        if (!NetworkUtils.isNetworkAvailable(this.owner)) {
            Toast.makeText(this.owner, "请先检查网络", Toast.LENGTH_SHORT).show();
        } else {
            WheelDatePickerDialog wheelPicker = new WheelDatePickerDialog(this.owner, 0);
            wheelPicker.show();
            wheelPicker.setOnDateSelectedListener(new ThreadDateSelectListener(this));
        }
    }
}
