/*
 * Answers a position reported through ProgressListener: it selects that row in BsTread and
 * smoothly scrolls the list to it. Nothing happens while filteredData is empty.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import com.ralvalix.jkezt.nozzle.ProgressListener;
import com.ralvalix.jkezt.utils.LogUtils;

final class BsTreadIndexClickListener implements ProgressListener {
    final BsTread tread;

    BsTreadIndexClickListener(BsTread bsTread) {
        this.tread = bsTread;
    }

    @Override
    public final void onProgress(int position) {
        if (this.tread.filteredData.size() != 0) {
            this.tread.selectItem(position);
            // Leaves the chosen row two rowHeight heights below the top of the list.
            this.tread.listView.smoothScrollToPositionFromTop(position, (int) (this.tread.rowHeight * 2.0f));
            LogUtils.d(BsTread.logTag, "setIndexOnClickListener...");
        }
    }
}
