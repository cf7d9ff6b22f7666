/*
 * Merges one month of fat records into the portrait FatTread list, refreshes its adapter and
 * layout, and dismisses the loading dialog on every outcome.
 */
package com.ralvalix.jkezt.health.fat;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class FatTreadDataCallback implements FatDataCallback {
    final FatTread tread;


    FatTreadDataCallback(FatTread fatTread) {
        tread = fatTread;
    }

    @Override
    public final void onConnectState(CONNECTSTATE connectstate) {
        // Only CONNECT_600 triggers the no-data toast.
        if (connectstate == CONNECTSTATE.CONNECT_600) {
            Toast.makeText(tread, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
        }
        tread.loadingDialog.dismiss();
    }

    @Override
    public final void onLoaded(List list, FatData fatData) {
        // With an empty list nothing is redrawn, but the screen still scrolls to the given record.
        if (list.size() != 0) {
            tread.dataList.addAll(list);
            Collections.sort(tread.dataList, tread.helper);
            tread.adapter.updateData(tread.dataList, tread.fatType);
            tread.layoutViews();
            FatAdapter.saveTimeChoiceFlag(tread, true);
        }
        tread.scrollToData(fatData);
        tread.loadingDialog.dismiss();
    }
}
