/*
 * Receives one month of fat records for the FatTreadLandscape chart, merges them into its list,
 * and dismisses its loading dialog on every outcome.
 */
package com.ralvalix.jkezt.health.fat;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class FatLandscapeDataCallback implements FatDataCallback {
    final FatTreadLandscape landscape;

    FatLandscapeDataCallback(FatTreadLandscape treadLandscape) {
        this.landscape = treadLandscape;
    }

    @Override
    public final void onConnectState(CONNECTSTATE connectstate) {
        // Only CONNECT_600 shows the no-data toast; CONNECT_ERROR just closes the dialog.
        if (connectstate == CONNECTSTATE.CONNECT_600) {
            Toast.makeText(this.landscape, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
        }
        this.landscape.loadingDialog.dismiss();
    }

    @Override
    public final void onLoaded(List list, FatData fatData) {
        // An empty list leaves the chart and the stored flag unchanged, but the screen still
        // scrolls to the given record.
        if (list.size() != 0) {
            this.landscape.dataList.addAll(list);
            Collections.sort(this.landscape.dataList, this.landscape.dataHelper);
            this.landscape.updateThreadViews();
            FatAdapter.saveTimeChoiceFlag(this.landscape, true);
        }
        FatTreadLandscape.scrollToData(this.landscape, fatData);
        this.landscape.loadingDialog.dismiss();
    }
}
