/*
 * Receives the outcome of one page fetch for BpMain. On a result it merges the records into
 * bpDataList, sorts them by dateComparator, and then either steps the pager through pageHandler or
 * shows the newest record. Both the failure path and the success path re-enable pager scrolling
 * and dismiss the loading dialog.
 */
package com.ralvalix.jkezt.health.bp;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

/**
 * fetch records 过程中的回调接口
 */
final class BpFetchRecordsCallback implements BpResultListener {
    final BpFetchRecordsTask task;
    /**
     * The page number that was requested. Page 0 means the list is rebuilt from scratch.
     */
    private final int page;

    BpFetchRecordsCallback(
            final BpFetchRecordsTask task, final int page) {
        this.task = task;
        this.page = page;
    }

    @Override
    public final void onConnectState(ConnectUtils.CONNECTSTATE state) {
        // CONNECT_600 means the server answered without success, shown as "no more data". Any
        // other state is shown as a network problem.
        if (state == ConnectUtils.CONNECTSTATE.CONNECT_600) {
            Toast.makeText(this.task.main, "没有数据啦", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.task.main, "请先检查网络",
                    Toast.LENGTH_SHORT).show();
        }

        this.task.main.viewPager.setScanScroll(true);
        this.task.main.loadingDialog.dismiss();
    }

    @Override
    public final void onDataLoaded(List records, BpData currentBp) {
        if (this.page == 0) {
            // Removing the list from itself empties it, so page 0 replaces the old records instead
            // of appending to them.
            this.task.main.bpDataList.removeAll(this.task.main.bpDataList);
            BpMain.resetCurrentIndex(this.task.main);
        }

        this.task.main.bpDataList.addAll(records);
        // Sorting after every merge keeps positions by date, whatever order the pages arrive in.
        Collections.sort(this.task.main.bpDataList, this.task.main.dateComparator);
        BpAdapter.saveTimeChoiceFlag(this.task.main, false);
        int currentItem = this.task.main.viewPager.getCurrentItem();
        // Direction 0 comes from a forward swipe. The pager steps back one page: for example, with
        // currentItem 5, message 4 makes BpPageHandler show page 4. Direction 1 steps forward to
        // currentItem + 1.
        if (this.task.main.scrollDirection == 0) {
            BpMain.resetCurrentIndex(this.task.main);
            this.task.main.pendingRemoveCount = 1;
            this.task.main.pendingAddCount = this.task.main.pagerAdapter.getPendingAdd();
            this.task.main.pagerAdapter.setPendingFlags(this.task.main.pendingRemoveCount, this.task.main.pendingAddCount);
            this.task.main.pageHandler.sendEmptyMessage(currentItem - 1);
        } else if (1 == this.task.main.scrollDirection) {
            this.task.main.pendingRemoveCount = this.task.main.pagerAdapter.getPendingRemove();
            this.task.main.pendingAddCount = 1;
            this.task.main.pagerAdapter.setPendingFlags(this.task.main.pendingRemoveCount, this.task.main.pendingAddCount);
            this.task.main.pageHandler.sendEmptyMessage(currentItem + 1);
        } else if (this.task.main.bpDataList.size() != 0) {
            BpViewUpdater.showResultWithTime((BpData) this.task.main.bpDataList.get(0),
                    this.task.main.scanningIcon, this.task.main.resultText, this.task.main.pointerIcon,
                    this.task.main.pcpText, this.task.main.pdpText, this.task.main.pmText,
                    this.task.main.timeText);
        }

        this.task.main.viewPager.setScanScroll(true);
        this.task.main.loadingDialog.dismiss();
    }
}
