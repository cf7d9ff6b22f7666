/*
 * Measures the trend list once it has been laid out, derives the row height from it, then sets up
 * the list. The listener removes itself first so it runs only once, using the older removal method
 * below Jelly Bean. A list 600 pixels high with visibleItemCount 6 gives rows of 100, which are
 * stored on the tread and passed to initListView.
 */
package com.ralvalix.jkezt.health.chol;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.AndroidVersion;

final class CholTreadHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CholTread tread;

    CholTreadHeightLayoutListener (final CholTread tread) {
        this.tread = tread;
    }

    @Override
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public final void onGlobalLayout() {
        if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
            tread.listView.getViewTreeObserver().
                    removeGlobalOnLayoutListener(this);
        } else {
            tread.listView.getViewTreeObserver().
                    removeOnGlobalLayoutListener(this);
        }

        HealthThresholds.listHeight = tread.listView.getHeight();
        tread.itemHeight = HealthThresholds.listHeight / HealthThresholds.visibleItemCount;

        CholTread.initListView(tread, tread.itemHeight);
    }
}
