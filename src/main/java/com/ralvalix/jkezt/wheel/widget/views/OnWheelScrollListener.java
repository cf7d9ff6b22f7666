package com.ralvalix.jkezt.wheel.widget.views;

/**
 * Told when a wheel scroll has stopped on its item.
 */
public interface OnWheelScrollListener {

	void onScrollingFinished(WheelView wheel);
}
