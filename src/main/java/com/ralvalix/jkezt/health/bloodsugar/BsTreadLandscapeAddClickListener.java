/*
 * Handles the add button on BsTreadLandscape. Without a network it shows a short toast and stops.
 * Otherwise it opens a WheelDatePickerDialog built with 1 and routes the picked date through
 * BsTreadLandscapeAddCallback into loadMonth.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.health.WheelDatePickerDialog;
import com.ralvalix.jkezt.utils.NetworkUtils;

final class BsTreadLandscapeAddClickListener implements View.OnClickListener {
    final BsTreadLandscape landscape;

    BsTreadLandscapeAddClickListener(BsTreadLandscape bsTreadLandscape) {
        this.landscape = bsTreadLandscape;
    }

    @Override
    public final void onClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(this.landscape)) {
            Toast.makeText(this.landscape, "\u8bf7\u5148\u68c0\u67e5\u7f51\u7edc", Toast.LENGTH_SHORT).show();
            return;
        }
        WheelDatePickerDialog datePickerDialog = new WheelDatePickerDialog(this.landscape, 1);
        datePickerDialog.show();
        datePickerDialog.setOnDateSelectedListener(new BsTreadLandscapeAddCallback(this));
    }
}
