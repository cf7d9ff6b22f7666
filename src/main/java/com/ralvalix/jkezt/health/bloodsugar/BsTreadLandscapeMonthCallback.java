/*
 * Merges a month of records fetched for BsTreadLandscape into its data and chart, then scrolls to
 * the latest item and closes the loading dialog. It handles both success and failure.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

final class BsTreadLandscapeMonthCallback implements BsDataCallback {
    final BsTreadLandscape landscape;

    BsTreadLandscapeMonthCallback(BsTreadLandscape bsTreadLandscape) {
        this.landscape = bsTreadLandscape;
    }

    @Override
    public final void onLoadSuccess(List data, BsData latest) {
        // With no new records, allData, the meal filter and the chart are left untouched, but the
        // scroll and dialog dismissal below still run.
        if (data.size() != 0) {
            // The month's records are shown unfiltered, so the filter goes back to all-day.
            this.landscape.mealType = 4;
            this.landscape.mealIcon.setImageResource(R.drawable.ls_jkez_pic_all_day_white);
            this.landscape.mealLabel.setText("全天");
            // Month records are appended to allData rather than replacing it, and helper re-sorts
            // the merged list.
            this.landscape.allData.addAll(data);
            Collections.sort(this.landscape.allData, this.landscape.helper);
            // removeAll on the list itself empties it, so filteredData becomes a fresh copy of the
            // sorted allData.
            this.landscape.filteredData.removeAll(this.landscape.filteredData);
            this.landscape.filteredData.addAll(this.landscape.allData);
            this.landscape.updateChart(this.landscape.filteredData);
            BsApi.saveTimeChoiceFlag(this.landscape, true);
        }
        this.landscape.scrollToItem(latest);
        this.landscape.loadingDialog.dismiss();
    }

    @Override
    public final void onLoadFailed(ConnectUtils.CONNECTSTATE error) {
        // CONNECT_600 is reported when the response code is not "200", and only that case shows
        // the no-data toast; other errors just close the dialog.
        if (error == ConnectUtils.CONNECTSTATE.CONNECT_600) {
            Toast.makeText(this.landscape, "\u4f60\u9009\u62e9\u7684\u6708\u4efd\u6ca1\u6709\u6570\u636e\u5566", Toast.LENGTH_SHORT).show();
        }
        this.landscape.loadingDialog.dismiss();
    }
}
