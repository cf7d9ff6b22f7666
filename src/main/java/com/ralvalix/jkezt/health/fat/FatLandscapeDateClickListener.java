/*
 * Opens the month picker for FatTreadLandscape when the network is available, and otherwise shows
 * a toast asking the user to check the network.
 */
package com.ralvalix.jkezt.health.fat;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.health.WheelDatePickerDialog;
import com.ralvalix.jkezt.utils.NetworkUtils;

final class FatLandscapeDateClickListener implements View.OnClickListener {
    final FatTreadLandscape landscape;


    FatLandscapeDateClickListener(FatTreadLandscape treadLandscape) {
        this.landscape = treadLandscape;
    }

    @Override
    public final void onClick(View view) {
        if (NetworkUtils.isNetworkAvailable(this.landscape)) {
            WheelDatePickerDialog wheelDatePickerDialog = new WheelDatePickerDialog(this.landscape, 1);
            wheelDatePickerDialog.show();
            // The listener is attached after show(). The picked month is passed on through
            // FatLandscapeDateCallback, which calls FatTreadLandscape.loadMonth.
            wheelDatePickerDialog.setOnDateSelectedListener(new FatLandscapeDateCallback(this));
            return;
        }
        Toast.makeText(this.landscape, "请先检查网络", Toast.LENGTH_SHORT).show();
    }
}
