/*
 * Infers swipe direction from raw touches. ACTION_DOWN records x, and each ACTION_MOVE sets
 * direction to 0 for leftward motion and to 1 otherwise, then stores the new x. PageChangeListener
 * later overwrites direction when a page is selected.
 */
package com.ralvalix.jkezt.health.tpt;

import android.view.MotionEvent;
import android.view.View;

import com.ralvalix.jkezt.utils.LogUtils;

/**
 * 触摸滑动方向监听器。
 * <p>
 * 该类监听触摸事件并根据手指位移判断滑动
 * 方向，用于分页加载的方向控制逻辑。
 */
final class SwipeTouchListener implements View.OnTouchListener {
  final TptMain activity;

  SwipeTouchListener(TptMain activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    final float currentX = event.getX();
    LogUtils.d("TptMain", "event ");
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      LogUtils.d("TptMain", "MotionEvent.ACTION_DOWN");
      activity.lastTouchX = currentX;
    }
    if (event.getAction() == MotionEvent.ACTION_MOVE) {
      LogUtils.d("TptMain", "MotionEvent.ACTION_MOVE");
      // For example, x moving from 300 to 280 gives −20 and direction 0; no movement gives
      // direction 1.
      if ((currentX - activity.lastTouchX) < 0) {
        activity.direction = 0;
      } else {
        activity.direction = 1;
      }

      activity.lastTouchX = currentX;
    }
    // Returning false leaves the event unconsumed, so the view still handles it normally.
    return false;
  }
}
