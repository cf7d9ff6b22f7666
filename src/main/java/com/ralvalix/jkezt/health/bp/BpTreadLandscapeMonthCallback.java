/*
 * Merges a month of records loaded for the landscape trend screen into its data. New records are
 * added to allData, sorted with dataHelper, copied into filteredData and drawn. The loading dialog
 * is dismissed on both outcomes, and only CONNECT_600 also shows a no-data toast.
 */
package com.ralvalix.jkezt.health.bp;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class BpTreadLandscapeMonthCallback implements BpResultListener {
    final BpTreadLandscape landscape;

    BpTreadLandscapeMonthCallback(BpTreadLandscape landscape) {
        this.landscape = landscape;
    }

    @Override
    public final void onConnectState(CONNECTSTATE state) {
        if (state == CONNECTSTATE.CONNECT_600) {
            Toast.makeText(landscape, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
        }
        landscape.loadingDialog.dismiss();
    }

    @Override
    public final void onDataLoaded(List dataList, BpData latestVaule) {
        if (dataList.size() != 0) {
            landscape.allData.addAll(dataList);
            Collections.sort(landscape.allData, landscape.dataHelper);
            // filteredData is emptied and refilled so it ends up equal to the sorted allData.
            landscape.filteredData.removeAll(landscape.filteredData);
            landscape.filteredData.addAll(landscape.allData);
            landscape.updateScrollStrip(landscape.filteredData);
            BpAdapter.saveTimeChoiceFlag(landscape, true);
        }
        // Runs even when the loaded list is empty, so the view still moves to the given record.
        landscape.scrollToData(latestVaule);
        landscape.loadingDialog.dismiss();
    }
}
