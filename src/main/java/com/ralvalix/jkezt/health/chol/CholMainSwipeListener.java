/*
 * Tracks finger movement on the main screen to set the swipe direction before a page settles. Each
 * move compares x with the previous touch point: a leftward move sets direction 0, and a rightward
 * or zero move sets 1. Returning false leaves the touch event unconsumed, so the views underneath
 * still handle it.
 */
package com.ralvalix.jkezt.health.chol;

import android.view.MotionEvent;
import android.view.View;

import com.ralvalix.jkezt.utils.LogUtils;

final class CholMainSwipeListener implements View.OnTouchListener {

    final CholMain main;

    CholMainSwipeListener(final CholMain main) {
        this.main = main;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        final float x = event.getX();
        LogUtils.d("CholMain", "event ");
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LogUtils.d("CholMain", "MotionEvent.ACTION_DOWN");
            main.lastTouchX = x;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            LogUtils.d("CholMain", "MotionEvent.ACTION_MOVE");
            if ((x - main.lastTouchX) < 0) {
                main.direction = 0;
            } else {
                main.direction = 1;
            }
            main.lastTouchX = x;
        }
        return false;
    }

}
