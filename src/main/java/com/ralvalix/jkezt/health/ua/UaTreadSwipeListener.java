package com.ralvalix.jkezt.health.ua;

import com.ralvalix.jkezt.nozzle.BoundsListener;
import com.ralvalix.jkezt.utils.LogUtils;

final class UaTreadSwipeListener implements BoundsListener {
    final UaTread tread;

    UaTreadSwipeListener(UaTread uaTread) {
        this.tread = uaTread;
    }

    @Override
    public final void onReset() {
        this.tread.selectedMode = 1;
        LogUtils.d(UaTread.TAG, "hor start scroll...");
    }

    @Override
    public final void onBoundsChanged(int x, int y, int oldX, int oldY) {
        if (this.tread.dataList != null && this.tread.dataList.size() != 0 && x != oldX && 1 == this.tread.selectedMode) {
            LogUtils.d(UaTread.TAG, "hor onScroll x:" + x + " Y:" + y + " oldx:" + oldX + " oldy:" + oldY);
            this.tread.startX = ((float) this.tread.dataList.size()) * this.tread.lastX;
            this.tread.listView.smoothScrollBy((int) (this.tread.startX * (oldX - x) / this.tread.itemWidth), 10);
        }
    }
}
