/*
 * Infers the swipe direction on UaMain from raw touch movement. ACTION_DOWN records the x
 * position. Each ACTION_MOVE sets loadDirection from the sign of the step since the last position,
 * and then stores the new position.
 */
package com.ralvalix.jkezt.health.ua;

import android.view.MotionEvent;
import android.view.View;

import com.ralvalix.jkezt.utils.LogUtils;

final class UaMainTouchListener implements View.OnTouchListener {
    final UaMain main;

    UaMainTouchListener(UaMain uaMain) {
        this.main = uaMain;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        float touchX = event.getX();
        LogUtils.d("UaMain", "event ");
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LogUtils.d("UaMain", "MotionEvent.ACTION_DOWN");
            this.main.lastTouchX = touchX;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            LogUtils.d("UaMain", "MotionEvent.ACTION_MOVE");
            // A leftward step, x decreasing, gives 0; a rightward or zero step gives 1.
            if (touchX - this.main.lastTouchX < 0.0f) {
                this.main.loadDirection = 0;
            } else {
                this.main.loadDirection = 1;
            }
            // Updating the position on every move makes the direction follow the latest step, not
            // the total since the touch began.
            this.main.lastTouchX = touchX;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
