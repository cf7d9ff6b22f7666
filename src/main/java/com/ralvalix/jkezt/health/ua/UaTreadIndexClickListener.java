package com.ralvalix.jkezt.health.ua;

import com.ralvalix.jkezt.nozzle.ProgressListener;
import com.ralvalix.jkezt.utils.LogUtils;

/** Ua曲线索引点击监听 */
final class UaTreadIndexClickListener implements ProgressListener {

    final UaTread tread;

    UaTreadIndexClickListener(UaTread tread) {
        this.tread = tread;
    }

    @Override
    public final void onProgress(int progress) {
        // An empty list has nothing to select or scroll to, so clicks are ignored until data is
        // loaded.
        if (tread.dataList.size() == 0) return;
        tread.selectItem(progress);
        // The offset from the top is twice rowHeight, truncated to whole pixels.
        tread.listView.smoothScrollToPositionFromTop(progress, (int) (tread.rowHeight * 2));
        LogUtils.d(UaTread.TAG, "setIndexOnClickListener...");
    }

}
