/*
 * Opens a wheel date picker on the landscape trend screen, but only when the network is available;
 * otherwise a toast asks the user to check it.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.health.WheelDatePickerDialog;
import com.ralvalix.jkezt.utils.NetworkUtils;

final class BpTreadLandscapeDateClickListener implements View.OnClickListener {
    final BpTreadLandscape landscape;

    BpTreadLandscapeDateClickListener(BpTreadLandscape landscape) {
        this.landscape = landscape;
    }

    @Override
    public final void onClick(View view) {
        if (!NetworkUtils.isNetworkAvailable(landscape)) {
            Toast.makeText(landscape, "请先检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
        WheelDatePickerDialog dialog = new WheelDatePickerDialog(landscape, 1);
        dialog.show();
        // The start and end dates picked in the dialog are passed on to loadMonth through
        // BpTreadSyncCallback.
        BpTreadSyncCallback callback = new BpTreadSyncCallback(this);
        dialog.setOnDateSelectedListener(callback);
    }
}
