package com.ralvalix.jkezt.hwarning;

/**
 * One value picked in a value dialog, as text such as "0.42".
 */
public interface WarningValueCallback {

	void onValueSet(String value);
}
