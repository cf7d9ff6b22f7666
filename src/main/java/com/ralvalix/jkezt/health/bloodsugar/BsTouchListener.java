package com.ralvalix.jkezt.health.bloodsugar;

import android.view.MotionEvent;
import android.view.View;

import com.ralvalix.jkezt.utils.LogUtils;

final class BsTouchListener implements View.OnTouchListener {
	
	final BsMain activity;
	
	BsTouchListener(BsMain main) {
		this.activity = main;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent e) {
		float x = e.getX();
		LogUtils.d("BsMain", "event ");
		// lastTouchX keeps the last touch x. On a move, x 300 to 280 gives 0, and no change or a rise
		// gives 1. Returning false lets the pager still handle the touch.
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			LogUtils.d("BsMain", "MotionEvent.ACTION_DOWN");
			activity.lastTouchX = x;
		}
		if (e.getAction() == MotionEvent.ACTION_MOVE) {
			LogUtils.d("BsMain", "MotionEvent.ACTION_MOVE");
			if (x - activity.lastTouchX < 0) {
				activity.loadDirection = 0;
			} else {
				activity.loadDirection = 1;
			}
			activity.lastTouchX = x;
		}
		return false;
	}
}
