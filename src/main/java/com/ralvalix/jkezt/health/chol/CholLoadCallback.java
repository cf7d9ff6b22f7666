/*
 * Receives one page of trend records and rebuilds the trend screen from them. Page 0 replaces the
 * stored records and schedules a delayed task, while later pages are appended. The records are
 * re-sorted with the tread's helper and copied into displayList, which the adapter and the chart
 * both read. A failed load only ends the loading state.
 */
package com.ralvalix.jkezt.health.chol;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class CholLoadCallback implements CholUploadCallback {
    final CholTreadLoadTask task;
    private final int page;

    CholLoadCallback (final CholTreadLoadTask task, final int page) {
        this.task = task;
        this.page = page;
    }

    @Override
    public final void onUploadSucceeded (final List records, final CholData current) {
        if (page == 0) {
        	task.tread.records.removeAll(task.tread.records);
        }
        task.tread.records.addAll(records);

        Collections.sort(task.tread.records, task.tread.helper);
        task.tread.displayList.removeAll(task.tread.displayList);
        task.tread.displayList.addAll(task.tread.records);

        task.tread.adapter.setItems(task.tread.displayList);
        CholTread.showThreadView(task.tread, task.tread.displayList);

        if (page == 0) {
            CholTread.postDelayedTask(task.tread, 10);
        }

        CholNetwork.clearTimeChoiceSet(task.tread);
        CholTread.onLoadFinished(task.tread);
    }

    @Override
    public final void onUploadFailed (final CONNECTSTATE error) {
        CholTread.onLoadFinished(task.tread);
    }
}
