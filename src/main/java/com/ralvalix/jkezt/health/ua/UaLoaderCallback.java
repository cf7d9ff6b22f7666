/*
 * Receives the result of one history page load and merges it into the history screen's lists. Page
 * 0 replaces the accumulated list, while later pages append to it. The merged list is sorted,
 * mirrored into dataList, pushed to the adapter and chart, and the loading indicator is stopped.
 */
package com.ralvalix.jkezt.health.ua;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class UaLoaderCallback implements UaCallback {
    private final int page;
    final UaTreadLoader loader;

    UaLoaderCallback(UaTreadLoader uaTreadLoader, int page) {
        this.loader = uaTreadLoader;
        this.page = page;
    }

    @Override
    public final void onError(CONNECTSTATE state) {
        // Failures only stop the loading indicator; the lists are left as they were.
        loader.tread.stopListLoading();
    }

    @Override
    public final void onResult(List list, UaData uaData) {
        if (this.page == 0) {
            // Removing a list's own elements empties it, so a first page starts from an empty
            // list.
            loader.tread.list.removeAll(loader.tread.list);
        }
        loader.tread.list.addAll(list);
        // Sorting after the append keeps the order set by helper, however pages arrive.
        Collections.sort(loader.tread.list, loader.tread.helper);
        loader.tread.dataList.removeAll(loader.tread.dataList);
        loader.tread.dataList.addAll(loader.tread.list);
        loader.tread.listAdapter.setData(loader.tread.dataList);
        loader.tread.updateChart(loader.tread.dataList);
        if (this.page == 0) {
            // Only a first page schedules the delayed task, after 10 ms.
            loader.tread.postDelayedTask(10);
        }
        UaApi.clearTimeChoiceFlag(loader.tread);
        loader.tread.stopListLoading();
    }
}
