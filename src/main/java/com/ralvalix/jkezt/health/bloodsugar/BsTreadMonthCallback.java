/*
 * Merges a month of records fetched for BsTread into its data, list adapter and chart, then
 * scrolls to the latest item and closes the loading dialog. It handles both success and failure.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

final class BsTreadMonthCallback implements BsDataCallback {
    final BsTread tread;

    BsTreadMonthCallback(BsTread bsTread) {
        this.tread = bsTread;
    }

    @Override
    public final void onLoadSuccess(List data, BsData latest) {
        // With no new records, allData, the meal filter, adapter and chart are left untouched, but
        // the scroll and dialog dismissal below still run.
        if (data.size() != 0) {
            // The month's records are shown unfiltered, so the filter goes back to all-day.
            this.tread.mealType = 4;
            this.tread.mealIcon.setImageResource(R.drawable.ls_jkez_pic_all_day);
            this.tread.mealLabel.setText("全天");
            // Month records are appended to allData, and helper re-sorts the merged list.
            this.tread.allData.addAll(data);
            Collections.sort(this.tread.allData, this.tread.helper);
            // removeAll on itself empties filteredData before it is refilled from allData.
            this.tread.filteredData.removeAll(this.tread.filteredData);
            this.tread.filteredData.addAll(this.tread.allData);
            this.tread.adapter.setData(this.tread.filteredData);
            this.tread.updateChart(this.tread.filteredData);
            BsApi.saveTimeChoiceFlag(this.tread, true);
        }
        this.tread.scrollToItem(latest);
        this.tread.loadingDialog.dismiss();
    }

    @Override
    public final void onLoadFailed(ConnectUtils.CONNECTSTATE error) {
        // Only CONNECT_600, reported for a non-"200" response code, shows the no-data toast; other
        // errors just close the dialog.
        if (error == ConnectUtils.CONNECTSTATE.CONNECT_600) {
            Toast.makeText(this.tread, "\u4f60\u9009\u62e9\u7684\u6708\u4efd\u6ca1\u6709\u6570\u636e\u5566", Toast.LENGTH_SHORT).show();
        }
        this.tread.loadingDialog.dismiss();
    }
}
