/*
 * Applies one page of fat records fetched for FatTread. Page 0 replaces the list and later pages
 * append to it; the merged list is then sorted, pushed to the adapter and laid out.
 */
package com.ralvalix.jkezt.health.fat;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class FatLoadCallback implements FatDataCallback {
    private final int page;


    final FatLoadRunnable parent;
    FatLoadCallback(FatLoadRunnable runnable, int page) {
        this.parent = runnable;
        this.page = page;
    }

    @Override
    public final void onConnectState(CONNECTSTATE connectstate) {
        // Any connection state, including an error, only stops the loading indicator and leaves
        // the list as it was.
        this.parent.tread.stopLoading();
    }

    @Override
    public final void onLoaded(List list, FatData fatData) {
        // The first page replaces the current list
        if (this.page == 0) {
            // Calling removeAll with the list itself empties it in place, keeping the same list
            // object that the adapter receives.
            this.parent.tread.dataList.removeAll(this.parent.tread.dataList);
        }
        this.parent.tread.dataList.addAll(list);
        Collections.sort(this.parent.tread.dataList, this.parent.tread.helper);
        this.parent.tread.adapter.updateData(this.parent.tread.dataList, this.parent.tread.fatType);
        this.parent.tread.layoutViews();
        if (this.page == 0) {
            // Only the first page schedules a refresh, passing 10.
            this.parent.tread.scheduleRefresh(10);
        }
        // Every page stores the time-choice flag as false, whereas the month-picker callbacks
        // store true.
        FatAdapter.saveTimeChoiceFlag(this.parent.tread, false);
        this.parent.tread.stopLoading();
    }
}
