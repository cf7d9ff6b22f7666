package com.ralvalix.jkezt.hwarning;

/**
 * The two values (one decimal) picked in a range dialog, the upper one first.
 */
public interface DecimalRangeListener {

	void onRangeSelected(float maxValue, float minValue);
}
