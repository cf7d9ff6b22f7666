/*
 * Measures the BsTread list after its first layout and derives the row height from it. The height
 * goes into the shared static HealthThresholds.listHeight. rowHeight is that height divided by
 * HealthThresholds.visibleItemCount and is handed to initListView; a 600 px list with 6 visible
 * items gives 100 px rows.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.AndroidVersion;

final class BsTreadHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BsTread tread;

    BsTreadHeightLayoutListener(BsTread bsTread) {
        this.tread = bsTread;
    }

    /**
     * Runs only once: it unregisters itself before reading the list height, so later layouts leave
     * rowHeight alone.
     */
    @Override
    public final void onGlobalLayout() {
        // Before Jelly Bean only the older removeGlobalOnLayoutListener name exists, so the SDK
        // level picks the call.
        if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
            this.tread.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            this.tread.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        HealthThresholds.listHeight = this.tread.listView.getHeight();
        this.tread.rowHeight = HealthThresholds.listHeight / HealthThresholds.visibleItemCount;
        this.tread.initListView(this.tread.rowHeight);
    }
}
