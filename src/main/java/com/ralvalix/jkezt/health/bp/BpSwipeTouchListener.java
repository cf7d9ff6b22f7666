/*
 * Watches raw touches on a BpMain view to set scrollDirection before the pager reports a page
 * change.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.MotionEvent;
import android.view.View;

import com.ralvalix.jkezt.utils.LogUtils;

final class BpSwipeTouchListener implements View.OnTouchListener {
    final BpMain main;

    BpSwipeTouchListener(final BpMain mainActivity) {
        this.main = mainActivity;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        final float xposition = event.getX();
        LogUtils.d("BpMain", "event ");
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LogUtils.d("BpMain", "MotionEvent.ACTION_DOWN");
            // The down position is the baseline for the first move.
            this.main.lastTouchX = xposition;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            LogUtils.d("BpMain", "MotionEvent.ACTION_MOVE");
            // A finger moving left (decreasing x) sets 0, and any other move sets 1, zero movement
            // included. Example: from 200 to 180 the delta is -20, which gives 0.
            if (xposition - this.main.lastTouchX < 0.0F) {
                this.main.scrollDirection = 0;
            } else {
                this.main.scrollDirection = 1;
            }

            // Updating the baseline makes each move event compare against the previous one, not
            // against the down point.
            this.main.lastTouchX = xposition;
        }

        // Returning false leaves the event unconsumed, so the view underneath still scrolls.
        return false;
    }
}
