package com.ralvalix.jkezt.hwarning;

/**
 * The two whole values picked in a range dialog, the upper one first.
 */
public interface WarningRangeListener {

	void onRangeSelected(int maxValue, int minValue);
}
