package com.ralvalix.jkezt.wheel.widget.views;

/**
 * Told on every step of a wheel scroll (the current item has changed).
 */
public interface OnWheelChangedListener {

	void onChanged(WheelView wheel);
}
