/*
 * One-shot layout listener for the FatTread list. It removes itself and stores the measured list
 * height in the shared HealthThresholds.listHeight. It then divides that height by
 * visibleItemCount to get the row height, for example 700 and 7 give 100, and builds the list with
 * it.
 */
package com.ralvalix.jkezt.health.fat;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.AndroidVersion;

final class ThreadHeightLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    final FatTread owner;

    ThreadHeightLayoutListener(FatTread fatTread) {
        this.owner = fatTread;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onGlobalLayout() {
        // Before Jelly Bean only the deprecated removal method exists.
        if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
            owner.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            owner.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        HealthThresholds.listHeight = owner.listView.getHeight();
        owner.rowHeight = (HealthThresholds.listHeight / HealthThresholds.visibleItemCount);

        this.owner.initListView(owner.rowHeight);
    }
}
