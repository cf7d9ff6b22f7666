/*
 * Applies one page of records loaded for BsTread: it merges them into allData, rebuilds
 * filteredData, and refreshes the list adapter and chart.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import com.ralvalix.jkezt.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

final class BsTreadLoadCallback implements BsDataCallback {
    final BsTreadLoadRunnable loader;
    private final int page;

    BsTreadLoadCallback(BsTreadLoadRunnable runnable, int page) {
        this.loader = runnable;
        this.page = page;
    }

    @Override
    public final void onLoadSuccess(List data, BsData latest) {
        // Page 0 is a fresh load, so it clears allData and resets selectedIndex to -1; later pages
        // append to what is already there.
        if (this.page == 0) {
            this.loader.tread.allData.removeAll(this.loader.tread.allData);
            this.loader.tread.selectedIndex = -1;
        }
        this.loader.tread.allData.addAll(data);
        Collections.sort(this.loader.tread.allData, this.loader.tread.helper);
        // removeAll on itself empties filteredData, which is then refilled from the sorted
        // allData.
        this.loader.tread.filteredData.removeAll(this.loader.tread.filteredData);
        this.loader.tread.filteredData.addAll(this.loader.tread.allData);
        this.loader.tread.adapter.setData(this.loader.tread.filteredData);
        this.loader.tread.updateChart(this.loader.tread.filteredData);
        // Only the first page schedules postRefresh(10).
        if (this.page == 0) {
            this.loader.tread.postRefresh(10);
        }
        // This stores false, while month loads store true.
        BsApi.saveTimeChoiceFlag(this.loader.tread, false);
        this.loader.tread.stopListLoading();
    }

    @Override
    public final void onLoadFailed(ConnectUtils.CONNECTSTATE error) {
        // On failure the data stays as it was and only the list loading indicator stops.
        this.loader.tread.stopListLoading();
    }
}
