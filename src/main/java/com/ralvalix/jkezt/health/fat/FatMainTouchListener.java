/*
 * Records the horizontal drag direction on FatMain during a touch. ACTION_DOWN stores the starting
 * x, and each ACTION_MOVE compares x with the last stored x, writes scrollDirection and stores the
 * new x.
 */
package com.ralvalix.jkezt.health.fat;

import android.view.MotionEvent;
import android.view.View;

import com.ralvalix.jkezt.utils.LogUtils;

/**
 * Class com.ralvalix.jkezt.health.fat.FatMainTouchListener
 *
 */
final class FatMainTouchListener implements View.OnTouchListener {

	/**
	 * Activity
	 */
	final FatMain activity;

	/**
	 * 构造函数：Creates a new instance of FatMainTouchListener.
	 *
	 * @param fatMainActivity
	 */
	FatMainTouchListener(FatMain fatMainActivity) {
		this.activity = fatMainActivity;
	}

	@Override
	/**
	 * 此方法描述的是：根据横向移动记录滑动方向
	 */
	public boolean onTouch(View v, MotionEvent event) {
		final float x = event.getX();
		LogUtils.d("FatMain", "event " );
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			LogUtils.d("FatMain", "MotionEvent.ACTION_DOWN");
			activity.lastTouchX = x;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			LogUtils.d("FatMain", "MotionEvent.ACTION_MOVE");
			// For example, lastTouchX 200 and x 180 give -20, so the direction is 0; a delta of
			// zero or more gives 1.
			final float deltaX = x - activity.lastTouchX;
			if (deltaX < 0) {
				activity.scrollDirection = 0;
			} else {
				activity.scrollDirection = 1;
			}
			activity.lastTouchX = x;
		}
		// Returning false leaves the event unconsumed, so the view still handles the drag itself.
		return false;
	}
}
