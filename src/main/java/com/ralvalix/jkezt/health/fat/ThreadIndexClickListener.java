/*
 * Handles the index control for FatTread. It ignores an empty list; otherwise it selects the given
 * item and scrolls the list so that item sits two row heights below the top.
 */
package com.ralvalix.jkezt.health.fat;

import com.ralvalix.jkezt.nozzle.ProgressListener;
import com.ralvalix.jkezt.utils.LogUtils;

final class ThreadIndexClickListener
        implements ProgressListener {
    final FatTread owner;

    ThreadIndexClickListener(FatTread fatTread) {
        this.owner = fatTread;
    }

    @Override
    public final void onProgress(int progress) {
        if (this.owner.dataList.size() == 0) {
            return;
        }

        this.owner.selectItem(progress);
        owner.listView.smoothScrollToPositionFromTop(progress, (int) (2.0F * owner.rowHeight));

        LogUtils.d(FatTread.pageTag, "setIndexOnClickListener...");
    }
}
