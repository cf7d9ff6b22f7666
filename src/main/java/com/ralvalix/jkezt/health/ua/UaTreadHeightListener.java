/*
 * Waits for the history list to be laid out once, then derives row sizing from its height. It
 * removes itself first, so it runs a single time. It then stores the list height in
 * HealthThresholds, divides it into visibleItemCount rows and hands the row height to
 * initListView.
 */
package com.ralvalix.jkezt.health.ua;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.AndroidVersion;

final class UaTreadHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final UaTread tread;

    UaTreadHeightListener(UaTread uaTread) {
        this.tread = uaTread;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener-removal method was renamed in API 16, so older devices need the old name.
        if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
            this.tread.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            this.tread.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        HealthThresholds.listHeight = this.tread.listView.getHeight();
        // A 600 px list with 6 visible items gives rows 100 px tall.
        this.tread.rowHeight = (float) (HealthThresholds.listHeight / HealthThresholds.visibleItemCount);
        this.tread.initListView(this.tread.rowHeight);
    }
}
