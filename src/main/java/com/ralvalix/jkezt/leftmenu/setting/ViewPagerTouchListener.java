/*
 * Touch listener on the guide pager. It records the touch-down x, and on touch-up it closes
 * ViewPagerShow when the finger moved more than 100 pixels left on the last page.
 */
package com.ralvalix.jkezt.leftmenu.setting;

import android.view.MotionEvent;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.LogUtils;

final class ViewPagerTouchListener implements View.OnTouchListener {
    final ViewPagerShow activity;

    ViewPagerTouchListener(final ViewPagerShow activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // For example, down at x 500 and up at x 350 is a 150-pixel move, which is enough
                // on page index 3 of four.
                this.activity.touchStartX = (int) event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // a leftward swipe on the last page closes the guide
                if (this.activity.touchStartX - event.getX() > 100
                        && this.activity.currentPage == activity.wallpapers.length - 1) {
                    LogUtils.d("view pager", "start activity");
                    this.activity.finish();
                    ActivityUtils.openTransition(this.activity);
                }
                break;
            default:
                break;
        }
        // Returning false passes each event on to the pager, so page swiping still works.
        return false;
    }
}
