/*
 * One-shot layout listener that stores a RelativeLayout's height in BpMain.containerHeight after
 * the first layout pass. BpLayoutHeightListener later subtracts its own layout height from this
 * value.
 */
package com.ralvalix.jkezt.health.bp;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.ralvalix.jkezt.utils.AndroidVersion;

/**
 * listener for container layout height.
 *
 */
final class BpLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BpMain activity;
    private final RelativeLayout layout;

    BpLayoutListener(BpMain bpMain, RelativeLayout relativeLayout) {
        activity = bpMain;
        layout = relativeLayout;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener removes itself so the height is taken once; the older remove method is used
        // below API 16.
        if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
            layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        activity.containerHeight = layout.getHeight();
    }
}
