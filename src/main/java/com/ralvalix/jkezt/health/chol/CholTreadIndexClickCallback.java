/*
 * Selects the tapped index on the trend screen and scrolls the list so that row sits two row
 * heights below the top; with rows of 100 the offset is 200. Nothing happens while the list is
 * empty.
 */
package com.ralvalix.jkezt.health.chol;

import com.ralvalix.jkezt.nozzle.ProgressListener;
import com.ralvalix.jkezt.utils.LogUtils;

final class CholTreadIndexClickCallback implements ProgressListener {
    final CholTread tread;

	CholTreadIndexClickCallback (final CholTread tread) {
        this.tread = tread;
    }

    @Override
    public final void onProgress (final int index) {
        if (tread.displayList.size() == 0) {
            return;
        }
        CholTread.selectItem(tread, index);
        int offset = Float.valueOf(tread.itemHeight * 2).intValue();

        tread.listView.smoothScrollToPositionFromTop(index, offset);
        LogUtils.d(CholTread.PAGE_NAME, "setIndexOnClickListener...");
    }
}
