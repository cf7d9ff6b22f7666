/*
 * Turns gestures on a SwipeLayout into its clicks, long clicks and double clicks. Which callback
 * fires a single tap depends on whether a double-click listener is set. Without one, a tap acts on
 * finger-up. With one, it acts only after the detector has ruled out a second tap.
 */
package com.ralvalix.jkezt.swipemenulistview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.ralvalix.jkezt.swipemenulistview.SwipeLayout.DoubleClickListener;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SwipeLayout swipeLayout;

    SwipeGestureListener(SwipeLayout layout) {
        swipeLayout = layout;
    }

    @Override
	public final boolean onDoubleTap(MotionEvent e) {
        if (swipeLayout.doubleClickListener != null) {
            ViewGroup child = swipeLayout.getBottomView();
            View target = swipeLayout.getSurfaceView();
            // A point strictly inside the bottom view's bounds counts as a hit on it; any other
            // point, edges included, counts as the surface, and onDoubleClick gets true only in
            // that case.
            if (e.getX() > ((float) child.getLeft()) && e.getX() < ((float) child.getRight()) &&
                    e.getY() > ((float) child.getTop()) && e.getY() < ((float) child.getBottom())) {
                target = child;
            }
            DoubleClickListener listener = swipeLayout.doubleClickListener;
            SwipeLayout layout = swipeLayout;
            listener.onDoubleClick(layout, target == layout.getSurfaceView());
        }
        return true;
    }

    @Override
	public final boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
	public final void onLongPress(MotionEvent e) {
        swipeLayout.performLongClick();
    }

    // With a double-click listener set, a click fires only once the tap is confirmed as single
    @Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
        if (swipeLayout.doubleClickListener != null) {
            SwipeLayout.performTap(swipeLayout);
        }
        return true;
    }

    /**
     * Without a double-click listener there is no second tap to wait for, so the tap acts at once.
     */
    @Override
	public final boolean onSingleTapUp(MotionEvent e) {
        if (swipeLayout.doubleClickListener == null) {
            SwipeLayout.performTap(swipeLayout);
        }
        return true;
    }
}
